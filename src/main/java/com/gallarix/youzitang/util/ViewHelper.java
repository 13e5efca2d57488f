package com.gallarix.youzitang.util;

import android.view.View;

public class ViewHelper {
	public static void showView(View view) {
		view.setVisibility(View.VISIBLE);
	}

	public static void hideView(View view) {
		view.setVisibility(View.GONE);
	}
}
