/*
 * Treats the user as logged in whenever the "account" preference is anything other than an empty
 * string, and otherwise sends them to the login screen.
 */
package com.gallarix.youzitang.util;

import android.content.Context;
import android.content.Intent;

import com.gallarix.youzitang.ui.activity.LoginActivity;

/**
 * 登录状态: 保存了账号即为已登录
 */
public class LoginHelper {
	public static boolean isLoggedIn(Context context) {
		return !"".equals(PreferenceUtil.getString(context, "account"));
	}

	/**
	 * 已登录返回true, 否则打开登录界面并返回false
	 */
	public static boolean ensureLoggedIn(Context context) {
		if (isLoggedIn(context)) {
			return true;
		}
		// Starts the login screen and returns false, so the caller can stop the action that needed
		// a login.
		context.startActivity(new Intent(context, LoginActivity.class));
		return false;
	}
}
