/*
 * Pages the comment pictures held by the viewer activity. The page count is the size of the
 * activity's pics list. Each page is a new ImageView loaded from that picture's imgurl, and
 * tapping it closes the viewer.
 */
package com.gallarix.youzitang.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.EarlyCenterDetailBean.Commentlist.Piclist;

class CommentImagePagerAdapter extends PagerAdapter {
    final ImageShowForCommentsActivity activity;

    CommentImagePagerAdapter(ImageShowForCommentsActivity activity) {
        this.activity = activity;
    }

    public int getCount() {
        return this.activity.pics.size();
    }

    /**
     * The object returned by instantiateItem is the view itself, so an identity check is enough
     * and destroyItem can cast and remove it directly.
     */
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public void destroyItem(ViewGroup view, int position, Object object) {
        view.removeView((View) object);
    }

    /**
     * Builds the full URL by prefixing YZTApplication.HOST to the relative imgurl; the trailing
     * true is passed through to the activity's image loader.
     */
    public Object instantiateItem(ViewGroup view, int position) {
        ImageView imageView = new ImageView(this.activity);
        this.activity.imageLoader.loadImage(YZTApplication.HOST + ((Piclist) this.activity.pics.get(position)).imgurl, imageView, true);
        view.addView(imageView);
        imageView.setOnClickListener(new CommentImageClickListener(this));
        return imageView;
    }
}
