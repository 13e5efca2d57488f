/*
 * Reports horizontal scrolling only when built with the horizontal constant. The list reads this
 * to choose a vertical or a horizontal arrangement.
 */
package com.gallarix.youzitang.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 单行排列子项的布局, orientation为HORIZONTAL时横向滚动
 */
public class ListLayoutManager extends RecyclerView.LayoutManager {
	private final int orientation;

	public ListLayoutManager(int spanCount, int orientation) {
		this.orientation = orientation;
	}

	@Override
	public boolean canScrollHorizontally() {
		return orientation == LinearLayoutManager.HORIZONTAL;
	}
}
