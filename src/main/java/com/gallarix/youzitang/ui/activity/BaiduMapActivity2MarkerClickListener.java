/*
 * Reacts to a marker tap in BaiduMapActivity2. It reveals the detail panel, reads the row whose
 * index is stored in the marker title, and copies that row's photo, rating, distance, comment
 * count, business area and name into the panel. It then asks mSearch to reverse-geocode the marker
 * position.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.gallarix.youzitang.bean.BeanFindEarly;

class BaiduMapActivity2MarkerClickListener implements
		OnMarkerClickListener {
	final BaiduMapActivity2 activity;

	BaiduMapActivity2MarkerClickListener(BaiduMapActivity2 activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		activity.rl.setVisibility(View.VISIBLE);
		// The title is parsed as a decimal index into earlyRows, and the result is kept in
		// selectedIndex for the activity to use later.
		activity.selectedIndex = Integer.valueOf(marker.getTitle());
		BeanFindEarly.FindEarlyRows currentEarly = activity.earlyRows
				.get(activity.selectedIndex);
		// Photo loading is skipped when logoUrl is null, leaving the previous image in place.
		if (currentEarly.logoUrl != null)	activity.imageLoader.loadImage(currentEarly.logoUrl,
				activity.photo, true);
		activity.ratingBar.setRating(currentEarly.comments);
		Integer distance = currentEarly.distance;
		// Up to 1000 the value is shown in metres, for example 730 gives "730m"; above that it is
		// divided by 1000 with one decimal, so 1500 gives "1.5km".
		if (distance <= 1000) {
			activity.distance.setText(distance + "m");
		} else {
			activity.distance.setText(String.format("%.1fkm", distance
					/ 1000f));
		}
		activity.comments.setText(currentEarly.commentsCount
				+ "评");
		activity.business.setText(currentEarly.businissCircle);
		activity.name.setText(currentEarly.name);
		
		// The reverse geocode result arrives later through the activity's geocoder listener, not
		// through this method.
		activity.mSearch
				.reverseGeoCode(new ReverseGeoCodeOption()
						.location(marker.getPosition()));
		return true;
	}

}
