/*
 * Hides the soft keyboard by asking the system input method service to close it for the window
 * that holds the given field.
 */
package com.gallarix.youzitang.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 键盘操作相关
 */
public class KeyboardUtil {
	/**
	 * 隐藏键盘
	 * @param editText 键盘绑定的输入框
	 * @param context 上下文环境
	 */
	public static void hideKeyboard(EditText editText,Context context){
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
	}
}
