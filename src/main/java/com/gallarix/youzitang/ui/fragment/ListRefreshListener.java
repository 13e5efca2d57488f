/*
 * Drives paging of the choice list. Pulling down reloads from page 1, and pulling up loads the
 * next page while hasMore is set.
 */
package com.gallarix.youzitang.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ListRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
{
	final ChoiceListFragment owner;

	ListRefreshListener(ChoiceListFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		owner.page = 1;
		owner.loadList();
		// Queues message 2 on the fragment's handler five seconds later.
		owner.handler.sendEmptyMessageDelayed(2, 5000);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		if (owner.hasMore)
		{
			owner.page++;
			owner.loadList();
			owner.handler.sendEmptyMessageDelayed(2, 5000);
		}
		else
		{
			// With no more pages nothing loads, and message 1 is queued after one second instead.
			owner.handler.sendEmptyMessageDelayed(1, 1000);
		}
	}
}
