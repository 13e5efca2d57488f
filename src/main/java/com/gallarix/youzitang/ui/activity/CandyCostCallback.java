/*
 * Handles the reply to a request made for the candy shop adapter. On either outcome it hides the
 * activity's loading image, then toasts the failure message or the msg field of the parsed JSON
 * reply.
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.bean.JavaBean;
import com.gallarix.youzitang.util.ViewHelper;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class CandyCostCallback extends HttpCallBack {

	/**
	 * Used to reach the activity's loading view and its shared Gson.
	 */
	final CandyShopAdapter adapter;

	CandyCostCallback(CandyShopAdapter candyShopAdapter) {
		super();
		this.adapter = candyShopAdapter;
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		ViewHelper.hideView(adapter.activity.loadingImageView);
		ViewInject.toast(strMsg);
	}

	@Override
	public void onSuccess(String jsonString) {
		super.onSuccess(jsonString);
		JavaBean bean = adapter.activity.gson.fromJson(
				jsonString, JavaBean.class);
		ViewHelper.hideView(adapter.activity.loadingImageView);
		ViewInject.toast(bean.msg);
	}
}
