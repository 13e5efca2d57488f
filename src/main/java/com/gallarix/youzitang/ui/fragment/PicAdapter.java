/*
 * Supplies the thumbnails for one comment's picture grid. Each picture becomes a square image view
 * that loads from the server host plus the picture's path, using the fragment's image loader and
 * plain options. Tapping a thumbnail hands off to PicClickListener, which reads this adapter's
 * list.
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

class PicAdapter extends BaseAdapter {

	List<BeanMoreComments.Rows.Piclist> pictures;
	final CommentsFragment fragment;
	
	public PicAdapter(CommentsFragment fragment, List<BeanMoreComments.Rows.Piclist> pictures) {
		this.fragment = fragment;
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
		// convertView is not reused, so every call builds a new ImageView and starts a new image
		// load.
		ImageView picView = new ImageView(YZTApplication.getContext());
		// Each thumbnail is 68 dp square, converted to pixels so it keeps the same physical size
		// at any screen density.
		picView.setLayoutParams(new AbsListView.LayoutParams(
				DensityUtil.dip2px(YZTApplication.getContext(), 68.0F), DensityUtil.dip2px(
						YZTApplication.getContext(), 68.0F)));
		picView.setScaleType(ImageView.ScaleType.FIT_XY);
		picView.setOnClickListener(new PicClickListener(this));
		
		// imgurl is appended to YZTApplication.HOST, so it is treated as a path relative to that
		// host.
		fragment.imageLoader
		.displayImage(YZTApplication.HOST + pictures.get(position).imgurl, picView,
				fragment.plainOptions);
		return picView;
	}
}
