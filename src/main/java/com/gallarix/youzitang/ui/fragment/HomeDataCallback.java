/*
 * Handles the responses of three home requests, told apart by flag. Each response body is compared
 * with the host's matching cache and passed to bindData only when it differs. A failure shows the
 * server message as a toast.
 */
package com.gallarix.youzitang.ui.fragment;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class HomeDataCallback extends HttpCallBack {
	private final int flag;
	final HomeFragment host;

	HomeDataCallback(HomeFragment fragment, int flag) {
		host = fragment;
		this.flag = flag;// 表示 0：轮播广告,1：相册，2：精选内容 以此区别开来
	}

	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);
		ViewInject.toast(strMsg);
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		// A flag other than 0, 1 or 2 matches no case, so the response is dropped.
		switch (flag) {
		case 0:
			// 判断轮播广告是否有更新
			if (!t.equals(host.pagerCache)) {
				host.bindData(t, flag);
			}
			break;
		case 1:
			// 判断相册是否有更新
			if (!t.equals(host.galleryCache)) {
				host.bindData(t, flag);
			}
			break;
		case 2:
			// 判断精选内容是否有更新
			if (!t.equals(host.listCache)) {
				host.bindData(t, flag);
			}
			break;
		}
	}
}
