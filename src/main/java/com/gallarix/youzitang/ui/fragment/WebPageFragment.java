/*
 * Shows a web page inside a fragment. The page URL comes from the fragment arguments under the key
 * "html". The WebView runs JavaScript, fits the page to the screen width in a single column, and
 * keeps followed links inside the view through WebPageClient.
 */
package com.gallarix.youzitang.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.YZTApplication;

public class WebPageFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = View.inflate(YZTApplication.getContext(), R.layout.fragment_webpage, null);
		WebView htmlView = (WebView) view.findViewById(R.id.introPage);
		WebSettings webSettings = htmlView.getSettings();
		// JavaScript is off by default in a WebView, so pages that rely on scripts need this line.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);
		// Wide viewport together with overview mode zooms the page out to fit the screen width.
		webSettings.setUseWideViewPort(true);
		// 自适应屏幕
		webSettings
				.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);
		// getArguments() must be set with an "html" string. Without arguments this call throws
		// NullPointerException.
		htmlView.loadUrl(this.getArguments().getString("html"));
		htmlView.setWebViewClient(new WebPageClient(this));
		return view;
	}
}
