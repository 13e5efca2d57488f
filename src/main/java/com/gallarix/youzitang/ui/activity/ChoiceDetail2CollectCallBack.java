/*
 * HTTP callback for a collect request. Success passes the raw response to the activity's
 * parseJsonForCollect, and failure toasts the error number joined to the message. Both paths then
 * hide the loading image.
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.util.ViewHelper;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class ChoiceDetail2CollectCallBack extends HttpCallBack {
	final ChoiceDetailActivity activity;

	ChoiceDetail2CollectCallBack(ChoiceDetailActivity act) {
		activity = act;

	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		ViewInject.toast(errorNo + strMsg);
		ViewHelper.hideView(activity.loadingImageView);
	}

	@Override
	public void onSuccess(String data) {
		super.onSuccess(data);
		activity.parseJsonForCollect(data);
		ViewHelper.hideView(activity.loadingImageView);
	}
}
