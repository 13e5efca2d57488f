/*
 * Brings the detail panel back as its show animation runs. The rebound scroll view's top margin is
 * reset to zero at the start, and the bottom bar reappears at the end.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

class ShowAnimationListener implements Animation.AnimationListener {
    final EarlyDetailActivity activity;

    ShowAnimationListener(EarlyDetailActivity activity) {
        this.activity = activity;
    }

    public void onAnimationStart(Animation animation) {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.activity.mReboundScrollView.getLayoutParams();
        // This undoes the screen-height margin set when hiding, so the view animates from its
        // on-screen position.
        params.topMargin = 0;
        this.activity.mReboundScrollView.setLayoutParams(params);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        this.activity.bottom_.setVisibility(View.VISIBLE);
    }
}
