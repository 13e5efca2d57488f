/*
 * Drives the resend-code button's countdown. Each message with what 1 shows the remaining seconds
 * on the button, decrements the activity's counter and posts the next tick one second later.
 */
package com.gallarix.youzitang.ui.activity;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
    final ForgetpasswordActivity activity;

    CountdownHandler(ForgetpasswordActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        if (msg.what == 1) {
            // At zero the button is re-enabled with its resend label and no further tick is
            // posted, which ends the loop.
            if (this.activity.countdownSeconde == 0) {
                this.activity.sendSmsCode.setText("重新发送");
                this.activity.sendSmsCode.setEnabled(true);
                return;
            }
            this.activity.sendSmsCode.setEnabled(false);
            this.activity.sendSmsCode.setText(String.valueOf(this.activity.countdownSeconde));
            this.activity.countdownSeconde--;
            this.activity.handler.sendEmptyMessageDelayed(1, 1000);
        }
    }
}
