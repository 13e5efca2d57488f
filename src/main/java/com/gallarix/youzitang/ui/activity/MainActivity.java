/*
 * Main screen with five bottom tab views and one fragment for each tab. TAB_IDS and fragments
 * share the same order, so a tab index selects both its view and its page. selectTab marks only
 * the chosen tab as selected and swaps its fragment into main_content. The fragments are created
 * once with the activity and reused on every switch.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;

import com.gallarix.youzitang.BaseFragment;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.ui.fragment.ChoiceFragment;
import com.gallarix.youzitang.ui.fragment.FindEarlyFragment;
import com.gallarix.youzitang.ui.fragment.HomeFragment;
import com.gallarix.youzitang.ui.fragment.MineFragment;
import com.gallarix.youzitang.ui.fragment.StayFragment;

import org.kymjs.kjframe.KJActivity;

/**
 * 主界面: 底部五个标签 首页 停留 发现 精选 我的
 */
public class MainActivity extends KJActivity {

	private static final int[] TAB_IDS = { R.id.home_text, R.id.stay_text,
			R.id.find_text, R.id.choice_text, R.id.my_text };

	// 与标签同序的页面
	final BaseFragment[] fragments = { new HomeFragment(), new StayFragment(), new FindEarlyFragment(),
			new ChoiceFragment(), new MineFragment() };

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_main);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		for (int id : TAB_IDS) {
			// The activity itself handles the clicks, which reach widgetClick.
			findViewById(id).setOnClickListener(this);
		}
		((HomeFragment) fragments[0]).moreListener = new MainMoreListener(this);
		// The home tab is shown first, after its moreListener is set, so the home page has the
		// listener when it first appears.
		selectTab(0);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		// The tab ids are distinct views, so at most one index matches the clicked id.
		for (int i = 0; i < TAB_IDS.length; i++) {
			if (TAB_IDS[i] == v.getId()) {
				selectTab(i);
			}
		}
	}

	/**
	 * 显示第index个标签的页面并标记该标签
	 */
	void selectTab(int index) {
		for (int i = 0; i < TAB_IDS.length; i++) {
			// Clears the selected state of every other tab, so exactly one tab stays marked.
			findViewById(TAB_IDS[i]).setSelected(i == index);
		}
		changeFragment(R.id.main_content, fragments[index]);
	}
}
