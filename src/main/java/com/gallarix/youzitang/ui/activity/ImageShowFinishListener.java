/*
 * Closes the full-screen image viewer when a page's image is tapped, reaching the activity through
 * the pager adapter that created this listener.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;

/**
 * 点击图片，销毁当前activity
 */
class ImageShowFinishListener implements View.OnClickListener {

    final ImageShowPagerAdapter adapter;

    ImageShowFinishListener(ImageShowPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View arg0) {
        adapter.activity.finish();
    }
}
