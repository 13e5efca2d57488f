/*
 * Converts dp to pixels, rounded to nearest: 3 dp at density 1.5 is 4.5, and adding 0.5 truncates
 * to 5.
 */
package com.gallarix.youzitang.util;

import android.content.Context;

public class DensityUtil {
	/**
	 * dp转换为像素
	 */
	public static int dip2px(Context context, float dpValue) {
		return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
	}
}
