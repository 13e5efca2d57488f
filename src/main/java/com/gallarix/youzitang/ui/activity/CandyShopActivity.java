/*
 * Lists shop items that can be bought with candy. initWidget shows the candy total stored in the
 * "integralEarn" preference, sets the grid tap listener and requests the item list.
 * CandyShopCallback and CandyShopItemClickListener both receive this activity, so they can reach
 * package-visible fields such as rows, gson, imageLoader and the loading view.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanCandyShop;
import com.gallarix.youzitang.util.PreferenceUtil;
import com.zhy.utils.ImageLoader;

import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.ui.BindView;

/**
 * 糖果商城: 用糖果兑换商品
 */
public class CandyShopActivity extends TitleBarActivity {
	@BindView(id = R.id.candyShop_currentCandyCount)
	private TextView mCandyCount;
	@BindView(id = R.id.candyShop_gridView)
	GridView mGridView;
	@BindView(id = R.id.loadingImageView)
	View loadingImageView;

	BeanCandyShop beanCandyShop;
	List<BeanCandyShop.Rows> rows;
	Gson gson = new Gson();
	ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * One KJHttp instance serves this activity's requests.
	 */
	KJHttp kjHttp = new KJHttp();

	@Override
	protected void initView() {
		mFrag_content.removeAllViews();
		mFrag_content.addView(View.inflate(this, R.layout.activity_candy_shop, null));
	}

	@Override
	public void initWidget() {
		super.initWidget();
		// Shows the value stored locally, not a count fetched from the server.
		mCandyCount.setText(PreferenceUtil.getString(this, "integralEarn"));
		mGridView.setOnItemClickListener(new CandyShopItemClickListener(this));
		kjHttp.get(YZTApplication.HOST + "/user/integral/commodity/listjson", new CandyShopCallback(this));
	}

	@Override
	protected void setLeftImageView(ImageView imageView) {
		super.setLeftImageView(imageView);
		imageView.setImageResource(R.drawable.backarrow);
	}

	@Override
	protected void setMiddleText(TextView textView) {
		super.setMiddleText(textView);
		textView.setText("糖果商城");
	}

	@Override
	protected void clickLeftImageView() {
		super.clickLeftImageView();
		finish();
	}
}
