package com.gallarix.youzitang.ui.fragment;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class StayRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView>
{

	final StayFragment owner;

	StayRefreshListener(StayFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		// reload after 1s; report a failure after 3s unless new data cleared the queue
		owner.handler.sendEmptyMessageDelayed(1, 1000);
		owner.handler.sendEmptyMessageDelayed(0, 3000);
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView)
	{
		owner.listView.onRefreshComplete();
	}
}
