/*
 * Item-click handler for the navigation choice list. Only position 0 acts, and every other
 * position does nothing.
 */
package com.gallarix.youzitang.ui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.gallarix.youzitang.LocationStore;

class ChoiceDetail2NaviItemClickListener implements AdapterView.OnItemClickListener {
	final ChoiceDetailActivity activity;

	ChoiceDetail2NaviItemClickListener(ChoiceDetailActivity act) {
		activity = act;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		switch (position) {
		case 0:
			// The start point comes from the location held in LocationStore and the end point from
			// the detail bean's latitude and longitude. Baidu Map navigation is then opened with
			// the activity as its context.
			NaviParaOption para = new NaviParaOption();
			// 设置起点经纬度
			para.startPoint(new LatLng(Double.valueOf(LocationStore.getInstance().getLatitude()),
					Double.valueOf(LocationStore.getInstance().getLongitude())));
			// 设置终点经纬度
			para.endPoint(new LatLng(Double
					.valueOf(activity.beanChoiceDetail.latitude), Double
					.valueOf(activity.beanChoiceDetail.longitude)));

			// 调起百度地图导航
			BaiduMapNavigation.openBaiduMapNavi(para, activity);
			break;
		default:
			break;
		}
	}
}
