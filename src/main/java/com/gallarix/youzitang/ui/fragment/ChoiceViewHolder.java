/*
 * Holds the cover, title, date-range and location views of one choice row, so rebinding skips the
 * `findViewById` lookups.
 */
package com.gallarix.youzitang.ui.fragment;

import android.widget.ImageView;
import android.widget.TextView;

class ChoiceViewHolder {

	ImageView cover;
	TextView title;
	TextView dateRange;
	TextView location;
}
