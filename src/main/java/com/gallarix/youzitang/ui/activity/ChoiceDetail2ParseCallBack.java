/*
 * HTTP callback for loading the detail data. Success hands the response text to the activity's
 * praseJson, and failure writes the error number and message to the error log. Both paths then
 * hide the loading image.
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.util.LogUtil;
import com.gallarix.youzitang.util.ViewHelper;

import org.kymjs.kjframe.http.HttpCallBack;

class ChoiceDetail2ParseCallBack extends HttpCallBack {
	final ChoiceDetailActivity activity;

	ChoiceDetail2ParseCallBack(ChoiceDetailActivity act) {
		activity = act;
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		LogUtil.logError(errorNo + strMsg);
		ViewHelper.hideView(activity.loadingImageView);
	}

	@Override
	public void onSuccess(String data) {
		super.onSuccess(data);
		activity.praseJson(data);
		ViewHelper.hideView(activity.loadingImageView);
	}
}
