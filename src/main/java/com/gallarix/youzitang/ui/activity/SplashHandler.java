/*
 * Opens MainActivity and finishes the splash screen when it receives a message whose what equals
 * SplashActivity.WELCOME; it ignores every other message.
 */
package com.gallarix.youzitang.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == SplashActivity.WELCOME) {
			this.activity.startActivity(new Intent(this.activity,
					MainActivity.class));
			// Finishing takes the splash off the back stack, so pressing Back in MainActivity does
			// not return to it.
			this.activity.finish();
		}
	}
}
