/*
 * Displays a Baidu map centred on the user, marked with a baby icon. It adds numbered markers for
 * the centres received as a serialized list in the "list" extra. onCreate sets up the SDK, the
 * image loader and the views before taking the map, so the location marker, the centre markers and
 * the detail panel can then be drawn. The detail panel shows only the first centre. Tapping the
 * panel opens a centre's details and the navigation button routes to a centre, both through
 * selectedIndex, which starts at 0. The marker click listener and the geocoder listener each
 * receive this activity, and lifecycle calls are forwarded to the MapView.
 */
package com.gallarix.youzitang.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallarix.youzitang.LocationStore;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.bean.BeanFindEarly;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

/**
 * 显示地图，标注早教中心
 * 
 * 
 */
public class BaiduMapActivity22 extends Activity implements View.OnClickListener {
	/**
	 * MapView 是地图主控件
	 */
	private BaiduMap baiduMap;
	MapView mapView = null;
	List<BeanFindEarly.FindEarlyRows> earlyRows;
	private ImageView naviButton;
	private ImageView locateButton;
	TextView nameText;
	ImageView logoImage;
	RatingBar ratingBar;

	LinearLayout detailLayout;
	TextView distanceText;
	TextView commentsText;
	TextView businessText;
	DisplayImageOptions displayOptions;
	ImageLoader imageLoader;

	GeoCoder geoCoder;
	OnGetGeoCoderResultListener geoListener = new BaiduMapActivity22GeoCoderListener(this);

	private ImageView backButton;

	private void showEarlyInfo() {
		// A null or empty list leaves the panel as the layout set it.
		if (earlyRows == null || earlyRows.size() == 0) {
			return;
		}
		// Always the first row, which matches the starting selectedIndex of 0.
		BeanFindEarly.FindEarlyRows e = earlyRows.get(0);
		// A null logo URL skips loading, so logoImage keeps whatever the layout gave it.
		if (e.logoUrl != null)
			imageLoader.displayImage(e.logoUrl, logoImage, displayOptions);
		ratingBar.setRating(e.comments);
		Integer dis = e.distance;
		// Distances up to 1000 are shown in metres, so 850 gives "850m" and 1000 gives "1000m".
		// Larger values are divided by 1000 and shown with one decimal, so 1500 gives "1.5km".
		if (dis <= 1000) {
			distanceText.setText(dis + "m");
		} else {
			distanceText.setText(String.format("%.1fkm", dis / 1000f));
		}
		commentsText.setText(e.commentsCount);
		businessText.setText(e.businissCircle);
		nameText.setText(e.name);
	}

