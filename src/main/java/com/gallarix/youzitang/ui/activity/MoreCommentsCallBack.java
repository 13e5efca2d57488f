/*
 * Passes a successful comments response body to MoreCommentsActivity.parseJson. Failures get only
 * the base HttpCallBack handling.
 */
package com.gallarix.youzitang.ui.activity;

import org.kymjs.kjframe.http.HttpCallBack;

/**
 * 更多评论的请求结果回调函数
 */
class MoreCommentsCallBack extends HttpCallBack {

	final MoreCommentsActivity activity;

	MoreCommentsCallBack(MoreCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		activity.parseJson(t);
	}
}
