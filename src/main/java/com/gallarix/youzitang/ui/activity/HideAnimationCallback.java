/*
 * When the custom view reports a hide, this plays the activity's hide animation on the rebound
 * scroll view and attaches the listener that finishes the layout change once the animation ends.
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.view.OnHideListener;

class HideAnimationCallback implements OnHideListener {
    final EarlyDetailActivity activity;

    HideAnimationCallback(EarlyDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onHide() {
        this.activity.mReboundScrollView.startAnimation(this.activity.hideAnimation);
        this.activity.hideAnimation.setAnimationListener(new HideAnimationListener(this.activity));
    }
}
