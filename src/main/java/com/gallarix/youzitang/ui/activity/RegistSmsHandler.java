/*
 * Drives the registration screen's SMS step on the main thread. Message 1 is a once-per-second
 * countdown on the send button that reposts itself while activity.countdownSeconde is above zero;
 * every other message is read as an SMSSDK event, with arg1 as the event and arg2 as the result
 * code. A completed code submission starts activity.registToYZT(), other completed events only
 * toast, and failures print the Throwable in obj and show error toasts.
 */
package com.gallarix.youzitang.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.smssdk.SMSSDK;
import cn.smssdk.framework.utils.R;

/**
 * 注册验证码的操作
 */
class RegistSmsHandler extends Handler {

    final RegistActivity activity;

    RegistSmsHandler(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
		/*
		 * 重新发送的倒计时
		 */
        if (msg.what == 1) {
            // At zero the button is re-enabled and relabelled and no further message is posted,
            // which ends the loop.
            if (activity.countdownSeconde == 0) {
                activity.sendSmsCode.setText("重新发送");
                activity.sendSmsCode.setEnabled(true);
            } else {
                // Example: from 60 the button shows 60, then 59 a second later, down to 1; the
                // next tick sees 0 and re-enables it, so the button stays disabled for 60 seconds.
                activity.sendSmsCode.setEnabled(false);
                activity.sendSmsCode.setText(activity.countdownSeconde + "");
                activity.countdownSeconde -= 1;
                // The next tick goes through activity.handler, so the countdown continues only
                // while that handler takes message 1 and its queue is not cleared.
                activity.handler.sendEmptyMessageDelayed(1, 1000);
            }
        } else {
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            Log.e("event", "event=" + event);
            if (result == SMSSDK.RESULT_COMPLETE) {
				/*
				 * 提交验证码
				 */

                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    // Registration with the app server starts only after SMSSDK confirms the
                    // submitted code.
                    activity.registToYZT();
				/*
				 * 获取验证码
				 */
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    Toast.makeText(activity.getApplicationContext(),
                            "验证码已经发送", Toast.LENGTH_SHORT).show();
				/*
				 * 获取国家列表
				 */
                } else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES){
                    Toast.makeText(activity.getApplicationContext(),
                            "获取国家列表成功", Toast.LENGTH_SHORT).show();

                }
            } else {
                ((Throwable) data).printStackTrace();
                // The error text is looked up by resource name; a non-positive id means the name
                // was not found, and the second toast is skipped.
                int resId = R.getStringRes(activity, "smssdk_network_error");
                Toast.makeText(activity, "错误了", Toast.LENGTH_SHORT)
                        .show();
                if (resId > 0) {
                    Toast.makeText(activity, resId, Toast.LENGTH_SHORT)
                            .show();
                }
            }
        }

    }
}
