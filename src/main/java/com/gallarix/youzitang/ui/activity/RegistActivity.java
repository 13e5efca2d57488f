/*
 * Registration screen driven by the SMS SDK. Tapping get-code requests a code for the phone number
 * with country code "86", resets the countdown to 60 and sends message 1 to RegistSmsHandler.
 * Tapping register submits the entered code for checking, and the SDK reports results to
 * RegistSmsEventListener. registToYZT then posts the phone number and password to the server. The
 * event handler is registered in initView and unregistered in onDestroy.
 */
package com.gallarix.youzitang.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.google.gson.Gson;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;
import com.gallarix.youzitang.YZTApplication;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 手机号注册: 获取短信验证码, 验证后提交手机号和密码
 */
public class RegistActivity extends TitleBarActivity {
	@BindView(id = R.id.phone_number)
	EditText phone;
	@BindView(id = R.id.regist_sms_code)
	private EditText smsCode;
	@BindView(id = R.id.password)
	EditText password;
	@BindView(id = R.id.btn_getMessageCode, click = true)
	TextView sendSmsCode;
	@BindView(id = R.id.btn_regist, click = true)
	private View mRegist;
	@BindView(id = R.id.tv_returnLogin, click = true)
	private View mReturnLogin;

	/** 重新发送验证码的倒计时 */
	int countdownSeconde;
	Handler handler = new RegistSmsHandler(this);
	Gson gson = new Gson();
	/**
	 * The same listener instance is registered and later unregistered, which is why it is held in
	 * a final field.
	 */
	private final EventHandler eventHandler = new RegistSmsEventListener(this);

	@Override
	protected void initView() {
		mFrag_content.removeAllViews();
		mFrag_content.addView(View.inflate(this, R.layout.activity_regist, null));
		SMSSDK.initSDK(this, "", "");
		SMSSDK.registerEventHandler(eventHandler);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		// The phone number is read and trimmed on every click, including the return-to-login tap,
		// which does not use it.
		String phoneNumber = phone.getText().toString().trim();
		switch (v.getId()) {
		case R.id.btn_getMessageCode:
			if ("".equals(phoneNumber)) {
				ViewInject.toast("手机号不能为空");
				return;
			}
			// Each tap restarts the countdown at 60 seconds before the code request and the first
			// handler message.
			countdownSeconde = 60;
			SMSSDK.getVerificationCode("86", phoneNumber);
			handler.sendEmptyMessage(1);
			break;
		case R.id.btn_regist:
			String code = smsCode.getText().toString().trim();
			// All three fields must be non-empty after trimming; otherwise nothing is sent to the
			// SMS SDK.
			if ("".equals(phoneNumber) || "".equals(code) || "".equals(password.getText().toString().trim())) {
				ViewInject.toast("不能为空");
				return;
			}
			SMSSDK.submitVerificationCode("86", phoneNumber, code);
			break;
		case R.id.tv_returnLogin:
			finish();
			break;
		}
	}

	/**
	 * 验证码正确后注册
	 */
	void registToYZT() {
		HttpParams params = new HttpParams();
		// The fields are read again at post time, so a phone number edited after verification is
		// the one that gets sent.
		params.put("isMobile", phone.getText().toString().trim());
		params.put("isPassword", password.getText().toString().trim());
		new KJHttp().post(YZTApplication.HOST + "/user/regist/regist", params, new RegistCallBack(this));
	}

	@Override
	protected void setLeftImageView(ImageView imageView) {
		super.setLeftImageView(imageView);
		imageView.setImageResource(R.drawable.backarrow);
	}

	@Override
	protected void setMiddleText(TextView textView) {
		super.setMiddleText(textView);
		textView.setText(R.string.regist);
	}

	@Override
	protected void clickLeftImageView() {
		super.clickLeftImageView();
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering the SDK listener and clearing queued handler messages stops callbacks and
		// countdown ticks after the screen is gone.
		SMSSDK.unregisterEventHandler(eventHandler);
		handler.removeCallbacksAndMessages(null);
	}
}
