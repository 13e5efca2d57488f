/*
 * Turns message codes into user feedback on the fragment's pull-to-refresh list, and ends the
 * refresh animation.
 */
package com.gallarix.youzitang.ui.fragment;

import android.os.Handler;
import android.os.Message;

import org.kymjs.kjframe.ui.ViewInject;

class FindEarlyHandler extends Handler {
	final FindEarlyFragment fragment;
	
	FindEarlyHandler(FindEarlyFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		// Code 2 reports a timeout and code 1 reports that all data is loaded. Both end the
		// refresh, and any other code is ignored.
		switch (msg.what) {
		case 2:
			ViewInject.toast("请求超时,请重试!");
			fragment.listView.onRefreshComplete();
			break;
		case 1:
			ViewInject.toast("已请求完所有数据");
			fragment.listView.onRefreshComplete();
			break;
		default:
			break;
		}
	}
}
