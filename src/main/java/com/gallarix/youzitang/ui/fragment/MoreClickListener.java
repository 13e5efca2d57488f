/*
 * Forwards a click to host.moreListener.moreListening. When no listener is set, the click does
 * nothing.
 */
package com.gallarix.youzitang.ui.fragment;

import android.view.View;

class MoreClickListener implements View.OnClickListener {
	final HomeFragment host;

	MoreClickListener(HomeFragment fragment) {
		host = fragment;
	}

	@Override
	public void onClick(View v) {
		if (host.moreListener != null) {
			host.moreListener.moreListening();
		}
	}
}
