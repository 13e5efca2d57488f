/*
 * Composes a comment with text, a star rating and up to nine images, then posts it. Images pass
 * through PhotoData: a camera capture adds its path in onActivityResult. onResume then turns every
 * path not yet converted into a thumbnail plus a compressed JPEG copy in TempImageManager's
 * folder. The title bar's right text posts content, grade, userid and one imgFile field per path
 * to a URL chosen by the earlyCenterId or choiceOneId extra. On success PublishedCallBack calls
 * published, which clears the draft and the temp folder.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.util.BitmapUtils;
import com.gallarix.youzitang.util.PreferenceUtil;

import java.io.File;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

/**
 * 发表评论: 文字、星级和最多9张图片; 评论精选内容(choiceOneId)或早教中心(earlyCenterId)
 */
public class PublishedActivity extends TitleBarActivity {
	/**
	 * Request code for the camera capture, matched again in onActivityResult.
	 */
	private static final int REQUEST_CAMERA = 1;
	@BindView(id = R.id.publishComments_content)
	private EditText mContent;
	@BindView(id = R.id.publishComments_ratingBar)
	private RatingBar mRatingBar;
	@BindView(id = R.id.noScrollgridview)
	private GridView mGridView;
	PublishedGridAdapter adapter;
	PopupWindow popup;
	/**
	 * Kept in a field because the camera app writes into this file and onActivityResult only
	 * learns whether the capture succeeded.
	 */
	private File cameraFile;

	@Override
	protected void initView() {
		mFrag_content.removeAllViews();
		mFrag_content.addView(View.inflate(this, R.layout.activity_selectimg, null));
		// 选完图片后回到这里
		PhotoData.needPublish = false;
	}

	@Override
	public void initWidget() {
		super.initWidget();
		adapter = new PublishedGridAdapter(this);
		mGridView.setAdapter(adapter);
		mGridView.setOnItemClickListener(new PublishedGridClickListener(this));
		View popupView = View.inflate(this, R.layout.item_popupwindows, null);
		popupView.findViewById(R.id.item_popupwindows_camera).setOnClickListener(this);
		popupView.findViewById(R.id.item_popupwindows_Photo).setOnClickListener(this);
		popupView.findViewById(R.id.item_popupwindows_cancel).setOnClickListener(this);
		// The last argument makes the popup focusable, so it takes touches while shown. Its three
		// buttons reach widgetClick because this activity is their listener.
		popup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// 新选的图片转换为缩略图, 并保存压缩后的副本用于上传
		while (PhotoData.convertedCount < PhotoData.imagePaths.size()) {
			String path = PhotoData.imagePaths.get(PhotoData.convertedCount);
			// Decoded within the 400 by 400 bound given to BitmapUtils; the same bitmap is both
			// shown and saved.
			Bitmap bitmap = BitmapUtils.decodeBitmap(path, 400, 400);
			PhotoData.thumbnails.add(bitmap);
			// The copy is named by the source's base name plus ".JPEG", and clickRightTextView
			// rebuilds that name to find it. Two sources with the same base name share one copy.
			TempImageManager.save(bitmap, baseName(path) + ".JPEG");
			PhotoData.convertedCount++;
		}
		// The grid is refreshed on every resume, since the adapter reads PhotoData directly.
		adapter.notifyDataSetChanged();
	}

	/**
	 * Takes the text between the last slash and the last dot, e.g. "/sdcard/DCIM/a.b.jpg" gives
	 * "a.b". The path must have a dot after its last slash, or substring throws.
	 */
	static String baseName(String path) {
		return path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
	}

	void showPopup() {
		popup.showAtLocation(mGridView, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.item_popupwindows_camera:
			// The name is the current time in milliseconds, so each capture gets a new file in the
			// storage root.
			cameraFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(cameraFile)), REQUEST_CAMERA);
			popup.dismiss();
			break;
		case R.id.item_popupwindows_Photo:
			startActivity(new Intent(this, PicGroup.class));
			popup.dismiss();
			break;
		case R.id.item_popupwindows_cancel:
			popup.dismiss();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A path is added only for a successful capture and only while fewer than nine are stored;
		// a cancelled capture leaves PhotoData unchanged.
		if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && PhotoData.imagePaths.size() < 9) {
			PhotoData.imagePaths.add(cameraFile.getPath());
		}
	}

	/**
	 * 发表
	 */
	@Override
	protected void clickRightTextView() {
		super.clickRightTextView();
		String content = mContent.getText().toString().trim();
		if ("".equals(content)) {
			ViewInject.toast("不能为空");
			return;
		}
		// earlyCenterId takes priority: when it is present the comment goes to the learning-center
		// endpoint, otherwise to the choiceness-content endpoint with the choiceOneId extra.
		String earlyCenterId = getIntent().getStringExtra("earlyCenterId");
		String url = earlyCenterId != null ? "/system/learningcenter/comment/m/save/" + earlyCenterId
				: "/system/choicenesscontent/comment/m/save/" + getIntent().getStringExtra("choiceOneId");
		HttpParams params = new HttpParams();
		params.put("content", content);
		// The rating is sent as the float's text, e.g. 4 stars gives "4.0".
		params.put("grade", String.valueOf(mRatingBar.getRating()));
		params.put("userid", PreferenceUtil.getString(this, "id"));
		// Fields are named imgFile0, imgFile1 and so on in path order. Each points at the
		// compressed copy saved in onResume, not at the original image.
		for (int i = 0; i < PhotoData.imagePaths.size(); i++) {
			params.put("imgFile" + i, new File(TempImageManager.dir(), baseName(PhotoData.imagePaths.get(i)) + ".JPEG"));
		}
		new KJHttp().post(YZTApplication.HOST + url, params, new PublishedCallBack(this));
	}

	/**
	 * 发表成功, 清除选中的图片
	 */
	void published() {
		// Resets the draft and empties the temp folder, so the next comment starts with no images.
		PhotoData.thumbnails.clear();
		PhotoData.imagePaths.clear();
		PhotoData.convertedCount = 0;
		TempImageManager.clear();
		finish();
	}

	@Override
	protected void setLeftImageView(ImageView imageView) {
		super.setLeftImageView(imageView);
		imageView.setImageResource(R.drawable.backarrow);
	}

	@Override
	protected void setMiddleText(TextView textView) {
		super.setMiddleText(textView);
		textView.setText("发表评论");
	}

	@Override
	protected void setRightTextView(TextView textView) {
		super.setRightTextView(textView);
		textView.setVisibility(View.VISIBLE);
		textView.setText("发表");
	}

	@Override
	protected void clickLeftImageView() {
		super.clickLeftImageView();
		finish();
	}
}
