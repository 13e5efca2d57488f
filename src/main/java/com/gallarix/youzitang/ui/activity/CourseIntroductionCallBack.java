/*
 * HTTP callback that passes a successful course list response to the activity's parseJson. A
 * failure runs only the base class handling.
 */
package com.gallarix.youzitang.ui.activity;

import org.kymjs.kjframe.http.HttpCallBack;

class CourseIntroductionCallBack extends HttpCallBack {
	final CourseIntroductionActivity activity;

	CourseIntroductionCallBack(CourseIntroductionActivity act) {
		activity = act;
	}
	
	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
	}
	
	@Override
	public void onSuccess(String data) {
		super.onSuccess(data);
		activity.parseJson(data);
	}
}
