/*
 * Caches one course row's poster, title, location and date views, stored as the row's tag.
 */
package com.gallarix.youzitang.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class ListViewHolder {
	ImageView posterImage;
	TextView titleText;
	TextView locationText;
	TextView dateText;
}
