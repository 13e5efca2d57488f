/*
 * Stand-in for the Baidu location SDK's client (a device service that can't run here).
 * start() reports one position to the registered listeners on the main thread. The position comes
 * from the setting in system properties: location.type (61 GPS, 161 network, anything else: no fix),
 * location.province, location.longitude, location.latitude, location.address. stop() ends the reports.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();

	public LocationClient(Context context) {
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void setLocOption(LocationClientOption option) {
	}

	/**
	 * Drops the listeners, so a later start() reaches none, unlike Baidu's client, which keeps
	 * them.
	 */
	public void stop() {
		listeners.clear();
	}

	public void start() {
		final BDLocation location = new BDLocation();
		location.locType = Integer.parseInt(System.getProperty("location.type", "61"));
		location.province = System.getProperty("location.province", "北京市");
		location.longitude = Double.parseDouble(System.getProperty("location.longitude", "116.404"));
		location.latitude = Double.parseDouble(System.getProperty("location.latitude", "39.915"));
		location.addrStr = System.getProperty("location.address", "中国北京市东城区东长安街");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				for (BDLocationListener listener : listeners) {
					listener.onReceiveLocation(location);
				}
			}
		});
	}
}
