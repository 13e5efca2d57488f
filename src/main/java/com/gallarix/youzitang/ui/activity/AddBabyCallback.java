/*
 * Handles the server reply to an add-baby request made from AddBabyActivity. A reply whose JSON
 * holds a "yztBaby" object sets result code 2 and finishes the activity; any other reply or a
 * network failure shows a toast. The loading indicator is dismissed on every path.
 */
package com.gallarix.youzitang.ui.activity;

import org.json.JSONException;
import org.json.JSONObject;
import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.ui.ViewInject;

//添加宝宝请求的回调
class AddBabyCallback extends HttpCallBack{

	final AddBabyActivity addBabyActivity;

	AddBabyCallback( AddBabyActivity addBabyActivity) {
			super();
			
			this.addBabyActivity = addBabyActivity;
		}
	
	@Override
	public void onFailure(int errorNo, String strMsg) {
		super.onFailure(errorNo, strMsg);

		ViewInject.longToast(errorNo + strMsg);
		addBabyActivity.dismissLoading();
	}

	@Override
	public void onSuccess(String t) {
		super.onSuccess(t);
		try {
			JSONObject jsonObject = new JSONObject(t);
			// getJSONObject throws JSONException when the key is missing or is not an object, so
			// that case reaches the catch branch rather than the else.
			if (jsonObject.getJSONObject("yztBaby") != null) {
				addBabyActivity.setResult(2);
				ViewInject.toast("添加宝宝成功!");
				addBabyActivity.finish();
			} else {
				ViewInject.toast("失败");
			}
		} catch (JSONException e) {
			e.printStackTrace();
			ViewInject.toast("失败");
		}
		addBabyActivity.dismissLoading();
	}
}
