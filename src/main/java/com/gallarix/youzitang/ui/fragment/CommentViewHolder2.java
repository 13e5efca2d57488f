/*
 * Caches the avatar, text, time, nickname, rating bar and picture grid of one comment row for
 * reuse by `CommentListAdapter`.
 */
package com.gallarix.youzitang.ui.fragment;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class CommentViewHolder2 {
	ImageView cover;
	TextView content;
	TextView createTime;
	TextView nickname;
	RatingBar ratingBar;
	GridView picGrid;
}