	private void openEarlyDetail(int index) {
		Intent intent = new Intent(this, EarlyDetailActivity.class);
		intent.putExtra("earlyCenterId", earlyRows.get(index).id);
		startActivity(intent);
	}
	private void initImageLoader() {
		imageLoader = ImageLoader.getInstance();
		// Shows the rounded placeholder while loading or for an empty URI, and the default avatar
		// on failure. Images are cached in memory and on disk and EXIF orientation is honoured.
		// RGB_565 uses 2 bytes per pixel instead of 4, and corners are rounded with radius 20.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_showimage_round_corner)
				.showImageForEmptyUri(R.drawable.default_showimage_round_corner)
				.showImageOnFail(R.drawable.defualt_avatar)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new RoundedBitmapDisplayer(20))
				.build();
	}
	/**
	 * Needs the content view set first, because every view is found with findViewById; it also
	 * makes this activity the click listener for the back, navigation, locate and detail views.
	 */
	private void initViews() {
		detailLayout = (LinearLayout) findViewById(R.id.early_detail_layout);
		mapView = (MapView) findViewById(R.id.bmapView);
		naviButton = (ImageView) findViewById(R.id.navi_img);
		locateButton = (ImageView) findViewById(R.id.baiduLoc);

		nameText = (TextView) findViewById(R.id.item_findearly_name);
		logoImage = (ImageView) findViewById(R.id.item_findearly_imgUrl);

		ratingBar = (RatingBar) findViewById(R.id.item_findearly_ratingbar);
		distanceText = (TextView) findViewById(R.id.item_findearly_distance);
		commentsText = (TextView) findViewById(R.id.item_findearly_appointCount);
		businessText = (TextView) findViewById(R.id.item_findearly_businissCircle);
		backButton = (ImageView) findViewById(R.id.back_navi);
		
		backButton.setOnClickListener(this);
		naviButton.setOnClickListener(this);
		locateButton.setOnClickListener(this);
		detailLayout.setOnClickListener(this);
	}
	/**
	 * Called from onCreate and on each tap of the locate button; every call animates to the stored
	 * location and adds another baby-icon marker there.
	 */
	private void addCurrentLocationMarker() {
		// 移动地图视图到当前用户位置
		LatLng currentLatLng = new LatLng(Double.valueOf(LocationStore.getInstance().getLatitude()), Double.valueOf(LocationStore.getInstance().getLongitude()));
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(currentLatLng);
		baiduMap.animateMapStatus(u);
		// 添加定位点
		MarkerOptions m = new MarkerOptions().position(currentLatLng)
				.icon(BitmapDescriptorFactory.fromResource(R.drawable.baby));
		baiduMap.addOverlay(m);
	}
	
	public void addMarkers(List<BeanFindEarly.FindEarlyRows> rows) {
		/*
		 * 添加标准
		 */
		for (int i = 0; i < rows.size(); i++) {
			// Each icon is a TextView holding the row index, rendered to a bitmap, so the first
			// centre's marker reads "0".
			TextView tv = new TextView(this);
			tv.setGravity(Gravity.CENTER);
			tv.setTextColor(getResources().getColor(android.R.color.white));
			tv.setBackgroundResource(R.drawable.marker_text_bg);
			tv.setText(i + "");
			BitmapDescriptor bd = BitmapDescriptorFactory.fromView(tv);
			BeanFindEarly.FindEarlyRows r = rows.get(i);
			LatLng latLng = new LatLng(Double.valueOf(r.latitude), Double.valueOf(r.longitude));

			MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(bd);
			// The index text in the title lets a clicked marker be matched back to its row.
			markerOptions.title(i + "");
			baiduMap.addOverlay(markerOptions);
			// The same value is applied on every pass, so the map ends at zoom 15 once any row
			// exists.
			MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(15);
			baiduMap.animateMapStatus(u);
		}
		baiduMap.setOnMarkerClickListener(new BaiduMapActivity22MarkerClickListener(this));
	}
	/**
	 * Row index read by the navigation and detail cases; it starts at 0, the row that
	 * showEarlyInfo displays.
	 */
	int selectedIndex;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_navi:
			finish();
			break;
		case R.id.baiduLoc:
			addCurrentLocationMarker();
			break;
		case R.id.navi_img:
			// Navigation runs from the stored current location to the row at selectedIndex, which
			// earlyRows must contain.
			NaviParaOption na = new NaviParaOption().startPoint(
					new LatLng(Double.valueOf(LocationStore.getInstance().getLatitude()), Double.valueOf(LocationStore.getInstance().getLongitude())))
					.endPoint(new LatLng(Double.valueOf(earlyRows.get(selectedIndex).latitude),
							Double.valueOf(earlyRows.get(selectedIndex).longitude)));
			BaiduMapNavigation.openBaiduMapNavi(na, this);
			break;
		case R.id.early_detail_layout :
			openEarlyDetail(selectedIndex);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// 注意：请在试用setContentView前初始化BMapManager对象，否则会报错
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_baidu_map22);
		initImageLoader();
		initViews();

		baiduMap = mapView.getMap();
		// Unchecked cast of the serialized extra; a missing extra gives null, in which case the
		// markers are skipped below and showEarlyInfo returns early.
		earlyRows = (List<BeanFindEarly.FindEarlyRows>) getIntent().getSerializableExtra("list");
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(geoListener);
		
		// baiduMap must be assigned above before this call, since the method animates and adds an
		// overlay on it.
		addCurrentLocationMarker();

		if (earlyRows != null) {
			addMarkers(earlyRows);
		}
		
		showEarlyInfo();
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the geocoder created in onCreate along with the map view.
		geoCoder.destroy();
		mapView.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mapView.onResume();
	}
}
