/*
 * Lists all comments for the item whose id arrives in the id extra. initView inflates the list
 * layout, so the annotated mListView can be bound to it afterwards, and builds two image display
 * options, a plain one and a rounded one. initWidget then requests the comment list. The callback
 * passes the reply to parseJson, which stores the rows and attaches a new adapter that reads this
 * activity's fields.
 */
package com.gallarix.youzitang.ui.activity;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanMoreComments;

import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.ui.BindView;

/**
 * 早教中心的全部评论
 */
public class MoreCommentsActivity extends TitleBarActivity {
	@BindView(id = R.id.moreComments_listview)
	private ListView mListView;
	List<BeanMoreComments.Rows> rows;
	LayoutInflater layoutInflater;
	ImageLoader imageLoader;
	DisplayImageOptions circleOptions;
	DisplayImageOptions options;

	@Override
	protected void initView() {
		mFrag_content.removeAllViews();
		mFrag_content.addView(View.inflate(this, R.layout.activity_more_comments, null));
		layoutInflater = LayoutInflater.from(this);
		imageLoader = ImageLoader.getInstance();
		options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
		// RoundedBitmapDisplayer(100) rounds corners with a 100 pixel radius, which makes small
		// images look circular.
		circleOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true)
				.bitmapConfig(Bitmap.Config.RGB_565).displayer(new RoundedBitmapDisplayer(100)).build();
	}

	@Override
	public void initWidget() {
		super.initWidget();
		new KJHttp().get(YZTApplication.HOST + "/system/learningcenter/comment/m/listjson/"
				+ getIntent().getStringExtra("id"), new MoreCommentsCallBack(this));
	}

	/**
	 * Runs on the reply to the initWidget request. A reply without a rows field leaves rows null.
	 */
	void parseJson(String json) {
		rows = new Gson().fromJson(json, BeanMoreComments.class).rows;
		mListView.setAdapter(new CommentListAdapter(this));
	}

	@Override
	protected void setLeftImageView(ImageView imageView) {
		super.setLeftImageView(imageView);
		imageView.setImageResource(R.drawable.backarrow);
	}

	@Override
	protected void setMiddleText(TextView textView) {
		super.setMiddleText(textView);
		textView.setText("更多评论");
	}

	@Override
	protected void clickLeftImageView() {
		super.clickLeftImageView();
		finish();
	}
}
