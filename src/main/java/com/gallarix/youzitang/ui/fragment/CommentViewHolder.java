/*
 * Holds the view references of one comment row so the adapter can reuse them without looking them
 * up again.
 */
package com.gallarix.youzitang.ui.fragment;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class CommentViewHolder {
	TextView nickname;
	TextView time;
	TextView content;
	RatingBar rating;
	ImageView image;
	GridView pictureGrid;
}
