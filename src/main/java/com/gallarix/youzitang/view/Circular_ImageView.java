/*
 * Clips image drawing to the largest circle centered in the view, sized by the shorter side. A 200
 * by 100 view shows a circle of radius 50 centered at 100, 50.
 */
package com.gallarix.youzitang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形显示的图片
 */
public class Circular_ImageView extends ImageView {
	private final Path circle = new Path();

	public Circular_ImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		circle.reset();
		circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		canvas.clipPath(circle);
		super.onDraw(canvas);
	}
}
