/*
 * Handles the server reply to completing a task. It parses the reply with the activity's Gson,
 * adds the awarded points to the total stored in preferences, refreshes the displayed total and
 * disables the matching task button.
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.bean.BeanDoTask;
import com.gallarix.youzitang.util.PreferenceUtil;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class DoTaskCallBack extends HttpCallBack {
    final GetCandyActivity activity;

    DoTaskCallBack(GetCandyActivity activity) {
        this.activity = activity;
    }

    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        ViewInject.toast("失败," + strMsg);
    }

    public void onSuccess(String t) {
        super.onSuccess(t);
        BeanDoTask beanDoTask = this.activity.gson.fromJson(t, BeanDoTask.class);
        if (beanDoTask.success) {
            // The stored total is a string and must parse as an integer. For example, 120 stored
            // plus 5 awarded saves and shows 125.
            int integralEarn = Integer.parseInt(PreferenceUtil.getString(this.activity, "integralEarn")) + beanDoTask.obj.integralValue;
            PreferenceUtil.putString(this.activity, "integralEarn", String.valueOf(integralEarn));
            this.activity.UserIntegralEarn.setText(" 积分\n" + integralEarn);
            ViewInject.toast(beanDoTask.msg + "+" + beanDoTask.obj.integralValue + "糖果");
            // The button to disable is chosen by the awarded value, not by task id: 50 disables
            // the first task, 5 the second, and any other value neither.
            if (50 == beanDoTask.obj.integralValue) {
                this.activity.task1Action.setEnabled(false);
            } else if (5 == beanDoTask.obj.integralValue) {
                this.activity.task2Action.setEnabled(false);
            }
        } else {
            ViewInject.toast(beanDoTask.msg);
        }
    }
}
