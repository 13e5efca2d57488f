/*
 * Stand-in for SMSSDK's resource helper: the id of a string resource of the app by its name, 0 if none.
 */
package cn.smssdk.framework.utils;

import android.content.Context;

public class R {
	public static int getStringRes(Context context, String name) {
		return context.getResources().getIdentifier(name, "string", context.getPackageName());
	}
}
