/*
 * Stand-in for KJFrame's ViewInject, written from this app's callers: toasts on the activity in front.
 */
package org.kymjs.kjframe.ui;

import android.widget.Toast;

import org.kymjs.kjframe.KJActivity;

public class ViewInject {
	public static void toast(String msg) {
		Toast.makeText(KJActivity.topActivity(), msg, Toast.LENGTH_SHORT).show();
	}

	public static void longToast(String msg) {
		Toast.makeText(KJActivity.topActivity(), msg, Toast.LENGTH_LONG).show();
	}
}
