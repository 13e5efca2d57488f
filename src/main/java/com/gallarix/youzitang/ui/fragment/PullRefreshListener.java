/*
 * Pulling down restarts location and queues message 2 after 5 seconds. Pulling up either loads the
 * next page or, when hasMore is false, queues message 1 after one second.
 */
package com.gallarix.youzitang.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
	final FindEarlyFragment host;

	PullRefreshListener(FindEarlyFragment fragment) {
		host = fragment;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		host.startLocation();
		host.handler.sendEmptyMessageDelayed(2, 5000);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
		if (host.hasMore) {
			// The page is advanced before fillParams, so the request carries the next page number.
			host.page++;
			host.fillParams();
			host.loadMore();
		} else {
			host.handler.sendEmptyMessageDelayed(1, 1000);
		}
	}
}
