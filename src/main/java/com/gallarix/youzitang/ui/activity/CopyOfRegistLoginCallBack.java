/*
 * HTTP callback for a login request from RegistActivity: failures are only logged, and a reply
 * parsed with Gson shows the server message as a toast, logging the raw body only when success is
 * the string true.
 */
package com.gallarix.youzitang.ui.activity;

import com.google.gson.Gson;
import com.gallarix.youzitang.bean.BeanLoginOrRegist;
import com.gallarix.youzitang.util.LogUtil;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class CopyOfRegistLoginCallBack extends HttpCallBack {
	final RegistActivity activity;

	CopyOfRegistLoginCallBack(RegistActivity act) {
		activity = act;
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		LogUtil.logError(errorNo + strMsg);
	}

	@Override
	public void onSuccess(String data) {
		super.onSuccess(data);
		Gson gson = new Gson();
		BeanLoginOrRegist bean = gson.fromJson(data, BeanLoginOrRegist.class);
		// Both branches toast the same msg field.
		if ("true".equals(bean.success)) {
			ViewInject.toast(bean.msg);
			LogUtil.logError(data);
		} else {
			ViewInject.toast(bean.msg);
		}
	}
}
