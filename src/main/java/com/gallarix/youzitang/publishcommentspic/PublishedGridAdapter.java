/*
 * Backs the comment grid directly from PhotoData.thumbnails, so calling notifyDataSetChanged after
 * that list changes is enough to refresh the grid.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.gallarix.youzitang.R;

/**
 * 选中图片的缩略图, 不满9张时最后一格为添加
 */
class PublishedGridAdapter extends BaseAdapter {
	final PublishedActivity activity;

	PublishedGridAdapter(PublishedActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// One cell per thumbnail, plus an add cell while there are fewer than nine. For example, 3
		// thumbnails give 4 cells and 9 give 9.
		return PhotoData.thumbnails.size() + (PhotoData.thumbnails.size() < 9 ? 1 : 0);
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new cell is inflated on every call; convertView is never reused.
		View view = View.inflate(activity, R.layout.item_published_grida, null);
		ImageView image = (ImageView) view.findViewById(R.id.item_grida_image);
		// Any position past the thumbnails is the add cell, which is always the last one.
		if (position < PhotoData.thumbnails.size()) {
			image.setImageBitmap(PhotoData.thumbnails.get(position));
		} else {
			image.setImageResource(R.drawable.icon_addpic);
		}
		return view;
	}
}
