/*
 * Lists SearchActivity's search history and lets each entry be deleted. The history is stored in
 * preferences as one "/"-separated string under "historyKeyWord". The activity holds that string
 * as historyKeyWord and its entries as historyKeyWordList. A delete rewrites the string, then has
 * the activity reload the list and refresh this adapter.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.util.PreferenceUtil;

class HistoryKeyWordAdapter extends BaseAdapter implements View.OnClickListener{

	final SearchActivity activity;

	HistoryKeyWordAdapter(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.historyKeyWordList.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.historyKeyWordList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = activity.layoutInflater.inflate(R.layout.item_history_layout, null);
		TextView mTextView = (TextView) convertView.findViewById(R.id.tv_history_name);
		ImageView mImageView = (ImageView) convertView.findViewById(R.id.iv_delete);
		// 记住该删除按钮所在的行
		mImageView.setTag(position);
		mImageView.setOnClickListener(this);
		mTextView.setText(activity.historyKeyWordList.get(position));
		return convertView;
	}

	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.iv_delete) {
			int position = (Integer) v.getTag();
			// The leading "/" lets the first entry match the "/word/" pattern, and substring(1)
			// drops that prefix again. For example, "a/b/" becomes "/a/b/"; removing "b" gives
			// "/a/", which is stored as "a/". String.replace removes every matching occurrence.
			PreferenceUtil.putString(activity,"historyKeyWord",("/" + activity.historyKeyWord).replace("/" + activity.historyKeyWordList.get(position)+"/", "/").substring(1));
			activity.setHistoryKeyWordData();
			activity.historyAdapter.notifyDataSetChanged();
		}
	}

}
