/*
 * Plain holder carrying a single ImageView reference for an item view.
 */
package com.gallarix.youzitang.ui.activity;

import android.widget.ImageView;

class PicViewHolder {
    ImageView image;

    PicViewHolder() {
    }
}
