/*
 * Full-screen pager over comment pictures passed in the "list" serializable extra. It opens at the
 * "position" extra and keeps a 1-based "n/total" counter. All fields are set before the adapter
 * and the page listener are attached, and both are built with this activity.
 */
package com.gallarix.youzitang.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.zhy.utils.ImageLoader;

import java.util.List;

/**
 * 早教中心详情里评论图片的大图浏览, 点击图片关闭
 */
public class ImageShowForCommentsActivity extends Activity {
	List pics;
	int count;
	ImageLoader imageLoader;
	TextView counterText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_show_for_early_detail);
		// If the "list" extra is missing, pics is null and the size() call on the next line
		// throws.
		pics = (List) getIntent().getSerializableExtra("list");
		count = pics.size();
		imageLoader = ImageLoader.getInstance();
		counterText = (TextView) findViewById(R.id.imageShow_position_Count);
		ViewPager viewPager = (ViewPager) findViewById(R.id.imageShow_viewPager);
		viewPager.setAdapter(new CommentImagePagerAdapter(this));
		viewPager.setOnPageChangeListener(new CommentPageChangeListener(this));
		int position = getIntent().getIntExtra("position", 0);
		viewPager.setCurrentItem(position);
		// The counter is 1-based: opening at position 2 of 5 pictures shows "3/5".
		counterText.setText((position + 1) + "/" + count);
	}
}
