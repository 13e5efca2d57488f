/*
 * Shows one course's subcourses. initWidget requests the course by the "courseId" extra and hands
 * the reply to CourseDetailCallBack with this activity. parseJson, given the reply JSON, sets the
 * title to the course name, stores the subcourse list, and creates and attaches a new
 * CourseDetailAdapter.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanCourseDetail;

import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.ui.BindView;

/**
 * 课程详情: 各年龄段的子课程, 点击展开或收起介绍
 */
public class CourseDetailActivity extends TitleBarActivity {
	@BindView(id = R.id.courseDetail_listView)
	private ListView mListView;
	/**
	 * Captured in setMiddleText so parseJson can set the title once the course name arrives; it
	 * must be set before parseJson runs.
	 */
	private TextView mMiddleTextView;
	List<BeanCourseDetail.Subcourse> subcourse;
	CourseDetailAdapter adapter;

	@Override
	protected void initView() {
		mFrag_content.removeAllViews();
		mFrag_content.addView(View.inflate(this, R.layout.activity_course_detail, null));
	}

	@Override
	public void initWidget() {
		super.initWidget();
		new KJHttp().get(YZTApplication.HOST + "/system/learningcenter/course/detail/"
				+ getIntent().getStringExtra("courseId"), new CourseDetailCallBack(this));
	}

	void parseJson(String json) {
		BeanCourseDetail detail = new Gson().fromJson(json, BeanCourseDetail.class);
		mMiddleTextView.setText(detail.name);
		subcourse = detail.subcourse;
		// subcourse is assigned before the adapter is created and attached to the list.
		adapter = new CourseDetailAdapter(this);
		mListView.setAdapter(adapter);
	}

	@Override
	protected void setLeftImageView(ImageView imageView) {
		super.setLeftImageView(imageView);
		imageView.setImageResource(R.drawable.backarrow);
	}

	@Override
	protected void setMiddleText(TextView textView) {
		super.setMiddleText(textView);
		mMiddleTextView = textView;
	}

	@Override
	protected void clickLeftImageView() {
		super.clickLeftImageView();
		finish();
	}
}
