/*
 * City picker that uses Baidu location and saves the tapped city to LocationStore. initWidget only
 * sends message 1 to SelectCityHandler, and locationBySelf starts a location client with address
 * lookup and GPS, reporting to CityLocationListener. City clicks are ignored until isClick is
 * true. A click stores the city, opens MainActivity unless the screen was opened from home, and
 * finishes.
 */
package com.gallarix.youzitang.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.gallarix.youzitang.LocationStore;
import com.gallarix.youzitang.R;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.ui.BindView;

/**
 * 选择城市: 定位后高亮当前城市, 点击城市后保存
 */
public class SelectCityActivity extends KJActivity {

	@BindView(id = R.id.select_city_location_result)
	TextView mLocationresult;
	@BindView(id = R.id.select_city_beijing, click = true)
	TextView mBeijing;
	@BindView(id = R.id.select_city_tianjin, click = true)
	TextView mTianjin;
	@BindView(id = R.id.select_city_shanghai, click = true)
	TextView mShanghai;
	@BindView(id = R.id.select_city_guangzhou, click = true)
	TextView mGuangzhou;
	@BindView(id = R.id.select_city_shenzhen, click = true)
	TextView mShenzhen;

	String province;
	boolean isConnected;
	// 定位完成后才能选择城市
	boolean isClick;
	Handler handler = new SelectCityHandler(this);
	private LocationClient locationClient;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_select_city);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		handler.sendEmptyMessage(1);
	}

	void locationBySelf() {
		// The client is built from the application context, not from this activity.
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new CityLocationListener(this));
		LocationClientOption option = new LocationClientOption();
		// Address lookup is turned on so location results carry address details, not only
		// coordinates.
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		// Taps that arrive before isClick is set are dropped without doing anything.
		if (!isClick) {
			return;
		}
		// Every clickable bound view is a city TextView; its text gets "市" appended, so "北京" is
		// stored as "北京市".
		LocationStore.getInstance().setCity(((TextView) v).getText() + "市");
		// Opened from home, the screen just finishes back to the caller; otherwise it starts the
		// main screen first.
		if (!getIntent().getBooleanExtra("isComeFromHome", false)) {
			startActivity(new Intent(this, MainActivity.class));
		}
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The client exists only after locationBySelf has run, hence the null check before
		// stopping it.
		if (locationClient != null) {
			locationClient.stop();
		}
		handler.removeCallbacksAndMessages(null);
	}
}
