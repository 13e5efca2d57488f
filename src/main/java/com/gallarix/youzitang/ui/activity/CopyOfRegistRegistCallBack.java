/*
 * Handles the registration POST sent once the SMS code is confirmed: a success reply toasts and
 * closes the handler's RegistActivity, other replies show the server message, and a request
 * failure shows a long toast with the error text.
 */
package com.gallarix.youzitang.ui.activity;

import com.google.gson.Gson;
import com.gallarix.youzitang.bean.BeanUserUpdate;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class CopyOfRegistRegistCallBack extends HttpCallBack {
	final CopyOfRegistHandler handler;

	CopyOfRegistRegistCallBack(CopyOfRegistHandler act) {
		handler = act;
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		ViewInject.longToast("请求失败" + strMsg);
	}

	@Override
	public void onSuccess(String data) {
		super.onSuccess(data);
		Gson gson = new Gson();
		BeanUserUpdate bean = gson.fromJson(data, BeanUserUpdate.class);
		if ("true".equals(bean.success)) {
			ViewInject.longToast("注册成功");
			handler.activity.finish();
		} else {
			ViewInject.toast(bean.msg);
		}

	}
}
