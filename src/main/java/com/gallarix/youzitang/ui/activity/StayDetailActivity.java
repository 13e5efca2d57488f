/*
 * Shows a detail page inside a WebView: initView takes the page URL from the "html" intent extra,
 * and initWidget configures the WebView with JavaScript enabled, attaches StayDetailChromeClient,
 * loads the URL and attaches StayDetailWebViewClient. Both clients are built with a reference to
 * this activity. Pause and resume are forwarded to the WebView so its page pauses and resumes with
 * the screen.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.kymjs.kjframe.ui.BindView;

/**
 * 停留推荐 --> 详情
 */
public class StayDetailActivity extends TitleBarActivity {
	@BindView(id = R.id.stayDetail_html, click = false)
	private WebView mWebView;
	@BindView(id = R.id.stay_video_view, click = false)
	private VideoView mVideoView;
	
	private String webUrl;
	View videoView;
	WebChromeClient.CustomViewCallback mCallBack = null;	
	/**
	 * Built with a reference to this activity when the activity object is created, before
	 * initWidget attaches it to the WebView.
	 */
	WebChromeClient chromeClient = new StayDetailChromeClient(this);

	@Override
	protected void initView() {
		mFrag_content.removeAllViews();
		mFrag_content.addView(View.inflate(this,R.layout.activity_stay_detail,null));
		webUrl = getIntent().getStringExtra("html");
	}

	@Override
	public void initWidget() {
		super.initWidget();

		WebSettings settings = mWebView.getSettings();
		mWebView.setWebChromeClient(chromeClient);
		settings.setJavaScriptEnabled(true);

		settings.setTextSize(WebSettings.TextSize.NORMAL);
		// Wide viewport plus overview mode lays the page out at its own width and zooms out to fit
		// the screen, and single-column layout fits text to the screen width.
		settings.setUseWideViewPort(true);
		settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		settings.setLoadWithOverviewMode(true);

		mWebView.loadUrl(webUrl);

		mWebView.setWebViewClient(new StayDetailWebViewClient(this));

	}

	@Override
	protected void setLeftImageView(ImageView mImageView) {
		super.setLeftImageView(mImageView);
		mImageView.setImageResource(R.drawable.selector_backward);
	}

	@Override
	protected void setMiddleText(TextView mTextView) {
		super.setMiddleText(mTextView);
		mTextView.setText("详情");
	}

	@Override
	protected void setRightImageView(ImageView mImageView) {
		super.setRightImageView(mImageView);
		mImageView.setVisibility(View.GONE);
	}

	@Override
	protected void clickLeftImageView() {
		super.clickLeftImageView();
		this.finish();
	}

	@Override
	public void onPause() {
		try {
			// WebView.onPause is looked up and called by reflection; any lookup or call failure is
			// only printed, and the activity still pauses.
			Method onPause = mWebView.getClass().getMethod("onPause");
			onPause.invoke(mWebView);
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Resumes the WebView that onPause paused.
		mWebView.onResume();
	}

}
