/*
 * Opens the stay detail screen for an entry of the first stay category. It passes that row's
 * `htmlUrl` as the "html" extra.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.gallarix.youzitang.ui.activity.StayDetailActivity;

class StayItemClickListener implements View.OnClickListener {

	private final int position;
	final StayListAdapter adapter;

	StayItemClickListener(StayListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.context, StayDetailActivity.class);
		// Reads `html0Rows` at the position captured at bind time, so that list must still hold
		// the entry when the cover is tapped.
		intent.putExtra("html", adapter.fragment.html0Rows.get(position).htmlUrl);
		adapter.fragment.startActivity(intent);
	}
}
