/*
 * Keeps navigation inside the rule page's WebView: each link loads into the same view, and
 * returning true tells WebView the client handled it.
 */
package com.gallarix.youzitang.ui.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class CandyRuleWebViewClient extends WebViewClient {

	final CandyRuleActivity activity;

	CandyRuleWebViewClient(CandyRuleActivity candyRuleActivity) {
		super();
		this.activity = candyRuleActivity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {

		view.loadUrl(url);
		return true;
	}
}
