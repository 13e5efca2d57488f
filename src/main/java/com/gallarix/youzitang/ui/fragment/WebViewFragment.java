/*
 * Shows the URL passed in the "html" argument in a `WebView` with JavaScript on, normal text size
 * and wide-viewport, overview and single-column layout. A `CustomViewChromeClient` records
 * custom-view requests into `customView` and `customViewCallback`. A `SelfLoadWebViewClient` keeps
 * followed links inside this view. When the fragment pauses, the web view is paused too before the
 * fragment's own pause runs.
 */
package com.gallarix.youzitang.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.YZTApplication;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class WebViewFragment extends Fragment {

	private WebView webView;
	/**
	 * Set and cleared only by `CustomViewChromeClient`. Non-null means a custom view is currently
	 * shown.
	 */
	protected Object customView;
	WebChromeClient.CustomViewCallback customViewCallback = null;
	/**
	 * Created with the fragment, so the same client and its stored custom-view state last across
	 * view re-creation.
	 */
	WebChromeClient chromeClient = new CustomViewChromeClient(this);

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = View.inflate(YZTApplication.getContext(), R.layout.web_container, null);
		webView = (WebView) view.findViewById(R.id.web_view);
		WebSettings webSettings = webView.getSettings();
		webView.setWebChromeClient(chromeClient);
		webSettings.setJavaScriptEnabled(true);
		webSettings.setTextSize(WebSettings.TextSize.NORMAL);
		webSettings.setUseWideViewPort(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		webSettings.setLoadWithOverviewMode(true);
		// The fragment must be created with arguments holding an "html" URL. Without arguments,
		// `bundle` is null and the next line throws.
		Bundle bundle = getArguments();
		String url = bundle.getString("html");
		webView.loadUrl(url);
		// From here on, links the page follows load in this same `WebView`.
		webView.setWebViewClient(new SelfLoadWebViewClient(this));
		return view;
	}

	public void onPause() {
		// WebView.onPause is looked up by reflection
		try {
			// `webView` is set only in `onCreateView`, so this relies on the view having been
			// created before the pause.
			Method pause = webView.getClass().getMethod("onPause");
			pause.invoke(webView);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		// Any reflection failure is only printed, so the fragment's own pause still runs.
		super.onPause();
	}
}
