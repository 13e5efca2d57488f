/*
 * Global-layout listener that passes the scroll view's current vertical offset to the activity's
 * onScroll after each layout pass, even when no scroll event has happened.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.ViewTreeObserver;

class ChoiceDetail2ScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ChoiceDetailActivity activity;

	ChoiceDetail2ScrollListener(ChoiceDetailActivity act) {
		activity = act;
	}

	@Override
	public void onGlobalLayout() {
		activity.onScroll(activity.mScrollView.getScrollY());
	}
}
