/*
 * Reads the theme's listDivider drawable once. It draws the divider under every child, from the
 * list's left padding to its right padding, at the drawable's intrinsic height.
 */
package com.gallarix.youzitang.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 在纵向列表的每一项下面画系统的分割线
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {
	private final Drawable divider;

	public ListDividerDecoration(Context context, int orientation) {
		TypedArray a = context.obtainStyledAttributes(new int[] { android.R.attr.listDivider });
		divider = a.getDrawable(0);
		a.recycle();
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent) {
		for (int i = 0; i < parent.getChildCount(); i++) {
			View child = parent.getChildAt(i);
			// Bounds start at the child's bottom edge: a child at top 0 that is 48 px tall gets a
			// divider from 48 down to 48 plus the drawable height.
			divider.setBounds(parent.getPaddingLeft(), child.getBottom(),
					parent.getWidth() - parent.getPaddingRight(), child.getBottom() + divider.getIntrinsicHeight());
			divider.draw(c);
		}
	}
}
