/*
 * Shows a string array as list rows and marks one row through the view's selected state, which the
 * row layout can style. setData and setSelectedPosition both refresh the list; the selection is 0
 * until one is set.
 */
package com.gallarix.youzitang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallarix.youzitang.R;

/**
 * 筛选条件的选项列表, 选中的一项高亮
 */
public class ChoiceListAdapter extends BaseAdapter {
	private final Activity activity;
	private String[] items;
	private int selectedPosition;

	public ChoiceListAdapter(Activity activity, String[] items) {
		this.activity = activity;
		this.items = items;
	}

	public void setData(String[] items, int selectedPosition) {
		this.items = items;
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	public void setSelectedPosition(int selectedPosition) {
		this.selectedPosition = selectedPosition;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return items.length;
	}

	@Override
	public Object getItem(int position) {
		return items[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(activity, R.layout.item_popup_screening, null);
		}
		TextView text = (TextView) convertView.findViewById(R.id.item_popup_textView);
		text.setText(items[position]);
		// A position outside the array, such as -1, leaves every row unselected. Recycled rows are
		// reset here, so no stale highlight remains.
		text.setSelected(position == selectedPosition);
		return convertView;
	}
}
