/*
 * Supplies the three category sections of the stay screen as list items. Each item is a heading
 * plus a vertical `RecyclerView`. For each position, `getView` copies the matching rows list out
 * of `fragment.stayData` into the fragment field that the row adapter reads. It then attaches that
 * adapter and sets the heading from `categoryNames`.
 */
package com.gallarix.youzitang.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.view.ListLayoutManager;

class StayTabAdapter extends BaseAdapter {

	final StayFragment fragment;

	StayTabAdapter(StayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		// The count is fixed at three, matching the three cases below. `categoryNames` therefore
		// needs at least three entries.
		return 3;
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		// No view is recycled: every call inflates a fresh section and a new adapter.
		View stayView = fragment.inflater.inflate(R.layout.stay_tab_item, null);
		RecyclerView recyclerView = (RecyclerView) stayView.findViewById(R.id.stayRecyclerView);
		recyclerView.setLayoutManager(new ListLayoutManager(LinearLayoutManager.VERTICAL, 0));
		TextView title = (TextView) stayView.findViewById(R.id.categoryTitle);
		// Each rows field is assigned before its adapter is created, because the adapter and its
		// click listeners read that field from the fragment.
		switch (position) {
			case 0:
				fragment.html0Rows = fragment.stayData.html0.rows;
				recyclerView.setAdapter(new StayListAdapter(fragment));
				break;
			case 1:
				fragment.html1Rows = fragment.stayData.html1.rows;
				recyclerView.setAdapter(new SecondStayListAdapter(fragment));
				break;
			case 2:
				fragment.html2Rows = fragment.stayData.html2.rows;
				recyclerView.setAdapter(new ThirdStayListAdapter(fragment));
				break;
		}
		title.setText(fragment.categoryNames[position]);
		return stayView;
	}
}
