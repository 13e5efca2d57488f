/*
 * Receives a load-more response for a FindEarlyFragment. On success the body goes to appendEarly.
 * On failure the error number and message are toasted together.
 */
package com.gallarix.youzitang.ui.fragment;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class ListLoadCallback extends HttpCallBack {
	final FindEarlyFragment host;

	ListLoadCallback(FindEarlyFragment fragment) {
		host = fragment;
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		ViewInject.toast(errorNo + strMsg);
		// Error number -1 also sets a cannot-reach-server message in the empty hint.
		if (-1 == errorNo) {
			host.emptyHint.setText("无法连接到服务器");
		}
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		host.appendEarly(t);
	}
}
