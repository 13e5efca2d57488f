/*
 * Holds one process-wide city and coordinate pair. It starts from Beijing values, so readers get
 * something usable before any location fix arrives. Callers reach it through getInstance and
 * overwrite fields with the setters.
 */
package com.gallarix.youzitang;

/**
 * 保存当前城市和经纬度, 定位未成功时使用北京的默认值
 */
public class LocationStore {
	private static LocationStore instance;

	private String city = "北京市";
	private String longitude = "116.404";
	private String latitude = "39.915";

	/**
	 * Synchronized so that two threads calling at first use still create only one instance.
	 */
	public static synchronized LocationStore getInstance() {
		if (instance == null) {
			instance = new LocationStore();
		}
		return instance;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	/** 定位到的城市; 定位未成功(null)时保留原来的城市 */
	public void setProvince(String province) {
		if (province != null) {
			city = province;
		}
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}
}
