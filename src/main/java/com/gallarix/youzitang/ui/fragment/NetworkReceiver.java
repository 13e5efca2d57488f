/*
 * On each broadcast, checks mobile and Wi-Fi state through the activity's ConnectivityManager.
 * Shows a network-unavailable toast when neither is connected. It only warns and starts no
 * request.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.kymjs.kjframe.ui.ViewInject;

class NetworkReceiver extends BroadcastReceiver {
	final HomeFragment owner;

	NetworkReceiver(final HomeFragment fragment) {
	    owner = fragment;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// Uses owner.activity rather than the broadcast's context, so that field must be non-null
		// whenever a broadcast arrives.
		ConnectivityManager connectivityManager = (ConnectivityManager) owner.activity
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo mobNetInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		NetworkInfo wifiNetInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		// 设备可能没有移动网络或WiFi，此时对应信息为null
		if ((mobNetInfo == null || !mobNetInfo.isConnected())
				&& (wifiNetInfo == null || !wifiNetInfo.isConnected())) {
			ViewInject.toast("网络不可用");
		}
	}
}
