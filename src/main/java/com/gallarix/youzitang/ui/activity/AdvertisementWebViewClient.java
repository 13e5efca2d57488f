/*
 * Keeps every link the advertisement page follows inside this app's WebView by loading it into the
 * same view.
 */
package com.gallarix.youzitang.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class AdvertisementWebViewClient extends WebViewClient {
	final AdvertisementFroLunBoActivity activity;

	AdvertisementWebViewClient(AdvertisementFroLunBoActivity activity) {
		this.activity = activity;
	}

	//针对h5页面,当用户点击页面上的链接时，让该链接有在应用中的WebView中加载
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// Returning true marks the navigation as handled, so the WebView does not also load the
		// URL on its own.
		return true;
	}
}
