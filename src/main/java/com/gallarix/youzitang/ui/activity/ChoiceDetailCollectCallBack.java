/*
 * HTTP callback for the collect request that changes no views itself. Success goes to
 * parseJsonForCollect, and failure toasts the error number plus message.
 */
package com.gallarix.youzitang.ui.activity;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class ChoiceDetailCollectCallBack extends HttpCallBack {
	final ChoiceDetailActivity activity;

	ChoiceDetailCollectCallBack(ChoiceDetailActivity act) {
		activity = act;
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		ViewInject.toast(errorNo + strMsg);
	}

	@Override
	public void onSuccess(String data) {
		super.onSuccess(data);
		activity.parseJsonForCollect(data);
	}
}
