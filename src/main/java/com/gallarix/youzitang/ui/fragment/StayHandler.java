package com.gallarix.youzitang.ui.fragment;

import android.os.Handler;
import android.os.Message;

import org.kymjs.kjframe.ui.ViewInject;

class StayHandler extends Handler
{
	final StayFragment owner;

	StayHandler(StayFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void handleMessage(Message msg)
	{
		// 0: the refresh got no data in time
		if (msg.what == 0)
		{
			ViewInject.toast("请求失败");
			owner.listView.onRefreshComplete();
		}
		// 1: reload the data
		if (msg.what == 1)
		{
			owner.loadData();
		}
	}
}
