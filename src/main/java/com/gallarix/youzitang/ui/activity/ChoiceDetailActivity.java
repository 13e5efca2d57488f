/*
 * Shows the details of one item whose id comes from the intent extra "choiceOneId". initView
 * inflates the layout and runs initClass, which creates the HTTP client, Gson and image options
 * that initWidget then uses to request the detail JSON and to attach a comments fragment.
 * praseJson fills the text views, image, title and WebView from the response, and sets the
 * starting collected state. beanChoiceDetail stays null until a response is parsed, and the share,
 * location and contact actions do nothing until then. isCollect is shared by the click handlers
 * and parseJsonForCollect to choose between the add and delete endpoints and to keep the icons in
 * step with the server.
 */
package com.gallarix.youzitang.ui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.gallarix.youzitang.LocationStore;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TitleBarActivity;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanAddOrDeleteCollect;
import com.gallarix.youzitang.bean.BeanChoiceDetail;
import com.gallarix.youzitang.publishcommentspic.PublishedActivity;
import com.gallarix.youzitang.ui.fragment.CommentsFragment2;
import com.gallarix.youzitang.util.LoginHelper;
import com.gallarix.youzitang.util.PreferenceUtil;
import com.gallarix.youzitang.util.ShareDialog;

import java.util.ArrayList;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

public class ChoiceDetailActivity extends TitleBarActivity {

    /**
     * Item id taken from the launching intent. It is used as the path segment of the detail URL
     * and as the collect/uncollect parameter, and it is passed on to the comments fragment and to
     * PublishedActivity.
     */
    private String choiceOneId;
    private KJHttp kjHttp;
    private Gson gson;
    /**
     * Shared request parameters: initClass creates them and requestNetWorkData adds "userid",
     * while requestNetWorkCollectOrNoCollect replaces them with a fresh instance each time.
     */
    private HttpParams params;
    private ArrayList<String> mDatas;
    @BindView(id = R.id.ChoiceDetail_pic)
    private ImageView ChoiceDetail_pic;
    @BindView(id = R.id.name)
    private TextView name;
    @BindView(id = R.id.price)
    private TextView price;
    @BindView(id = R.id.commentsCount)
    private TextView commentsCount;
    @BindView(id = R.id.viewCount)
    private TextView viewCount;
    @BindView(click = true, id = R.id.location)
    private TextView location;
    @BindView(id = R.id.time)
    private TextView time;
    @BindView(id = R.id.age)
    private TextView age;
    @BindView(click = true, id = R.id.customerService)
    private Button customerService;

    @BindView(click = true, id = R.id.share)
    private Button share;
    @BindView(click = true, id = R.id.collect)
    private Button collect;
    @BindView(click = true, id = R.id.comments)
    private Button comments;
    /**
     * Captured in setRightImageView; praseJson and parseJsonForCollect swap its icon, so it must
     * be set before either runs.
     */
    private ImageView mRightImageView;
    private TextView mMiddleTextView;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Null until praseJson parses a response; share, location and the contact dialog check it and
     * return or break early while it is null.
     */
    BeanChoiceDetail beanChoiceDetail;
    private Resources resources;
    /**
     * Starts false. praseJson sets it to true when choicenesscontentFlag is 1, and
     * parseJsonForCollect flips it only after a successful response; it picks both the endpoint
     * and the parameter name.
     */
    private boolean isCollect;
    @BindView(id = R.id.mWebView)
    private WebView mWebView;
    // ChoiceDetail2*帮助类所用的成员
    String[] listData;
    int[] listDataIcon;
    View loadingImageView;
    ScrollView mScrollView;

    void onScroll(int scrollY) {
    }

    /**
     * 初始化类对象
     */
    private void initClass() {
        resources = getResources();
        kjHttp = new KJHttp();
        gson = new Gson();
        params = new HttpParams();
        // Reads the item id once here; every later request and screen launch in this class uses
        // this value.
        choiceOneId = getIntent().getStringExtra("choiceOneId");
        imageLoader = ImageLoader.getInstance();
        initImageLoader();
    }

