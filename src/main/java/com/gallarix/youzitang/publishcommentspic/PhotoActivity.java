/*
 * Pages through the picked photos full-screen. onCreate copies the thumbnails, paths and converted
 * count out of the static PhotoData state into this activity's own lists. It then wraps each
 * thumbnail in a black-backed ImageView page and opens the pager at the position given by the "ID"
 * extra, default 0. The exit, delete and confirm buttons are handled by separate listener classes
 * that each receive this activity.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.gallarix.youzitang.R;

import java.util.ArrayList;

/**
 * 浏览选中的图片, 可删除; 确定后保存结果
 */
public class PhotoActivity extends Activity {
	/**
	 * addAll copies the elements into these new lists, so adding to or removing from them leaves
	 * the PhotoData lists as they are.
	 */
	ArrayList<Bitmap> bitmaps = new ArrayList<Bitmap>();
	ArrayList<String> imagePaths = new ArrayList<String>();
	/** 已转换的个数 */
	int convertedCount;
	/** 删除的图片的文件名(不含扩展名) */
	ArrayList<String> deletedNames = new ArrayList<String>();
	ArrayList<View> pageViews = new ArrayList<View>();
	/** 当前页 */
	int index;
	ViewPager viewPager;
	PhotoPagerAdapter pagerAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_photo);
		bitmaps.addAll(PhotoData.thumbnails);
		imagePaths.addAll(PhotoData.imagePaths);
		convertedCount = PhotoData.convertedCount;
		// One page per thumbnail in list order, so pager position i shows bitmaps.get(i).
		for (Bitmap bitmap : bitmaps) {
			ImageView page = new ImageView(this);
			page.setBackgroundColor(Color.BLACK);
			page.setImageBitmap(bitmap);
			pageViews.add(page);
		}
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		pagerAdapter = new PhotoPagerAdapter(this, pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(new PhotoPageChangeListener(this));
		// index starts as the pager position; ViewPager clamps a value outside 0 to count minus 1.
		index = getIntent().getIntExtra("ID", 0);
		viewPager.setCurrentItem(index);
		findViewById(R.id.photo_bt_exit).setOnClickListener(new PhotoBackClickListener(this));
		findViewById(R.id.photo_bt_del).setOnClickListener(new PhotoDeleteClickListener(this));
		findViewById(R.id.photo_bt_enter).setOnClickListener(new PhotoConfirmClickListener(this));
	}
}
