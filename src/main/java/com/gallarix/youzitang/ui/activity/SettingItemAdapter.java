/*
 * Builds the settings list from the activity's textRes array: one row per entry, each a
 * layout_setting_text_item whose text view shows the entry with an arrow drawable on its right.
 */
package com.gallarix.youzitang.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallarix.youzitang.R;

class SettingItemAdapter extends BaseAdapter {
	final SettingActivity activity;

	SettingItemAdapter(SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.activity.textRes.length;
	}

	@Override
	public Object getItem(int position) {
		// The item is the textRes element at the position, so getItem and getView only accept
		// indexes below textRes.length.
		return this.activity.textRes[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call inflates a new row, including during scrolling.
		View view = LayoutInflater.from(this.activity).inflate(
				R.layout.layout_setting_text_item, null);
		TextView tv = (TextView) view.findViewById(R.id.tv_item);
		tv.setText(this.activity.textRes[position]);
		Drawable rightDrawable = this.activity.getResources().getDrawable(R.drawable.arrow);
		// Only the right slot gets a drawable; the null arguments leave left, top and bottom
		// empty, and intrinsic bounds size the arrow from its own dimensions.
		tv.setCompoundDrawablesWithIntrinsicBounds(null, null, rightDrawable, null);
		return view;
	}
}
