/*
 * Stand-in for SMSSDK, the SMS verification service (it can't be reached here): getVerificationCode makes a
 * 4-digit code for the phone and logs it (tag SMSSDK) instead of texting it; submitVerificationCode checks the
 * code. The result of each reaches the registered event handlers from a background thread, as SMSSDK does:
 * RESULT_COMPLETE, or RESULT_ERROR with a Throwable.
 */
package cn.smssdk;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

public class SMSSDK {
	public static final int EVENT_GET_SUPPORTED_COUNTRIES = 1;
	public static final int EVENT_GET_VERIFICATION_CODE = 2;
	public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
	public static final int RESULT_COMPLETE = -1;
	public static final int RESULT_ERROR = 0;

	private static final List<EventHandler> handlers = new CopyOnWriteArrayList<EventHandler>();
	private static final Map<String, String> codes = new HashMap<String, String>();

	public static void initSDK(Context context, String appKey, String appSecret) {
	}

	public static void registerEventHandler(EventHandler handler) {
		handlers.add(handler);
	}

	public static void unregisterEventHandler(EventHandler handler) {
		handlers.remove(handler);
	}

	public static void getVerificationCode(String zone, String phone) {
		String code = String.format("%04d", new Random().nextInt(10000));
		synchronized (codes) {
			codes.put(zone + phone, code);
		}
		Log.i("SMSSDK", "verification code for " + phone + ": " + code);
		fire(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, null);
	}

	public static void submitVerificationCode(String zone, String phone, String code) {
		boolean right;
		synchronized (codes) {
			right = code != null && code.equals(codes.get(zone + phone));
		}
		fire(EVENT_SUBMIT_VERIFICATION_CODE, right ? RESULT_COMPLETE : RESULT_ERROR,
				right ? null : new IllegalArgumentException("wrong verification code"));
	}

	private static void fire(final int event, final int result, final Object data) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				for (EventHandler handler : handlers) {
					handler.afterEvent(event, result, data);
				}
			}
		}).start();
	}
}
