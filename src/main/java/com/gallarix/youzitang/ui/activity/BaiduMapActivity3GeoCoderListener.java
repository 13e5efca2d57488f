/*
 * Receives Baidu geocoder results for BaiduMapActivity3. A reverse lookup toasts either the found
 * address or a not-found message; a null result and any error code other than NO_ERROR both count
 * as not found. A forward geocode result is checked for errors, but neither outcome has any
 * effect.
 */
package com.gallarix.youzitang.ui.activity;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import org.kymjs.kjframe.ui.ViewInject;

class BaiduMapActivity3GeoCoderListener implements
		OnGetGeoCoderResultListener {
	final BaiduMapActivity3 activity;

	BaiduMapActivity3GeoCoderListener(BaiduMapActivity3 activity) {
		this.activity = activity;
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
		}
	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			ViewInject.toast("抱歉，未能找到结果");
			// Returning here means getAddress is read only from a non-null result with NO_ERROR.
			return;
		}
		ViewInject.toast("位置："
				+ result.getAddress());
	}

}
