/*
 * Handles the server reply to a registration request from RegistActivity, parsing the JSON into
 * BeanLoginOrRegist and toasting the server message. On success it stores the trimmed phone number
 * as the account and a default nickname, then closes the activity.
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.bean.BeanLoginOrRegist;
import com.gallarix.youzitang.util.LogUtil;
import com.gallarix.youzitang.util.PreferenceUtil;
import com.google.gson.Gson;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class RegistCallBack extends HttpCallBack {

	final RegistActivity activity;

	RegistCallBack(RegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		LogUtil.logError(errorNo+strMsg);
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		BeanLoginOrRegist beanRegist = new Gson().fromJson(t, BeanLoginOrRegist.class);
		LogUtil.logError(t);
		// Gson returns null for an empty body, which is reported as a failed registration.
		if (beanRegist == null) {
			ViewInject.toast("注册失败!");
		} else if("true".equals(beanRegist.success)){
			ViewInject.toast(beanRegist.msg);
			// The account comes from the phone field at reply time, not from the value sent in the
			// request.
			PreferenceUtil.putString(activity, "account", activity.phone.getText().toString().trim());
			PreferenceUtil.putString(activity, "nickname","昵称");
			activity.finish();
			// Drops every pending message and callback on the activity's handler, so no queued
			// work runs after the activity has finished.
			activity.handler.removeCallbacksAndMessages(null);
		}else {
			ViewInject.toast(beanRegist.msg);
		}
		LogUtil.logError(t);
	}

}
