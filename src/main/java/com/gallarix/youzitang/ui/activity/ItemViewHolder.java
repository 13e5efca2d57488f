/*
 * Caches the avatar, title and subtitle views of one list row.
 */
package com.gallarix.youzitang.ui.activity;

import android.widget.TextView;

import com.gallarix.youzitang.view.UpCircleImageView;

//列表某一项的ViewHolder
class ItemViewHolder {
	UpCircleImageView avatarView;
	TextView titleView;
	TextView subtitleView;
}
