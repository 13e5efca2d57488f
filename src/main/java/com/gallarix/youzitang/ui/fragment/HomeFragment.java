/*
 * Builds the app home screen from three server feeds: a banner pager, an endlessly scrolling
 * poster gallery and a featured list. Each feed is selected by the integer flag 0, 1 or 2 and
 * passes through loadData and bindData. For each feed, loadData first binds any JSON cached in
 * preferences and then requests fresh data, handing the flag to HomeDataCallback. bindData parses
 * the JSON with Gson, caches the raw string and wires adapters and listeners. The helper classes
 * in this package receive the fragment and read its package-private fields, so initContentView
 * must set up gson, the inflater and the window manager before initWidget starts loading.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.gallarix.youzitang.BaseFragment;
import com.gallarix.youzitang.LocationStore;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanHomeListView;
import com.gallarix.youzitang.bean.BeanHomeLunBo;
import com.gallarix.youzitang.bean.BeanHomeVideo;
import com.gallarix.youzitang.ui.activity.SelectCityActivity;
import com.gallarix.youzitang.util.PreferenceUtil;
import com.gallarix.youzitang.view.HomeListView;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.ui.BindView;

/**
 * APP首页
 *
 */
public class HomeFragment extends BaseFragment {
	/** 网络访问 */
	private KJHttp http;
	/** json解析工具 */
	private Gson gson;
	/** 图片加载器 */
	ImageLoader imageLoader;
	/** 首页滚动相册配置文件 */
	DisplayImageOptions galleryOptions;
	/** 首页列表View配置文件 */
	DisplayImageOptions listOptions;
	/**
	 * These values are the flags that the switch statements in loadData and bindData branch on.
	 */
	private int bannerType = 0, galleryType = 1, listType = 2;
	/** 广告栏指示器View */
	ImageView[] indicatorViews;
	/** 屏幕管理对象 */
	WindowManager windowManager;
	/** view填充器 */
	LayoutInflater inflater;
	/** 首页的滚动广告栏数据 */
	List<BeanHomeLunBo.Rows> bannerRows;
	/** 首页的相册数据 */
	List<BeanHomeVideo.Rows> galleryRows;
	/** 精选内容数据 */
	List<BeanHomeListView.Rows> listRows;
	/** 标题栏View */
	private View headerView;
	/** 首页广告栏目 */
	@BindView(id = R.id.viewpager)
	private ViewPager bannerPager;
	/** 指示器容器 */
	@BindView(id = R.id.indicatorLayout)
	private LinearLayout indicatorLayout;
	/** 首页相册栏目 */
	@BindView(id = R.id.homeGallery)
	private Gallery gallery;
	/** 首页列表 */
	@BindView(id = R.id.listView)
	private HomeListView listView;
	/** 外层滚动View */
	@BindView(id = R.id.scrollView)
	private ScrollView scrollView;
	/** 更多按钮 */
	@BindView(id = R.id.homeMoreButton, click = true)
	private TextView moreButton;
	/** 城市按钮 */
	@BindView(id = R.id.cityButton, click = true)
	private TextView cityButton;
	/** 占位条 */
	@BindView(id = R.id.placeHolderLayout)
	private RelativeLayout placeholderLayout;
	/** 滚动广告栏缓存 */
	String pagerCache;
	/** 相册缓存 */
	String galleryCache;
	/** 精选内容缓存 */
	String listCache;
	/** "更多"按钮的回调 */
	public MoreListener moreListener;

	/**
	 * Called back by the More button; it has a single method with no arguments.
	 */
	public interface MoreListener {
		void moreListening();
	}

	/**
	 * 加载首页数据
	 * 
	 * @param flag
	 *            要加载的数据
	 */
	private void loadData(int flag) {
		// Each case picks an endpoint and a cache key; cached JSON is bound right away so the
		// screen has content before the network answers, and an empty string means nothing was
		// cached.
		String url = null;
		switch (flag) {
		case 0:
			url = YZTApplication.HOST + "/system/indexpic/listjson";
			pagerCache = PreferenceUtil.getString(activity, "HOMEVIEWPAGERDATA");
			if (!"".equals(pagerCache)) {
				bindData(pagerCache, flag);
			}
			break;
		case 1:
			url = YZTApplication.HOST + "/system/indexvideo/listjson";
			galleryCache = PreferenceUtil.getString(activity, "HOMEGARLLYDATA");
			if (!"".equals(galleryCache)) {
				bindData(galleryCache, flag);
			}
			break;
		case 2:
			url = YZTApplication.HOST + "/system/indexchoicenesscontent/listjson";
			listCache = PreferenceUtil.getString(activity, "HOMELISTVIEWDATA");
			if (!"".equals(listCache)) {
				bindData(listCache, flag);
			}
			break;
		}
		// The request is sent even when cached data was already bound, and the flag travels with
		// the callback so the response can be routed to the right feed.
		http.get(url, new HomeDataCallback(this, flag));
	}

	/**
	 * 初始化网络访问与解析工具
	 */
	private void initNetwork() {
		// This must run before any loadData call, because bindData uses gson and the adapters use
		// the inflater and window manager.
		http = new KJHttp();
		gson = new Gson();
		inflater = LayoutInflater.from(activity);
		windowManager = activity.getWindowManager();
		// 注册网络监听广播
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		// Registered here and unregistered in onDestroy.
		activity.registerReceiver(networkReceiver, intentFilter);
	}

	/**
	 * 相册那一栏的配置
	 */
	private void setupGallery() {
		gallery.setAdapter(new GalleryAdapter(this));
		gallery.setFocusable(true);
		gallery.setOnItemClickListener(new GalleryItemClickListener(this));
		// The initial selection is the last real row's index; for example, 5 rows select position
		// 4, which shows row 4.
		gallery.setSelection(galleryRows.size() - 1);
	}

