package com.gallarix.youzitang.ui.activity;

import android.view.View;

import org.kymjs.kjframe.ui.ViewInject;

class CourseDetailToggleListener implements View.OnClickListener {
	final CourseDetailAdapter adapter;

	CourseDetailToggleListener(CourseDetailAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View arg0) {
		ViewInject.toast("show");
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
