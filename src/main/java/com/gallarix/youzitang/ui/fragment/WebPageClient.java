/*
 * Keeps link navigation inside the same WebView by loading each requested URL itself and reporting
 * it as handled.
 */
package com.gallarix.youzitang.ui.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebPageClient extends WebViewClient {
	final WebPageFragment fragment;
	
	WebPageClient(WebPageFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
