/*
 * Marks the host as having no more pages once the list's last visible position equals host.total.
 */
package com.gallarix.youzitang.ui.fragment;

import android.widget.AbsListView;

class ListScrollListener implements AbsListView.OnScrollListener {
	final FindEarlyFragment host;

	ListScrollListener(FindEarlyFragment fragment) {
		host = fragment;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Runs on every scroll event. This listener only clears hasMore and never sets it back to
		// true.
		if (view.getLastVisiblePosition() == host.total) {
			// 说明到底了
			host.hasMore = false;
		}
	}
}
