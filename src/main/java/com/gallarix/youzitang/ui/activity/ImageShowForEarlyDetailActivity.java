/*
 * Full-screen pager over learning-center images whose URLs arrive as separate string extras. The
 * extras are "url0" up to "url" + (picCount - 1). Images are loaded with Universal Image Loader
 * using options that cache in memory and on disk. The view and counter fields are looked up before
 * the pager adapter and page listener are attached, and both are built with this activity. The
 * pager opens at the "position" extra.
 */
package com.gallarix.youzitang.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallarix.youzitang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 早教中心图片的大图浏览, 点击图片关闭
 */
public class ImageShowForEarlyDetailActivity extends Activity {
	List<String> urls = new ArrayList<String>();
	int count;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	View gifImage;
	TextView titleText;
	TextView counterText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_show_for_early_detail);
		// With no "picCount" extra, count is 0, no URLs are read and urls stays empty.
		count = getIntent().getIntExtra("picCount", 0);
		for (int i = 0; i < count; i++) {
			// A missing "urlN" extra adds null to the list rather than skipping the entry.
			urls.add(getIntent().getStringExtra("url" + i));
		}
		imageLoader = ImageLoader.getInstance();
		// Loaded images stay in both the memory cache and the disk cache, so paging back to a page
		// can reuse its image.
		displayOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
		gifImage = findViewById(R.id.loadingImageView);
		titleText = (TextView) findViewById(R.id.imageShow_loadingProgress);
		counterText = (TextView) findViewById(R.id.imageShow_position_Count);
		ViewPager viewPager = (ViewPager) findViewById(R.id.imageShow_viewPager);
		viewPager.setAdapter(new EarlyImagePagerAdapter(this));
		viewPager.setOnPageChangeListener(new EarlyPageChangeListener(this));
		int position = getIntent().getIntExtra("position", 0);
		viewPager.setCurrentItem(position);
		// The counter uses a 1-based index over picCount, for example position 0 of 4 shows "1/4".
		counterText.setText((position + 1) + "/" + count);
	}
}
