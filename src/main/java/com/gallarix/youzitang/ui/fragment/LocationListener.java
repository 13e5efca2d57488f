/*
 * Handles location results for FindEarlyFragment by storing the province of a GPS or network fix
 * as the city in LocationStore, falling back to a default city. On those two fix types it also
 * stores longitude, latitude and the address string. Any non-null result then resets the owner's
 * parameters and reloads its list.
 */
package com.gallarix.youzitang.ui.fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.gallarix.youzitang.LocationStore;
import com.gallarix.youzitang.util.PreferenceUtil;

class LocationListener implements BDLocationListener {
	String city;
	final FindEarlyFragment owner;

	LocationListener(final FindEarlyFragment fragment) {
	    owner = fragment;
	    // This default is kept when a fix is neither GPS nor network, or when no fix has come yet.
	    city = "北京"; // 默认定位城市(防止定位失败)
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		if (location != null) {
			int locType = location.getLocType();
			if (locType == BDLocation.TypeGpsLocation) {
				// The city field holds the province here, not the city-level name.
				city = location.getProvince();
			} else if (locType == BDLocation.TypeNetWorkLocation) {
				city = location.getProvince();
			}
			// Stored for any non-null location, so other fix types write the previous value or the
			// default.
			LocationStore.getInstance().setCity(city);
			if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation) {
				LocationStore.getInstance().setLongitude(location.getLongitude() + "");
				LocationStore.getInstance().setLatitude(location.getLatitude() + "");
				PreferenceUtil.putString(owner.activity, "currentLocation",
						location.getAddrStr());
			}
			// The reset runs before the load so the reload uses the new location.
			owner.resetParams();
			owner.loadEarly();
		}
	}
}
