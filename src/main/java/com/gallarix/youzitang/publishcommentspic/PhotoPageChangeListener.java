/*
 * Copies each newly selected page position into the photo screen's index field, so that field
 * follows the page shown. Scroll events are ignored.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.support.v4.view.ViewPager;

/**
 * 记下当前页
 */
class PhotoPageChangeListener implements ViewPager.OnPageChangeListener {
	final PhotoActivity activity;

	PhotoPageChangeListener(PhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.index = position;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
