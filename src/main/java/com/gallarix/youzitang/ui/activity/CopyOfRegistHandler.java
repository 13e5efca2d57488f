/*
 * Drives the registration screen through one message queue: what 1 ticks a countdown on the
 * send-code button, what 2 closes the activity, and every other message is read as an SMS SDK
 * result. A confirmed code starts the registration POST, whose callback gets this handler; a sent
 * code starts the countdown.
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.YZTApplication;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.smssdk.SMSSDK;
import cn.smssdk.framework.utils.R;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.ViewInject;

class CopyOfRegistHandler extends Handler {
	final RegistActivity activity;

	CopyOfRegistHandler(RegistActivity act) {
		activity = act;
	}
	
	@Override
	public void handleMessage(Message msg) {

		super.handleMessage(msg);
		if (msg.what == 1) {
			// The counter is not reset here, so the next countdown needs countdownSeconde set
			// first, or it re-enables the button at once.
			if (activity.countdownSeconde == 0) {
				activity.sendSmsCode.setText("重新发送");
				activity.sendSmsCode.setEnabled(true);
			} else {
				activity.sendSmsCode.setEnabled(false);
				activity.sendSmsCode.setText(String.valueOf(activity.countdownSeconde));
				// Example: starting at 60, the button shows 60 down to 1 over 60 seconds, and the
				// next tick sees 0 and re-enables it.
				activity.countdownSeconde--;
				activity.handler.sendEmptyMessageDelayed(1, 1000);
			}
		}else {
			if (msg.what==2) {
				activity.finish();
				ViewInject.toast("注册成功");
				return;
			}
			// Read back as packed by the SMS SDK callback: event code, result code and payload.
			int event = msg.arg1;
			int result = msg.arg2;
			Object data = msg.obj;

			Log.e("event", "event=" + event);
			if (result == SMSSDK.RESULT_COMPLETE) {// 操作完成
				if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {// 提交验证码成功

					Toast.makeText(activity.getApplicationContext(), "提交验证码成功", Toast.LENGTH_SHORT).show();
					KJHttp kjHttp = new KJHttp();
					HttpParams params = new HttpParams();
					params.put("isMobile",activity.phone.getText().toString().trim());
					params.put("isPassword", activity.password.getText().toString().trim());
					// The phone and password are read from the fields now, after code submission,
					// so edits made meanwhile are what get sent.
					kjHttp.post(YZTApplication.HOST + "/user/regist/regist", params, new CopyOfRegistRegistCallBack(this));
				} else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {// 验证码已经发送

					Toast.makeText(activity.getApplicationContext(), "验证码已经发送", Toast.LENGTH_SHORT).show();
					activity.handler.sendEmptyMessage(1);
				} else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {// 获取国家列表

					Toast.makeText(activity.getApplicationContext(), "获取国家列表成功", Toast.LENGTH_SHORT).show();

				}
			} else {
					// Every non-complete result shows the fixed code-error toast, plus the SDK's
					// network-error string when that resource exists.
					int resId = R.getStringRes(activity, "smssdk_network_error");
					Toast.makeText(activity, "验证码错误", Toast.LENGTH_SHORT).show();
					if (resId > 0) {
						Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
					}

			}
		}
	}
}
