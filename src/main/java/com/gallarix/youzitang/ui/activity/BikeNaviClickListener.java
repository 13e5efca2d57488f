/*
 * Click handler for a dialog button that starts Baidu Map bike navigation with the detail
 * activity's para field and the activity as context, shows a short toast, then closes the dialog.
 */
package com.gallarix.youzitang.ui.activity;

import android.app.Dialog;
import android.view.View;

import com.baidu.mapapi.navi.BaiduMapNavigation;

import org.kymjs.kjframe.ui.ViewInject;

class BikeNaviClickListener implements View.OnClickListener {
    final EarlyDetailActivity activity;
    private final Dialog dialog;

    BikeNaviClickListener(EarlyDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        BaiduMapNavigation.openBaiduMapBikeNavi(this.activity.para, this.activity);
        ViewInject.toast("bike");
        // The dialog is closed only after navigation has been launched and the toast shown.
        this.dialog.dismiss();
    }
}
