/*
 * Caches a course detail row's image, age and short introduction views so a recycled row skips
 * findViewById.
 */
package com.gallarix.youzitang.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

class CourseDetailViewHolder {
	ImageView image;
	TextView introductionText, ageText;
}
