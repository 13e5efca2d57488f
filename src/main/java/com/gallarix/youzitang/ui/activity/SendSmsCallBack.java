/*
 * Handles the reply to a verification SMS request. On success it starts the resend countdown by
 * posting the first tick to the activity's handler.
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.bean.BeanRegistOrLogin;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class SendSmsCallBack extends HttpCallBack {
    final ForgetpasswordActivity activity;

    SendSmsCallBack(ForgetpasswordActivity activity) {
        this.activity = activity;
    }

    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        ViewInject.toast(strMsg);
    }

    public void onSuccess(String t) {
        super.onSuccess(t);
        BeanRegistOrLogin beanRegistOrLogin = this.activity.gson.fromJson(t, BeanRegistOrLogin.class);
        if (beanRegistOrLogin == null) {
            // A null result, as Gson gives for an empty body, gets a generic failure toast.
            ViewInject.toast("注册失败!");
        } else if (beanRegistOrLogin.success) {
            ViewInject.toast(beanRegistOrLogin.msg);
            // A message with what 1 is the countdown tick; posting it one second later starts the
            // loop that CountdownHandler keeps going.
            this.activity.handler.sendEmptyMessageDelayed(1, 1000);
        } else {
            ViewInject.toast(beanRegistOrLogin.msg);
        }
    }
}
