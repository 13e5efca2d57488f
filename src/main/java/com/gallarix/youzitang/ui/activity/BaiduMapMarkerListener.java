/*
 * Shows the activity's detail panel when a map marker is tapped, fills its image, title, position
 * and date range from the row the marker points to, and records that row as the activity's
 * selected index.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.Marker;
import com.gallarix.youzitang.bean.BeanChoice.Rows;

class BaiduMapMarkerListener implements BaiduMap.OnMarkerClickListener {

	final BaiduMapActivity3 activity;

	BaiduMapMarkerListener(BaiduMapActivity3 mapActivity3) {
		super();
		this.activity = mapActivity3;
	}

	@Override
	public boolean onMarkerClick(Marker m) {
		activity.infoLayout.setVisibility(View.VISIBLE);
		// the marker title holds the index of its row
		activity.selectedIndex = Integer.valueOf(m.getTitle());
		Rows row = activity.rowsList.get(activity.selectedIndex);
		activity.imageLoader.displayImage(row.imgUrl,
				activity.detailImageView);
		activity.titleText.setText(row.maintitle);
		activity.positionText.setText(row.geographicPosition);
		activity.timeText.setText(activity.formatDate(row.beginTime) + "-"
				+ activity.formatDate(row.overTime));
		return true;
	}
}
