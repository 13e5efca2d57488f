/*
 * Adapter that binds the activity's listData course rows to items showing name, age and a picture.
 * Inflated rows keep a view holder in their tag and are reused when the list passes back a
 * recycled view. A non-null picurl is loaded through the activity's imageLoader, and a null one
 * shows the small error drawable.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.bean.BeanCourseIntroduction;

class CourseIntroductionAdapter extends BaseAdapter {
	final CourseIntroductionActivity activity;

	CourseIntroductionAdapter(CourseIntroductionActivity act) {
		activity = act;
	}

	@Override
	public int getCount() {
		return activity.listData.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View v, ViewGroup container) {
		CourseIntroductionViewHolder viewHolder;
		if (v == null) {
			viewHolder = new CourseIntroductionViewHolder(activity);
			v = View.inflate(activity, R.layout.eablylist_list_item, null);
			viewHolder.ageText = (TextView) v
					.findViewById(R.id.courselist_list_item_ageText);
			viewHolder.picture = (ImageView) v
					.findViewById(R.id.courselist_list_item_Imageview);
			viewHolder.nameText = (TextView) v
					.findViewById(R.id.courselist_list_item_nameText);
			v.setTag(viewHolder);
		} else {
			viewHolder = (CourseIntroductionViewHolder) v.getTag();
		}
		BeanCourseIntroduction.Rows bean = activity.listData.get(position);
		viewHolder.nameText.setText(bean.name);
		viewHolder.ageText.setText(bean.age);
		// The else branch also clears a recycled row's previous picture, which would otherwise
		// remain under a row without a URL.
		if (bean.picurl != null) {
			activity.imageLoader.loadImage(bean.picurl, viewHolder.picture, true);
		} else {
			viewHolder.picture.setImageResource(R.drawable.error_small);
		}

		return v;
	}
}
