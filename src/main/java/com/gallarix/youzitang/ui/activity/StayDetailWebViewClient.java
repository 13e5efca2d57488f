/*
 * Routes every link navigation in StayDetailActivity's WebView back into that same view.
 */
package com.gallarix.youzitang.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class StayDetailWebViewClient extends WebViewClient {
	final StayDetailActivity activity;

	StayDetailWebViewClient(StayDetailActivity activity) {
		this.activity = activity;
	}

	//针对h5页面,当用户点击页面上的链接时，让该链接有在应用中的WebView中加载
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		// true tells the WebView that loadUrl above already handled the navigation.
		return true;
	}
	
}
