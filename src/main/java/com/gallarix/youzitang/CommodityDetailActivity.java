/*
 * Shows one shop item from intent extras and lets the user spend candy on it. initView swaps the
 * activity's content area for the detail layout, and initWidget fills the bound views from the
 * commodityName, commodityCandyCount, commodityPicUrl and html extras. widgetClick sends the
 * exchange request, and the server's msg field is shown as a toast for any successful HTTP reply.
 * The title bar gets a back arrow that closes the screen.
 */
package com.gallarix.youzitang;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gallarix.youzitang.bean.JavaBean;
import com.gallarix.youzitang.util.PreferenceUtil;
import com.zhy.utils.ImageLoader;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 商品详情: 名称、所需糖果、图片、介绍, 可兑换
 */
public class CommodityDetailActivity extends TitleBarActivity {
	@BindView(id = R.id.commodityDetail_pic)
	private ImageView mPic;
	@BindView(id = R.id.commodityDetail_name)
	private TextView mName;
	@BindView(id = R.id.commodityDetail_candyNum)
	private TextView mCandyNum;
	@BindView(id = R.id.commodityDetail_exchange, click = true)
	private View mExchange;
	@BindView(id = R.id.commodityDetail_webView)
	private WebView mWebView;

	@Override
	protected void initView() {
		// Clearing mFrag_content first leaves the detail layout as its only child; the bound view
		// ids live in that layout.
		mFrag_content.removeAllViews();
		mFrag_content.addView(View.inflate(this, R.layout.activity_commodity_detail, null));
	}

	@Override
	public void initWidget() {
		super.initWidget();
		mName.setText(getIntent().getStringExtra("commodityName"));
		// The count extra gets a fixed suffix, e.g. "120" becomes "120糖果"; a missing extra gives
		// "null糖果" through string concatenation.
		mCandyNum.setText(getIntent().getStringExtra("commodityCandyCount") + "糖果");
		ImageLoader.getInstance().loadImage(getIntent().getStringExtra("commodityPicUrl"), mPic, true);
		// The html extra is rendered with a null base URL, so relative links in it have no page to
		// resolve against.
		mWebView.loadDataWithBaseURL(null, getIntent().getStringExtra("html"), "text/html", "utf-8", null);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		if (v.getId() == R.id.commodityDetail_exchange) {
			// The path is /user/integral/cost/{stored user id}/{commodityId}. Only onSuccess is
			// overridden, so a failed request gives the user no message from this code.
			new KJHttp().get(YZTApplication.HOST + "/user/integral/cost/" + PreferenceUtil.getString(this, "id") + "/"
					+ getIntent().getStringExtra("commodityId"), new HttpCallBack() {
				@Override
				public void onSuccess(String t) {
					ViewInject.toast(new Gson().fromJson(t, JavaBean.class).msg);
				}
			});
		}
	}

	@Override
	protected void setLeftImageView(ImageView imageView) {
		super.setLeftImageView(imageView);
		imageView.setImageResource(R.drawable.backarrow);
	}

	@Override
	protected void setMiddleText(TextView textView) {
		super.setMiddleText(textView);
		textView.setText(R.string.title_activity_commodity_detail);
	}

	@Override
	protected void clickLeftImageView() {
		super.clickLeftImageView();
		finish();
	}
}
