/*
 * Shows the viewer's animated loading indicator and progress title while an image loads. It hides
 * both when the load completes, is cancelled or fails.
 */
package com.gallarix.youzitang.ui.activity;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadStateListener implements ImageLoadingListener {
    final ImageShowForEarlyDetailActivity activity;

    ImageLoadStateListener(ImageShowForEarlyDetailActivity activity) {
        this.activity = activity;
    }

    public void onLoadingStarted(String imageUri, View view) {
        this.activity.gifImage.setVisibility(View.VISIBLE);
        this.activity.titleText.setVisibility(View.VISIBLE);
    }

    /**
     * This callback and the cancel and fail callbacks hide the same two views. Whichever way a
     * load ends, the indicator does not remain on screen.
     */
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        this.activity.gifImage.setVisibility(View.GONE);
        this.activity.titleText.setVisibility(View.GONE);
    }

    public void onLoadingCancelled(String imageUri, View view) {
        this.activity.gifImage.setVisibility(View.GONE);
        this.activity.titleText.setVisibility(View.GONE);
    }

    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.activity.gifImage.setVisibility(View.GONE);
        this.activity.titleText.setVisibility(View.GONE);
    }
}
