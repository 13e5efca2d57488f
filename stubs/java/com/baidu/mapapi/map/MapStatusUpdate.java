/*
 * Stand-in for the Baidu map SDK's map move: a new centre or a new zoom level.
 */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
	private final LatLng center;
	private final float zoom;

	MapStatusUpdate(LatLng center, float zoom) {
		this.center = center;
		this.zoom = zoom;
	}

	void applyTo(BaiduMap map) {
		if (center != null) {
			map.center = center;
		} else {
			map.zoom = zoom;
		}
	}
}
