/*
 * Receives a pull-down refresh response for a FindEarlyFragment. On success the body goes to
 * showEarly. On failure the error is toasted and the refresh is ended.
 */
package com.gallarix.youzitang.ui.fragment;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class RefreshCallback extends HttpCallBack {
	final FindEarlyFragment host;

	RefreshCallback(FindEarlyFragment fragment) {
		host = fragment;
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		ViewInject.toast(errorNo + strMsg);
		if (-1 == errorNo) {
			host.emptyHint.setText("无法连接到服务器");
		}
		host.listView.onRefreshComplete();
		// Removes the message 2 that was queued when the pull began, so it cannot fire after this
		// failure.
		host.handler.removeMessages(2);
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		host.showEarly(t);
	}
}
