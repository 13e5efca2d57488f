/*
 * Shows the detail page of one learning center whose id arrives in the "earlyCenterId" extra.
 * initView builds the helpers, the shared request params and the slide animations. initWidget
 * wires the scroll and touch listeners and then requests the center's data with the stored user
 * id. setData fills the header, tags, video or image, pictures and contact data from
 * earlyCenterDetailBean, and creates the content and comments fragments that replaceFragment
 * switches between. Collecting is a toggle held in isCollect: the URL and parameter name are
 * chosen from it, and parseJsonForCollect flips it and changes the stored collect count only when
 * the server reports success.
 */
package com.gallarix.youzitang.ui.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.baidu.mapapi.SDKInitializer;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapNavigation;
import com.baidu.mapapi.navi.NaviParaOption;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallarix.youzitang.LocationStore;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.TagItem;
import com.gallarix.youzitang.TagView;
import com.gallarix.youzitang.TitleBarActivity;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanAddOrDeleteCollect;
import com.gallarix.youzitang.bean.EarlyCenterDetailBean;
import com.gallarix.youzitang.publishcommentspic.PublishedActivity2;
import com.gallarix.youzitang.ui.fragment.CommentsFragment;
import com.gallarix.youzitang.ui.fragment.WebPageFragment;
import com.gallarix.youzitang.util.DensityUtil;
import com.gallarix.youzitang.util.LoginHelper;
import com.gallarix.youzitang.util.PreferenceUtil;
import com.gallarix.youzitang.util.ShareDialog;
import com.gallarix.youzitang.util.ViewHelper;
import com.gallarix.youzitang.view.OnScrollListener;
import com.gallarix.youzitang.view.ReboundScrollViewWithRemove;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

import pl.droidsonroids.gif.GifImageView;

