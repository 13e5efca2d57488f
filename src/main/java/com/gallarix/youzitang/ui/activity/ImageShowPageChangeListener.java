/*
 * Keeps the viewer's page counter in step with the ViewPager. Only page selection updates it; the
 * scroll callbacks are left empty.
 */
package com.gallarix.youzitang.ui.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

/**
 * viewPager切换大图浏览时的监听器,改变文字说明
 */
class ImageShowPageChangeListener implements OnPageChangeListener {

    final ImageShowForMoreCommentsActivity activity;

    ImageShowPageChangeListener(ImageShowForMoreCommentsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int position, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int position) {
        // Page indexes start at zero, so one is added for display. Selecting index 2 with count 5
        // shows "3/5".
        activity.counterText.setText((position + 1) + "/" + activity.count);
    }
}
