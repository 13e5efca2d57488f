package com.gallarix.youzitang.publishcommentspic;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.ArrayList;

class PhotoPagerAdapter extends PagerAdapter {
    final PhotoActivity activity;
    private int count;
    private ArrayList<View> views;

    public PhotoPagerAdapter(PhotoActivity ac, ArrayList<View> vs) {
        super();
        this.activity = ac;
        this.views = vs;
        this.count = (vs == null ? 0 : vs.size());
    }

    public void setViews(ArrayList<View> vs) {
        this.views = vs;
        this.count = (vs == null ? 0 : vs.size());
    }

    public int getCount() {
        return this.count;
    }

    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    public int getItemPosition(Object object) {
        return -2;
    }

    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) this.views.get(
                position % this.count));
    }

    public void finishUpdate(View container) {
    }

    public Object instantiateItem(View container, int position) {
        try {
            ((ViewPager) container).addView((View) this.views
                    .get(position % this.count), 0);

            return this.views.get(position % this.count);
        } catch (Exception localException) {
        }
        return this.views.get(position % this.count);
    }
}
