/*
 * Settings screen for the signed-in user: it shows the stored nickname and head photo, opens the
 * nickname and password screens, clears the stored account and password on logout, and lists
 * notification, cache and about rows. A new head photo moves through request codes: the picker
 * dialog starts the gallery (6) or the camera (7), onActivityResult sends either image to the
 * system crop (8), and the crop result is saved, scaled and posted with the stored user id.
 * onResume re-reads the nickname and photo URL from preferences, so values stored while another
 * screen was open appear on return.
 */
package com.gallarix.youzitang.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.util.BitmapUtils;
import com.gallarix.youzitang.util.CacheManager;
import com.gallarix.youzitang.util.PreferenceUtil;
import com.gallarix.youzitang.view.OnWiperChangedListener;
import com.gallarix.youzitang.view.WiperSwitch;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.File;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;
import org.kymjs.kjframe.utils.FileUtils;

public class SettingActivity extends TitleBarActivity implements
		OnWiperChangedListener {
	
	@BindView(id = R.id.setting_head_photo, click = true)
	private LinearLayout head_photo;

	@BindView(id = R.id.setting_nickName, click = true)
	private LinearLayout nickName;

	@BindView(id = R.id.set_modify_password, click = true)
	private TextView modify_password;
	
	@BindView(id = R.id.setting_nickName_real)
	private TextView nickName_real;

	@BindView(id = R.id.set_mListView)
	private ListView mListView;

	@BindView(id = R.id.quit_login_btn, click = true)
	private Button mQuitLogin;
	
	@BindView(id = R.id.setting_ll)
	private LinearLayout ll_setting;
	
	@BindView(id = R.id.headPhoto_setting)
	ImageView headPhoto_setting;
	
	private Intent dataIntent = null;
	/**
	 * Upload endpoint used by setPicToSD; the reply goes to SettingHeadPhotoCallback.
	 */
	private String url = YZTApplication.HOST + "/user/userinfo/upload";
	
	private boolean toggle = false;
	private boolean isAllowVideofor2g_3g_4g = false;
	
	Gson gson; 
	private KJBitmap kjBitmap;
	private KJHttp kjHttp;
	/**
	 * Created once in initView and reused for every head-photo upload, so each upload puts its id
	 * and imgFile into the same object.
	 */
	private HttpParams params;
	private Bitmap headPhoto;
	Bitmap calculateBitmapAndSave;

	/**
	 * Row labels in list order; each index is the position handled by SettingItemAdapter.getView
	 * and by the item click listener (0 notifications, 1 cache cleaning, 2 about).
	 */
	String[] textRes = new String[] {
			"消息、提醒、推送设置", 
			"清理缓存", 
			"关于蓝莓派" };

	/**
	 * Cache size text for the cache row, recomputed every time that row is bound.
	 */
	private String totalCacheSize;

	/**
	 * Cache size shown in the cleaning dialog title; if reading it fails, the previous value is
	 * shown, or null on the first call.
	 */
	private String cacheSize;
	
	DisplayImageOptions options;
	
	ImageLoader imageLoader;
	
	@SuppressLint("Recycle")
	@Override
	public void widgetClick(View mView) {
		super.widgetClick(mView);
		switch (mView.getId()) {
		case R.id.setting_head_photo:
			showDialog();
			break;
			
		case R.id.setting_nickName:
			startActivity(new Intent(this, UpdataNicknameActivity.class));
			break;
			
		case R.id.set_modify_password:
			startActivity(new Intent(this, UpdataPasswordActivity.class));
			break;

		// Logout only blanks the stored account and password and closes this screen; other stored
		// values such as id and nickname are left as they are.
		case R.id.quit_login_btn:
			PreferenceUtil.putString(SettingActivity.this, "account", "");
			PreferenceUtil.putString(SettingActivity.this, "password", "");
			finish();
			break;
			
		}
	}

	/**
	 * 显示出相机和相册dialong框
	 */
	private void showDialog() {
		// Builds the picker dialog; its album and camera buttons start activities with request
		// codes 6 and 7, which onActivityResult turns into a crop request.
		final View layout = getLayoutInflater().inflate(R.layout.dialog_view,null);
		
		Button camera_btn = (Button) layout.findViewById(R.id.dialog_btn_camera);
		Button album_btn = (Button) layout.findViewById(R.id.dialog_btn_album);
		Button dialog_btn_cancel = (Button) layout.findViewById(R.id.dialog_btn_cancel);
		
		final Dialog dialog = new Dialog(this, R.style.AlertDialogStyle);
		dialog.setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));// 设置布局
		
		Window window = dialog.getWindow();
		window.setWindowAnimations(R.style.AnimCenter);
		WindowManager.LayoutParams wl = window.getAttributes();
		wl.x = 0;

		wl.y = getWindowManager().getDefaultDisplay().getHeight();  
		wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
		wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		
		dialog.onWindowAttributesChanged(wl);
		// Touching outside closes the dialog without starting any activity.
		dialog.setCanceledOnTouchOutside(true);
		dialog.show();
		
		dialog_btn_cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		
		album_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				// Gallery pick; the chosen image comes back as the result intent's data URI under
				// request code 6.
				Intent intent = new Intent(Intent.ACTION_PICK, null);  
				intent.setDataAndType(  
				        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");  
				startActivityForResult(intent, 6);
				dialog.dismiss();
				
			}
		});
		camera_btn.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
		        // The camera writes the photo to head_temp.jpg in the external storage root
		        // instead of returning it in the intent, so onActivityResult for code 7 must read
		        // the same file name.
		        Uri uri = Uri.fromFile(new File(Environment  
		                .getExternalStorageDirectory(), "head_temp.jpg"));
		        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);  
				startActivityForResult(intent, 7);
				dialog.dismiss();
				
			}
		});
	}

	/**
	 * Binds the three textRes rows; getItem returns the position and getItemId is always 0, so
	 * callers tell rows apart by position only.
	 */
	class SettingItemAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return textRes.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Inflates a fresh row on every call and ignores convertView, so each visibility
			// setting below must be made for its position every time.
			View view = View.inflate(SettingActivity.this,R.layout.item_setting_list, null);
			TextView mText = (TextView) view.findViewById(R.id.set_title);
			ImageView mRightImag = (ImageView) view.findViewById(R.id.set_rightImage);
			WiperSwitch mWiper = (WiperSwitch) view.findViewById(R.id.set_wiperSwitch);
			TextView tv_cacha_size = (TextView) view.findViewById(R.id.tv_cache_size);
			ImageView iv_single_channel = (ImageView) view.findViewById(R.id.iv_single_channel);
			
			if (position == 3) {
				view.setVisibility(View.GONE);
			}

			mText.setText(textRes[position]);

			switch (position) {
			// Cache row: shows the arrow and the current total cache size; if the size lookup
			// throws, the size text keeps its layout default.
			case 1:
				mRightImag.setVisibility(View.VISIBLE);
				mWiper.setVisibility(View.GONE);
				try {
					totalCacheSize = CacheManager.getTotalCacheSize(SettingActivity.this);
					tv_cacha_size.setText(totalCacheSize);
				} catch (Exception e) {
					e.printStackTrace();
				}
				iv_single_channel.setVisibility(View.GONE);
				break;

			// Notification row: arrow only.
			case 0:
				mRightImag.setVisibility(View.VISIBLE);
				mWiper.setVisibility(View.GONE);
				tv_cacha_size.setVisibility(View.GONE);
				iv_single_channel.setVisibility(View.GONE);
				break;

			case 3:
				mRightImag.setVisibility(View.GONE);
				mWiper.setVisibility(View.VISIBLE);
				tv_cacha_size.setVisibility(View.GONE);
				iv_single_channel.setVisibility(View.GONE);
				mWiper.setOnWiperChangedListener(SettingActivity.this);
				break;

			// About row: shows the single-channel icon instead of the arrow.
			case 2:
				mRightImag.setVisibility(View.GONE);
				mWiper.setVisibility(View.GONE);
				tv_cacha_size.setVisibility(View.GONE);
				iv_single_channel.setVisibility(View.VISIBLE);
				break;
			}

			return view;
		}

	}

	@Override
	protected void initView() {
		// Replaces the title-bar activity's content area with this screen's layout.
		mFrag_content.removeAllViews();
		mFrag_content.addView(View.inflate(this, R.layout.activity_setting,null));
		//获取kjb实例
		kjBitmap = new KJBitmap();
		kjHttp = new KJHttp();
		params = new HttpParams();
		gson = new Gson();
		// The image loader and its options must exist before onResume displays the head photo.
		initImageLoader();
	}

	@Override
	public void initWidget() {
		super.initWidget();
		nickName_real.setText(PreferenceUtil.getString(this, "nickname"));
		// Position 0 has no case here, so tapping the notification row does nothing; position 1
		// asks before clearing the cache and position 2 opens the about screen.
		mListView.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {

						switch (position) {

						case 1:
							cleanCacheDialog();
							break;

						case 2:
							startActivity(new Intent(SettingActivity.this,AboutActivity.class));
							break;
						}
					}
		});

		mListView.setAdapter(new SettingItemAdapter());

	}

	@Override
	protected void setLeftImageView(ImageView mImageView) {
		super.setLeftImageView(mImageView);
		mImageView.setImageResource(R.drawable.selector_backward);
	}

	@Override
	protected void setMiddleText(TextView mTextView) {
		super.setMiddleText(mTextView);
		mTextView.setText(R.string.setup1);
	}

	@Override
	protected void setRightImageView(ImageView mImageView) {
		super.setRightImageView(mImageView);
		mImageView.setVisibility(View.GONE);
	}

	@Override
	protected void clickLeftImageView() {
		super.clickLeftImageView();
		this.finish();
	}

	@Override
	public void OnChanged(WiperSwitch wiperSwitch, boolean checkState) {
		// Shows the new switch state as text, for example "true".
		ViewInject.toast(checkState + "");
	}

	/**
	 * Reads the cache size for the dialog title and leaves the actual clearing to
	 * ClearCacheConfirmListener on the positive button; the negative button only closes the
	 * dialog.
	 */
	final void cleanCacheDialog() {

		try {
			cacheSize = CacheManager.getTotalCacheSize(this);
		} catch (Exception e) {
			e.printStackTrace();
		} 
		new AlertDialog.Builder(this)
				.setTitle("确定要清理吗?" + cacheSize)
				.setPositiveButton(R.string.sure,new ClearCacheConfirmListener(this))
				.setNegativeButton(R.string.cancel, null).show();
	}
	
	/**
	 * 调用系统的剪切方法
	 */
	public void startPhotoZoom(Uri uri) {
		  // Sends the image to the system crop activity for a 1:1 crop scaled to 150 by 150; with
		  // return-data true the cropped bitmap comes back in the result extras under "data",
		  // which setPicToSD reads for request code 8.
		  Intent intent = new Intent("com.android.camera.action.CROP");  
		    intent.setDataAndType(uri, "image/*");
		    // crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
		    intent.putExtra("crop", "true");
		    // aspectX aspectY 是宽高的比例
		    intent.putExtra("aspectX", 1);  
		    intent.putExtra("aspectY", 1);
		    // outputX outputY 是裁剪图片宽高
		    intent.putExtra("outputX", 150);
		    intent.putExtra("outputY", 150);
		    intent.putExtra("return-data", true);  
		    startActivityForResult(intent, 8); 
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		
		case 6://从相册选取后进行剪切
			// A cancelled gallery pick returns null data, which is skipped here.
			if (data != null) {
				startPhotoZoom(data.getData());
			}
			break;
			
		case 7://从相机照相后进行剪切
			// The camera result carries no data because the photo went to the output file, so only
			// RESULT_OK is checked before that file is cropped.
			if (resultCode == RESULT_OK) {
				File temp = new File(Environment.getExternalStorageDirectory()
			              + "/head_temp.jpg");
				startPhotoZoom(Uri.fromFile(temp));
			}
			break;
		
		case 8://最终处理，存SD卡并上传服务器
			if(data != null){
				dataIntent = data;
				setPicToSD(data);
			}
			break;
		}
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	private void setPicToSD(Intent data){
		
		// Does nothing when the crop result has no extras.
		Bundle extras = data.getExtras();
		if(extras != null){
			//将获得的数据转化成bitmap并保存
			headPhoto = (Bitmap) extras.getParcelable("data");
			// The cropped bitmap is saved, read back from /sdcard/yzt/image/ scaled to about 100
			// by 100, and saved again under the same name, so the file uploaded below is the
			// scaled copy as long as saveBitmap writes to that folder.
			BitmapUtils.saveBitmap(headPhoto, "IMG_666.PNG");
			calculateBitmapAndSave = BitmapUtils.decodeBitmap("/sdcard/yzt/image/IMG_666.PNG", 100, 100);
			BitmapUtils.saveBitmap(calculateBitmapAndSave, "IMG_666.PNG");
			//上传bitmap
			params.put("id", PreferenceUtil.getString(this, "id"));
			params.put("imgFile", FileUtils.getSaveFile("yzt/image/", "IMG_666.PNG"));
			kjHttp.post(url, params, false, new SettingHeadPhotoCallback(SettingActivity.this));
		}
		
	}
	
	/**
	 * The same placeholder drawable is used while loading, for an empty URL and on failure;
	 * RGB_565 stores two bytes per pixel, and RoundedBitmapDisplayer(100) rounds the corners with
	 * a 100 pixel radius.
	 */
	private void initImageLoader(){
		imageLoader = ImageLoader.getInstance();
		
		// 头像的显示选项
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.bg_head_photo_error)
		.showImageForEmptyUri(R.drawable.bg_head_photo_error)
		.showImageOnFail(R.drawable.bg_head_photo_error)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.bitmapConfig(Bitmap.Config.RGB_565) 
		.displayer(new RoundedBitmapDisplayer(100))
		.build();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Re-read on each resume so a nickname or head photo URL stored while another screen was
		// open is shown on return.
		nickName_real.setText(PreferenceUtil.getString(this, "nickname"));
		imageLoader.displayImage(PreferenceUtil.getString(this, "userHeadPhotoUrl"), headPhoto_setting, options);
	}

	@Override
	protected void onStop() {
		super.onStop();
	}
	
}
