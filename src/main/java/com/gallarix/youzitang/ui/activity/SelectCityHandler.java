/*
 * Handles two messages for SelectCityActivity. Message 1 checks connectivity and starts
 * locationBySelf once online; otherwise it posts itself again on the activity's handler after 1000
 * ms, polling once a second until a network appears. Message 2 sets isClick to true, and other
 * codes are ignored.
 */
package com.gallarix.youzitang.ui.activity;

import android.os.Handler;
import android.os.Message;

import com.gallarix.youzitang.util.NetworkUtils;

class SelectCityHandler extends Handler {

    final SelectCityActivity activity;

    SelectCityHandler(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.isConnected = NetworkUtils.isNetworkConnected(activity);
                if (activity.isConnected) {
                    activity.locationBySelf();
                } else {
                    activity.handler.sendEmptyMessageDelayed(1, 1000);
                }
                break;

            case 2:
                activity.isClick = true;
                break;
        }
    }
}
