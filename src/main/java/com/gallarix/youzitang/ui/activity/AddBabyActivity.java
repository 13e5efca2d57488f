/*
 * Screen for adding a child: the user enters a name, picks a sex and a birthday through a date
 * dialog, and may choose a head photo. Choosing a photo takes two activity results. The
 * multi-image selector returns paths under REQUEST_IMAGE, and the first path goes to the system
 * crop action. The cropped bitmap comes back under request code 8 and is saved as IMG_666.PNG,
 * re-decoded, saved again and shown. The right title-bar text submits a KJHttp form post; it is
 * disabled and a loading GIF is shown until dismissLoading runs.
 */
package com.gallarix.youzitang.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.util.BitmapUtils;
import com.gallarix.youzitang.util.PreferenceUtil;
import com.gallarix.youzitang.view.Circular_ImageView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;

import multi_image_selector.MultiImageSelectorActivity;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;
import org.kymjs.kjframe.utils.FileUtils;

import pl.droidsonroids.gif.GifImageView;

public class AddBabyActivity extends TitleBarActivity {

    /**
     * Request code for the image selector; the crop step uses the literal 8 instead.
     */
    private static final int REQUEST_IMAGE = 100;
    /**
     * Bound with click handling on, so taps reach widgetClick, which opens the date dialog.
     */
    @BindView(click = true, id = R.id.activity_addBaby_birthday_tv)
    EditText babyBirht;
    /**
     * Clicks on the head photo reach widgetClick and open the image selector.
     */
    @BindView(click = true, id = R.id.activity_addBaby_headPhoto)
    private Circular_ImageView baby_headPhoto;
    @BindView(id = R.id.activity_addBaby_name_et)
    private EditText babyname;
    /**
     * Result of re-decoding the saved crop; it is written over the same IMG_666.PNG.
     */
    private Bitmap calculateBitmapAndSave;
    @BindView(id = R.id.addBaby_takePicTv)
    private TextView changeTextView;
    @BindView(id = R.id.activity_addBaby_femalebabyrb)
    private RadioButton femalebaby;
    private Gson gson;
    /**
     * Non-null only after a crop result carrying data; uploadBabyInfo attaches the photo file only
     * then.
     */
    private Bitmap headPhoto; //宝宝头像
    private ImageLoader imageLoader;
    private KJHttp kjh;
    @BindView(id = R.id.loadingImageView)
    private GifImageView loadingImageView;
    /**
     * Passed back as default_list, so the selector reopens with the previous choice.
     */
    private ArrayList<String> mSelectPath;// 选中的照片
    private DisplayImageOptions options;
    /**
     * Created once in initView and reused by every submit.
     */
    private HttpParams params;

