/*
 * Shows a map with the user's position and one marker for each choiceness item passed in the
 * "list" extra. The map centers on LocationStore's coordinates, each item marker carries its list
 * index as title, and the zoom is set to 15. Marker clicks go to BaiduMapMarkerListener, which
 * gets this activity. Tapping the info panel opens the detail screen for
 * rowsList.get(selectedIndex), and the back button closes the map.
 */
package com.gallarix.youzitang.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallarix.youzitang.LocationStore;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.bean.BeanChoice;

import java.util.List;

/**
 * 显示地图，标注精选内容
 */
public class BaiduMapActivity3 extends Activity implements View.OnClickListener {
	MapView mapView;
	List<BeanChoice.Rows> rowsList;
	/**
	 * Position in rowsList used by onClick to choose the detail to open; it is 0 until assigned.
	 */
	int selectedIndex;
	ImageLoader imageLoader;
	View infoLayout;
	ImageView detailImageView;
	TextView titleText;
	TextView positionText;
	TextView timeText;

	/**
	 * 把2014-10-20转换为2014.10.20
	 */
	String formatDate(String date) {
		return date.replace("-", ".");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The SDK is initialized with the application context before setContentView inflates the
		// MapView.
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_baidu_map3);
		imageLoader = ImageLoader.getInstance();
		mapView = (MapView) findViewById(R.id.bmapView);
		infoLayout = findViewById(R.id.early_detail_layout);
		detailImageView = (ImageView) findViewById(R.id.choice_i);
		titleText = (TextView) findViewById(R.id.choice_t);
		positionText = (TextView) findViewById(R.id.choice_l);
		timeText = (TextView) findViewById(R.id.choice_d);
		infoLayout.setOnClickListener(this);
		findViewById(R.id.back_navi).setOnClickListener(this);
		// Unchecked cast: the extra must be a List of BeanChoice.Rows, and the marker loop below
		// needs it to be present.
		rowsList = (List<BeanChoice.Rows>) getIntent().getSerializableExtra("list");

		BaiduMap baiduMap = mapView.getMap();
		LatLng current = new LatLng(Double.valueOf(LocationStore.getInstance().getLatitude()),
				Double.valueOf(LocationStore.getInstance().getLongitude()));
		baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(current));
		baiduMap.addOverlay(new MarkerOptions().position(current)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.baby)));
		// 每个精选内容一个标注, 标题是它的序号
		for (int i = 0; i < rowsList.size(); i++) {
			BeanChoice.Rows row = rowsList.get(i);
			// The title is the row's index as text, e.g. the third row gets "2", so a marker can
			// be mapped back to its row.
			baiduMap.addOverlay(new MarkerOptions().title(i + "")
					.position(new LatLng(Double.valueOf(row.latitude), Double.valueOf(row.longitude)))
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_text_bg)));
		}
		// Zoom is applied after the centering update, and both are animated.
		baiduMap.animateMapStatus(MapStatusUpdateFactory.zoomTo(15));
		baiduMap.setOnMarkerClickListener(new BaiduMapMarkerListener(this));
	}

	/**
	 * The MapView gets the activity's resume, pause and destroy calls through this method and the
	 * two below.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mapView.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Only the info panel and the back button have this listener, so any other view here is
		// the back button.
		if (v == infoLayout) {
			Intent intent = new Intent(this, ChoiceDetailActivity.class);
			intent.putExtra("choiceOneId", rowsList.get(selectedIndex).id);
			startActivity(intent);
		} else {
			finish();
		}
	}
}
