/*
 * Stand-in for KJFrame's HttpCallBack, written from this app's callers: KJHttp calls one of these
 * on the main thread when a request ends.
 */
package org.kymjs.kjframe.http;

public abstract class HttpCallBack {
	public void onSuccess(String t) {
	}

	public void onFailure(int errorNo, String strMsg) {
	}
}
