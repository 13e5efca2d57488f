/*
 * Adapts the fragment's `html2Rows` (the third stay category) to a `RecyclerView`. It shows the
 * cover, title, view count and update time of each entry. A tap on the cover starts the detail
 * page. The framework hooks forward to `createHolder` and `bindHolder`.
 */
package com.gallarix.youzitang.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.gallarix.youzitang.R;

import java.util.Date;

class ThirdStayListAdapter extends RecyclerView.Adapter<ThirdStayViewHolder> {

	final StayFragment fragment;

	ThirdStayListAdapter(StayFragment fragment) {
		this.fragment = fragment;
	}

	public ThirdStayViewHolder createHolder(ViewGroup parent, int viewType) {
		return new ThirdStayViewHolder(this, fragment.inflater.inflate(R.layout.comment_item2, null));
	}

	public void bindHolder(ThirdStayViewHolder holder, int position) {
		// Each field is read from `html2Rows` by position, so the list must not change size
		// between the count and the bind.
		fragment.imageLoader.displayImage(fragment.html2Rows.get(position).coverUrl, holder.cover, fragment.displayOptions);
		holder.title.setText(fragment.html2Rows.get(position).title);
		holder.viewCount.setText(fragment.html2Rows.get(position).viewCount + "");
		// `modifytime` is treated as epoch milliseconds, and the result is shown after a fixed
		// text prefix.
		holder.modifyTime.setText("更新于" + fragment.dateFormat.format(new Date(fragment.html2Rows.get(position).modifytime)));
		holder.cover.setOnClickListener(new ThirdStayItemClickListener(this, position));
	}

	@Override
	public int getItemCount() {
		return fragment.html2Rows.size();
	}

	@Override
	public void onBindViewHolder(ThirdStayViewHolder holder, int position) {
		bindHolder(holder, position);
	}

	@Override
	public ThirdStayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHolder(parent, viewType);
	}
}
