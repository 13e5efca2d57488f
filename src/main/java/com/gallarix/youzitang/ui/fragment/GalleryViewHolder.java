/*
 * Caches one gallery item's poster image and its intro and title text views.
 */
package com.gallarix.youzitang.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class GalleryViewHolder {
	ImageView posterImage;
	TextView introText;
	TextView titleText;
}
