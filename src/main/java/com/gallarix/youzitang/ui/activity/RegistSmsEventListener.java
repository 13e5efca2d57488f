/*
 * Forwards SMS verification SDK events to RegistActivity's handler, packing the event, result and
 * data into arg1, arg2 and obj. The handler processes them on its own thread, not on the thread
 * that called afterEvent.
 */
package com.gallarix.youzitang.ui.activity;

import android.os.Message;

import cn.smssdk.EventHandler;

/**
 * 验证码事件监听器
 */
class RegistSmsEventListener extends EventHandler {

    final RegistActivity activity;

    RegistSmsEventListener(RegistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterEvent(int event, int result, Object data) {
        Message msg = new Message();
        msg.arg1 = event;
        msg.arg2 = result;
        msg.obj = data;
        activity.handler.sendMessage(msg);
    }
}
