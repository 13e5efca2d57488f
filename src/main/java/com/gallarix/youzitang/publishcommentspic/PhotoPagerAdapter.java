/*
 * Feeds a list of prebuilt page views to the photo preview ViewPager. Positions are reduced modulo
 * the cached count. Every page is reported as changed, so notifyDataSetChanged makes the pager
 * rebuild all its pages, for example after a deletion.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class PhotoPagerAdapter extends PagerAdapter {
    final PhotoActivity activity;
    private int count;
    private ArrayList<View> views;

    public PhotoPagerAdapter(PhotoActivity activity, ArrayList<View> views) {
        super();
        this.activity = activity;
        this.views = views;
        // count is cached, so it must be refreshed through setViews whenever the list changes.
        this.count = (views == null ? 0 : views.size());
    }

    public void setViews(ArrayList<View> views) {
        this.views = views;
        this.count = (views == null ? 0 : views.size());
    }

    public int getCount() {
        return this.count;
    }

    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public int getItemPosition(Object object) {
        // Makes the pager discard and re-instantiate every page on each data change.
        return POSITION_NONE;
    }

    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(this.views.get(
                position % this.count));
    }

    public void finishUpdate(View container) {
    }

    /**
     * Example: with 3 views, position 4 maps to views.get(1).
     */
    public Object instantiateItem(View container, int position) {
        // Any exception from addView is swallowed, and the same view is returned anyway.
        try {
            ((ViewPager) container).addView(this.views
                    .get(position % this.count), 0);

            return this.views.get(position % this.count);
        } catch (Exception e) {
        }
        return this.views.get(position % this.count);
    }
}
