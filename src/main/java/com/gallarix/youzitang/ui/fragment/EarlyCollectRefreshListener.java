package com.gallarix.youzitang.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class EarlyCollectRefreshListener implements com.handmark.pulltorefresh.library.j<ListView> {

	final EarlyCollectFragment fragment;

	EarlyCollectRefreshListener(EarlyCollectFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public void a(PullToRefreshBase<ListView> refreshView) {
		fragment.page = 1;
		fragment.loadPage();
		fragment.handler.sendEmptyMessageDelayed(2, 5000);
	}

	@Override
	public void b(PullToRefreshBase<ListView> refreshView) {
		if (fragment.hasMore) {
			fragment.page++;
			fragment.loadPage();
		} else {
			fragment.handler.sendEmptyMessageDelayed(1, 1000);
		}
	}
}
