package com.gallarix.youzitang.ui.activity;

import android.view.View;

class ImageLoadProgressListener implements com.nostra13.universalimageloader.core.d.b {
    final EarlyImagePagerAdapter adapter;

    ImageLoadProgressListener(EarlyImagePagerAdapter earlyImagePagerAdapter) {
        this.adapter = earlyImagePagerAdapter;
    }

    public void a(String imageUri, View view, int current, int total) {
        this.adapter.activity.titleText.setText(new StringBuilder(String.valueOf(current)).append("%").toString());
    }
}
