/*
 * Handles the reply to a password change. A network failure shows a long toast with the error. A
 * success body is parsed with a new Gson, and the activity closes only when success equals "true";
 * otherwise the server message is toasted.
 */
package com.gallarix.youzitang.ui.activity;

import com.google.gson.Gson;
import com.gallarix.youzitang.bean.BeanUserUpdate;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class UpdatePasswordCallback extends HttpCallBack {
	final UpdataPasswordActivity activity;

	UpdatePasswordCallback(UpdataPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		ViewInject.longToast("修改密码失败" + strMsg);
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		Gson gson = new Gson();
		BeanUserUpdate userUpdate = gson.fromJson(
				t, BeanUserUpdate.class);
		// The constant is compared to the field, so a null success counts as failure instead of
		// throwing.
		if ("true".equals(userUpdate.success)) {
			ViewInject.toast("修改密码成功");
			this.activity.finish();
		} else {
			ViewInject.toast("修改密码失败:" + userUpdate.msg);
		}
	}
}
