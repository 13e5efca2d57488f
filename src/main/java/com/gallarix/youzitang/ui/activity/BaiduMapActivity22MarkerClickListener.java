/*
 * Shows the details of a tapped marker in BaiduMapActivity22. The marker's title is parsed as an
 * index into earlyRows, and that row fills the logo, rating, distance, comment count, business
 * area and name views. A reverse geocode of the marker position is then started.
 */
package com.gallarix.youzitang.ui.activity;

import com.baidu.mapapi.map.BaiduMap.OnMarkerClickListener;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.gallarix.youzitang.bean.BeanFindEarly;

class BaiduMapActivity22MarkerClickListener implements
		OnMarkerClickListener {
	final BaiduMapActivity22 activity;

	BaiduMapActivity22MarkerClickListener(BaiduMapActivity22 activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// The title must hold a decimal index that is valid for earlyRows; Integer.valueOf throws
		// on other text, and get throws if the index is out of range.
		activity.selectedIndex = Integer.valueOf(marker.getTitle());
		BeanFindEarly.FindEarlyRows currentEarly = activity.earlyRows
				.get(activity.selectedIndex);
		// Rows without a logo URL skip loading, so the view keeps whatever image it showed before.
		if (currentEarly.logoUrl != null)	activity.imageLoader.displayImage(currentEarly.logoUrl,
				activity.logoImage, activity.displayOptions);
		activity.ratingBar.setRating(currentEarly.comments);
		Integer distance = currentEarly.distance;
		// Distances are in metres: 850 shows as "850m", 1000 still shows as "1000m", and 1500
		// becomes 1.5 and shows as "1.5km".
		if (distance <= 1000) {
			activity.distanceText.setText(distance + "m");
		} else {
			activity.distanceText.setText(String.format("%.1fkm", distance
					/ 1000f));
		}
		activity.commentsText.setText(currentEarly.commentsCount
				+ "评");
		activity.businessText.setText(currentEarly.businissCircle);
		activity.nameText.setText(currentEarly.name);
		
		activity.geoCoder
				.reverseGeoCode(new ReverseGeoCodeOption()
						.location(marker.getPosition()));
		// Returning true consumes the click.
		return true;
	}

}
