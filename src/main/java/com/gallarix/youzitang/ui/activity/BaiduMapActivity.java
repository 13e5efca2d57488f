/*
 * Sets its layout in onCreate and then runs init, which calls initMap and then initListeners;
 * finish adds a closing animation.
 */
package com.gallarix.youzitang.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.gallarix.youzitang.R;

public class BaiduMapActivity extends Activity implements View.OnClickListener{
	private void init() {
		initMap();
		initListeners();
	}
	
	private void initMap() {

	}

	private void initListeners() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		}
	}

	@Override
	public void finish() {
		super.finish();
		// Enter animation 0 means no animation for the screen being revealed, while this one plays
		// slide_right_out; it comes right after super.finish() so it applies to this close.
		overridePendingTransition(0, R.anim.slide_right_out);
	}
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_baidu_map2);
		
		// Called after setContentView so that the layout's views exist when the setup methods run.
		init();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
