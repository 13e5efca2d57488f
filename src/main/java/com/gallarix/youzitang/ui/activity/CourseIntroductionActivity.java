/*
 * Shows the course list for one learning center whose id arrives in the "id" intent extra.
 * initView puts this screen's layout into the title-bar base class's content frame and creates the
 * HTTP client, Gson and image loader. initWidget then sends a GET to the center's course-list URL
 * with a CourseIntroductionCallBack that holds this activity. parseJson turns the response text
 * into rows and, when rows exist, attaches an adapter and an item-click listener to the list.
 */
package com.gallarix.youzitang.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanCourseIntroduction;
import com.zhy.utils.ImageLoader;

import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

public class CourseIntroductionActivity extends TitleBarActivity {

	@BindView(id = R.id.course_listview)
	private ListView mListView;
	private KJHttp kjHttp;
	private Gson gson;
	String earlyCenterId;
	private HttpParams params;
	ImageLoader imageLoader;
	/**
	 * Rows from the most recent parseJson call; null until a response has been parsed.
	 */
	List<BeanCourseIntroduction.Rows> listData;
	/**
	 * Built once in initView and aimed at CourseDetailActivity, so item clicks can reuse it rather
	 * than building a new intent each time.
	 */
	Intent courseDetailIntent;
	
	/**图片**/
	private int[] picRes = new int[] { 2130837743,
			2130837767, 2130837746,
			2130837530, 2130837740,
			2130837510, 2130837599,
			2130837569, 2130837570,
			2130837684, 2130837935,
			2130837506, 2130837796,
			2130837516, 2130837534,
			2130837952, 2130837956,
			2130837766 };
	// 课程名
	private String[] classRes = new String[] {  "数学类", "绘画类", "乐器类", "球类", "手工类",
			"全能开发类", "外语类", "舞蹈类", "育婴日托班", "国际幼儿园", "游泳", "动作类", "科学类", "艺术类", 
			"大动作发育", "声乐类", "幼小衔接类", "其他" };

	@Override
	protected void clickLeftImageView() {
		super.clickLeftImageView();
		this.finish();
	}

	@Override
	protected void initView() {
		// Clears whatever the base class placed in the content frame, so only this screen's layout
		// is shown under the title bar.
		mFrag_content.removeAllViews();
		View view = View.inflate(this, R.layout.activity_course_introduction,
				null);
		mFrag_content.addView(view);
		kjHttp = new KJHttp();
		gson = new Gson();
		Intent intent = getIntent();
		// EarlyDetailActivity starts this screen with the center id under the key "id"; the id
		// becomes the last path segment of the request URL.
		earlyCenterId = intent.getStringExtra("id");
		imageLoader = ImageLoader.getInstance();
		courseDetailIntent = new Intent(this, CourseDetailActivity.class);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		// The course request starts only after the base widget setup, so the list view is already
		// bound when a response can arrive.
		requestNetWorkForCourse();
	}

	private void requestNetWorkForCourse() {
		String url = YZTApplication.HOST + "/system/learningcenter/course/listjson/"
				+ earlyCenterId;
		kjHttp.get(url, new CourseIntroductionCallBack(this));
	}

	protected void parseJson(String t) {
		BeanCourseIntroduction introduction = gson.fromJson(t,
				BeanCourseIntroduction.class);
		// Both a null and an empty row list show the "no courses" toast. With null rows no adapter
		// is set; with an empty list an adapter is still attached, over zero rows.
		if (introduction.rows == null || introduction.rows.size() == 0) {
			ViewInject.toast("暂没有课程");
		}
		listData = introduction.rows;
		if (listData != null) {
			CourseIntroductionAdapter adapter = new CourseIntroductionAdapter(this);
			mListView.setAdapter(adapter);
			mListView.setOnItemClickListener(new CourseIntroductionItemClickListener(this));
		}
	}
	@Override
	protected void setLeftImageView(ImageView imageView) {
		super.setLeftImageView(imageView);
		// Shows the back arrow, and clickLeftImageView closes the screen.
		imageView.setImageResource(R.drawable.backarrow);
	}

	@Override
	protected void setRightImageView(ImageView imageView) {
		super.setRightImageView(imageView);
		imageView.setVisibility(View.GONE);
	}

	@Override
	protected void setMiddleText(TextView textView) {
		super.setMiddleText(textView);
		// Sets a fixed title, because this screen has no center name to show.
		textView.setText("课程介绍");
	}

}
