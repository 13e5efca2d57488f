/*
 * Changes the user's password: the screen shows fields for the old, new and repeated new password,
 * and the title bar's right text submits them. clickRightTextView checks only that none is empty,
 * then posts them with the stored id and account to the update-password endpoint and leaves the
 * reply to UpdatePasswordCallback.
 */
package com.gallarix.youzitang.ui.activity;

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
 * 修改密码
 */
public class UpdataPasswordActivity extends TitleBarActivity {
	@BindView(id = R.id.updata_nickname_password_four,click = false)
	private EditText passwordPre;
	
	@BindView(id = R.id.updata_nickname_password_five,click = false)
	private EditText passwordNew;
	
	@BindView(id = R.id.updata_nickname_password_six,click = false)
	private EditText passwordNew2;
	
	@Override
	protected void initView() {
		mFrag_content.removeAllViews();
		mFrag_content.addView(View.inflate(this, R.layout.activity_updata_password_edittext_three, null));
	}
	
	@Override
	public void initWidget() {
		super.initWidget();
		// Puts the cursor in the old-password field when the screen opens.
		passwordPre.requestFocus();
	}
	
	@Override
	protected void setLeftImageView(ImageView mImageView) {
		super.setLeftImageView(mImageView);
		mImageView.setImageResource(R.drawable.selector_backward);
	}

	@Override
	protected void setMiddleText(TextView mTextView) {
		super.setMiddleText(mTextView);
		mTextView.setText(R.string.chang_password);
	}

	@Override
	protected void setRightImageView(ImageView mImageView) {
		super.setRightImageView(mImageView);
		mImageView.setVisibility(View.GONE);
	}
	
	@Override
	protected void setRightTextView(TextView mTextView) {
		super.setRightTextView(mTextView);
		mTextView.setVisibility(View.VISIBLE);
		mTextView.setText(R.string.sure);
	}

	@Override
	protected void clickLeftImageView() {
		super.clickLeftImageView();
		this.finish();
	}

	/**
	 * 改密码接口
	 */
	@Override
	protected void clickRightTextView() {
		super.clickRightTextView();
		
		// Values are trimmed, so leading or trailing spaces are not sent and a field of only
		// spaces counts as empty.
		String passwordPreStr = passwordPre.getText().toString().trim();
		String passwordNewStr = passwordNew.getText().toString().trim();
		String passwordNewStr2 = passwordNew2.getText().toString().trim();
		String userId = PreferenceUtil.getString(this, "id");
		
		// Only emptiness is checked here; the new and repeated passwords are not compared locally
		// but sent as password_new and password_re.
		if("".equals(passwordPreStr) || "".equals(passwordNewStr) || "".equals(passwordNewStr2)){
			ViewInject.toast("不能为空");
		}else {
			
			KJHttp mKjHttp = new KJHttp();
			HttpParams mHttpParams = new HttpParams();
			mHttpParams.put("id", PreferenceUtil.getString(this, "id"));
			mHttpParams.put("account", PreferenceUtil.getString(this, "account"));
			mHttpParams.put("password", passwordPreStr);
			mHttpParams.put("password_new", passwordNewStr);
			mHttpParams.put("password_re", passwordNewStr2);
			// Each submit creates its own KJHttp and HttpParams, so nothing from an earlier
			// attempt is carried over.
			mKjHttp.post(YZTApplication.HOST + "/user/userinfo/updatepwd", mHttpParams, new UpdatePasswordCallback(this));
		}
	}
	
}
