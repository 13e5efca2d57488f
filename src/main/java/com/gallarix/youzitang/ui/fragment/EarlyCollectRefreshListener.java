/*
 * Drives paging for the fragment's pull-to-refresh list. Pulling down reloads from page 1. Pulling
 * up loads the next page while hasMore holds, and otherwise has the handler report the end one
 * second later.
 */
package com.gallarix.youzitang.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class EarlyCollectRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

	final EarlyCollectFragment fragment;

	EarlyCollectRefreshListener(EarlyCollectFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		fragment.page = 1;
		fragment.loadPage();
		// Sent 5000 ms after every pull down, whatever the load's outcome.
		fragment.handler.sendEmptyMessageDelayed(2, 5000);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (fragment.hasMore) {
			fragment.page++;
			fragment.loadPage();
		} else {
			fragment.handler.sendEmptyMessageDelayed(1, 1000);
		}
	}
}
