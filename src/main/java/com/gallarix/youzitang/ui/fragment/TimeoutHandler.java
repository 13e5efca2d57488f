/*
 * Ends a ChoiceListFragment's pull-to-refresh on message 1 (all data loaded) or message 2 (request
 * timed out), each with a toast. Other message codes are ignored.
 */
package com.gallarix.youzitang.ui.fragment;

import android.os.Handler;
import android.os.Message;

import org.kymjs.kjframe.ui.ViewInject;

class TimeoutHandler extends Handler {
	final ChoiceListFragment owner;

	TimeoutHandler(final ChoiceListFragment fragment) {
	    owner = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			ViewInject.toast("已请求完所有数据");
			owner.listView.onRefreshComplete();
			break;
		case 2:
			ViewInject.toast("请求超时,请重试!");
			owner.listView.onRefreshComplete();
			break;
		}
	}
}
