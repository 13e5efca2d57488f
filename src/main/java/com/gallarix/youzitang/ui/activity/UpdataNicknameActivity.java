/*
 * Edits the user's nickname: clickRightTextView checks the typed text and posts it with the stored
 * user id to the update endpoint through KJHttp, and UpdateNicknameCallback receives the reply
 * together with the new nickname. The class also holds doPost, a blocking form post built on the
 * Apache HTTP client, with convertStreamToString to read its reply body.
 */
package com.gallarix.youzitang.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanLoginOrRegist;
import com.gallarix.youzitang.util.PreferenceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 修改昵称
 */
public class UpdataNicknameActivity extends TitleBarActivity {
	
	@BindView(id = R.id.updata_nickname_password_four, click = false)
	private EditText newNickname;
	
	@Override
	protected void initView() {
		mFrag_content.removeAllViews();
		mFrag_content.addView(View.inflate(this, R.layout.activity_updata_nickname_edittext_one, null));
	}
	
	@Override
	protected void setLeftImageView(ImageView mImageView) {
		super.setLeftImageView(mImageView);
		mImageView.setImageResource(R.drawable.selector_backward);
	}

	@Override
	protected void setMiddleText(TextView mTextView) {
		super.setMiddleText(mTextView);
		mTextView.setText(R.string.chang_nickname);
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
	
	/**
	 * 提交新昵称
	 */
	@Override
	protected void clickRightTextView() {
		super.clickRightTextView();
		// Trimmed, so input made only of spaces counts as empty and is rejected below.
		String nickname = newNickname.getText().toString().trim();
		String id = PreferenceUtil.getString(this, "id");
		if("".equals(nickname)){
			ViewInject.toast("昵称不能为空");
		}else {
			//修改昵称
			KJHttp mKjHttp = new KJHttp();
			HttpParams mHttpParams = new HttpParams();
			mHttpParams.put("id",id);
			mHttpParams.put("nickname",nickname);
			// The callback is given the nickname as sent, so it has the new value without reading
			// the field again.
			mKjHttp.post(YZTApplication.HOST + "/user/userinfo/update",mHttpParams,new UpdateNicknameCallback(this,nickname));
		}
	}
	
	@Override
	protected void clickLeftImageView() {
		super.clickLeftImageView();
		this.finish();
	}
	
	/**
	 * Reads the stream line by line with the platform default charset and joins the lines without
	 * separators, so "a\nb" becomes "ab"; the stream is closed in finally even after a read error,
	 * and the text read so far is returned.
	 */
	private String convertStreamToString(InputStream is){
		BufferedReader reader = new BufferedReader(new InputStreamReader(is));
		StringBuilder sb = new StringBuilder();
		String line = null;
		try {
			while ((line = reader.readLine()) != null){
				sb.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally{
			try {
				is.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return sb.toString();
	}
	
	/**
	 * Posts id and nickname as a form and returns a status string: "exception" when the request
	 * throws, "error" for any HTTP status other than 200, and otherwise the success field of the
	 * JSON reply parsed as BeanLoginOrRegist. The execute call blocks until the server answers.
	 */
	private String doPost(String id,String nickname){
		String result = "exception";
		HttpPost mHttpPost = new HttpPost(YZTApplication.HOST + "/user/userinfo/update");
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		NameValuePair basicNameValuePair_id = new BasicNameValuePair("id",id);
		NameValuePair basicNameValuePair_nickname = new BasicNameValuePair("nickname",nickname);
		params.add(basicNameValuePair_id);
		params.add(basicNameValuePair_nickname);
		
		try {
			// UTF-8 form encoding sends non-ASCII nicknames as percent-encoded UTF-8 bytes; if the
			// encoding were unsupported, the post would go out without a body.
			HttpEntity entity = new UrlEncodedFormEntity(params,"utf-8");
			mHttpPost.setEntity(entity);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		HttpClient mHttpClient = new DefaultHttpClient();
		try {
			HttpResponse httpResponse = mHttpClient.execute(mHttpPost);
			if(httpResponse.getStatusLine().getStatusCode() == 200){
				//传递过来的msg是返回的数据，即服务器处理后返回的数据
				String msg = convertStreamToString(httpResponse.getEntity().getContent());
				Log.e("tag", "----------" + msg);
				result = new Gson().fromJson(msg, BeanLoginOrRegist.class).success;
				
			}else {
				result = "error";
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}
	
}
