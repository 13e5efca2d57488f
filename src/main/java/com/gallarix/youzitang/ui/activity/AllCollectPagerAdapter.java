/*
 * Feeds the activity's pagerData fragment list to a ViewPager; the page count and each page are
 * read live from that list on every call.
 */
package com.gallarix.youzitang.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;

class AllCollectPagerAdapter extends FragmentPagerAdapter {
	final AllCollectActivity activity;

	public AllCollectPagerAdapter(AllCollectActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public Fragment getItem(int position) {
		return this.activity.pagerData.get(position);
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE tells the ViewPager that no page keeps its position, so
		// notifyDataSetChanged makes it remove and re-add every page.
		return PagerAdapter.POSITION_NONE;
	}

	@Override
	public int getCount() {
		return this.activity.pagerData.size();
	}

}
