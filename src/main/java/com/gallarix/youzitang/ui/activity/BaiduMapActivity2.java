/*
 * Displays a Baidu map with numbered markers for the centres passed in as JSON. It also offers
 * controls to recenter on the user, open a centre's details, or start Baidu navigation to it.
 * onCreate initialises the SDK, binds views and click listeners, and gets the map. It then sets up
 * a geocoder, animates to the stored current location and parses the "json" extra into earlyRows,
 * which addMarkers turns into overlays. selectedIndex, starting at 0, is the row index that the
 * detail panel and the navigation button read; the marker click listener receives this activity.
 * Lifecycle calls are forwarded to the MapView, and onDestroy also releases the geocoder.
 */
package com.gallarix.youzitang.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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
import com.google.gson.Gson;
import com.gallarix.youzitang.LocationStore;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.bean.BeanFindEarly;
import com.gallarix.youzitang.view.FindImageView;
import com.zhy.utils.ImageLoader;

import java.util.ArrayList;

/**
 * 显示地图，标注早教中心
 * 
 * 
 */
public class BaiduMapActivity2 extends Activity implements View.OnClickListener{
	/**
	 * MapView 是地图主控件
	 */
	private BaiduMap mBaiduMap;
	MapView mapView = null;
	ArrayList<BeanFindEarly.FindEarlyRows> earlyRows;
	private ImageView naviButton;
	private ImageView loc;
	TextView name;
	ImageLoader imageLoader;
	FindImageView photo;
	RatingBar ratingBar;
	RelativeLayout rl;
	TextView distance;
	TextView comments;
	TextView business;
	
	GeoCoder mSearch;
	/**
	 * Built as a field initialiser, so it already exists when onCreate registers it with the
	 * geocoder.
	 */
	OnGetGeoCoderResultListener listener = new BaiduMapActivity2GeoCoderListener(this);

	private ImageView back;
	
	private void moveToCurrentLocation() {
		// The LocationStore latitude and longitude are converted with Double.valueOf into a
		// LatLng, and the map animates only its centre to that point.
		LatLng currentLatLng = new LatLng(Double.valueOf(LocationStore.getInstance().getLatitude()), Double.valueOf(LocationStore.getInstance().getLongitude()));
		MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(currentLatLng);
		mBaiduMap.animateMapStatus(u);
	}
	
	private void openEarlyDetail(int index) {
		Intent intent = new Intent(this, EarlyDetailActivity.class);
		intent.putExtra("earlyCenterId", earlyRows.get(index).id);
		startActivity(intent);
	}

	private void parseEarlyJson(String json) {
		// A missing extra, or a parse that yields null, leaves earlyRows unset and adds no
		// markers.
		if (json != null) {
			BeanFindEarly b = new Gson().fromJson(json, BeanFindEarly.class);
			if (b != null) {
				earlyRows = b.rows;
				addMarkers(earlyRows);
			}
		}
	}
	/**
	 * Index into earlyRows of the centre used by the detail panel and the navigation button; it is
	 * 0 until something changes it.
	 */
	int selectedIndex;
	public void addMarkers(ArrayList<BeanFindEarly.FindEarlyRows> rows) {
		/*
		 * 添加标准
		 */
		for (int i = 0; i < rows.size(); i++) {
			// Each icon is a white-text TextView showing the row index, rendered to a bitmap; for
			// example, the third row gets a marker labelled "2".
			TextView tv = new TextView(this);
			tv.setGravity(Gravity.CENTER);
			tv.setTextColor(getResources().getColor(android.R.color.white));
			tv.setBackgroundResource(R.drawable.marker_text_bg);
			tv.setText(i + "");
			BitmapDescriptor bd = BitmapDescriptorFactory.fromView(tv);
			BeanFindEarly.FindEarlyRows r = rows.get(i);
			LatLng latLng = new LatLng(Double.valueOf(r.latitude), Double.valueOf(r.longitude));
			
			MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(bd);
			// The title repeats the index as text, so a clicked marker can be matched back to its
			// position in rows.
			markerOptions.title(i+"");
			mBaiduMap.addOverlay(markerOptions);
			
			// The same zoom is applied on every pass, so the map ends at zoom 15 whatever the
			// number of rows; an empty list applies no zoom at all.
			MapStatusUpdate u = MapStatusUpdateFactory.zoomTo(15);
			mBaiduMap.animateMapStatus(u);
		}
		// Registered after the loop, and also when rows is empty.
		mBaiduMap.setOnMarkerClickListener(new BaiduMapActivity2MarkerClickListener(this));
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_navi:
			finish();
			break;
		case R.id.baiduLoc:
			moveToCurrentLocation();
			break;
		case R.id.rl:
			openEarlyDetail(selectedIndex);
			break;
		case R.id.navi_img:
			// Routes from the stored current location to the row at selectedIndex, so earlyRows
			// must already hold that row.
			NaviParaOption na = new NaviParaOption().startPoint(new LatLng(Double.valueOf(LocationStore.getInstance().getLatitude()), Double.valueOf(LocationStore.getInstance().getLongitude())))
					.endPoint(new LatLng(Double.valueOf(earlyRows.get(selectedIndex).latitude), Double.valueOf(earlyRows.get(selectedIndex).longitude)));
			BaiduMapNavigation.openBaiduMapNavi(na, this);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// 注意：请在试用setContentView前初始化BMapManager对象，否则会报错
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_baidu_map2);
		
		imageLoader = ImageLoader.getInstance();
		mapView = (MapView) findViewById(R.id.bmapView);
		rl = (RelativeLayout) findViewById(R.id.rl);
		naviButton = (ImageView) findViewById(R.id.navi_img);
		loc = (ImageView) findViewById(R.id.baiduLoc);
		
		name = (TextView) findViewById(R.id.early_location_nameTV);
		photo = (FindImageView) findViewById(R.id.early_location_photo);
		ratingBar = (RatingBar) findViewById(R.id.early_ratingbar);
		distance = (TextView) findViewById(R.id.early_distance);
		comments = (TextView) findViewById(R.id.early_comments);
		business = (TextView) findViewById(R.id.early_business);
		back = (ImageView) findViewById(R.id.back_navi);
		
		back.setOnClickListener(this);
		naviButton.setOnClickListener(this);
		loc.setOnClickListener(this);
		rl.setOnClickListener(this);
		
		mBaiduMap = mapView.getMap();

		String json = getIntent().getStringExtra("json");
		mSearch = GeoCoder.newInstance();
		mSearch.setOnGetGeoCodeResultListener(listener);
		moveToCurrentLocation();
		parseEarlyJson(json);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the geocoder created in onCreate along with the map view.
		mSearch.destroy();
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
