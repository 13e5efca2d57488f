/*
 * Adapts the fragment's `html1Rows` (the second stay category) to a `RecyclerView`. Each item
 * shows the cover, title, view count and last-update time. A tap on the cover opens the entry's
 * detail page. The public `onCreateViewHolder` and `onBindViewHolder` hooks forward to
 * `createHolder` and `bindHolder`.
 */
package com.gallarix.youzitang.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.gallarix.youzitang.R;

import java.util.Date;

class SecondStayListAdapter extends RecyclerView.Adapter<SecondStayViewHolder> {

	final StayFragment fragment;

	SecondStayListAdapter(StayFragment fragment) {
		this.fragment = fragment;
	}

	public SecondStayViewHolder createHolder(ViewGroup parent, int viewType) {
		// The item is inflated without a parent, so the root layout parameters from the XML are
		// not applied.
		return new SecondStayViewHolder(this, fragment.inflater.inflate(R.layout.comment_item2, null));
	}

	public void bindHolder(SecondStayViewHolder holder, int position) {
		fragment.imageLoader.displayImage(fragment.html1Rows.get(position).coverUrl, holder.cover, fragment.displayOptions);
		holder.title.setText(fragment.html1Rows.get(position).title);
		// Appending "" turns the count into a string, so the `CharSequence` form of `setText` runs
		// and not the resource-id overload.
		holder.viewCount.setText(fragment.html1Rows.get(position).viewCount + "");
		// `modifytime` is read as epoch milliseconds and formatted with the fragment's
		// `dateFormat` after a fixed text prefix.
		holder.modifyTime.setText("更新于" + fragment.dateFormat.format(new Date(fragment.html1Rows.get(position).modifytime)));
		// A new listener bound to this position is attached on every bind, replacing the one left
		// by the view's previous item.
		holder.cover.setOnClickListener(new SecondStayItemClickListener(this, position));
	}

	@Override
	public int getItemCount() {
		return fragment.html1Rows.size();
	}

	@Override
	public void onBindViewHolder(SecondStayViewHolder holder, int position) {
		bindHolder(holder, position);
	}

	@Override
	public SecondStayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}
}