public class EarlyDetailActivity extends TitleBarActivity implements
		OnScrollListener {

	@BindView(click = true, id = R.id.tv_video)
	private WebView webView;
	@BindView(id = R.id.loadingImageView)
	GifImageView loadingImageView;
	/**
	 * Read from the "earlyCenterId" extra in initClassAndData. It is used in the detail URL, in
	 * the collect parameters, and passed on to the comment, more-comments and course screens.
	 */
	private String earlyCenterId;
	private Resources resources;
	private KJHttp kjHttp;
	/**
	 * One HttpParams instance shared by requestNetWorkData and requestNetWorkCollectOrNoCollect,
	 * so each collect request goes out on the same object that already holds "userid".
	 */
	private HttpParams params;
	Gson gson;
	ImageLoader imageLoader;
	DisplayImageOptions options;
	
	/**中间显示标题**/
	private TextView mMiddleTextView;

	@BindView(id = R.id.piclistGridView)
	private GridView picShowGridView;

	@BindView(id = R.id.imgUrl)
	private ImageView videoImage;

	@BindView(click = true, id = R.id.customerService)
	private Button customerService;

	@BindView(click = true, id = R.id.collect)
	private Button collect;

	@BindView(click = true, id = R.id.share)
	private Button share;

	@BindView(click = true, id = R.id.comments)
	private Button comments;
	
	@BindView(id = R.id.content_bottom)
	private Button contentBottom;
	
	@BindView(id = R.id.comments_bottom)
	private Button commentsBottom;
	
	@BindView(click=true,id = R.id.tv_content)
	private TextView contentTextView;
	
	@BindView(click=true,id = R.id.tv_comments)
	private TextView commentsTextView;

	@BindView(id = R.id.choiceDeatil_cotent_publish)
	private FrameLayout choiceDeatil_cotent_publish;
	
	@BindView(id = R.id.mLogo)
	private ImageView mLogo;
	
	@BindView(id = R.id.mRatingBar)
	private RatingBar mRatingBar;

	@BindView(id = R.id.mTagView)
	private TagView mTagView;
	
	@BindView(click=true,id=R.id.mAddress)
	private TextView mAddress;
	
	@BindView(id=R.id.mBusinessTime)
	private TextView mBusinessTime;

	List<EarlyCenterDetailBean.Piclist> piclist;
	EarlyCenterDetailBean earlyCenterDetailBean;
	private CommentsFragment earlyCommentsFragment;
	private WebPageFragment earlyContentFragment;
	ArrayList<Fragment>  pagerData;
	private EarlyPagerAdapter earlyAdapter;
	
	@BindView(id=R.id.reboundScrollView)
	ReboundScrollViewWithRemove mReboundScrollView;
	
	@BindView(id=R.id.frame_)
	private LinearLayout top_tab_two;
	
	@BindView(click=true,id=R.id.upShow)
	ImageView upShow;
	
	@BindView(click=true,id=R.id.earlyDetail_comments_Btn2)
	private TextView earlyDetail_comments_Btn2;
	
	@BindView(click=true,id=R.id.earlyDetail_content_Btn2)
	private TextView earlyDetail_content_Btn2;
	
	@BindView(id=R.id.earlyDetail_comments_Btn_bottom2)
	private Button earlyDetail_comments_Btn_bottom2;
	
	@BindView(id=R.id.earlyDetail_content_Btn_bottom2)
	private Button earlyDetail_content_Btn_bottom2;
	
	private final List<TagItem> mTags = new ArrayList<TagItem>();
	private String[] word;
	private boolean isCollect;     //是否收藏中心  默认为未收藏
	/**
	 * hideAnimation and showAnimation each slide a view by one full parent height over 1000 ms,
	 * and setFillAfter keeps the view at the end position once the animation stops.
	 */
	TranslateAnimation hideAnimation;
	TranslateAnimation showAnimation;
	NaviParaOption para;
	/**
	 * Coordinates kept as strings, copied from the bean in setData and parsed with Double.valueOf
	 * only when a navigation dialog is built.
	 */
	private String latitude;
	private String longitude;
	@BindView(id=R.id.bottom_)
	LinearLayout bottom_;
	@BindView(click=true,id=R.id.mMoreText)
	private TextView mMoreText;
	@BindView(click=true,id=R.id.earlyCenterDetail_CourseIntroduction)
	private Button courseIntroduction;
	@Override
	protected void clickLeftImageView() {
		super.clickLeftImageView();
		EarlyDetailActivity.this.finish();
	}

	/**
	 * Uses the same collect toggle as the collect button in widgetClick: when isCollect is true it
	 * calls the delete endpoint, otherwise the collect endpoint, each ending with the user id from
	 * preferences.
	 */
	@Override
	protected void clickRightImageView() {
		super.clickRightImageView();
		String id= PreferenceUtil.getString(this, "id");
		if(isCollect){
			String AddOrNoCollectUrl=YZTApplication.HOST + "/user/collect/delete/" + id;
			requestNetWorkCollectOrNoCollect(AddOrNoCollectUrl);
		}else {
			String AddOrNoCollectUrl=YZTApplication.HOST + "/user/collect/collect/" + id;
			requestNetWorkCollectOrNoCollect(AddOrNoCollectUrl);
		}
	}

	/**
	 * 初始化对象、参数与动画
	 */
	@SuppressLint("SetJavaScriptEnabled") private void initClassAndData() {
		resources = this.getResources();
		gson = new Gson();
		kjHttp = new KJHttp();
		Intent intent = getIntent();
		params = new HttpParams();
		earlyCenterId = intent.getStringExtra("earlyCenterId");
		// Moves from y offset 0 to 1 (one parent height down), which slides the view out of sight
		// at the bottom. showAnimation below runs the reverse, from 1 to 0.
		hideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1);
		hideAnimation.setDuration(1000);
		hideAnimation.setFillAfter(true);
		showAnimation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0,
				Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
		showAnimation.setDuration(1000);
		showAnimation.setFillAfter(true);
	}

	private void initImageLoader(){
		// Options used for the logo and the cover image: a placeholder while loading, for an empty
		// URL and on failure; memory and disk caching; corners rounded with radius 20; RGB_565,
		// which stores 2 bytes per pixel instead of 4.
		imageLoader = ImageLoader.getInstance();
		// 显示图片的配置
		options = new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.default_image_bg)
			.showImageForEmptyUri(R.drawable.default_image_bg)
			.showImageOnFail(R.drawable.default_image_bg).cacheInMemory(true)
			.cacheOnDisk(true).considerExifParams(true)
			.bitmapConfig(Bitmap.Config.RGB_565)
			.displayer(new RoundedBitmapDisplayer(20)).build();
	}
	
	
	/**
	 * 请求收藏或取消收藏
	 */
	private void requestNetWorkCollectOrNoCollect(String AddOrNoCollectUrl) {
		// The loading GIF stays visible until parseJsonForCollect hides it.
		ViewHelper.showView(loadingImageView);
		// The two endpoints expect different parameter names: delete takes "ids" and collect takes
		// "learningcenterId". isCollect must still hold the value the caller used to choose the
		// URL.
		if(isCollect){
			params.put("ids", earlyCenterId);
		}else{
			params.put("learningcenterId", earlyCenterId);
		}
		kjHttp.get(AddOrNoCollectUrl, params,new EarlyDetailCallBack(this));
	}
	
	/**解析收藏或取消收藏数据*/
	protected void parseJsonForCollect(String t) {
		// The collect state is changed only on a non-null response with success true; on any other
		// response only the loading GIF is hidden, and isCollect and the icon stay as they were.
		ViewHelper.hideView(loadingImageView);
		BeanAddOrDeleteCollect beanAddOrDeleteCollect = gson.fromJson(t,BeanAddOrDeleteCollect.class);
		if (beanAddOrDeleteCollect != null && beanAddOrDeleteCollect.success) {
			if(isCollect){
				collect.setCompoundDrawablesWithIntrinsicBounds(null,resources.getDrawable(R.drawable.choicedetail_collecticon),null, null);
				isCollect=false;
				ViewInject.toast("取消收藏");
				// Keeps the stored collect total in step with the toggle, for example 3 becomes 2
				// on un-collect, and 2 becomes 3 again on the next collect.
				int collectCount=PreferenceUtil.getInt(EarlyDetailActivity.this, "collectCount");
				collectCount--;
				PreferenceUtil.putValue(EarlyDetailActivity.this, "collectCount", collectCount);
			}else {
				collect.setCompoundDrawablesWithIntrinsicBounds(null,resources.getDrawable(R.drawable.choicedetail_collecticon_press), null, null);
				isCollect=true;
				ViewInject.toast("成功收藏");
				int collectCount=PreferenceUtil.getInt(EarlyDetailActivity.this, "collectCount");
				collectCount++;
				PreferenceUtil.putValue(EarlyDetailActivity.this, "collectCount", collectCount);
			}
		}
	}

	
	/**初始数据*/
	private void requestNetWorkData() {
		ViewHelper.showView(loadingImageView);
		// Sends the stored user id so the response's collectFlag can say whether this user has
		// already collected the center.
		String id=PreferenceUtil.getString(EarlyDetailActivity.this, "id");   //判断是否已收藏
		params.put("userid", id);
		String url = YZTApplication.HOST + "/system/learningcenter/m/listjson/" + earlyCenterId + "?1=1";
		kjHttp.get(url, params, false,new EarlyDetailDataCallBack(this));
	}
	
	/**设置数据*/
	@SuppressLint("ResourceAsColor") final void setData(){
		// Runs once the detail bean has been filled. With a null bean it only hides the loading
		// GIF and leaves every view unchanged.
		ViewHelper.hideView(loadingImageView);
		if(earlyCenterDetailBean != null){
			//先判断是否收藏
			if(earlyCenterDetailBean.collectFlag==1){
				collect.setCompoundDrawablesWithIntrinsicBounds(null,resources.getDrawable(R.drawable.choicedetail_collecticon_press),
						null, null);
				isCollect=true;
			}
			/**设置这个幼教中心等信息*/
			mRatingBar.setRating(earlyCenterDetailBean.comments);
			// An empty business time makes the line INVISIBLE, not GONE, so the layout keeps its
			// space.
			if("".equals(earlyCenterDetailBean.businessTime)){
				mBusinessTime.setVisibility(View.INVISIBLE);
			}else {
				mBusinessTime.setText("营业时间:"+earlyCenterDetailBean.businessTime);
			}
			// eduType is a ";"-separated list that setUpData turns into tags, so "A;B" gives two
			// tags. An empty string adds no tags.
			if(!"".equals(earlyCenterDetailBean.eduType)){
				word = earlyCenterDetailBean.eduType.split(";");
				setUpData();
			}
			latitude=earlyCenterDetailBean.latitude;
			longitude=earlyCenterDetailBean.longitude;
			mLogo.setTag("logo");
			imageLoader.displayImage(earlyCenterDetailBean.logoUrl,mLogo,options);
			// A non-empty video URL is loaded in the WebView. Otherwise the WebView is hidden and
			// the static cover image is shown in its place.
			if(earlyCenterDetailBean.tvVideourl!=null&&!"".equals(earlyCenterDetailBean.tvVideourl)){
				setWebView();
			}else {
				videoImage.setVisibility(View.VISIBLE);
				webView.setVisibility(View.GONE);
				imageLoader.displayImage(earlyCenterDetailBean.imgUrl,videoImage,options);
			}
			mAddress.setText("地址:"+earlyCenterDetailBean.geographicPosition);
			mMiddleTextView.setText(earlyCenterDetailBean.name);
			List<EarlyCenterDetailBean.Commentlist> commentlist = earlyCenterDetailBean.commentlist;
			piclist = earlyCenterDetailBean.piclist;
			picShowGridView.setAdapter(new EarlyPicAdapter(this));
			picShowGridView.setOnItemClickListener(new EarlyPicClickListener(this));
			// Both fragments are created here with their arguments: the page's html URL for the
			// content tab and the center id for the comments tab. replaceFragment(0) then opens
			// the content tab first.
			earlyContentFragment = new WebPageFragment();
			Bundle bundle = new Bundle();
			bundle.putString("html", earlyCenterDetailBean.htmlurl);
			earlyContentFragment.setArguments(bundle);
			earlyCommentsFragment = new CommentsFragment();
			Bundle bundle2 = new Bundle();
			bundle2.putString("earlyId", earlyCenterDetailBean.id);
			earlyCommentsFragment.setArguments(bundle2);
			replaceFragment(0);
		}
	}

	/**
	 * Spacing and padding are set before any tag is added. Each entry of word becomes one tag with
	 * brown text and a brown border, a fully transparent ("#00000000") background, and no delete
	 * control.
	 */
	private void setUpData() {
		mTagView.setLineMargin(2); // 设置行间距
		mTagView.setTagMargin(5); // 设置Tag边距
		mTagView.setTextPaddingLeft(15);
		mTagView.setTextPaddingTop(2);
		mTagView.setTextPaddingRight(15);
		mTagView.setTexPaddingBottom(2);
		for (int i = 0; i < word.length; i++) {
			TagItem ti = new TagItem(word[i]);
			ti.textColor = Color.parseColor("#A15D1C");
			ti.backgroundColor = Color.parseColor("#00000000");
			ti.radius = 100.0f;
			ti.textSize = 14.0f;
			ti.borderWidth = 1.0f;
			ti.borderColor = Color.parseColor("#A15D1C");
			ti.isDeletable = false;
			mTagView.addTag(ti);
		}
	}
	
	/**
	 * 设置Webview
	 */
	private void setWebView(){
		// JavaScript and DOM/database storage let the page script run. Overview mode together with
		// a wide viewport scales the page to the view's width. Zoom is allowed, with the on-screen
		// zoom buttons hidden.
		WebSettings webSettings = webView.getSettings();
		// 对WebView进行配置
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(true);
		//去掉缩放按钮
		webSettings.setDisplayZoomControls(false);
		webSettings.setSupportZoom(true);//支持缩放
		webSettings.setDomStorageEnabled(true);//开启DOM存储
		webSettings.setDatabaseEnabled(true);//开启数据库形式的存储
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		webView.setWebChromeClient(new WebChromeClient());
		// Setting a WebViewClient keeps link navigation inside this WebView.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(earlyCenterDetailBean.tvVideourl);
	}
	
	/**联系电话*/
	@SuppressLint("NewApi") private void showContantsDialog() {
		// The dialog needs the contact phone, so it does nothing before the detail data has
		// arrived.
		if (earlyCenterDetailBean == null) {
			return;
		}
		//1:首先得到布局中最上层的那个View
		View contentView = getLayoutInflater().inflate(R.layout.contact_select_dialog, null);
		//2:查找里面的Button(或其他view的也可以),设置点击响应
		Button earlyDetail_content_Call =(Button) contentView.findViewById(R.id.earlyDetail_content_Call);
		Button earlyDetail_content_Call2=(Button) contentView.findViewById(R.id.earlyDetail_content_Call2);
		Button earlyDetail_content_Call3=(Button) contentView.findViewById(R.id.earlyDetail_content_Call3);
		Button earlyDetail_content_Call4=(Button) contentView.findViewById(R.id.earlyDetail_content_Call4);
		// Numbers are separated by "|", which split reads as a regex and so must be escaped. For
		// example, "111|222|333" gives three entries, and only the first two are shown.
		String[] arr = "".equals(earlyCenterDetailBean.contactPhone) ? new String[0] : earlyCenterDetailBean.contactPhone.split("\\|");
		switch (arr.length) {
		// With no numbers, the first button shows "no contact information" and both number buttons
		// are hidden, leaving only the dismiss button.
		case 0:
			earlyDetail_content_Call.setText("暂没有联系方式");
			earlyDetail_content_Call2.setVisibility(View.GONE);
			earlyDetail_content_Call3.setVisibility(View.GONE);
			break;
		case 1:
			earlyDetail_content_Call.setText("联系方式");
			earlyDetail_content_Call2.setText(arr[0]);
			earlyDetail_content_Call3.setVisibility(View.GONE);
			break;
		default:
			earlyDetail_content_Call.setText("联系方式");
			earlyDetail_content_Call2.setText(arr[0]);
			earlyDetail_content_Call3.setText(arr[1]);
			break;
		}
		//3,创建dialog
		final Dialog dailog = new Dialog(this, R.style.transparentFrameWindowStyle);
		// The dialog is styled as a full-width bottom sheet. Setting y to the full screen height
		// pushes the window to the bottom edge, and the window animation style controls how it
		// enters and leaves.
		dailog.setContentView(contentView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		//获得dialog的window窗口
		Window window = dailog.getWindow();
		//设置窗口动画
		window.setWindowAnimations(R.style.main_menu_animstyle);
		//获得window窗口的属性
		WindowManager.LayoutParams lp = window.getAttributes();
		//设置窗口的横向位置
		lp.x = 0;
		//窗口位于屏幕底部
		lp.y = getWindowManager().getDefaultDisplay().getHeight();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		//将属性设置给Dialog
		dailog.onWindowAttributesChanged(lp);
		//点击Dialog外部使其消失
		dailog.setCanceledOnTouchOutside(true);
		dailog.show();
		// Both number buttons share one call listener type and the dismiss listener closes the
		// dialog. The listeners are attached after show, on the same dialog instance.
		earlyDetail_content_Call2.setOnClickListener(new CallClickListener(this, dailog));
		earlyDetail_content_Call3.setOnClickListener(new CallClickListener(this, dailog));
		earlyDetail_content_Call4.setOnClickListener(new EarlyDetailDismissListener(this, dailog));
	}
	
	/**显示导航选择*/
	@SuppressLint("NewApi") private void showNaviDialog() {
		//定义开始 与  结束点
		LatLng startPoint = new LatLng(Double.valueOf(LocationStore.getInstance().getLatitude()),Double.valueOf(LocationStore.getInstance().getLongitude()));
		para = new NaviParaOption();  
		para.startPoint(startPoint);
		LatLng endPoint = new LatLng(Double.valueOf(latitude), Double.valueOf(longitude));
		para.endPoint(endPoint);
		//1:首先得到布局中最上层的那个View
		View contentView = getLayoutInflater().inflate(R.layout.navi_select_dialog, null);
		//2:查找里面的Button(或其他view的也可以),设置点击响应
		Button method_cancel =(Button) contentView.findViewById(R.id.earlyDetail_content_Call4);
		Button method_walk=(Button) contentView.findViewById(R.id.method_walk);
		Button method_bike=(Button) contentView.findViewById(R.id.method_bike);
		Button method_car=(Button) contentView.findViewById(R.id.method_car);
		//3,创建dialog
		final Dialog dailog = new Dialog(this, R.style.transparentFrameWindowStyle);
		dailog.setContentView(contentView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		//获得dialog的window窗口
		Window window = dailog.getWindow();
		//设置窗口动画
		window.setWindowAnimations(R.style.main_menu_animstyle);
		//获得window窗口的属性
		WindowManager.LayoutParams lp = window.getAttributes();
		//设置窗口的横向位置
		lp.x = 0;
		//窗口位于屏幕底部
		lp.y = getWindowManager().getDefaultDisplay().getHeight();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		//将属性设置给Dialog
		dailog.onWindowAttributesChanged(lp);
		//点击Dialog外部使其消失
		dailog.setCanceledOnTouchOutside(true);
		dailog.show();
		// Each travel mode gets its own listener, which is given this activity and the dialog.
		method_walk.setOnClickListener(new WalkNaviClickListener(this, dailog));
		method_bike.setOnClickListener(new BikeNaviClickListener(this, dailog));
		method_car.setOnClickListener(new CarNaviClickListener(this, dailog));
		method_cancel.setOnClickListener(new EarlyDetailDismissListener(this, dailog));
	}
	
	@Override
	protected void initView() {
		mFrag_content.removeAllViews();
		View view = View.inflate(this, R.layout.activity_early_center_pager, null);
		mFrag_content.addView(view);
		// Runs after the layout is inflated, so params, the animations and the image options exist
		// before initWidget sends its first request.
		this.initClassAndData();
		this.initImageLoader();
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.customerService:
			showContantsDialog();
			break;
		case R.id.share:
			if (earlyCenterDetailBean == null) {
				break;
			}
			new ShareDialog(EarlyDetailActivity.this, earlyCenterDetailBean.name).showShareDialog();
			break;
		case R.id.comments:
			// Opening the comment editor needs a logged-in user. This screen finishes after
			// starting it.
			if (LoginHelper.ensureLoggedIn(this)) {
				Intent intent=new Intent(this,PublishedActivity2.class);
				intent.putExtra("earlyCenterId", earlyCenterId);
				startActivity(intent);
				this.finish();
			}
			break;
		// Same collect toggle as clickRightImageView, but it requires a login first.
		case R.id.collect:  //判断是否登录
			if (LoginHelper.ensureLoggedIn(this)) {
				/**取消收藏或是收藏*/
				String id=PreferenceUtil.getString(EarlyDetailActivity.this, "id");
				if(isCollect){
					String AddOrNoCollectUrl=YZTApplication.HOST + "/user/collect/delete/" + id;
					requestNetWorkCollectOrNoCollect(AddOrNoCollectUrl);
				}else {
					String AddOrNoCollectUrl=YZTApplication.HOST + "/user/collect/collect/" + id;
					requestNetWorkCollectOrNoCollect(AddOrNoCollectUrl);
				}
			}
			break;
		// Both tab bars route to replaceFragment: 1 shows comments and 0 shows content.
		case R.id.tv_comments:
			replaceFragment(1);
			break;
		case R.id.tv_content:
			replaceFragment(0);
			break;
		case R.id.mMoreText:
			Intent intent = new Intent(this,MoreCommentsActivity.class);
			intent.putExtra("id", earlyCenterId);
			startActivity(intent);
			break;
		case R.id.earlyCenterDetail_CourseIntroduction:
			startActivity(new Intent(this, CourseIntroductionActivity.class).putExtra("id", earlyCenterId));
			break;
		case R.id.tv_video:
			ViewInject.toast("start");
			break;
		case R.id.earlyDetail_content_Btn2:
			replaceFragment(0);
			break;
		case R.id.earlyDetail_comments_Btn2:
			replaceFragment(1);
			break;
		// Starts Baidu map navigation straight from the current stored location to the center. It
		// does nothing before the detail data has loaded.
		case R.id.mAddress:
			if (earlyCenterDetailBean == null) {
				break;
			}
			NaviParaOption para = new NaviParaOption();  
			String startLatitude=LocationStore.getInstance().getLatitude();
			String startLongititude=LocationStore.getInstance().getLongitude();
			String EndLatitude=earlyCenterDetailBean.latitude;
			String EndLongititude=earlyCenterDetailBean.longitude;
			LatLng sLatLng = new LatLng(Double.valueOf(startLatitude), Double.valueOf(startLongititude));
			para.startPoint(sLatLng);
			LatLng eLatLng = new LatLng(Double.valueOf(EndLatitude), Double.valueOf(EndLongititude));
			para.endPoint(eLatLng);
			BaiduMapNavigation.openBaiduMapNavi(para, this);
			break;
		case R.id.upShow:
			// The listener is set right after startAnimation. That still works, because the
			// animation runs on later frames and its end callback fires then.
			mReboundScrollView.startAnimation(showAnimation);
			showAnimation.setAnimationListener(new ShowAnimationListener(this));
			upShow.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}
	
	@Override
	public void initWidget() {
		super.initWidget();
		//监听布局的变化
		findViewById(R.id.reboundScrollView).getViewTreeObserver().addOnGlobalLayoutListener(new ScrollLayoutListener(EarlyDetailActivity.this));
		mReboundScrollView.setOnScrollListener(this);
		upShow.setOnTouchListener(new ReboundTouchListener(this));
		mReboundScrollView.smoothScrollTo(0, 20);
		mReboundScrollView.setOnHideListener(new HideAnimationCallback(this));
		requestNetWorkData();
	}

	/**
	 * Does nothing until setData has created the fragments. Type 0 shows the content page and 1
	 * shows comments; both sets of tab buttons are set so the active tab is enabled. Any other
	 * type commits an empty transaction.
	 */
	@SuppressLint("NewApi") public void replaceFragment(int type) {
		if (earlyContentFragment == null) {
			return;
		}
		FragmentTransaction fm = getSupportFragmentManager().beginTransaction();
		switch (type) {
		case 0:
			fm.replace(R.id.choiceDeatil_cotent_publish, earlyContentFragment);
			contentBottom.setEnabled(true);
			commentsBottom.setEnabled(false);
			earlyDetail_content_Btn_bottom2.setEnabled(true);
			earlyDetail_comments_Btn_bottom2.setEnabled(false);
			break;
		case 1:
			fm.replace(R.id.choiceDeatil_cotent_publish, earlyCommentsFragment);
			contentBottom.setEnabled(false);
			commentsBottom.setEnabled(true);
			earlyDetail_content_Btn_bottom2.setEnabled(false);
			earlyDetail_comments_Btn_bottom2.setEnabled(true);
			break;
		}
		fm.commit();
	}

	@Override
	public void onScroll(int scrollYDistance) {// 滑动时根据位置显示或隐藏顶部标签栏
		// The threshold is 367 dp turned into pixels, for example 734 px at density 2. From that
		// scroll position onward the second tab bar is shown, and above it the bar is hidden. The
		// method reads getScrollY itself and ignores its argument.
		int scrollY=DensityUtil.dip2px(this, 367);
		if(mReboundScrollView.getScrollY()>=scrollY){
			top_tab_two.setVisibility(View.VISIBLE);
		}else {
			top_tab_two.setVisibility(View.GONE);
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
		// Keeps the title view so setData can put the center name in it once the data has arrived.
		mMiddleTextView=textView;
	}

	@Override
	protected void setRightImageView(ImageView imageView) {
		super.setRightImageView(imageView);
		imageView.setVisibility(View.GONE);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// 初始化地图组件
		SDKInitializer.initialize(getApplicationContext());
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
