/*
 * HTTP callback that forwards a successful response body to the activity's praseJson. On failure
 * it logs the error number joined to the message, so 500 and "error" become "500error".
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.util.LogUtil;

import org.kymjs.kjframe.http.HttpCallBack;

class ChoiceDetailParseCallBack extends HttpCallBack {
	final ChoiceDetailActivity activity;

	ChoiceDetailParseCallBack(ChoiceDetailActivity act) {
		activity = act;
	}
	
	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		LogUtil.logError(errorNo+strMsg);
	}
	
	@Override
	public void onSuccess(String data) {
		super.onSuccess(data);
		activity.praseJson(data);
	}
}