    /**
     * Display options give a placeholder while loading or for an empty URI, a default picture on
     * failure, memory and disk caching, RGB_565 bitmaps and corners rounded with radius 100.
     */
    private void initImageLoader() {
        this.imageLoader = ImageLoader.getInstance();
        this.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.pl9)
                .showImageForEmptyUri(R.drawable.pl9)
                .showImageOnFail(R.drawable.default_photo)
                .cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(100))
                .build();
    }

    //选择生日
    private void selectBirth() {
        Toast.makeText(this, "请选择日期", Toast.LENGTH_SHORT).show();

        // The dialog starts from the arguments 2014, 0 and 1, and BirthDateSetListener handles the
        // picked date.
        SoftInputDatePickerDialog dailog = new SoftInputDatePickerDialog(this, this,
                new BirthDateSetListener(
                        this), 2014, 0, 1);

        dailog.show();

    }

    //点击宝宝头像
    private void setBabyHeadPhoto() {
        // Only the first path the selector returns is used later, in onActivityResult.
        Intent intent =
                new Intent(this,
                        MultiImageSelectorActivity.class);
        // 是否显示调用相机拍照
        intent.putExtra(
                "show_camera", true);
        // 最大图片选择数量
        intent.putExtra(
                "max_select_count", 9);
        // 设置模式
        intent.putExtra(
                "select_count_mode", 0);
        // 默认选择
        if (mSelectPath != null && mSelectPath.size() > 0) {
            intent.putExtra(
                    "default_list", mSelectPath);
        }
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    private void setPicToSD(Intent data) {
        // The crop action returns the bitmap inline under the data extra because startPhotoZoom
        // asked for return-data.
        Bundle extras = data.getExtras();
        if (extras != null) {
            this.headPhoto = (Bitmap) extras.getParcelable("data");
            // The literal path below and FileUtils.getSaveFile("yzt/image/", ...) in
            // uploadBabyInfo must name the same file that saveBitmap writes, or the display and
            // the upload would use a different image.
            BitmapUtils.saveBitmap(this.headPhoto, "IMG_666.PNG");
            // The saved crop is decoded again with the arguments 100 and 100, and the result
            // overwrites the same file name.
            this.calculateBitmapAndSave = BitmapUtils.decodeBitmap("/sdcard/yzt/image/IMG_666.PNG", 100, 100);
            BitmapUtils.saveBitmap(this.calculateBitmapAndSave, "IMG_666.PNG");

            // KJBitmap shows the saved file, not the in-memory bitmap.
            KJBitmap kjb = new KJBitmap();
            kjb.display(this.baby_headPhoto, "/sdcard/yzt/image/IMG_666.PNG");
        }
    }

    //保存宝宝信息
    private void uploadBabyInfo() {
        String babyName = this.babyname.getText().toString().trim();
        // A name that is empty or only whitespace stops here with a toast, and nothing is sent.
        if (TextUtils.isEmpty(babyName)) {
            ViewInject.toast("宝宝名不能为空");
        } else {
            // Example: the female button checked gives sex 1; otherwise sex stays 0.
            int sex = 0;
            if (this.femalebaby.isChecked()) {
                sex = 1;
            }
            // The birthday text is sent as it stands, even when it is empty.
            String birth = this.babyBirht.getText().toString();
            // The user id stored in preferences under id is appended to the save path.
            String url = YZTApplication.HOST + "/user/baby/save/" + PreferenceUtil.getString(this, "id");
            this.params.put("id", "");
            this.params.put("name", babyName);
            this.params.put("sex", sex);
            this.params.put("birthday", birth);
            if (this.headPhoto != null) { // 没选照片时不上传用户头像的文件
                this.params.put("babyimgFile", FileUtils.getSaveFile("yzt/image/", "IMG_666.PNG"));
            }
            // Submit stays disabled until dismissLoading, the only place shown that re-enables it;
            // AddBabyCallback receives the response.
            mRightTextView.setEnabled(false);
            showLoading();
            this.kjh.post(url, this.params, new AddBabyCallback(this));
        }
    }


    @Override
    protected void clickLeftImageView() {
        super.clickLeftImageView();
        finish();
    }

    @Override
    protected void clickRightTextView() {
        super.clickRightTextView();
        // The right title text acts as the submit action.
        uploadBabyInfo();
    }

    /**
     * Undoes both showLoading and the disabling done in uploadBabyInfo.
     */
    public void dismissLoading() {
        this.loadingImageView.setVisibility(View.GONE);
        this.mRightTextView.setEnabled(true);
    }

    @Override
    protected void initView() {
        // initView must run before any submit, because uploadBabyInfo uses kjh and params created
        // here.
        mFrag_content.removeAllViews();
        mFrag_content.addView(View.inflate(this, R.layout.frag_add_baby, null));

        this.kjh = new KJHttp();
        this.params = new HttpParams();
        this.gson = new Gson();
        initImageLoader();
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_IMAGE) {
            if (resultCode == RESULT_OK) {
                // Only the first returned path goes on to cropping; any result other than
                // RESULT_OK leaves everything unchanged.
                mSelectPath = data.getStringArrayListExtra("select_result");
                //裁剪选中的照片
                startPhotoZoom(Uri.parse("file://" + mSelectPath.get(0)));
            }
        } else if (requestCode == 8 && data != null) {
            // Crop result; a null intent is skipped by the condition above.
            setPicToSD(data);
        }
    }

    @Override
    protected void setLeftImageView(ImageView mLeftImageView) {
        super.setLeftImageView(mLeftImageView);
        mLeftImageView.setImageResource(R.drawable.nav_back);
    }

    @Override
    protected void setMiddleText(TextView mMiddleTextView) {
        super.setMiddleText(mMiddleTextView);
        mMiddleTextView.setText(R.string.addBaby_title);
    }

    @Override
    protected void setRightImageView(ImageView mRightImageView) {
        super.setRightImageView(mRightImageView);
        // The right image is hidden, so the right text alone serves as submit.
        mRightImageView.setVisibility(View.GONE);
    }

    @Override
    protected void setRightTextView(TextView mRightTextView) {
        super.setRightTextView(mRightTextView);

        // The next label is what the user taps to submit.
        mRightTextView.setVisibility(View.VISIBLE);
        mRightTextView.setText(R.string.addBaby_next);
    }

    public void showLoading() {
        // Only shows the GIF; uploadBabyInfo disables the submit button separately.
        this.loadingImageView.setVisibility(View.VISIBLE);
    }

    public void startPhotoZoom(Uri uri) {
        // Asks the system crop action for a 1:1 crop output at 150 by 150, returned inline in the
        // result intent, which arrives under request code 8.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 150);
        intent.putExtra("outputY", 150);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, 8);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Routes clicks from the two views bound with click = true; any other id does nothing
        // here.
        switch (v.getId()) {
            case R.id.activity_addBaby_headPhoto:
                setBabyHeadPhoto();
                break;
            case R.id.activity_addBaby_birthday_tv:
                selectBirth();
                break;
        }

    }
}
