/*
 * Opens the stay detail screen for an entry of the third stay category. It passes that row's
 * `htmlUrl` as the "html" extra.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.gallarix.youzitang.ui.activity.StayDetailActivity;

class ThirdStayItemClickListener implements View.OnClickListener {

	private final int position;
	final ThirdStayListAdapter adapter;

	ThirdStayItemClickListener(ThirdStayListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.context, StayDetailActivity.class);
		// `position` was fixed at bind time and indexes `html2Rows`.
		intent.putExtra("html", adapter.fragment.html2Rows.get(position).htmlUrl);
		adapter.fragment.startActivity(intent);
	}
}
