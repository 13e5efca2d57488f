/*
 * Keeps the banner's dot indicators in step with the endlessly scrolling ViewPager by enabling
 * only the dot for the selected row.
 */
package com.gallarix.youzitang.ui.fragment;

import android.support.v4.view.ViewPager;

class BannerPageChangeListener implements ViewPager.OnPageChangeListener
{
	final HomeFragment owner;

	BannerPageChangeListener(HomeFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void onPageSelected(int position)
	{
		// Maps the virtual page back to a row index. For example, page 7 with 3 rows gives dot 1.
		position = position % owner.bannerRows.size();
		for (int i = 0; i < owner.indicatorViews.length; i++)
		{
			owner.indicatorViews[position].setEnabled(true);
			if (position != i)
			{
				owner.indicatorViews[i].setEnabled(false);
			}
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public void onPageScrollStateChanged(int state)
	{
	}
}