    /**
     * 初始化imageLoader
     */
    private void initImageLoader() {
        // While loading and for an empty URI it shows the white placeholder, and on failure the
        // avatar drawable. Images are cached in memory and on disk and decoded with power-of-two
        // subsampling. RGB_565 stores 2 bytes per pixel instead of 4 for ARGB_8888, which halves
        // bitmap memory.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.whitepic400x400).showImageForEmptyUri(R.drawable.whitepic400x400).showImageOnFail(R.drawable.defualt_avatar).cacheInMemory(true)
                .cacheOnDisk(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * 点击收藏或者取消收藏后的动作
     */
    @Override
    protected void clickRightImageView() {
        super.clickRightImageView();
        // Returns early when LoginHelper.ensureLoggedIn reports false, so no collect request is
        // sent without a user.
        if (!LoginHelper.ensureLoggedIn(ChoiceDetailActivity.this)) {
            return;
        }
        String userId = PreferenceUtil.getString(ChoiceDetailActivity.this, "id");
        // The current state picks the endpoint: a collected item goes to /user/del/{userId},
        // otherwise /user/add/{userId}; for example, userId "42" while not collected gives HOST +
        // "/user/add/42".
        if (isCollect) {
            String url = YZTApplication.HOST + "/user/del/" + userId;
            requestNetWorkCollectOrNoCollect(url);
        } else {
            String url = YZTApplication.HOST + "/user/add/" + userId;
            requestNetWorkCollectOrNoCollect(url);
        }
    }

    /**
     * 发送请求到服务器(加入或取消收藏)
     */
    private void requestNetWorkCollectOrNoCollect(String url) {
        // A fresh instance keeps the "userid" of the detail request and any key from an earlier
        // toggle out of this request.
        params = new HttpParams();
        // The delete endpoint takes the id under "ids" and the add endpoint under
        // "yztChoicenesscontentId". isCollect is read before the response flips it, so the key
        // always matches the URL the caller chose.
        if (isCollect) {
            params.put("ids", choiceOneId);
        } else {
            params.put("yztChoicenesscontentId", choiceOneId);
        }
        kjHttp.get(url, params, new ChoiceDetailCollectCallBack(this));
    }


    /**
     * 发送请求到服务器
     */
    private void requestNetWorkData() {

        String userId = PreferenceUtil.getString(ChoiceDetailActivity.this, "id");
        // The user id travels as a query parameter, while the item id goes in the path.
        params.put("userid", userId);
        // For choiceOneId "7" this requests HOST + "/system/choicenesscontent/m/listjson/7".
        String url = YZTApplication.HOST + "/system/choicenesscontent/m/listjson/" + choiceOneId;
        kjHttp.get(url, params, new ChoiceDetailParseCallBack(this));
    }

    /**
     * 显示联系方式对话框
     */
    private void showContantsDialog() {
        // Without loaded details there is no phone number to show, so no dialog opens.
        if (beanChoiceDetail == null) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_comments, null);
        Button titleTv = (Button) view.findViewById(R.id.photo_tv);
        Button mPhotoBtn = (Button) view.findViewById(R.id.photo_btn);
        Button mExitBtn = (Button) view.findViewById(R.id.exit_btn);
        titleTv.setText("联系方式");
        mPhotoBtn.setText(beanChoiceDetail.contactPhone);

        final Dialog dialog = new Dialog(ChoiceDetailActivity.this, R.style.ActionSheetDialogStyle);
        dialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.dialogBottomStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // The window is placed at x 0 and y equal to the display height, with full width and
        // content height; these attributes are applied through onWindowAttributesChanged before
        // show.
        lp.y = getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.FILL_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.onWindowAttributesChanged(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Both listeners receive the dialog so they can act on it after a choice.
        mPhotoBtn.setOnClickListener(new ChoiceDetailCallClickListener(this, dialog));
        mExitBtn.setOnClickListener(new ChoiceDetailDismissListener(this, dialog));
    }


    /**
     * 点击标题栏返回按钮回调
     */
    @Override
    protected void clickLeftImageView() {
        super.clickLeftImageView();
        finish();
    }

    /**
     * 设置左侧ImageView
     */
    @Override
    protected void setLeftImageView(ImageView mLeftImageView) {
        super.setLeftImageView(mLeftImageView);
        mLeftImageView.setImageResource(R.drawable.backarrow);
    }

    /**
     * 设置中间TitleBarTextView
     */
    @Override
    protected void setMiddleText(TextView mMiddleTextView) {
        super.setMiddleText(mMiddleTextView);
        // Kept so that praseJson can put the loaded main title into the title bar.
        this.mMiddleTextView = mMiddleTextView;
    }

    /**
     * 设置右侧ImageView
     */
    @Override
    protected void setRightImageView(ImageView rightImageView) {
        super.setRightImageView(rightImageView);
        this.mRightImageView = rightImageView;
        // Starts with the not-collected icon until praseJson or a collect response changes it.
        rightImageView.setImageResource(R.drawable.notcollect);
    }

    /**
     * 自定义初始化界面
     */
    @Override
    protected void initView() {
        // Clears the base container before adding this layout, then initClass prepares the helpers
        // and id that initWidget relies on.
        mFrag_content.removeAllViews();
        View view = View.inflate(ChoiceDetailActivity.this, R.layout.activity_choice_detail, null);
        mFrag_content.addView(view);
        initClass();
    }

    @Override
    public void initWidget() {
        super.initWidget();

        // JavaScript is enabled, and the wide viewport together with overview mode fits the page
        // to the screen width with a single-column layout.
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setTextSize(WebSettings.TextSize.NORMAL);
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);

        // The request is asynchronous; the views are filled later when its callback delivers the
        // JSON.
        requestNetWorkData();
        // 评论列表
        CommentsFragment2 commentsFragment = new CommentsFragment2();
        Bundle bundle = new Bundle();
        // The fragment reads the id under the key "choiceId", not the "choiceOneId" key used for
        // activity intents.
        bundle.putString("choiceId", choiceOneId);
        commentsFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.choiceDeatil_cotent_publish, commentsFragment).commit();
    }

