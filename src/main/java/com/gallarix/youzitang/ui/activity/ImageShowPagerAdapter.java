/*
 * Backs the full-screen viewer's ViewPager with one ImageView per entry in activity.pics. Each
 * image is loaded from YZTApplication.HOST plus its imgurl, and a tap on it closes the viewer.
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.YZTApplication;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 大图浏览viewpager适配器
 */
class ImageShowPagerAdapter extends PagerAdapter {

	final ImageShowForMoreCommentsActivity activity;

	ImageShowPagerAdapter(ImageShowForMoreCommentsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// instantiateItem adds pages to the container, so they must be removed here, or pages the
		// pager discards would stay attached.
		container.removeView((View) object);
	}

	@Override
	public int getCount() {
		return activity.pics.size();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		ImageView imageView = new ImageView(activity);
		activity.imageLoader.loadImage(YZTApplication.HOST + activity.pics.get(position).imgurl, imageView, true);
		container.addView(imageView);
		imageView.setOnClickListener(new ImageShowFinishListener(this));
		return imageView;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the view itself as the page key, so comparing identities is
		// enough.
		return view == object;
	}
	

	
}
