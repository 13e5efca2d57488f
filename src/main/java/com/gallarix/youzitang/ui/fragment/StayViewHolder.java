/*
 * Holds the cover, title, view-count and update-time views of one stay entry, looked up once when
 * `StayListAdapter` creates the holder.
 */
package com.gallarix.youzitang.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.youzitang.R;

class StayViewHolder extends RecyclerView.ViewHolder {

	public ImageView cover;
	public TextView title;
	public TextView viewCount;
	public TextView modifyTime;
	/**
	 * Back-reference to the adapter that created this holder.
	 */
	final StayListAdapter adapter;

	public StayViewHolder(StayListAdapter adapter, View view) {
		super(view);
		this.adapter = adapter;
		cover = (ImageView) view.findViewById(R.id.cover);
		title = (TextView) view.findViewById(R.id.title);
		viewCount = (TextView) view.findViewById(R.id.viewCount);
		modifyTime = (TextView) view.findViewById(R.id.modifyTime);
	}
}
