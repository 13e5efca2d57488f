/*
 * Tilts each Gallery child in 3D by how far its center sits from the content center, which
 * onSizeChanged caches in centerX. That offset, measured in child widths, scales to an angle
 * capped at maxRotationAngle. transformImage applies the angle as a Y-axis rotation through the
 * shared Camera and also moves near-center items toward the viewer. Both constructors enable
 * static transformations so Gallery calls the override.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * android Gallery实现电影胶卷效果
 */
public class GalleryFlow extends Gallery {

	private Camera camera = new Camera();
	/** 默认向里旋转60度角 */
	private int maxRotationAngle = 60;

	private int maxZoom = -120;

	private int centerX;

	public GalleryFlow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		this.setStaticTransformationsEnabled(true);
	}

	public GalleryFlow(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.setStaticTransformationsEnabled(true);
	}

	/**
	 * 获取ImageView中心x坐标
	 */
	private static int getViewCenter(View view) {
		return view.getLeft() + view.getWidth() / 2;
	}

	/**
	 * 转换图片（旋转角度，放大）
	 * 
	 * @param rotationAngle
	 *            旋转的角度
	 */
	private void transformImage(ImageView imageView, Transformation t,
			int rotationAngle) {
		camera.save();
		Matrix imageMatrix = t.getMatrix();
		// Reads the layout param sizes, so children need fixed pixel sizes; MATCH_PARENT or
		// WRAP_CONTENT would be read as their negative constants.
		int imageHeight = imageView.getLayoutParams().height;

		int imageWidth = imageView.getLayoutParams().width;
		int rotation = Math.abs(rotationAngle);
		camera.translate(0.0f, 0.0f, 100.0f);

		if (rotation < maxRotationAngle) {
			// Net depth is 100 plus this, and a lower depth draws the image nearer and larger.
			// With the defaults, rotation 0 gives -20, rotation 40 gives 40, and from 60 up the
			// depth stays 100.
			float zoomAmount = (float) (maxZoom + (rotation * 1.5));
			camera.translate(0.0f, 0.0f, zoomAmount);
		}
		// 在Y轴上旋转，对应图片竖向向里翻转。
		camera.rotateY(rotationAngle);
		camera.getMatrix(imageMatrix);
		// Moves the image center to the origin before the rotation and back after it, so the image
		// turns about its center; a width of 200 shifts by -100 and then +100.
		imageMatrix.preTranslate(-(imageWidth / 2), -(imageHeight / 2));
		imageMatrix.postTranslate(imageWidth / 2, imageHeight / 2);
		camera.restore();
	}

	private int getCenterOfCoverflow() {
		return (getWidth() - getPaddingLeft() - getPaddingRight()) / 2
				+ getPaddingLeft();
	}

	@Override
	protected boolean getChildStaticTransformation(View child, Transformation t) {

		final int childCenter = getViewCenter(child);
		final int childWidth = child.getWidth();
		int rotationAngle = 0;

		t.clear();
		t.setTransformationType(Transformation.TYPE_MATRIX);

		if (childCenter == centerX) {
			transformImage((ImageView) child, t, 0);
		} else {
			// With centerX 360, childCenter 260 and childWidth 200 this is (100/200)*60 = 30;
			// children left of center get positive angles.
			rotationAngle = (int) (((float) (centerX - childCenter) / childWidth) * maxRotationAngle);
			// 控制旋转值不能超过最大旋转角度
			if (Math.abs(rotationAngle) > maxRotationAngle) {
				// A child centered at 120 gives 72 and is clamped to 60.
				rotationAngle = (rotationAngle < 0) ? -maxRotationAngle
						: maxRotationAngle;
			}
			transformImage((ImageView) child, t, rotationAngle);
		}

		return true;
	}

	public int getMaxRotationAngle() {
		return maxRotationAngle;
	}

	public int getMaxZoom() {
		return maxZoom;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		this.centerX = getCenterOfCoverflow();
		super.onSizeChanged(w, h, oldw, oldh);
	}

	/**
	 * 设置旋转的角度
	 */
	public void setMaxRotationAngle(int maxRotationAngle) {
		this.maxRotationAngle = maxRotationAngle;
	}

	public void setMaxZoom(int maxZoom) {
		this.maxZoom = maxZoom;
	}
}
