/*
 * Loads the server's candy rule page into a WebView under the shared title bar, with a back arrow
 * that closes the screen.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;
import com.gallarix.youzitang.YZTApplication;

import org.kymjs.kjframe.ui.BindView;

/**
 * 糖果规则的网页
 */
public class CandyRuleActivity extends TitleBarActivity {
	@BindView(id = R.id.candyRule_webView)
	private WebView mWebView;

	@Override
	protected void initView() {
		mFrag_content.removeAllViews();
		mFrag_content.addView(View.inflate(this, R.layout.activity_candy_rule, null));
	}

	@Override
	public void initWidget() {
		super.initWidget();
		// The client is set before loadUrl, so even the first load goes through
		// CandyRuleWebViewClient.
		mWebView.setWebViewClient(new CandyRuleWebViewClient(this));
		mWebView.loadUrl(YZTApplication.HOST + "/page/candyrule.html");
	}

	@Override
	protected void setLeftImageView(ImageView imageView) {
		super.setLeftImageView(imageView);
		imageView.setImageResource(R.drawable.backarrow);
	}

	@Override
	protected void setMiddleText(TextView textView) {
		super.setMiddleText(textView);
		textView.setText("糖果规则");
	}

	@Override
	protected void clickLeftImageView() {
		super.clickLeftImageView();
		finish();
	}
}
