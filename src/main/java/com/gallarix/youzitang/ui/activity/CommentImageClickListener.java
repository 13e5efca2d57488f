/*
 * Tap handler for each comment image page: a click finishes the activity held by the pager
 * adapter, closing the image viewer.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;

class CommentImageClickListener implements View.OnClickListener {
    final CommentImagePagerAdapter adapter;

    CommentImageClickListener(CommentImagePagerAdapter commentImagePagerAdapter) {
        this.adapter = commentImagePagerAdapter;
    }

    public void onClick(View v) {
        this.adapter.activity.finish();
    }
}
