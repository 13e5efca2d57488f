/*
 * Caches a comment row's child views, so CommentListAdapter looks them up only when the row is
 * first inflated.
 */
package com.gallarix.youzitang.ui.activity;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class CommentViewHolder {
    TextView createTime,nickname,content;
    RatingBar ratingBar;
    ImageView avatar;
    GridView pictureGrid;
}
