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
        BeanDoTask beanDoTask = (BeanDoTask) this.activity.gson.fromJson(t, BeanDoTask.class);
        if (beanDoTask.success) {
            int i = Integer.valueOf(PreferenceUtil.getString(this.activity, "integralEarn")).intValue() + beanDoTask.obj.integralValue;
            PreferenceUtil.putString(this.activity, "integralEarn", new StringBuilder(String.valueOf(i)).toString());
            this.activity.UserIntegralEarn.setText(" 积分\n" + i);
            ViewInject.toast(String.valueOf(beanDoTask.msg) + "+" + beanDoTask.obj.integralValue + "糖果");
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
