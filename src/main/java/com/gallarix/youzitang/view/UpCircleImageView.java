/*
 * Clips drawing to the view's rectangle with the top two corners rounded by 8 dp, recomputed on
 * each draw. The radii array gives an x and y radius per corner, starting top left, so the four
 * leading r values cover the top corners.
 */
package com.gallarix.youzitang.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 上方两角为圆角的图片
 */
public class UpCircleImageView extends ImageView {
	private final Path clip = new Path();

	public UpCircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float r = 8 * getResources().getDisplayMetrics().density;
		clip.reset();
		clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), new float[] { r, r, r, r, 0, 0, 0, 0 },
				Path.Direction.CW);
		canvas.clipPath(clip);
		super.onDraw(canvas);
	}
}
