/*
 * Handles the reply to the list request. On success the raw response goes to showFiltered. On
 * failure it shows a toast and hides the loading indicator.
 */
package com.gallarix.youzitang.ui.fragment;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class FindEarlyCallBack extends HttpCallBack {
	final FindEarlyFragment fragment;

	FindEarlyCallBack(FindEarlyFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		ViewInject.toast(errorNo + strMsg);
		// An error number of -1 also replaces the empty-list hint with a cannot-connect-to-server
		// message.
		if (-1 == errorNo) {
			fragment.emptyHint.setText("无法连接到服务器");
		}
		fragment.hideLoading();
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		fragment.showFiltered(t);
	}

}
