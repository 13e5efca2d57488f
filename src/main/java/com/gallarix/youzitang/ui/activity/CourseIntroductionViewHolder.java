/*
 * Holds one course list row's picture, name and age views so the adapter can rebind a recycled row
 * without looking them up again.
 */
package com.gallarix.youzitang.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

class CourseIntroductionViewHolder {
	ImageView picture;
	TextView nameText, ageText;
	final CourseIntroductionActivity activity;
	
	CourseIntroductionViewHolder(CourseIntroductionActivity act){
		activity=act;
	}
}
