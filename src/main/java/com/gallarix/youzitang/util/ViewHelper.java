/*
 * Shorthands for showing or hiding a view, where GONE also frees its layout space, and for reading
 * the display height in pixels.
 */
package com.gallarix.youzitang.util;

import android.content.Context;
import android.view.View;

public class ViewHelper {
	public static void showView(View view) {
		view.setVisibility(View.VISIBLE);
	}

	public static void hideView(View view) {
		view.setVisibility(View.GONE);
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}
}
