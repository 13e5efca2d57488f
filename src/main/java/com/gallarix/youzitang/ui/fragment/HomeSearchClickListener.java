/*
 * Opens SearchActivity from the home header's search button, adding the extra "isFromHome" with
 * the value "home" to the launch intent.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.gallarix.youzitang.ui.activity.SearchActivity;

class HomeSearchClickListener implements View.OnClickListener {
	final HomeFragment host;

	HomeSearchClickListener(HomeFragment fragment) {
		host = fragment;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(host.activity, SearchActivity.class);
		intent.putExtra("isFromHome", "home");
		host.startActivity(intent);
	}
}
