/*
 * Keeps link navigation inside the same `WebView` by loading each requested URL itself.
 */
package com.gallarix.youzitang.ui.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class SelfLoadWebViewClient extends WebViewClient {

	final WebViewFragment fragment;

	SelfLoadWebViewClient(WebViewFragment fragment) {
		this.fragment = fragment;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true tells the `WebView` the URL has been handled, after `loadUrl` has already
		// started it here.
		return true;
	}
}
