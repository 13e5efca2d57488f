/*
 * Reports image download progress as a whole percentage in the viewer's title text.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ImageLoadProgressListener implements ImageLoadingProgressListener {
    final EarlyImagePagerAdapter adapter;

    ImageLoadProgressListener(EarlyImagePagerAdapter earlyImagePagerAdapter) {
        this.adapter = earlyImagePagerAdapter;
    }

    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Multiplying before dividing keeps integer precision: 3000 of 12000 bytes gives 300000 /
        // 12000 = 25%.
        this.adapter.activity.titleText.setText(current * 100 / total + "%");
    }
}
