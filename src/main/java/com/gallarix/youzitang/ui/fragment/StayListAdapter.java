/*
 * Adapts the fragment's `html0Rows` (the first stay category) to a `RecyclerView`. It shows the
 * cover, title, view count and update time of each entry. A tap on the cover opens the detail
 * page. The framework hooks forward to `createHolder` and `bindHolder`.
 */
package com.gallarix.youzitang.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.gallarix.youzitang.R;

import java.util.Date;

class StayListAdapter extends RecyclerView.Adapter<StayViewHolder> {

	final StayFragment fragment;

	StayListAdapter(StayFragment fragment) {
		this.fragment = fragment;
	}

	public StayViewHolder createHolder(ViewGroup parent, int viewType) {
		return new StayViewHolder(this, fragment.inflater.inflate(R.layout.comment_item2, null));
	}

	public void bindHolder(StayViewHolder holder, int position) {
		// Each field is read fresh from `html0Rows` by position, so the count reported by
		// `getItemCount` must match that list.
		fragment.imageLoader.displayImage(fragment.html0Rows.get(position).coverUrl, holder.cover, fragment.displayOptions);
		holder.title.setText(fragment.html0Rows.get(position).title);
		holder.viewCount.setText(fragment.html0Rows.get(position).viewCount + "");
		// The timestamp is wrapped as epoch milliseconds in a `Date` and formatted by the
		// fragment's shared `dateFormat`.
		holder.modifyTime.setText("更新于" + fragment.dateFormat.format(new Date(fragment.html0Rows.get(position).modifytime)));
		// Rebinding a recycled holder swaps in a listener for the new position, so taps never open
		// the old item.
		holder.cover.setOnClickListener(new StayItemClickListener(this, position));
	}

	@Override
	public int getItemCount() {
		return fragment.html0Rows.size();
	}

	@Override
	public void onBindViewHolder(StayViewHolder holder, int position) {
		bindHolder(holder, position);
	}

	@Override
	public StayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}
}
