/*
 * Supplies an effectively endless banner pager. Each virtual page builds an ImageView for the row
 * at its position modulo the row count, loads that row's image through the fragment's imageLoader,
 * and attaches a BannerClickListener for the row.
 */
package com.gallarix.youzitang.ui.fragment;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gallarix.youzitang.bean.BeanHomeLunBo;

class BannerPagerAdapter extends PagerAdapter
{
	final HomeFragment owner;

	BannerPagerAdapter(HomeFragment owner)
	{
		this.owner = owner;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object)
	{
		container.removeView((View) object);
	}

	@Override
	public int getCount()
	{
		// A huge count lets the user keep swiping, and the real rows repeat through the modulo in
		// instantiateItem.
		return Integer.MAX_VALUE;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position)
	{
		ImageView view = new ImageView(owner.context);
		BeanHomeLunBo.Rows rows = owner.bannerRows.get(position % owner.bannerRows.size());
		owner.imageLoader.displayImage(rows.logoUrl, view, owner.galleryOptions);
		view.setScaleType(ImageView.ScaleType.CENTER_CROP);
		container.addView(view);
		view.setOnClickListener(new BannerClickListener(this, rows));
		return view;
	}

	@Override
	public boolean isViewFromObject(View view, Object object)
	{
		// The page object is the view itself, so identity is the match test.
		return view == object;
	}
}
