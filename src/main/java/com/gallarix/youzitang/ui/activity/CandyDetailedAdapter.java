/*
 * Binds the activity's candyDetailedData list to rows that only display data, each showing an
 * entry's content, time and candy amount. Every method reads the activity's current list, so the
 * adapter shows whatever that field holds at the time.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.bean.BeanCandyDetailed;

class CandyDetailedAdapter extends BaseAdapter {

	final CandyDetailedActivity activity;

	CandyDetailedAdapter(CandyDetailedActivity candyDetailedActivity) {
		super();
		this.activity = candyDetailedActivity;
	}

	@Override
	public int getCount() {
		return activity.candyDetailedData.size();
	}

	@Override
	public boolean isEnabled(int position) {
		// Every row is disabled, so rows can't be clicked or selected.
		return false;
	}

	@Override
	public Object getItem(int position) {
		return activity.candyDetailedData.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Inflates a new row on every call and never reuses convertView.
		convertView = activity.layoutInflater.inflate(
				R.layout.item_candy_details, null);
		TextView titleTextView = (TextView) convertView
				.findViewById(R.id.tv_candy_add);
		TextView timeNumTextView = (TextView) convertView
				.findViewById(R.id.tv_candy_time);
		TextView countTextView = (TextView) convertView
				.findViewById(R.id.tv_candy_num);

		BeanCandyDetailed.Rows row = activity.candyDetailedData.get(position);
		titleTextView.setText(row.content);
		timeNumTextView.setText(row.contentDatetime);
		// For integralValue 20 the row reads "+20糖果".
		countTextView.setText("+" + row.integralValue + "糖果");

		return convertView;
	}
}
