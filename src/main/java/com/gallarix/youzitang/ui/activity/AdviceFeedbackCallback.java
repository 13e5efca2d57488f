/*
 * Handles the server reply to an advice-feedback submission. A failure hides the activity's
 * loading image and toasts the error text. A success parses the JSON with the activity's Gson and
 * closes the page only when the parsed success flag is set.
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.bean.BeanAdviceFeedback;
import com.gallarix.youzitang.util.ViewHelper;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class AdviceFeedbackCallback extends HttpCallBack {
	final AdviceFeedbackActivity activity;

	AdviceFeedbackCallback(AdviceFeedbackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		ViewHelper.hideView(this.activity.loadingImageView);
		ViewInject.toast(strMsg);
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		BeanAdviceFeedback beanAdviceFeedback = this.activity.gson.fromJson(
				t, BeanAdviceFeedback.class);
		// A null parse result, such as from an empty body, and a false success flag both show the
		// same save-failed toast and leave the page open.
		if (beanAdviceFeedback == null) {
			ViewInject.toast("保存失败!");
		} else {
			if (beanAdviceFeedback.success) {
				ViewInject.toast(beanAdviceFeedback.msg);
				// 保存成功后，关闭页面
				this.activity.finish();
			} else {
				ViewInject.toast("保存失败!");
			}
		}
		// The loading image is hidden on every success path, including after finish() has been
		// requested.
		ViewHelper.hideView(this.activity.loadingImageView);
	}
}
