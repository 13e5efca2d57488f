/*
 * Shows a web page from the launching intent's url extra in a WebView, under a title bar labelled
 * 广告. JavaScript is enabled, wide viewport and overview mode fit the page to the screen, and a
 * FullscreenChromeClient is installed. AdvertisementWebViewClient handles page navigation. The
 * WebView is paused and resumed along with the activity.
 */
package com.gallarix.youzitang.ui.activity;

import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;

import java.lang.reflect.InvocationTargetException;

import org.kymjs.kjframe.ui.BindView;

public class AdvertisementFroLunBoActivity extends TitleBarActivity {
    @BindView(id = R.id.advertisement_webView)
    private WebView mWebView;

    /**
     * Built in the field initializer and attached to the WebView in initWidget.
     */
    WebChromeClient chromeClient = new FullscreenChromeClient(this);
    @Override
    protected void clickLeftImageView() {
        super.clickLeftImageView();
        finish();
    }

    @Override
    protected void setMiddleText(TextView mMiddleTextView) {
        super.setMiddleText(mMiddleTextView);
        mMiddleTextView.setText("广告");
    }

    @Override
    protected void setRightImageView(ImageView mRightImageView) {
        super.setRightImageView(mRightImageView);
        mRightImageView.setVisibility(View.GONE);
    }

    @Override
    protected void setLeftImageView(ImageView mLeftImageView) {
        super.setLeftImageView(mLeftImageView);
        mLeftImageView.setImageResource(R.drawable.nav_back);
    }
    @Override
    public void onPause() {
        try{
            // WebView.onPause is looked up and invoked by reflection; any failure there is only
            // printed, and the activity still pauses.
            mWebView.getClass()
                    .getMethod("onPause").invoke(mWebView);
        }catch (IllegalAccessException e) {
            e.printStackTrace();
        }catch (IllegalArgumentException e) {
            e.printStackTrace();
        }catch (InvocationTargetException e) {
            e.printStackTrace();
        }catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        super.onPause();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Resumes by a direct call, unlike the reflective pause.
        mWebView.onResume();
    }
    @Override
    public void initWidget() {
        super.initWidget();
        Intent intent=getIntent();
        String url=intent.getStringExtra("url");
        WebSettings settings=mWebView.getSettings();
        mWebView.setWebChromeClient(chromeClient);
        settings.setJavaScriptEnabled(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        // Wide viewport together with overview mode loads pages zoomed out to fit the screen
        // width.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new AdvertisementWebViewClient(this));

    }

    @Override
    protected void initView() {
        // The inflated layout holds the advertisement_webView that mWebView is bound to.
        mFrag_content.removeAllViews();
        mFrag_content.addView(View.inflate(this, R.layout.frag_advertisement, null));
    }

}
