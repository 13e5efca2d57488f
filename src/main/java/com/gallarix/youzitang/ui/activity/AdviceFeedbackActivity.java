/*
 * Feedback form: the user types an opinion and the right title-bar text sends it. The title views
 * are captured in setMiddleText and setRightTextView and filled in by initWidget, so those setters
 * must run first. Submitting shows a loading GIF and sends a GET with the text and the stored user
 * id to HOST + /user/feedback/m/save/ + id. AdviceFeedbackCallback receives the response.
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
import com.gallarix.youzitang.util.ViewHelper;
import com.google.gson.Gson;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

import pl.droidsonroids.gif.GifImageView;

public class AdviceFeedbackActivity extends TitleBarActivity {
    @BindView(id = R.id.adviceFeedback_commitOpinion_et)
    private EditText commit;
    Gson gson;
    @BindView(id = R.id.loadingImageView)
    GifImageView loadingImageView;
    /**
     * Set from the title-bar setters; initWidget needs both of them set before it runs.
     */
    private TextView mMiddleTextView;
    private TextView mRightTextView;
    @BindView(id = R.id.adviceFeedback_toastTv)
    private TextView adviceFeedback_toast;

    private void initClass() {
        this.gson = new Gson();
    }

    @Override
    protected void clickLeftImageView() {
        super.clickLeftImageView();
        finish();
    }

    @Override
    protected void clickRightTextView() {
        super.clickRightTextView();
        // No empty check is made, so blank text is sent as it stands.
        ViewHelper.showView(this.loadingImageView);
        HttpParams params = new HttpParams();
        String opinion = commit.getText().toString();

        //获取用户 id
        String id = PreferenceUtil.getString(this, "id");
        // The same user id goes both into the form field and into the URL path.
        params.put("feedbackContent", opinion);
        params.put("yztUserId", id);
        // A new KJHttp client is created on each submit.
        KJHttp kjh = new KJHttp();
        kjh.get(
                YZTApplication.HOST + "/user/feedback/m/save/" + id + "",
                params,
                new AdviceFeedbackCallback(this));

    }

    @Override
    protected void initView() {
        // Puts the feedback layout into the content area, then creates the Gson instance.
        mFrag_content.removeAllViews();
        mFrag_content.addView(View.inflate(this, R.layout.frag_advice_feedback, null));
        initClass();

    }

    @Override
    public void initWidget() {
        super.initWidget();
        this.mMiddleTextView.setText(R.string.adviceFeedback_title);
        this.mRightTextView.setVisibility(View.VISIBLE);
        this.mRightTextView.setText(R.string.adviceFeedback_submit);
        this.adviceFeedback_toast.setText(R.string.adviceFeedback_toastTv);
    }

    @Override
    protected void setLeftImageView(ImageView mLeftImageView) {
        super.setLeftImageView(mLeftImageView);
        mLeftImageView.setImageResource(R.drawable.nav_back);
    }

    @Override
    protected void setMiddleText(TextView mMiddleTextView) {
        super.setMiddleText(mMiddleTextView);
        // Only stores the view; initWidget sets its text.
        this.mMiddleTextView = mMiddleTextView;
    }

    @Override
    protected void setRightImageView(ImageView mRightImageView) {
        super.setRightImageView(mRightImageView);
        // The right image is hidden, so the right text is the only submit control.
        mRightImageView.setVisibility(View.GONE);
    }

    @Override
    protected void setRightTextView(TextView mRightTextView) {
        super.setRightTextView(mRightTextView);
        // Stored so that initWidget can show it and label it as submit.
        this.mRightTextView = mRightTextView;
    }

}
