/*
 * Handles the server reply to a head-photo change in SettingActivity. A failure shows a long toast
 * with the error text. On success the returned picture URL is cached in preferences and then
 * displayed in the settings head-photo view.
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.bean.BeanUserUpdate;
import com.gallarix.youzitang.util.PreferenceUtil;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class SettingHeadPhotoCallback extends HttpCallBack {
	final SettingActivity activity;

	SettingHeadPhotoCallback(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		ViewInject.longToast("修改失败" + strMsg);
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		BeanUserUpdate userUpdate = activity.gson.fromJson(
				t, BeanUserUpdate.class);
		// success is a string compared to "true". The update is also skipped unless the activity
		// still holds calculateBitmapAndSave.
		if ("true".equals(userUpdate.success) && activity.calculateBitmapAndSave != null) {
			String pic_url = userUpdate.obj.picurl;
			// 缓存下
			PreferenceUtil.putString(activity, "userHeadPhotoUrl",
					pic_url);
			// The image is read back from the userHeadPhotoUrl preference just written, so the
			// view and the cache hold the same URL.
			activity.imageLoader.displayImage(PreferenceUtil.getString(activity, "userHeadPhotoUrl"),
					activity.headPhoto_setting, activity.options);
		}
	}
}
