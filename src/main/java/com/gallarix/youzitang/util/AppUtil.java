/*
 * Opens the dialer with the service number from resources. ACTION_DIAL waits for the user, so no
 * call permission is needed.
 */
package com.gallarix.youzitang.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.gallarix.youzitang.R;

public class AppUtil {
	/**
	 * 拨打客服电话
	 */
	public static void callServiceHotline(Context context) {
		context.startActivity(new Intent(Intent.ACTION_DIAL,
				Uri.parse("tel:" + context.getString(R.string.customer_tell_number))));
	}
}
