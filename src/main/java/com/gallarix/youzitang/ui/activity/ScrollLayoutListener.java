/*
 * On every global layout pass, passes the rebound scroll view's current vertical offset to the
 * detail activity's onScroll, so that handling also runs after layout changes.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.ViewTreeObserver;

class ScrollLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EarlyDetailActivity activity;

    ScrollLayoutListener(EarlyDetailActivity activity) {
        this.activity = activity;
    }

    public void onGlobalLayout() {
        this.activity.onScroll(this.activity.mReboundScrollView.getScrollY());
    }
}
