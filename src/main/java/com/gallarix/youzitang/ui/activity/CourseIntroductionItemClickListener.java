/*
 * On a row tap, puts earlyCenterId and the tapped course's id into the activity's shared
 * courseDetailIntent and starts it.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.widget.AdapterView;

class CourseIntroductionItemClickListener implements AdapterView.OnItemClickListener {
	final CourseIntroductionActivity activity;

	CourseIntroductionItemClickListener(CourseIntroductionActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int position,
			long arg3) {
		// Because the same intent object is reused, each tap overwrites the extras left by the
		// previous one.
		activity.courseDetailIntent.putExtra("earlyCenterId", activity.earlyCenterId);
		activity.courseDetailIntent.putExtra("courseId",
				activity.listData.get(position).id);
		activity.startActivity(activity.courseDetailIntent);
	}
}
