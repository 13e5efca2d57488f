/*
 * Opens the stay detail screen for an entry of the second stay category. It passes that row's
 * `htmlUrl` as the "html" extra.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.gallarix.youzitang.ui.activity.StayDetailActivity;

class SecondStayItemClickListener implements View.OnClickListener {

	private final int position;
	final SecondStayListAdapter adapter;

	SecondStayItemClickListener(SecondStayListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.fragment.context, StayDetailActivity.class);
		// `position` was captured when the row was bound, so it indexes `html1Rows` as the list
		// stood then.
		intent.putExtra("html", adapter.fragment.html1Rows.get(position).htmlUrl);
		adapter.fragment.startActivity(intent);
	}
}
