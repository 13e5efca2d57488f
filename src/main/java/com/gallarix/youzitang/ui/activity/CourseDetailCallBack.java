/*
 * HTTP callback for the course detail request. Success passes the response body to the activity's
 * parseJson, and failure logs the error number and message as one string.
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.util.LogUtil;

import org.kymjs.kjframe.http.HttpCallBack;

class CourseDetailCallBack extends HttpCallBack {
	final CourseDetailActivity activity;

	CourseDetailCallBack(CourseDetailActivity act) {
		activity = act;
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		LogUtil.logError(errorNo + strMsg);
	}

	@Override
	public void onSuccess(String data) {
		super.onSuccess(data);
		activity.parseJson(data);
	}
}
