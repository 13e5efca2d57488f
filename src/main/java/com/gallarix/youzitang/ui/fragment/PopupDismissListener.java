/*
 * When the host's popup closes, shows the empty hint and right image again and restores the window
 * alpha to fully opaque.
 */
package com.gallarix.youzitang.ui.fragment;

import android.view.View;
import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
	final FindEarlyFragment host;

	PopupDismissListener(FindEarlyFragment fragment) {
		host = fragment;
	}

	@Override
	public void onDismiss() {
		host.emptyHint.setVisibility(View.VISIBLE);
		host.rightImage.setVisibility(View.VISIBLE);
		host.setWindowAlpha(1f);
	}
}