    /**
     * 点击事件
     */
    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Dispatches on the ids bound with click = true in the @BindView annotations above.
        switch (v.getId()) {
            case R.id.comments:
                if (LoginHelper.ensureLoggedIn(ChoiceDetailActivity.this)) {
                    Intent commentsIntent = new Intent(ChoiceDetailActivity.this,
                            PublishedActivity.class);
                    commentsIntent.putExtra("choiceOneId", choiceOneId);
                    startActivity(commentsIntent);
                }
                break;
            case R.id.customerService:
                showContantsDialog();
                break;
            case R.id.share:
                if (beanChoiceDetail == null) {
                    break;
                }
                // The share dialog is given the loaded main title.
                ShareDialog shareDialog = new ShareDialog(ChoiceDetailActivity.this, beanChoiceDetail.maintitle);
                shareDialog.showShareDialog();
                break;
            case R.id.collect:
                // Same add/delete choice as clickRightImageView, so the title bar icon and this
                // button share one toggle path.
                if (LoginHelper.ensureLoggedIn(ChoiceDetailActivity.this)) {
                    String userId = PreferenceUtil.getString(ChoiceDetailActivity.this, "id");
                    if (isCollect) {
                        String url = YZTApplication.HOST + "/user/del/" + userId;
                        requestNetWorkCollectOrNoCollect(url);
                    } else {
                        String url = YZTApplication.HOST + "/user/add/" + userId;
                        requestNetWorkCollectOrNoCollect(url);
                    }
                }
                break;
            case R.id.location:
                if (beanChoiceDetail == null) {
                    break;
                }
                NaviParaOption para = new NaviParaOption();
                // The start point is the stored current location and the end point is the item's
                // coordinates; both are converted with Double.valueOf.
                para.startPoint(new LatLng(Double.valueOf(LocationStore.getInstance().getLatitude()), Double.valueOf(LocationStore.getInstance().getLongitude())));
                para.endPoint(new LatLng(Double.valueOf(beanChoiceDetail.latitude), Double.valueOf(beanChoiceDetail.longitude)));

                // Hands the route to the map SDK's navigation, using this activity as the context.
                BaiduMapNavigation.openBaiduMapNavi(para, this);
                break;
            default:
                break;
        }
    }

    /**
     * The map SDK is initialized with the application context before super.onCreate, so it is
     * ready before the base class builds the views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        /*
         * 注意：该方法要在setContentView方法之前实现
         */
        SDKInitializer.initialize(getApplicationContext());
        super.onCreate(savedInstanceState);
    }

    /**
     * 解析json(收藏、取消收藏动作)
     */
    protected void parseJsonForCollect(String json) {
        // Only a non-null bean with success set changes anything; on failure the icons and
        // isCollect stay as they were, so they still match the server.
        BeanAddOrDeleteCollect baseBean = gson.fromJson(json, BeanAddOrDeleteCollect.class);
        if (baseBean != null && baseBean.success) {
            // Flips the state and updates both the title bar icon and the collect button's top
            // drawable, then shows a toast.
            if (isCollect) {
                mRightImageView.setImageResource(R.drawable.notcollect);
                collect.setCompoundDrawablesWithIntrinsicBounds(null,
                        resources.getDrawable(R.drawable.choicedetail_collecticon), null, null);
                isCollect = false;
                ViewInject.toast("取消收藏");
            } else {
                mRightImageView.setImageResource(R.drawable.collect);
                collect.setCompoundDrawablesWithIntrinsicBounds(null,
                        resources.getDrawable(R.drawable.choicedetail_collecticon_press), null, null);
                isCollect = true;
                ViewInject.toast("成功收藏");
            }
        }
    }

    /**
     * 解析json(最初解析界面数据)
     */
    protected void praseJson(String json) {
        // Replaces any earlier bean; if Gson yields null, as it does for empty input, the views
        // are left unchanged.
        beanChoiceDetail = gson.fromJson(json, BeanChoiceDetail.class);
        if (beanChoiceDetail != null) {
            name.setText(beanChoiceDetail.maintitle);
            mMiddleTextView.setText(beanChoiceDetail.maintitle);
            commentsCount.setText(beanChoiceDetail.commentsCount + "人已评论");
            viewCount.setText(beanChoiceDetail.viewCount + "人已查看");
            location.setText("地点: " + beanChoiceDetail.geographicPosition);
            // Hyphens in both times become dots before the two are joined with "-", which keeps
            // the range separator distinct.
            time.setText("时间: " + replaceSymbol(beanChoiceDetail.beginTime) + "-"
                    + replaceSymbol(beanChoiceDetail.overTime));
            age.setText("年龄: " + beanChoiceDetail.minAge + "-" + beanChoiceDetail.maxAge + "岁");
            price.setText(beanChoiceDetail.originalPrice + "元/人");
            imageLoader.displayImage(beanChoiceDetail.imgurl, ChoiceDetail_pic, options);
            // Only a flag of 1 marks the item as collected; any other value leaves isCollect at
            // its current value.
            if (beanChoiceDetail.choicenesscontentFlag == 1) {
                mRightImageView.setImageResource(R.drawable.collect);
                collect.setCompoundDrawablesWithIntrinsicBounds(null,
                        resources.getDrawable(R.drawable.choicedetail_collecticon_press), null, null);
                isCollect = true;
            }
            // Loads the detail page from htmlurl into the WebView and attaches
            // ChoiceDetailWebViewClient to it.
            mWebView.loadUrl(beanChoiceDetail.htmlurl);
            mWebView.setWebViewClient(new ChoiceDetailWebViewClient(this));
        }
    }

    /**
     * 把时间中的连接符替换为.
     */
    public String replaceSymbol(String time) {
        // String.replace swaps every hyphen, not just the first, so "a-b-c" becomes "a.b.c"; time
        // must not be null.
        return time.replace("-", ".");
    }
}
