/*
 * Sends error text to the Android error log under tag TAG, but only while allEnabled is true.
 */
package com.gallarix.youzitang.util;

import android.util.Log;

public class LogUtil {
	//开发时为true，发布时为false
	public static boolean allEnabled = false;
	public static void logError(String errorMsg){
		if(allEnabled)
			Log.e("TAG", errorMsg);
	}
}
