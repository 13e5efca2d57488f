/*
 * Shows the user's candy records. initView swaps in the list layout and prepares a LayoutInflater.
 * initWidget requests the record list and hands the reply to CandyDetailedCallback together with
 * this activity. From there the callback can reach the package-visible fields candyDetailedData,
 * gson, layoutInflater, mListView and loadingImageView.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanCandyDetailed;
import com.gallarix.youzitang.util.PreferenceUtil;

import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.ui.BindView;

/**
 * 糖果明细: 获得糖果的记录, 新的在前
 */
public class CandyDetailedActivity extends TitleBarActivity {
	@BindView(id = R.id.CandyDetailed_listView)
	ListView mListView;
	@BindView(id = R.id.loadingImageView)
	View loadingImageView;

	List<BeanCandyDetailed.Rows> candyDetailedData;
	Gson gson = new Gson();
	LayoutInflater layoutInflater;

	@Override
	protected void initView() {
		mFrag_content.removeAllViews();
		mFrag_content.addView(View.inflate(this, R.layout.activity_candy_detailed, null));
		layoutInflater = LayoutInflater.from(this);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		// The stored "id" preference is appended as the last path segment of the record URL.
		new KJHttp().get(YZTApplication.HOST + "/user/integral/record/listjson/" + PreferenceUtil.getString(this, "id"),
				new CandyDetailedCallback(this));
	}

	@Override
	protected void setLeftImageView(ImageView imageView) {
		super.setLeftImageView(imageView);
		imageView.setImageResource(R.drawable.backarrow);
	}

	@Override
	protected void setMiddleText(TextView textView) {
		super.setMiddleText(textView);
		textView.setText("糖果明细");
	}

	@Override
	protected void clickLeftImageView() {
		super.clickLeftImageView();
		finish();
	}
}
