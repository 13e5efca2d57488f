/*
 * Click handler for one row of the baby list. It builds a delete URL from the stored user id and
 * that row's baby id, then sends a GET through the activity's HTTP helper with a
 * BabyDeleteCallback.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;

import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.util.PreferenceUtil;

class BabyDeleteClickListener implements View.OnClickListener {
	private final int position;
	final BabyInfoAdapter adapter;

	BabyDeleteClickListener(BabyInfoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		// position is looked up in babyInfoData only at click time, so it must still index the
		// current list when the row is tapped.
		String urlStr = YZTApplication.HOST + "/user/baby/delete/"
				+ PreferenceUtil.getString(this.adapter.activity, "id") + "/"
				+ this.adapter.activity.babyInfoData.get(position).id;
		this.adapter.activity.kjh.get(urlStr,
				this.adapter.activity.params, false, new BabyDeleteCallback(this, position));
	}
}
