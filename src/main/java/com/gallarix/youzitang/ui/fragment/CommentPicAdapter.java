/*
 * Feeds one comment's picture list to a grid. Each cell is a fixed-size square `ImageView` that
 * loads its image from the application host. Tapping a cell opens a full-screen viewer through
 * `CommentPicClickListener`, which reads this adapter's `pics` and `fragment` fields.
 */
package com.gallarix.youzitang.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanMoreComments;
import com.gallarix.youzitang.util.DensityUtil;

import java.util.List;

class CommentPicAdapter extends BaseAdapter {

	List<BeanMoreComments.Rows.Piclist> pics;
	final CommentsFragment2 fragment;

	/**
	 * The raw `List` is stored unchecked as a list of `Piclist`, so the caller must pass a list of
	 * that element type.
	 */
	public CommentPicAdapter(CommentsFragment2 fragment, List pics) {
		this.fragment = fragment;
		this.pics = pics;
	}

	@Override
	public int getCount() {
		return pics.size();
	}

	@Override
	public Object getItem(int position) {
		return pics.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// No view is recycled: each call builds a new `ImageView` from the application context.
		ImageView iv = new ImageView(YZTApplication.getContext());
		// The cell is a 68dp square, converted to pixels for the current screen density through
		// `DensityUtil`.
		iv.setLayoutParams(new AbsListView.LayoutParams(DensityUtil.dip2px(YZTApplication.getContext(), 68.0F), DensityUtil.dip2px(YZTApplication.getContext(), 68.0F)));
		iv.setScaleType(ImageView.ScaleType.FIT_XY);
		iv.setOnClickListener(new CommentPicClickListener(this));
		// `imgurl` is joined onto `YZTApplication.HOST`, so it holds a path relative to that host
		// and not a full URL.
		fragment.imageLoader.displayImage(YZTApplication.HOST + pics.get(position).imgurl, iv, fragment.plainImageOptions);
		return iv;
	}
}
