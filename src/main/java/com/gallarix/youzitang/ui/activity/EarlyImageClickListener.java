/*
 * Tap handler holding an EarlyImagePagerAdapter: onClick finishes the activity that adapter
 * references, so one tap closes the screen.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;

class EarlyImageClickListener implements View.OnClickListener {
    final EarlyImagePagerAdapter adapter;

    EarlyImageClickListener(EarlyImagePagerAdapter earlyImagePagerAdapter) {
        this.adapter = earlyImagePagerAdapter;
    }

    public void onClick(View v) {
        this.adapter.activity.finish();
    }
}
