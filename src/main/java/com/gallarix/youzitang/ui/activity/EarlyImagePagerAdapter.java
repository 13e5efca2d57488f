/*
 * Supplies the full-screen image pages for the activity's URL list. It builds one ImageView per
 * page and loads it asynchronously with the activity's image loader and display options.
 */
package com.gallarix.youzitang.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

class EarlyImagePagerAdapter extends PagerAdapter {
    final ImageShowForEarlyDetailActivity activity;

    EarlyImagePagerAdapter(ImageShowForEarlyDetailActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return this.activity.urls.size();
    }

    /**
     * Each page object is the ImageView itself, so an identity comparison is enough.
     */
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView((View) object);
    }

    public Object instantiateItem(ViewGroup view, int position) {
        ImageView imageView = new ImageView(this.activity);
        // The state listener toggles the loading indicator, and the progress listener writes the
        // percentage into the title text.
        this.activity.imageLoader.displayImage(this.activity.urls.get(position), imageView, this.activity.displayOptions, new ImageLoadStateListener(this.activity), new ImageLoadProgressListener(this));
        view.addView(imageView);
        imageView.setOnClickListener(new EarlyImageClickListener(this));
        return imageView;
    }
}
