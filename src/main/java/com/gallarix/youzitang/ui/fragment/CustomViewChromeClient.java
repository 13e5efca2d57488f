/*
 * Tracks a page's request to show content in a custom view, such as full-screen media, by storing
 * the view and its callback on the `WebViewFragment`. Only one custom view is held at a time.
 */
package com.gallarix.youzitang.ui.fragment;

import android.view.View;
import android.webkit.WebChromeClient;

class CustomViewChromeClient extends WebChromeClient {

	final WebViewFragment fragment;

	CustomViewChromeClient(WebViewFragment fragment) {
		this.fragment = fragment;
	}

	public void onHideCustomView() {
		if (fragment.customView != null) {
			fragment.customView = null;
		}
	}

	/**
	 * The overload with orientation ignores `requestedOrientation` and uses the same logic as the
	 * two-argument form.
	 */
	public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
		onShowCustomView(view, callback);
	}

	public void onShowCustomView(View view, CustomViewCallback callback) {
		// When a custom view is already stored, the new request is dismissed at once through its
		// callback and the stored view is kept.
		if (fragment.customView != null) {
			callback.onCustomViewHidden();
		} else {
			fragment.customView = view;
			fragment.customViewCallback = callback;
		}
	}
}
