/*
 * WebView client whose only override sends each link click through loadUrl on the same WebView.
 */
package com.gallarix.youzitang.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class ChoiceDetailWebViewClient extends WebViewClient {
	final ChoiceDetailActivity activity;

	ChoiceDetailWebViewClient(ChoiceDetailActivity act) {
		activity = act;
	}

	/*
	 * 设置点击网页里面的链接还是在当前的webview里跳转,不跳到浏览器那边 （non-Javadoc)
	 * 
	 * @see android.webkit.WebViewClient#shouldOverrideUrlLoading(android.webkit
	 * .WebView, java.lang.String)
	 */
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Returning true marks the URL as handled by the app, so the explicit loadUrl is what
		// performs the load.
		view.loadUrl(url);
		return true;
	}
}
