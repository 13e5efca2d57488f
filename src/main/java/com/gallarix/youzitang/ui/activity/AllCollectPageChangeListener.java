/*
 * Keeps two activity controls in step with the collect pager: selecting page 0 enables
 * earlyCollect and disables choiceCollect, and selecting any other page does the reverse.
 */
package com.gallarix.youzitang.ui.activity;

import android.support.v4.view.ViewPager.OnPageChangeListener;

class AllCollectPageChangeListener implements OnPageChangeListener {
	final AllCollectActivity activity;

	AllCollectPageChangeListener(AllCollectActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// Only index 0 is tested, so every page after the first gets the same state.
		if (position == 0) {
			this.activity.earlyCollect.setEnabled(true);
			this.activity.choiceCollect.setEnabled(false);
		} else {
			this.activity.earlyCollect.setEnabled(false);
			this.activity.choiceCollect.setEnabled(true);
		}
	}
}
