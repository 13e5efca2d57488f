/*
 * Feeds a list from the activity's parallel arrays: listData supplies each row's text and
 * listDataIcon its leading icon. The first row also gets a trailing arrow drawable.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallarix.youzitang.R;

class ChoiceDetail2Adapter extends BaseAdapter {
	final ChoiceDetailActivity activity;

	ChoiceDetail2Adapter(ChoiceDetailActivity act) {
		activity = act;
	}

	@Override
	public int getCount() {
		// The count comes from listData only, so listDataIcon needs at least as many entries or
		// getView fails on the later positions.
		return activity.listData.length;
	}

	@Override
	public Object getItem(int position) {
		return activity.listData[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		// A fresh row is inflated on every call and the recycled view is ignored, so no row can
		// keep another position's drawables.
		view = View.inflate(activity, R.layout.expansion_item, null);

		TextView text = (TextView) view.findViewById(R.id.itemText);
		if (position == 0) {
			text.setCompoundDrawablesWithIntrinsicBounds(activity.getResources()
					.getDrawable(activity.listDataIcon[position]), null, activity
					.getResources().getDrawable(R.drawable.jiantou), null);
		} else {
			text.setCompoundDrawablesWithIntrinsicBounds(activity.getResources()
					.getDrawable(activity.listDataIcon[position]), null, null,
					null);
		}
		text.setText(activity.listData[position]);
		return view;
	}
}
