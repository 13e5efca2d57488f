/*
 * Stand-in for the Baidu navigation SDK (the Baidu map app can't run here): it hands the route request to the
 * map app the way the SDK does, as a baidumap:// intent with origin, destination and mode.
 */
package com.baidu.mapapi.navi;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class BaiduMapNavigation {
	public static void openBaiduMapNavi(NaviParaOption para, Context context) {
		open(para, context, "driving");
	}

	public static void openBaiduMapWalkNavi(NaviParaOption para, Context context) {
		open(para, context, "walking");
	}

	public static void openBaiduMapBikeNavi(NaviParaOption para, Context context) {
		open(para, context, "riding");
	}

	private static void open(NaviParaOption para, Context context, String mode) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("baidumap://map/direction?origin=" + para.start.latitude
				+ "," + para.start.longitude + "&destination=" + para.end.latitude + "," + para.end.longitude + "&mode=" + mode));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
