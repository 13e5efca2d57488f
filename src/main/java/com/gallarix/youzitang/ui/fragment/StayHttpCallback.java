/*
 * Handles the network reply for StayFragment's content by comparing it with the JSON the fragment
 * already showed from cache. A different reply is rebound and clears fromCache. An identical reply
 * only ends the pull-to-refresh and clears pending handler work.
 */
package com.gallarix.youzitang.ui.fragment;

import com.gallarix.youzitang.util.ViewHelper;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class StayHttpCallback extends HttpCallBack
{
	final StayFragment owner;
	private final String cachedJson;

	StayHttpCallback(StayFragment owner, String cachedJson)
	{
		this.owner = owner;
		this.cachedJson = cachedJson;
	}

	@Override
	public void onFailure(int errorNo, String strMsg)
	{
		super.onFailure(errorNo, strMsg);
		ViewInject.toast(strMsg);
		ViewHelper.hideView(owner.loadingView);
	}

	@Override
	public void onSuccess(String json)
	{
		super.onSuccess(json);
		ViewHelper.hideView(owner.loadingView);
		if (!cachedJson.equals(json))
		{
			owner.fromCache = false;
			owner.bindStayJson(json);
		}
		else
		{
			owner.listView.onRefreshComplete();
			// Passing null removes every pending callback and message on the handler.
			owner.handler.removeCallbacksAndMessages(null);
		}
	}
}
