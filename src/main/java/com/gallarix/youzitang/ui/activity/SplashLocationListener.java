/*
 * Receives location fixes on the splash screen and publishes them. The city starts at a preset
 * default and is replaced by the fix's province on a GPS or network fix. Any non-null fix writes
 * the city to LocationStore. Coordinates and the address string are stored only for those two fix
 * types.
 */
package com.gallarix.youzitang.ui.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.gallarix.youzitang.LocationStore;
import com.gallarix.youzitang.util.LogUtil;
import com.gallarix.youzitang.util.PreferenceUtil;

class SplashLocationListener implements BDLocationListener {
	final SplashActivity activity;
	// 定位未成功时使用的默认值
	String city = "北京";

	SplashLocationListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null) {
			int locType = location.getLocType();
			LogUtil.logError(locType + "");
			if (locType == BDLocation.TypeGpsLocation) { // 定位成功
				city = location.getProvince();
			} else if (locType == BDLocation.TypeNetWorkLocation){
				city = location.getProvince();
			}
			LocationStore.getInstance().setCity(city);
			// Other location types leave longitude, latitude and the currentLocation preference
			// unchanged.
			if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation) {
				// Coordinates are stored as strings by appending them to an empty string.
				LocationStore.getInstance().setLongitude(location.getLongitude() + "");
				LocationStore.getInstance().setLatitude(location.getLatitude() + "");
				//从服务器获取详细地址
				PreferenceUtil.putString(this.activity, "currentLocation", location.getAddrStr());
			}
		}
	}
}
