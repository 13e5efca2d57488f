/*
 * Handles the shop list reply. A failure toasts the server message. A success parses the JSON into
 * BeanCandyShop and stores it and its rows on the activity.
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.bean.BeanCandyShop;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class CandyShopCallback extends HttpCallBack {

	final CandyShopActivity activity;

	CandyShopCallback(CandyShopActivity candyShopActivity) {
		super();
		this.activity = candyShopActivity;
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		ViewInject.toast(strMsg);
	}

	@Override
	public void onSuccess(String jsonString) {
		super.onSuccess(jsonString);
		activity.beanCandyShop = activity.gson
				.fromJson(jsonString, BeanCandyShop.class);
		if (activity.beanCandyShop != null) {
			activity.rows = activity.beanCandyShop.rows;
			// A fresh adapter is set on each success, which replaces the grid's contents rather
			// than appending to them.
			activity.mGridView.setAdapter(new CandyShopAdapter(activity));
		}
	}
}
