/*
 * Handles the server reply to a nickname change for UpdataNicknameActivity. Gson parses the reply
 * body into a BeanUserUpdate. Only when its success field is the string "true" is the new nickname
 * saved under the "nickname" preference key and the activity closed; otherwise the server message
 * is toasted.
 */
package com.gallarix.youzitang.ui.activity;

import com.google.gson.Gson;
import com.gallarix.youzitang.bean.BeanUserUpdate;
import com.gallarix.youzitang.util.PreferenceUtil;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class UpdateNicknameCallback extends HttpCallBack {
	final UpdataNicknameActivity activity;
	private final String nickname;
	private Gson gson = new Gson();

	UpdateNicknameCallback(UpdataNicknameActivity activity, String nickname) {
		this.activity = activity;
		this.nickname = nickname;
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		ViewInject.longToast("修改失败" + strMsg);
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		BeanUserUpdate userUpdate = gson.fromJson(
				t, BeanUserUpdate.class);
		// Calling equals on the literal means a missing success field counts as failure instead of
		// throwing.
		if ("true".equals(userUpdate.success)) {
			PreferenceUtil.putString(this.activity, "nickname",
					nickname);
			this.activity.finish();
		} else {
			ViewInject.toast("修改失败" + userUpdate.msg);
		}
	}
}
