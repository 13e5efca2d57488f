/*
 * Lets a page in StayDetailActivity enter and leave full-screen custom views such as video. The
 * shown view and its callback are kept on the activity and added over the content. When the page
 * asks to hide them, they are removed and released.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;

class StayDetailChromeClient extends WebChromeClient {
	final StayDetailActivity activity;

	StayDetailChromeClient(StayDetailActivity activity) {
		this.activity = activity;
	}

	// 播放网络视频时全屏会被调用的方法
	@Override
	public void onShowCustomView(View view,
			int requestedOrientation, CustomViewCallback callback) {
		// The orientation argument is dropped, and both show paths share the single-view logic
		// below.
		onShowCustomView(view, callback);
	}

	// 视频播放退出全屏会被调用的
	@Override
	public void onHideCustomView() {
		// Removes the view from the parent it was added to, notifies the stored callback, and
		// clears videoView so the next show request is accepted.
		if (this.activity.videoView != null) {
			((ViewGroup) this.activity.videoView.getParent()).removeView(this.activity.videoView);
			this.activity.mCallBack.onCustomViewHidden();
			this.activity.videoView = null;
		}

	}

	// 不管是视频还是其他海汀模式都会执行这个方法
	@Override
	public void onShowCustomView(View videoView,
			CustomViewCallback mCallBack) {
		// Only one custom view is kept at a time. A second request while one is shown is refused
		// at once by telling its own callback that it was hidden.
		if (this.activity.videoView != null) {
			mCallBack.onCustomViewHidden();
		} else {
			this.activity.videoView = videoView;
			this.activity.mCallBack = mCallBack;
			this.activity.addContentView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}
}
