/*
 * ScrollView that passes its new vertical offset to an optional scroll listener on every scroll
 * change. It fires an optional hide listener when a touch begins at the top and is released still
 * at the top, more than 100 dp below where it started. downY holds the start position, with -1
 * meaning no drag from the top is being tracked.
 */
package com.gallarix.youzitang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * 报告滚动位置的ScrollView; 在顶部继续下拉超过一定距离时通知隐藏
 */
public class ReboundScrollViewWithRemove extends ScrollView {
	/** 触发隐藏的下拉距离(dp) */
	private static final int HIDE_DISTANCE = 100;
	private OnScrollListener scrollListener;
	private OnHideListener hideListener;
	private float downY = -1;

	public ReboundScrollViewWithRemove(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollListener(OnScrollListener listener) {
		scrollListener = listener;
	}

	public void setOnHideListener(OnHideListener listener) {
		hideListener = listener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollListener != null) {
			// Only the new top offset t is passed on; the horizontal and old values are dropped.
			scrollListener.onScroll(t);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A drag is tracked only if it starts while the view is scrolled fully to the top.
			downY = getScrollY() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_UP:
			if (downY >= 0 && getScrollY() == 0 && hideListener != null
					&& ev.getY() - downY > HIDE_DISTANCE * getResources().getDisplayMetrics().density) {
				hideListener.onHide();
			}
			downY = -1;
			break;
		}
		// The event always reaches ScrollView as well, so normal scrolling still works while a
		// drag is tracked.
		return super.onTouchEvent(ev);
	}
}
