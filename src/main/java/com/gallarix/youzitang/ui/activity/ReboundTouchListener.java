/*
 * On a touch, starts the show animation on the rebound scroll view and hides the pull-up hint.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.MotionEvent;
import android.view.View;

class ReboundTouchListener implements View.OnTouchListener {
    final EarlyDetailActivity activity;

    ReboundTouchListener(EarlyDetailActivity activity) {
        this.activity = activity;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.mReboundScrollView.startAnimation(this.activity.showAnimation);
        this.activity.showAnimation.setAnimationListener(new ShowAnimationListener(this.activity));
        this.activity.upShow.setVisibility(View.GONE);
        // Returning true consumes the event, so the view's own touch handling does not run for it.
        return true;
    }
}
