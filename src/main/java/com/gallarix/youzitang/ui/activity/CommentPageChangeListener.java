/*
 * Keeps the comment image viewer's page counter in step with the ViewPager by rewriting it
 * whenever a page is selected; the scroll callbacks do nothing.
 */
package com.gallarix.youzitang.ui.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class CommentPageChangeListener implements OnPageChangeListener {
    final ImageShowForCommentsActivity activity;

    CommentPageChangeListener(ImageShowForCommentsActivity activity) {
        this.activity = activity;
    }

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageSelected(int position) {
        // Positions are zero-based, so selecting the first of five pages shows 1/5.
        this.activity.counterText.setText((position + 1) + "/" + this.activity.count);
    }
}
