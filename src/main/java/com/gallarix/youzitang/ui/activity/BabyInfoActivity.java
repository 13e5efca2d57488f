/*
 * Lists the babies of the user whose id is stored under the preference key "id", under a title bar
 * whose right text opens AddBabyActivity. initView inflates the layout and creates the HTTP
 * client, empty request parameters, Gson and image loader. Each onResume then issues a GET for the
 * baby list and passes the response to BabyInfoCallback, which receives this activity.
 */
package com.gallarix.youzitang.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.adapter.BabyListAdapter;
import com.gallarix.youzitang.bean.BeanBabyInfo;
import com.gallarix.youzitang.image.ImageLoader;
import com.gallarix.youzitang.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

public class BabyInfoActivity extends TitleBarActivity {
	
	@BindView(id = R.id.no_babyinfo_text)
	TextView noBabyInfoTV;
	@BindView(id=R.id.babyinfo_list)
	ListView list;
	List<BeanBabyInfo.Rows> babyInfoData;
	KJHttp kjh;
	private BabyListAdapter adapter;
	HttpParams params;
	BabyInfoAdapter babyAdapter;
	Gson gson;
	ImageLoader imageLoader;
	public ImageView deleteBaby;
	@Override
	protected void setLeftImageView(ImageView leftImageView) {
		super.setLeftImageView(leftImageView);
		leftImageView.setImageResource(R.drawable.top_back_selector);
	}

	@Override
	protected void setMiddleText(TextView middleTextView) {
		super.setMiddleText(middleTextView);
		middleTextView.setText(R.string.baby_info);
	}

	@Override
	protected void clickLeftImageView() {
		super.clickLeftImageView();
		finish();
	}

	@Override
	protected void setRightImageView(ImageView rightImageView) {
		super.setRightImageView(rightImageView);
		rightImageView.setVisibility(View.GONE);
	}

	@Override
	protected void setRightTextView(TextView rightTextView) {
		super.setRightTextView(rightTextView);
		rightTextView.setVisibility(View.VISIBLE);
		rightTextView.setText(R.string.add_baby);
	}
	@Override
	protected void clickRightTextView() {
		super.clickRightTextView();
		// Nothing is awaited from the add screen; when this screen comes back, onResume requests
		// the list again.
		startActivity(new Intent(this, AddBabyActivity.class));
	}
	
	@Override
	protected void initView() {
		mFrag_content.removeAllViews();
		mFrag_content.addView(View.inflate(this, R.layout.activity_baby_info, null));
		kjh = new KJHttp();
		babyInfoData = new ArrayList<BeanBabyInfo.Rows>();
		imageLoader = new ImageLoader(this);
		// One empty HttpParams is reused by every request, since the user id travels in the URL
		// path instead.
		params = new HttpParams();
		gson = new Gson();
		
		
	}
	
	private void requestNetWorkForBabyInfo() {
		// The URL is HOST followed by /user/baby/listjson/ and the stored id; for an id of 42 the
		// path ends in /user/baby/listjson/42.
		String url = YZTApplication.HOST + "/user/baby/listjson/"+PreferenceUtil.getString(this, "id");
		
		kjh.get(url, params, false, new BabyInfoCallback(this));
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, not only the first, so the list is fetched again each time
		// the screen returns to the front.
		requestNetWorkForBabyInfo();
	}
	
}
