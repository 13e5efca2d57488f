/*
 * Receives location fixes from the Baidu location SDK for SelectCityActivity, writes the detected
 * province name into the activity, shows it in the result label and tints the matching one of five
 * preset city labels with the theme color. On a GPS or network fix it also copies the province and
 * coordinates into the LocationStore singleton and saves the address string in preferences under
 * "currentLocation". Each non-null callback ends by sending message 2 to the activity's handler,
 * whether or not the fix succeeded.
 */
package com.gallarix.youzitang.ui.activity;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.gallarix.youzitang.LocationStore;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.util.LogUtil;
import com.gallarix.youzitang.util.PreferenceUtil;

class CityLocationListener implements BDLocationListener {

    final SelectCityActivity activity;

    CityLocationListener(SelectCityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null location is ignored entirely, so the activity's handler gets no message 2 for
        // that callback.
        if (location != null) {

            int locTypeCode = location.getLocType();
            LogUtil.logError(locTypeCode + "");

            // GPS定位成功
            if (locTypeCode == BDLocation.TypeGpsLocation) {
                // Only the two success types assign province; any other type code keeps the
                // earlier value, so the highlight below uses the last stored province, or null if
                // there never was one.
                activity.province = location.getProvince();
                activity.mLocationresult.setText("GPS定位成功  " + activity.province);
            } else if (locTypeCode == BDLocation.TypeNetWorkLocation) {
                // 网络定位成功
                activity.province = location.getProvince();
                activity.mLocationresult.setText("网络定位成功  " + activity.province);
            }


            // 使当前定位的市高亮
            if ("北京市"
                    .equals(activity.province)) {
                // The province must equal a full name with the trailing 市 exactly; the literal is
                // on the left, so a null province simply matches none of the five.
                activity.mBeijing.setTextColor(activity.getResources().getColor(
                        R.color.theme_color));
            } else if ("广州市"
                    .equals(activity.province)) {
                activity.mGuangzhou.setTextColor(activity.getResources().getColor(
                        R.color.theme_color));
            } else if ("深圳市"
                    .equals(activity.province)) {
                activity.mShenzhen.setTextColor(activity.getResources().getColor(
                        R.color.theme_color));
            } else if ("上海市"
                    .equals(activity.province)) {
                activity.mShanghai.setTextColor(activity.getResources().getColor(
                        R.color.theme_color));
            } else if ("天津市"
                    .equals(activity.province)) {
                activity.mTianjin.setTextColor(activity.getResources().getColor(
                        R.color.theme_color));
            }

            // 定位成功时存储城市信息
            if (locTypeCode == BDLocation.TypeGpsLocation || locTypeCode == BDLocation.TypeNetWorkLocation) {
                // Coordinates go into the store as strings, built by appending "" to the doubles.
                LocationStore.getInstance().setProvince(activity.province);
                LocationStore.getInstance().setLongitude(location.getLongitude() + "");
                LocationStore.getInstance().setLatitude(location.getLatitude() + "");
                PreferenceUtil.putString(activity, "currentLocation",
                        location.getAddrStr());
            }
            // Sent on every non-null callback, including failed fixes, so the activity hears back
            // even when nothing was stored.
            activity.handler.sendEmptyMessage(2);
        }
    }
}