	/**
	 * 设置首页列表样式
	 */
	private void buildListOptions() {
		// Uses the default logo while loading, for an empty URI and on failure, and draws rounded
		// corners with radius 20; RGB_565 uses 2 bytes per pixel instead of ARGB_8888's 4.
		listOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.logo_default)
				.showImageForEmptyUri(R.drawable.logo_default)
				.showImageOnFail(R.drawable.logo_default).cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new RoundedBitmapDisplayer(20)).build();
	}

	/**
	 * 首页顶部广告栏配置
	 */
	private void buildBannerOptions() {
		// Fills galleryOptions, which GalleryAdapter passes to the image loader; it matches the
		// list options but has no rounded corners.
		galleryOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.logo_default)
				.showImageForEmptyUri(R.drawable.logo_default).showImageOnFail(R.drawable.logo_default)
				.cacheInMemory(true).cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	/**
	 * 创建指示器
	 */
	private void buildIndicators() {
		// Clearing first keeps a second bind, such as cache then network, from doubling the dots.
		indicatorLayout.removeAllViews();
		indicatorViews = new ImageView[bannerRows.size()];
		for (int i = 0; i < bannerRows.size(); i++) {
			indicatorViews[i] = new ImageView(activity);
			indicatorViews[i].setImageResource(R.drawable.indicator_select_r);
			indicatorViews[i].setPadding(10, 0, 10, 0);
			indicatorViews[i].setEnabled(false);
			indicatorLayout.addView(indicatorViews[i]);
		}
		// Needs at least one banner row; bindData calls this only when bannerRows is non-empty.
		indicatorViews[0].setEnabled(true);
	}

	@Override
	protected void initContentView() {
		// Swaps the base title bar for the home header, whose search button initWidget looks up
		// later.
		titleBar.removeAllViews();
		headerView = View.inflate(activity, R.layout.view_home_titleview, null);
		titleBar.addView(headerView);
		contentLayout.addView(View.inflate(activity, R.layout.frag_home2, null));
		imageLoader = ImageLoader.getInstance();
		initNetwork();
	}

	/**
	 * 绑定数据到界面展示
	 * 
	 * @param str
	 *            数据
	 * @param flag
	 *            要加载的数据
	 */
	protected void bindData(String str, int flag) {
		// This can run twice per feed, once with cached JSON and once with the network response,
		// so each case rebuilds its adapter.
		switch (flag) {
		case 0:
			bannerRows = gson.fromJson(str, BeanHomeLunBo.class).rows;
			// Only non-empty banner data is cached and bound, so an empty response leaves the
			// earlier cache in place.
			if (bannerRows != null && !bannerRows.isEmpty()) {
				// 缓存轮播广告数据
				PreferenceUtil.putString(activity, "HOMEVIEWPAGERDATA", str);
				// 配置轮播广告栏
				buildBannerOptions();
				buildIndicators();
				bannerPager.setAdapter(new BannerPagerAdapter(this));
				bannerPager.setOnPageChangeListener(new BannerPageChangeListener(
						this));
			}
			break;
		case 1:
			galleryRows = gson.fromJson(str, BeanHomeVideo.class).rows;
			if (galleryRows != null && !galleryRows.isEmpty()) {
				// 缓存相册数据
				PreferenceUtil.putString(activity, "HOMEGARLLYDATA", str);
				// 配置滚动相册
				gallery.setOnItemSelectedListener(new GalleryItemSelectedListener(this));
				setupGallery();
			}
			break;
		case 2:
			listRows = gson.fromJson(str, BeanHomeListView.class).rows;
			// This case checks only for null, so an empty list is still cached and bound, unlike
			// the other two feeds.
			if (listRows != null) {
				// 缓存精选数据
				PreferenceUtil.putString(activity, "HOMELISTVIEWDATA", str);
				// 配置精选内容列表
				buildListOptions();
				listView.setAdapter(new HomeListAdapter(this));
				listView.setOnItemClickListener(new ListItemClickListener(this));
			}
			break;
		}
	}

	@Override
	protected void initWidget(View parentView) {
		super.initWidget(parentView);
		moreButton.setOnClickListener(new MoreClickListener(this));
		headerView.findViewById(R.id.searchButton).setOnClickListener(new HomeSearchClickListener(this));
		placeholderLayout.setVisibility(View.GONE);
		// Shows the first two characters of the stored city; for example, "北京市" becomes "北京".
		cityButton.setText(LocationStore.getInstance().getCity().substring(0, 2));
		// Starts all three feeds; each one first shows its cache, if any, and then fetches.
		loadData(bannerType);
		loadData(galleryType);
		loadData(listType);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// networkReceiver is set by a field initializer, so it is already non-null when this runs.
		if (networkReceiver != null) {
			activity.unregisterReceiver(networkReceiver);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Re-read on every resume so a city chosen on another screen shows up on return.
		cityButton.setText(LocationStore.getInstance().getCity().substring(0, 2));
		scrollView.smoothScrollTo(0, 25);
		// Keeps the list from taking focus, which inside a ScrollView can make the view jump to
		// it.
		listView.setFocusable(false);
	}

	/**
	 * Created when the fragment is constructed, before initNetwork registers it.
	 */
	BroadcastReceiver networkReceiver = new NetworkReceiver(this);

	@Override
	protected void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.cityButton:
			Intent intent = new Intent(activity, SelectCityActivity.class);
			// Marks the city picker as launched from the home screen.
			intent.putExtra("isComeFromHome", true);
			startActivity(intent);
			break;
		}
	}
	
}
