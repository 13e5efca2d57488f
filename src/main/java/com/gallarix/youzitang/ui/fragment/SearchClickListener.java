/*
 * Opens the search screen for a result with request code 0, so its reply returns to the host under
 * that code.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.Intent;
import android.view.View;

import com.gallarix.youzitang.ui.activity.SearchActivity;

class SearchClickListener implements View.OnClickListener {
	final FindEarlyFragment host;

	SearchClickListener(FindEarlyFragment fragment) {
		host = fragment;
	}

	@Override
	public void onClick(View arg0) {
		host.startActivityForResult(new Intent(host.activity, SearchActivity.class),
				0);
	}
}
