/*
 * Entry screen that picks one of two paths from the stored isFirst flag, which is true once the
 * guide has been finished. On later launches it shows the splash layout, starts a location request
 * reported to SplashLocationListener and posts WELCOME to SplashHandler after 2000 ms. On the
 * first launch it shows a guide pager through SplashPagerAdapter, and the start button opens
 * SelectCityActivity and stores isFirst as true so the guide is skipped next time.
 */
package com.gallarix.youzitang.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.util.PreferenceUtil;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.ui.BindView;

/**
 * 欢迎界面 加载界面
 */
public class SplashActivity extends KJActivity{

	@BindView(id = R.id.viewpager, click = false)
	private ViewPager mViewPager;

	@BindView(id = R.id.in_start, click = true)
	private Button mButton;

	int[] ImageResources = new int[] { R.drawable.splash_one,
			R.drawable.splash_two,R.drawable.splash_three};

	private boolean isFirst;

	static int WELCOME = 1;
	/**
	 * Holds the delayed WELCOME message; onDestroy clears it and drops the reference.
	 */
	private Handler handler = new SplashHandler(this);
	private LocationClient mLocationClient;

	@Override
	public void setRootView() {
		
		isFirst = PreferenceUtil.getFirstBoolean(this, "isFirst");
		// 如果为TRUE说明不是第一次进入，否则是
		if (isFirst) {
			setContentView(R.layout.activity_splash);
			locationBySelf();
			handler.sendEmptyMessageDelayed(WELCOME, 2000);
		} else {
			setContentView(R.layout.splash_viewpager);
		}

	}

	@Override
	public void initWidget() {
		super.initWidget();
		if (!isFirst) {
			// The pager exists only in the first-launch layout, so the adapter is set only on that
			// path.
			mViewPager.setAdapter(new SplashPagerAdapter(this));
			
		}
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);

		switch (v.getId()) {
		case R.id.in_start:
			startActivity(new Intent(SplashActivity.this,SelectCityActivity.class));
			this.finish();
			PreferenceUtil.putFirstBoolean(SplashActivity.this, "isFirst", true);
			break;

		}

	}

	private void locationBySelf() {
		// 声明LocationClient类
		mLocationClient = new LocationClient(getApplicationContext());
		// 注册监听函数
		mLocationClient
				.registerLocationListener(new SplashLocationListener(SplashActivity.this));
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);// 设置定位模式
		option.setCoorType("bd09ll");// 返回的定位结果是百度经纬度,默认值gcj02
		option.setScanSpan(0);// 设置发起定位请求的间隔时间
		option.setIsNeedAddress(true);// 返回的定位结果包含地址信息
		option.setOpenGps(true);// 打开gps
		option.setLocationNotify(true);// 可选，默认false，设置是否当gps有效时按照1S1次频率输出GPS结果
		mLocationClient.setLocOption(option);
		mLocationClient.start();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (mLocationClient != null) {
			// Stops location updates; the client is null on the first-launch path, hence the
			// check.
			mLocationClient.stop();
		}
		// Removes any pending WELCOME message so it is not handled after this activity is
		// destroyed, for example when the user leaves within the 2000 ms delay.
		handler.removeCallbacksAndMessages(null);
		handler = null;
	}

}
