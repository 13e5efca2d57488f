/*
 * HTTP callback for the early center detail. Success parses the JSON with the activity's Gson into
 * an EarlyCenterDetailBean, stores it on the activity and calls setData. Failure only hides the
 * loading image.
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.bean.EarlyCenterDetailBean;
import com.gallarix.youzitang.util.ViewHelper;

import org.kymjs.kjframe.http.HttpCallBack;

class EarlyDetailDataCallBack extends HttpCallBack {
	final EarlyDetailActivity activity;

	EarlyDetailDataCallBack(EarlyDetailActivity act) {
		activity = act;

	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		ViewHelper.hideView(activity.loadingImageView);
	}

	@Override
	public void onSuccess(String data) {
		super.onSuccess(data);
		activity.earlyCenterDetailBean = activity.gson.fromJson(data,
				EarlyCenterDetailBean.class);
		activity.setData();
	}
}
