/*
 * Looks up Editor.apply once, when the class loads, and caches it. applyEditor invokes that
 * method, and falls back to the blocking commit when the lookup found nothing or the call threw
 * one of the caught reflection exceptions.
 */
package com.gallarix.youzitang.util;

import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 通过反射调用Editor.apply，不可用时退回commit
 */
class SharedPrefsCompat{
	private static final Method applyMethod = findApplyMethod();

	private static Method findApplyMethod() {
		try {
			Class clz = SharedPreferences.Editor.class;
			return clz.getMethod("apply");
		} catch (NoSuchMethodException e) {
			
		}

		return null;
	}

	public static void applyEditor(SharedPreferences.Editor editor) {
		try {
			if (applyMethod != null) {
				applyMethod.invoke(editor);
				return;
			}
			
		} catch (IllegalArgumentException e) {
			
		} catch (IllegalAccessException e) {
			
		} catch (InvocationTargetException e) {
			
		}
		editor.commit();
	}
}
