package com.gallarix.youzitang.ui.activity;

import android.view.ViewTreeObserver;

class ChoiceDetail2ScrollListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final ChoiceDetailActivity2 activity;

	ChoiceDetail2ScrollListener(ChoiceDetailActivity2 act) {
		activity = act;
	}

	@Override
	public void onGlobalLayout() {
		activity.onScroll(activity.mScrollView.getScrollY());
	}
}
