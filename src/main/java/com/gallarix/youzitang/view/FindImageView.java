/*
 * ImageView subclass with only the layout constructor; it adds no behavior.
 */
package com.gallarix.youzitang.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 地图上早教中心的图片
 */
public class FindImageView extends ImageView {
	public FindImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
