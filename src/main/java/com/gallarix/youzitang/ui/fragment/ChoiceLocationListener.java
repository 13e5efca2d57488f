/*
 * Takes a location fix and stores the province as the city. For GPS or network fixes it also saves
 * the coordinates and the street address. It then shows the saved address and asks the fragment to
 * reload its list. Its writes go to the shared LocationStore and preferences, which requestList
 * and initWidget read.
 */
package com.gallarix.youzitang.ui.fragment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.gallarix.youzitang.LocationStore;
import com.gallarix.youzitang.util.PreferenceUtil;

class ChoiceLocationListener implements BDLocationListener {
    final ChoiceFragment fragment;
    /**
     * Fallback used when a fix is neither GPS nor network; once a province has been seen, this
     * field keeps it for later callbacks.
     */
    String city = "北京";
    ChoiceLocationListener(ChoiceFragment f){
        super();
        fragment=f;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix changes nothing and sends no request.
        if (location == null) {               
            return;
        }
        int locType = location.getLocType();//获取定位结果
        if (locType == BDLocation.TypeGpsLocation) {    //GPS定位结果
            city = location.getProvince();
        } else if (locType == BDLocation.TypeNetWorkLocation) {   //网络定位结果
            city = location.getProvince();
        }
        // 保存定位的城市和经纬度
        LocationStore.getInstance().setCity(city);
        // Coordinates and address are only saved for a GPS or network fix, so other result types
        // keep the earlier values.
        if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation) {
            LocationStore.getInstance().setLongitude(
                    location.getLongitude() + "");
            LocationStore.getInstance().setLatitude(
                    location.getLatitude() + "");
            PreferenceUtil.putString(fragment.context, "currentLocation",
                                     location.getAddrStr());
        }
        // The address is read back from preferences, so after a failed fix the old one still
        // shows, with "中国" left in; the request that follows runs on every non-null callback.
        fragment.locationText.setText("当前位置:"
                                      + PreferenceUtil.getString(fragment.context,
                                                                  "currentLocation"));
        // 定位完毕开始请求数据
        fragment.requestList();
    }
}
