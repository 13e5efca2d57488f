/*
 * Receives the new vertical scroll offset as a single int.
 */
package com.gallarix.youzitang.view;

/**
 * 滚动位置变化的回调
 */
public interface OnScrollListener {
	void onScroll(int scrollY);
}
