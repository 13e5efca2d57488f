/*
 * Click handler for a dialog button that opens Baidu Map navigation with the detail activity's
 * para field, shows a short toast, then dismisses the dialog passed to its constructor.
 */
package com.gallarix.youzitang.ui.activity;

import android.app.Dialog;
import android.view.View;

import com.baidu.mapapi.navi.BaiduMapNavigation;

import org.kymjs.kjframe.ui.ViewInject;

class CarNaviClickListener implements View.OnClickListener {
    final EarlyDetailActivity activity;
    private final Dialog dialog;

    CarNaviClickListener(EarlyDetailActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        BaiduMapNavigation.openBaiduMapNavi(this.activity.para, this.activity);
        ViewInject.toast("car");
        this.dialog.dismiss();
    }
}
