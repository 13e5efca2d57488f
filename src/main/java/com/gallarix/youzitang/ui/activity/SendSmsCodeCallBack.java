/*
 * Handles the server reply to a request for an SMS code from RegistActivity, parsing it with the
 * activity's Gson into BeanRegistOrLogin, whose success is a boolean. Success toasts the message
 * and starts the resend countdown by posting message 1 to the activity's handler one second later;
 * other outcomes only toast.
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.bean.BeanRegistOrLogin;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

class SendSmsCodeCallBack extends HttpCallBack {

    final RegistActivity activity;

    SendSmsCodeCallBack(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        ViewInject.toast(strMsg);
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        BeanRegistOrLogin beanRegistOrLogin = activity.gson.fromJson(t, BeanRegistOrLogin.class);
        // A null parse, such as an empty body, shows the fixed failure text instead of a server
        // message.
        if(beanRegistOrLogin!=null){
            if(beanRegistOrLogin.success){
                ViewInject.toast(beanRegistOrLogin.msg);
                // The first countdown tick arrives after one second, so the button keeps its label
                // until then.
                activity.handler.sendEmptyMessageDelayed(1,1000);
            }else {
                ViewInject.toast(beanRegistOrLogin.msg);
            }
        }else {
            ViewInject.toast("注册失败!");
        }
    }
}
