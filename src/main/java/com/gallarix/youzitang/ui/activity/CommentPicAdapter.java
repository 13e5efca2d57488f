/*
 * Supplies the thumbnails in one comment's picture grid. Each position gets a newly built square
 * ImageView, 68dp on each side. Its image is loaded from YZTApplication.HOST plus the picture's
 * relative imgurl, and a tap opens the full-screen viewer through CommentPicClickListener.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanMoreComments.Rows.Piclist;
import com.gallarix.youzitang.util.DensityUtil;

import java.util.List;

class CommentPicAdapter extends BaseAdapter {

    /**
     * Holds the raw list passed to the constructor, assigned without a type check.
     * CommentPicClickListener hands this same list to the viewer.
     */
    List<Piclist> pictures;

    final MoreCommentsActivity activity;

    public CommentPicAdapter(MoreCommentsActivity activity,List pictures) {
        this.activity = activity;
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Object getItem(int position) {
        return pictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = new ImageView(activity);
        // dip2px turns 68dp into pixels for the current screen density, so the thumbnail's
        // physical size stays the same across densities.
        imageView.setLayoutParams(new AbsListView.LayoutParams(DensityUtil.dip2px(activity, 68.0F), DensityUtil.dip2px(activity, 68.0F)));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new CommentPicClickListener(this,position));
        activity.imageLoader.displayImage(YZTApplication.HOST+pictures.get(position).imgurl,imageView,activity.options);
        return imageView;
    }

}
