/*
 * Resets a forgotten password by phone number. The code button rejects an empty phone, sets a
 * 60-second countdown and asks the server to send an SMS code. The submit button checks the
 * fields, then posts phone, code and new password to the reset endpoint. Replies go to
 * SendSmsCallBack and ResetPasswordCallBack, and CountdownHandler holds this activity for the
 * countdown.
 */
package com.gallarix.youzitang.ui.activity;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;
import com.gallarix.youzitang.YZTApplication;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 找回密码: 服务器发送验证码, 输入验证码和两次新密码后由服务器验证并重设
 */
public class ForgetpasswordActivity extends TitleBarActivity {
	@BindView(id = R.id.phone_number)
	private EditText phone;
	@BindView(id = R.id.regist_sms_code)
	private EditText smsCode;
	@BindView(id = R.id.btn_getMessageCode, click = true)
	TextView sendSmsCode;
	@BindView(id = R.id.et_setpassword)
	private EditText newPassword;
	@BindView(id = R.id.et_setpasswordagin)
	private EditText newPasswordAgain;
	@BindView(id = R.id.btn_regist, click = true)
	private View mSubmit;

	/**
	 * Seconds left on the resend countdown, reset to 60 before each SMS request.
	 */
	int countdownSeconde;
	Handler handler = new CountdownHandler(this);
	Gson gson = new Gson();

	@Override
	protected void initView() {
		mFrag_content.removeAllViews();
		mFrag_content.addView(View.inflate(this, R.layout.setpassword, null));
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		// Both buttons send the trimmed phone number as isMobile; only the SMS branch rejects an
		// empty number.
		String phoneNumber = phone.getText().toString().trim();
		HttpParams params = new HttpParams();
		params.put("isMobile", phoneNumber);
		switch (v.getId()) {
		case R.id.btn_getMessageCode:
			if ("".equals(phoneNumber)) {
				ViewInject.toast("手机号不能为空");
				return;
			}
			countdownSeconde = 60;
			new KJHttp().post(YZTApplication.HOST + "/user/regist/sendsms", params, new SendSmsCallBack(this));
			break;
		case R.id.btn_regist:
			String password = newPassword.getText().toString().trim();
			// An empty password or code is reported before any mismatch. The repeat is compared
			// only after both are filled, e.g. "abc" and "abd" give the mismatch toast.
			if ("".equals(password) || "".equals(smsCode.getText().toString().trim())) {
				ViewInject.toast("不能为空");
			} else if (!password.equals(newPasswordAgain.getText().toString().trim())) {
				ViewInject.toast("两次输入的密码不一致");
			} else {
				params.put("verifycode", smsCode.getText().toString().trim());
				params.put("isPassword", password);
				new KJHttp().post(YZTApplication.HOST + "/user/regist/resetpwd", params, new ResetPasswordCallBack(this));
			}
			break;
		}
	}

	@Override
	protected void setLeftImageView(ImageView imageView) {
		super.setLeftImageView(imageView);
		imageView.setImageResource(R.drawable.backarrow);
	}

	@Override
	protected void setMiddleText(TextView textView) {
		super.setMiddleText(textView);
		textView.setText(R.string.find_password_new);
	}

	@Override
	protected void clickLeftImageView() {
		super.clickLeftImageView();
		finish();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes every pending message and callback from the handler, so the countdown stops once
		// the screen is destroyed.
		handler.removeCallbacksAndMessages(null);
	}
}
