/*
 * Groups the image, title, rating, distance, info, comment-count and area views of one list item,
 * with no behavior of its own.
 */
package com.gallarix.youzitang.ui.fragment;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class EarlyCollectViewHolder {
	ImageView imageView;
	TextView titleView;
	RatingBar ratingBar;
	TextView distanceView;
	TextView infoView;
	TextView commentsCountView;
	TextView areaView;
}
