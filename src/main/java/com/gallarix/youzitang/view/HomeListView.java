/*
 * Asks for a height of at most Integer.MAX_VALUE >> 2, the largest size a measure spec's size bits
 * hold. The list then measures all its rows at full height and can sit inside a scrolling parent.
 */
package com.gallarix.youzitang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 展开全部条目的列表, 放在ScrollView里使用
 */
public class HomeListView extends ListView {
	public HomeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
