/*
 * Ends a refresh when the refresh listener's delayed messages arrive: what 2 reports a failed
 * request and what 1 reports that all data is loaded. Each one stops the refresh indicator, shows
 * a toast and hides the loading view.
 */
package com.gallarix.youzitang.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.gallarix.youzitang.util.ViewHelper;

import org.kymjs.kjframe.ui.ViewInject;

class EarlyCollectHandler extends Handler {

	final EarlyCollectFragment fragment;

	EarlyCollectHandler(EarlyCollectFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		if (2 == msg.what) {
			fragment.listView.onRefreshComplete();
			ViewInject.toast("请求失败");
			ViewHelper.hideView(fragment.loadingView);
		}
		if (1 == msg.what) {
			fragment.listView.onRefreshComplete();
			ViewInject.toast("请求完所有数据");
			ViewHelper.hideView(fragment.loadingView);
		}
	}
}
