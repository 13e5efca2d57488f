/*
 * Handles the server reply to a login request started by LoginActivity. The JSON body is parsed
 * into BeanLoginOrRegist; when its success field is the string "true", the account and profile
 * fields are saved to preferences and the activity closes, while "false" shows the server message.
 * A network failure shows and logs a toast with the error text.
 */
package com.gallarix.youzitang.ui.activity;

import com.gallarix.youzitang.bean.BeanLoginOrRegist;
import com.gallarix.youzitang.util.LogUtil;
import com.gallarix.youzitang.util.PreferenceUtil;
import com.google.gson.Gson;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 登录的回调监听器
 */

class LoginCallBack extends HttpCallBack{
    private Gson gson = new Gson();

    /**
     * Account as typed by the user, saved under "account" only after the server confirms the
     * login.
     */
    private final String account;


    private final String password;
    final LoginActivity activity;

    LoginCallBack(LoginActivity loginActivity, String account, String password) {
        this.activity = loginActivity;
        this.account = account;
        this.password = password;
    }

    @Override
    public void onFailure(int errorNo, String strMsg) {
        super.onFailure(errorNo, strMsg);
        ViewInject.longToast("登录失败"+strMsg);
        LogUtil.logError("登录失败"+strMsg);
    }

    @Override
    public void onSuccess(String t) {
        super.onSuccess(t);
        BeanLoginOrRegist beanLogin = gson.fromJson(t, BeanLoginOrRegist.class);
        // success is compared as text; any value other than "true" or "false" does nothing and
        // leaves the activity open.
        if("true".equals(beanLogin.success)){
            LogUtil.logError("登录成功"+beanLogin.toString());
            PreferenceUtil.putString(activity,"account",account);
            // A missing nickname is replaced with the placeholder "添加昵称", so the "nickname" key
            // always gets a value after login.
            if(beanLogin.obj.nickname==null){
                PreferenceUtil.putString(activity,"nickname","添加昵称");
            }else {
                PreferenceUtil.putString(activity,"nickname",beanLogin.obj.nickname);
            }
            PreferenceUtil.putString(activity,"userHeadPhotoUrl",beanLogin.obj.picurl);
            PreferenceUtil.putValue(activity,"id",beanLogin.obj.id);
            PreferenceUtil.putValue(activity,"integralEarn",beanLogin.obj.integralCurr);
            PreferenceUtil.putValue(activity,"collectCount",beanLogin.obj.collectCount);//收藏个数
            // The activity closes only after every preference above has been written.
            activity.finish();
        }else if("false".equals(beanLogin.success)){
            ViewInject.longToast("登录失败:"+beanLogin.msg);
        }
    }
}
