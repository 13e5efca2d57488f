/*
 * Completes hiding the detail panel once its animation ends. It shows the pull-up hint, moves the
 * rebound scroll view's top margin down by a full screen height and removes the bottom bar.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import com.gallarix.youzitang.util.ViewHelper;

class HideAnimationListener implements Animation.AnimationListener {
    final EarlyDetailActivity activity;

    HideAnimationListener(EarlyDetailActivity activity) {
        this.activity = activity;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.activity.upShow.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.activity.mReboundScrollView.getLayoutParams();
        // A top margin equal to the screen height puts the panel's top edge at the bottom of the
        // screen, so the panel stays laid out but off screen; ShowAnimationListener resets it to
        // 0.
        params.topMargin = ViewHelper.getScreenHeight(this.activity);
        this.activity.mReboundScrollView.setLayoutParams(params);
        this.activity.bottom_.setVisibility(View.GONE);
    }
}
