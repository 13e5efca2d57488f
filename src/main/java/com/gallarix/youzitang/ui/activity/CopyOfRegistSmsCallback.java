/*
 * Forwards each SMS SDK event to the registration activity's handler as a Message. The event goes
 * in arg1, the result in arg2 and the payload in obj.
 */
package com.gallarix.youzitang.ui.activity;

import android.os.Message;

import cn.smssdk.EventHandler;

/**
 * @Description 回调函数
 */
class CopyOfRegistSmsCallback extends EventHandler {
	final RegistActivity activity;

	CopyOfRegistSmsCallback(RegistActivity act) {
		activity = act;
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
