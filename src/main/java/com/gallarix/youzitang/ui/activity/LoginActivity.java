/*
 * Login screen that posts the trimmed phone number and password to the server's login endpoint.
 * The result goes to LoginCallBack, which receives the account and password. The title bar's right
 * text opens registration and the find-password view opens password recovery. On each resume the
 * phone field is refilled from the stored "account" preference.
 */
package com.gallarix.youzitang.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.util.PreferenceUtil;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 登录: 手机号和密码, 可去注册或找回密码
 */
public class LoginActivity extends TitleBarActivity {
	@BindView(id = R.id.phone_number)
	private EditText mPhone;
	@BindView(id = R.id.password)
	private EditText mPassword;
	@BindView(id = R.id.login, click = true)
	private View mLogin;
	@BindView(id = R.id.findpassword, click = true)
	private View mFindPassword;

	@Override
	protected void initView() {
		mFrag_content.removeAllViews();
		mFrag_content.addView(View.inflate(this, R.layout.activity_login, null));
	}

	@Override
	protected void onResume() {
		// This runs on every return to the screen, so any phone number typed before leaving is
		// replaced by the stored account.
		super.onResume();
		// 注册后带回手机号
		mPhone.setText(PreferenceUtil.getString(this, "account"));
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.login:
			// Both values are trimmed first, so input made only of spaces counts as empty and is
			// rejected.
			String account = mPhone.getText().toString().trim();
			String password = mPassword.getText().toString().trim();
			if ("".equals(account) || "".equals(password)) {
				ViewInject.toast("不能为空");
				return;
			}
			HttpParams params = new HttpParams();
			params.put("account", account);
			params.put("password", password);
			// A new KJHttp client is created for each login tap; the callback is given the account
			// and password along with the response.
			new KJHttp().post(YZTApplication.HOST + "/user/login/login", params, new LoginCallBack(this, account, password));
			break;
		case R.id.findpassword:
			startActivity(new Intent(this, ForgetpasswordActivity.class));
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
		textView.setText(R.string.login);
	}

	@Override
	protected void setRightTextView(TextView textView) {
		super.setRightTextView(textView);
		// The right text view is shown only on this screen and labelled as the register entry.
		textView.setVisibility(View.VISIBLE);
		textView.setText(R.string.regist);
	}

	@Override
	protected void clickLeftImageView() {
		super.clickLeftImageView();
		finish();
	}

	@Override
	protected void clickRightTextView() {
		super.clickRightTextView();
		// Opens registration without finishing this screen, so onResume refills the phone field on
		// return.
		startActivity(new Intent(this, RegistActivity.class));
	}
}
