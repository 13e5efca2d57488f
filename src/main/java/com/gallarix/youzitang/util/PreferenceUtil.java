package com.gallarix.youzitang.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * ****************************
 * 实现sharepreference封装 
 * static方法 便于使用 调用方便 团队协作
 * ****************************
 * 
 */
public class PreferenceUtil {
	/**
	 * Every plain getter and setter shares this one file, so the same key name used with different
	 * types collides.
	 */
	private static final String SHAREPREFERENCE_NAME = "sp_data";
	public static int getInt(Context context, String key) {
		SharedPreferences settings = context.getSharedPreferences(SHAREPREFERENCE_NAME,
	            Context.MODE_PRIVATE);
		// A missing key reads as 0.
		return settings.getInt(key, 0);
	}
	public static void putInt(Context context, String key, int value) {
	    SharedPreferences settings = context.getSharedPreferences(SHAREPREFERENCE_NAME,
	            Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putInt(key, value);
	    // commit writes synchronously before returning. putValue goes through
	    // SharedPrefsCompat.applyEditor instead.
	    editor.commit();
	}
	public static void putValue(Context context, String key, Object object) {
		SharedPreferences settings = context.getSharedPreferences(SHAREPREFERENCE_NAME,
	            Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    if (object instanceof String) {
	        editor.putString(key, (String) object);
	    } else if (object instanceof Integer) {
	        editor.putInt(key, (Integer) object);
	    } else if (object instanceof Boolean) {
	        editor.putBoolean(key, (Boolean) object);
	    } else if (object instanceof Float) {
	        editor.putFloat(key, (Float) object);
	    } else if (object instanceof Long) {
	        editor.putLong(key, (Long) object);
	    } else {
	        // Any other type is stored as its toString text. A null object falls through to here
	        // and throws.
	        editor.putString(key, object.toString());
	    }
	    SharedPrefsCompat.applyEditor(editor);
	}
	public static void putString(Context context, String key, String value) {
		SharedPreferences settings = context.getSharedPreferences(SHAREPREFERENCE_NAME,
	            Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putString(key, value);
	    editor.commit();
	}
	
	/**
	 * The "first" flags live in their own file, so their keys never clash with sp_data.
	 */
	private static final String FIRST_SHAREPREFERENCE_NAME = "first";
	public static void putFirstBoolean(Context context, String key, boolean value) {
		SharedPreferences settings = context.getSharedPreferences(FIRST_SHAREPREFERENCE_NAME,
	            Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor = settings.edit();
	    editor.putBoolean(key, value);
	    editor.commit();
	}
	
	public static String getString(Context context, String key) {
		SharedPreferences settings = context.getSharedPreferences(SHAREPREFERENCE_NAME,
	            Context.MODE_PRIVATE);
		// A missing key reads as an empty string.
		return settings.getString(key, "");
	}
	
	public static boolean getFirstBoolean(Context context, String key){
		SharedPreferences settings = context.getSharedPreferences(FIRST_SHAREPREFERENCE_NAME,
	            Context.MODE_PRIVATE);
		// A missing key reads as false.
		return settings.getBoolean(key, false);
	}
}
