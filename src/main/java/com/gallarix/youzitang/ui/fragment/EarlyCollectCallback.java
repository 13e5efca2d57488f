/*
 * Routes the result of the fragment's page request: a successful body goes to the fragment's
 * handleResponse, and a failure is toasted and stops the list's refresh indicator.
 */
package com.gallarix.youzitang.ui.fragment;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class EarlyCollectCallback extends HttpCallBack {

	final EarlyCollectFragment fragment;

	EarlyCollectCallback(EarlyCollectFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int arg0, String strMsg) {
		super.onFailure(arg0, strMsg);
		ViewInject.toast(strMsg);
		fragment.listView.onRefreshComplete();
	}

	@Override
	public void onSuccess(String jsonString) {
		super.onSuccess(jsonString);
		fragment.handleResponse(jsonString);
	}
}
