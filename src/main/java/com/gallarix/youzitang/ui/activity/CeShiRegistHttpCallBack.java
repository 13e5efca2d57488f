/*
 * Handles the server reply to a registration request: parses the JSON with Gson and, on success,
 * saves the typed phone number and a default nickname to preferences and closes RegistActivity;
 * otherwise only the server message is shown.
 */
package com.gallarix.youzitang.ui.activity;

import com.google.gson.Gson;
import com.gallarix.youzitang.bean.BeanLoginOrRegist;
import com.gallarix.youzitang.util.LogUtil;
import com.gallarix.youzitang.util.PreferenceUtil;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class CeShiRegistHttpCallBack extends HttpCallBack {
	final RegistActivity activity;

	CeShiRegistHttpCallBack(RegistActivity act) {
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
		BeanLoginOrRegist bean = gson.fromJson(data,
				BeanLoginOrRegist.class);
		LogUtil.logError(data);
		// A missing success field or any value other than the string true takes the failure
		// branch.
		if ("true".equals(bean.success)) {
			ViewInject.toast(bean.msg);
			PreferenceUtil.putString(activity, "account", activity.phone
					.getText().toString().trim());
			PreferenceUtil.putString(activity, "nickname", "昵称");
			activity.finish();
		}else{
			ViewInject.toast(bean.msg);
		}
		LogUtil.logError(data);
	}
}
