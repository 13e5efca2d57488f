/*
 * Handles the reply to a password reset request. On success it shows the server message and closes
 * the activity; otherwise it shows the message and stays open.
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.bean.BeanRegistOrLogin;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class ResetPasswordCallBack extends HttpCallBack {
    final ForgetpasswordActivity activity;

    ResetPasswordCallBack(ForgetpasswordActivity activity) {
        this.activity = activity;
    }

    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        // A network failure shows the raw error message from the HTTP layer.
        ViewInject.toast(strMsg);
    }

    public void onSuccess(String t) {
        super.onSuccess(t);
        BeanRegistOrLogin resetPassword = this.activity.gson.fromJson(t, BeanRegistOrLogin.class);
        // Gson yields null for an empty body, which gets a generic failure toast instead of a
        // field access on null.
        if (resetPassword == null) {
            ViewInject.toast("失败!");
        } else if (resetPassword.success) {
            ViewInject.toast(resetPassword.msg);
            this.activity.finish();
        } else {
            ViewInject.toast(resetPassword.msg);
        }
    }
}
