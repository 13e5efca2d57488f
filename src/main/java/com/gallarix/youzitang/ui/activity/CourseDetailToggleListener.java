/*
 * Click handler on a course detail row that flips the row's long introduction between VISIBLE and
 * GONE. It records the new state in the adapter's shared fields, then asks the activity's adapter
 * to redraw.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.widget.TextView;

import com.gallarix.youzitang.R;

import org.kymjs.kjframe.ui.ViewInject;

class CourseDetailToggleListener implements View.OnClickListener {
	final CourseDetailAdapter adapter;

	CourseDetailToggleListener(CourseDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View arg0) {
		ViewInject.toast("show");
		// 展开或收起被点击的这一行
		adapter.introductionText = (TextView) arg0.findViewById(R.id.courseDetailIntroductionLongText);
		// Any state other than VISIBLE, including INVISIBLE, counts as collapsed and is switched
		// to VISIBLE.
		adapter.selected = adapter.introductionText.getVisibility() == View.VISIBLE;
		if (adapter.selected) {
			adapter.introductionText.setVisibility(View.GONE);
			adapter.selected = false;
		} else {
			adapter.introductionText.setVisibility(View.VISIBLE);
			adapter.selected = true;
		}
		adapter.activity.adapter.notifyDataSetChanged();

	}
}
