/*
 * Handles two kinds of messages for RegistActivity. A message with what 1 is one countdown tick on
 * the send-code button; any other message carries an SMSSDK callback, with the event in arg1, the
 * result in arg2 and the data in obj. A completed code submission continues registration through
 * registToYZT, and a failed result shows error toasts.
 */
package com.gallarix.youzitang.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.smssdk.SMSSDK;
import cn.smssdk.framework.utils.R;

/**
 * 处理短信验证码倒计时和短信SDK回调的Handler
 */
class SmsRegistHandler extends Handler {
	final RegistActivity registActivity;

	SmsRegistHandler(RegistActivity registActivity) {
		super();
		
		this.registActivity = registActivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Each tick shows the seconds left, decrements countdownSeconde and posts the next tick
		// after 1000 ms; starting from 60 this runs about 60 seconds, after which the button shows
		// the resend text and is enabled again.
		if (msg.what == 1) {
			if (registActivity.countdownSeconde == 0) {
                registActivity.sendSmsCode.setText("重新发送");
                registActivity.sendSmsCode.setEnabled(true);
            } else {
                registActivity.sendSmsCode.setEnabled(false);
                registActivity.sendSmsCode.setText(String.valueOf(registActivity.countdownSeconde));
                registActivity.countdownSeconde--;
                registActivity.handler.sendEmptyMessageDelayed(1, 1000);
            }
		} else {
			int event = msg.arg1;
			int result = msg.arg2;
			Object data = msg.obj;
			Log.e("event", "event=" + event);
			if (result == SMSSDK.RESULT_COMPLETE) {
				if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
					// 提交验证码成功
					registActivity.registToYZT();
				} else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
					// 验证码已发送
					Toast.makeText(registActivity.getApplicationContext(),
							"验证码已经发送", Toast.LENGTH_SHORT).show();
					return;
				} else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {
					// 获取国家列表成功
					Toast.makeText(registActivity.getApplicationContext(),
							"获取国家列表成功", Toast.LENGTH_SHORT).show();
					return;
				}
			} else {
				((Throwable) data).printStackTrace();
				int resId = R.getStringRes(registActivity, "smssdk_network_error");
				Toast.makeText(registActivity, "错误了", Toast.LENGTH_SHORT).show();
				// getStringRes returns a positive id only when the string resource is found, so
				// the second toast appears only then.
				if (resId > 0) {
					Toast.makeText(registActivity, resId, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}
}
