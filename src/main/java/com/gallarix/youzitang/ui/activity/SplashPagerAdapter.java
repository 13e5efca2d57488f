/*
 * Shows the activity's ImageResources as pages in a ViewPager, each page a new ImageView stretched
 * to fill with FIT_XY. The ImageView is itself the page key, so isViewFromObject is an identity
 * check and destroyItem removes that same view from the container.
 */
package com.gallarix.youzitang.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class SplashPagerAdapter extends PagerAdapter {
	final SplashActivity activity;

	SplashPagerAdapter(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.activity.ImageResources.length;
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	/**
	 * 滑到下一个图，将上一个图销毁
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}

	/**
	 * 将ImageView添加到ViewPager中
	 */
	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A fresh view is built for each page because the pager destroys pages that leave its
		// window.
		ImageView imageView = new ImageView(this.activity);
		imageView.setImageResource(this.activity.ImageResources[position]);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		container.addView(imageView);
		return imageView;
	}

}
