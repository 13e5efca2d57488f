/*
 * Adapter listing the activity's subcourse entries, each showing an age and a long introduction
 * that a tap toggles open or closed. Rows are recycled through a view holder kept in the view's
 * tag. The toggle listener writes into this adapter's selected and introductionText fields.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.bean.BeanCourseDetail;

class CourseDetailAdapter extends BaseAdapter {
	final CourseDetailActivity activity;

	CourseDetailAdapter(CourseDetailActivity act) {
		activity = act;
	}

	@Override
	public int getCount() {
		return activity.subcourse.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	/**
	 * This flag is shared by all rows rather than kept per row. The toggle listener sets it from
	 * the tapped row's introduction visibility.
	 */
	protected boolean selected;
	/**
	 * Holds the long-introduction view of whichever row was most recently bound or tapped, and is
	 * overwritten by both getView and the toggle listener.
	 */
	TextView introductionText;

	@Override
	public View getView(int position, View v, ViewGroup container) {
		CourseDetailViewHolder viewHolder;
		if (v == null) {
			viewHolder = new CourseDetailViewHolder();
			v = View
					.inflate(activity, R.layout.course_detail_list_item, null);
			viewHolder.image = (ImageView) v
					.findViewById(R.id.courseDetailImage);
			viewHolder.ageText = (TextView) v
					.findViewById(R.id.courseDetailAgeText);
			viewHolder.introductionText = (TextView) v
					.findViewById(R.id.courseDetailIntroductionText);
			v.setTag(viewHolder);

			RelativeLayout layout = (RelativeLayout) v
					.findViewById(R.id.thisLayout);
			// The toggle listener is attached only when a row is first inflated, and recycled rows
			// keep the listener they already have.
			layout.setOnClickListener(new CourseDetailToggleListener(this));
		} else {
			viewHolder = (CourseDetailViewHolder) v.getTag();

		}
		// This view is looked up on every bind instead of through the holder. The holder's
		// introductionText points at a different view id.
		introductionText = (TextView) v
				.findViewById(R.id.courseDetailIntroductionLongText);
		BeanCourseDetail.Subcourse bean = activity.subcourse.get(position);
		viewHolder.ageText.setText(bean.age);
		introductionText.setText(bean.introduction);
		return v;
	}
}
