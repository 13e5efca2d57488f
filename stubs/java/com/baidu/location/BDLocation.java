/*
 * Stand-in for the Baidu location SDK's result (a device service that can't run here):
 * the values LocationClient read from its setting.
 */
package com.baidu.location;

public class BDLocation {
	public static final int TypeGpsLocation = 61;
	public static final int TypeNetWorkLocation = 161;

	int locType;
	String province;
	double longitude;
	double latitude;
	String addrStr;

	public int getLocType() {
		return locType;
	}

	public String getProvince() {
		return province;
	}

	public double getLongitude() {
		return longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
