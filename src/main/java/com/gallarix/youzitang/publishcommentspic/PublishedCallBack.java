/*
 * Reports the result of posting a comment as a toast. On failure the library's message is added to
 * the text and the draft stays. On success published is called, which clears the draft and closes
 * the screen.
 */
package com.gallarix.youzitang.publishcommentspic;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 发表评论的回调
 */
class PublishedCallBack extends HttpCallBack {
	final PublishedActivity activity;

	PublishedCallBack(PublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		ViewInject.toast("发表失败" + strMsg);
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		ViewInject.toast("发表成功");
		activity.published();
	}
}
