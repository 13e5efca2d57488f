/*
 * Shows the user's points and a list of four tasks, each with an action view that sends a do-task
 * request to the server. It also shows a grid of four share platforms and links to the candy
 * detail and rule screens. In initWidget the points are read from preferences, the share grid is
 * wired up and the task list is requested by user id. A click on a task action reads the matching
 * taskNId field and passes it to doTask. The share arrays are indexed by grid position, so all
 * three must keep the same order.
 */
package com.gallarix.youzitang.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.weibo.TencentWeibo;
import cn.sharesdk.wechat.friends.Wechat;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanGetTask;
import com.gallarix.youzitang.util.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.ui.BindView;

/**
 * 赚糖果: 当前糖果和任务列表, 完成任务得糖果
 */
public class GetCandyActivity extends TitleBarActivity {
	@BindView(id = R.id.getCandy_integralEarn)
	TextView UserIntegralEarn;
	@BindView(id = R.id.task1_Name)
	TextView task1Name;
	@BindView(id = R.id.task2_Name)
	TextView task2Name;
	@BindView(id = R.id.task3_Name)
	TextView task3Name;
	@BindView(id = R.id.task4_Name)
	TextView task4Name;
	@BindView(id = R.id.task1_addIntegral_Count)
	TextView task1AddIntegralCount;
	@BindView(id = R.id.task2_addIntegral_Count)
	TextView task2AddIntegralCount;
	@BindView(id = R.id.task3_addIntegral_Count)
	TextView task3AddIntegralCount;
	@BindView(id = R.id.task4_addIntegral_Count)
	TextView task4AddIntegralCount;
	@BindView(id = R.id.task1Action, click = true)
	TextView task1Action;
	@BindView(id = R.id.task2Action, click = true)
	TextView task2Action;
	@BindView(id = R.id.task3Action, click = true)
	TextView task3Action;
	@BindView(id = R.id.task4Action, click = true)
	TextView task4Action;
	@BindView(id = R.id.getCandy_CandyDetailed, click = true)
	private View mCandyDetailed;
	@BindView(id = R.id.getCandy_Rule, click = true)
	private View mRule;
	@BindView(id = R.id.getCandy_share)
	private GridView mShareGrid;

	/**
	 * The JSON helpers and tastList are package-visible so the callbacks built with this activity
	 * can reach them.
	 */
	Gson gson = new Gson();
	JsonParser parser = new JsonParser();
	List<BeanGetTask> tastList = new ArrayList<BeanGetTask>();
	/**
	 * These four task ids are read on click and are not assigned anywhere in this class.
	 */
	String task1Id;
	String task2Id;
	String task3Id;
	String task4Id;
	/**
	 * shareText, sharePic and sharePlatforms are parallel arrays: index 0 is QQ, 1 WeChat, 2 Sina
	 * Weibo and 3 Tencent Weibo.
	 */
	String[] shareText = { "QQ", "微信", "新浪微博", "腾讯微博" };
	int[] sharePic = { R.drawable.share_qq, R.drawable.share_wechat, R.drawable.share_sina, R.drawable.share_tencent };
	String[] sharePlatforms = { QQ.NAME, Wechat.NAME, SinaWeibo.NAME, TencentWeibo.NAME };
	private KJHttp kjHttp = new KJHttp();

	@Override
	protected void initView() {
		// Clears the title bar's content frame before inflating this screen's layout into it, so
		// only one copy of the layout is present.
		mFrag_content.removeAllViews();
		mFrag_content.addView(View.inflate(this, R.layout.activity_get_candy, null));
	}

	@Override
	public void initWidget() {
		super.initWidget();
		// The label sits on the first line and the stored value on the second; a stored "120"
		// shows as " 积分" above "120".
		UserIntegralEarn.setText(" 积分\n" + PreferenceUtil.getString(this, "integralEarn"));
		mShareGrid.setAdapter(new ShareGridAdapter(this));
		mShareGrid.setOnItemClickListener(new GetCandyShareClickListener(this));
		// The user id from the "id" preference is appended as the last path segment, for example
		// HOST + "/user/integral/task/listjson/42".
		kjHttp.get(YZTApplication.HOST + "/user/integral/task/listjson/" + PreferenceUtil.getString(this, "id"),
				new TaskListCallBack(this));
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		// Each taskNAction view maps to the taskNId field with the same N; the last two cases open
		// other screens.
		switch (v.getId()) {
		case R.id.task1Action:
			doTask(task1Id);
			break;
		case R.id.task2Action:
			doTask(task2Id);
			break;
		case R.id.task3Action:
			doTask(task3Id);
			break;
		case R.id.task4Action:
			doTask(task4Id);
			break;
		case R.id.getCandy_CandyDetailed:
			startActivity(new Intent(this, CandyDetailedActivity.class));
			break;
		case R.id.getCandy_Rule:
			startActivity(new Intent(this, CandyRuleActivity.class));
			break;
		}
	}

	/**
	 * Builds HOST + "/user/integral/task/do/" + userId + "/" + taskId and sends the request; the
	 * response goes to DoTaskCallBack.
	 */
	private void doTask(String taskId) {
		kjHttp.get(YZTApplication.HOST + "/user/integral/task/do/" + PreferenceUtil.getString(this, "id") + "/"
				+ taskId, new DoTaskCallBack(this));
	}

	@Override
	protected void setLeftImageView(ImageView imageView) {
		super.setLeftImageView(imageView);
		imageView.setImageResource(R.drawable.backarrow);
	}

	@Override
	protected void setMiddleText(TextView textView) {
		super.setMiddleText(textView);
		textView.setText("赚糖果");
	}

	@Override
	protected void clickLeftImageView() {
		super.clickLeftImageView();
		// The back arrow only closes this screen.
		finish();
	}
}
