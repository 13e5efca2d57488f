/*
 * Forwards the home screen's "more" action to the main screen by selecting tab index 3.
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.ui.fragment.HomeFragment;

/**
 * 首页"更多"切换到精选标签
 */
class MainMoreListener implements HomeFragment.MoreListener {
	final MainActivity activity;

	MainMoreListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void moreListening() {
		activity.selectTab(3);
	}
}
