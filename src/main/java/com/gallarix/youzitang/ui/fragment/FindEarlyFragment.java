/*
 * Lists early-education centers near the user, with a dropdown filter popup, pull-to-refresh,
 * paging and a map view. initContentView builds the HTTP objects and the filter view. initWidget
 * then loads the list, first from a cached JSON string in preferences and then from the server,
 * and it wires the list listeners and the popup. Filter choices are index slots in selections that
 * the apply methods turn into request strings. fillParams copies those strings and the location
 * from LocationStore into the one shared HttpParams, which refreshList and loadMore send. Separate
 * callback and listener classes receive this fragment and call back into its show and append
 * methods.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.gallarix.youzitang.BaseFragment;
import com.gallarix.youzitang.LocationStore;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.adapter.ChoiceListAdapter;
import com.gallarix.youzitang.listadapter.EarlyListAdapter;
import com.gallarix.youzitang.bean.BeanFindEarly;
import com.gallarix.youzitang.ui.activity.BaiduMapActivity22;
import com.gallarix.youzitang.ui.activity.EarlyDetailActivity;
import com.gallarix.youzitang.util.DensityUtil;
import com.gallarix.youzitang.util.PreferenceUtil;

import java.util.ArrayList;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

import pl.droidsonroids.gif.GifImageView;

public class FindEarlyFragment extends BaseFragment {
	/**
	 * Starts with the distance labels and is shared by the single filter list under the tabs.
	 */
	ChoiceListAdapter filterListAdapter;
	@BindView(id = R.id.findEarly_tab_anchor)
	private View filterAnchor;
	@BindView(id = R.id.loading_view_gif)
	private GifImageView loadingView;
	@BindView(id = R.id.findEarly_hint)
	TextView emptyHint;

	@BindView(id = R.id.findEarly_PullLV)
	PullToRefreshListView listView;
	
	private LayoutInflater inflater;
	private KJHttp http;
	private HttpParams params;
	private Gson gson;
	private ArrayList<BeanFindEarly.FindEarlyRows> earlyList;
	private EarlyListAdapter earlyAdapter;
	private Button rightButton;
	ImageView rightImage;
	/**
	 * Center count from the last full or filtered response, shown in emptyHint.
	 */
	int total;
	
	private PopupWindow filterPopup;
	private View filterView;
	private String keyword = "";
	/**
	 * Default "3" is the value applyScope gives for slot 0.
	 */
	private String scope = "3";
	private String eduType = "";
	private String age = "";
	private String sort = "";

	/**
	 * Reset to 1 by applyFilter and resetParams; it reaches the server only when fillParams or
	 * resetParams writes it into params.
	 */
	public int page = 1;

	/**
	 * Set to true by applyFilter and to false by showFiltered when at most 6 centers match.
	 */
	boolean hasMore = true;

	int filterIndex = 1;

	Handler handler = new FindEarlyHandler(this);

	/**
	 * Filter choices by slot: 0 distance, 1 education type, 2 age, 3 sort, as read by the apply
	 * methods.
	 */
	int[] selections = new int[4];

	String[] eduTypeNames = { "默认", "幼儿园", "双语幼儿园",
			"国际幼儿园", "运动类", "才艺类", "游泳类", "情商类", "美术类", "音乐类", "语言类",
			"英语类", "启蒙类", "创意类", "益智类", "乐器类", "体能类", "跆拳道", "手工类",
			"舞蹈类", "球类", "书法类", "国学类", "棋艺类", "父母教育" };

	String[] sortNames = { "综合排序", "距离由近到远", "评价由高到低", "评论由多到少" };
	String[] ageNames = { "默认", "6个月-1岁", "1岁-2岁", "2岁-3岁", "3岁-4岁",
			"4岁-5岁", "5岁以上" };
	String[] distanceNames = { "默认", "5km", "10km", "15km", "30km", "全市" };

	private void initFilterPopup() {
		filterView = inflater.inflate(R.layout.fragment_findearly_tab, null);
		Button action = (Button) filterView
				.findViewById(R.id.findEarly_filter_action);
		TextView classTab = (TextView) filterView
				.findViewById(R.id.findEarly_class);
		TextView sortTab = (TextView) filterView.findViewById(R.id.findEarly_sort);
		TextView ageTab = (TextView) filterView.findViewById(R.id.findEarly_age);
		TextView distanceTab = (TextView) filterView
				.findViewById(R.id.findEarly_distance);
		indicator0 = (ImageView) filterView
				.findViewById(R.id.findEarly_indicator0);
		indicator1 = (ImageView) filterView
				.findViewById(R.id.findEarly_indicator1);
		indicator2 = (ImageView) filterView
				.findViewById(R.id.findEarly_indicator2);
		indicator3 = (ImageView) filterView
				.findViewById(R.id.findEarly_indicator3);
		// One listener instance serves all four tabs and the action button.
		TabClickListener tabListener = new TabClickListener(this);
		classTab.setOnClickListener(tabListener);
		sortTab.setOnClickListener(tabListener);
		ageTab.setOnClickListener(tabListener);
		distanceTab.setOnClickListener(tabListener);
		action.setOnClickListener(tabListener);
		ListView filterList = (ListView) filterView
				.findViewById(R.id.findEarly_filter_list);
		filterListAdapter = new ChoiceListAdapter(activity, distanceNames);
		filterList.setAdapter(filterListAdapter);
		filterList.setOnItemClickListener(new FilterItemListener(this));
	}

	ImageView indicator0;
	ImageView indicator1;
	ImageView indicator2;
	ImageView indicator3;

	/**
	 * The row id is passed to the detail screen under the key "earlyCenterId".
	 */
	final void openDetail(String id) {
		Intent intent = new Intent(activity,
				EarlyDetailActivity.class);
		intent.putExtra("earlyCenterId",
				id);
		startActivity(intent);
	}

	private void initHttp() {
		http = new KJHttp();
		params = new HttpParams();
		gson = new Gson();
		earlyAdapter = new EarlyListAdapter(activity);
	}

	private void initPullLabels() {
		ILoadingLayout pullLabels = listView.getLoadingLayoutProxy();
		pullLabels.setPullLabel("加把劲,就能刷新列表了");
		pullLabels.setRefreshingLabel("正在刷新...");
		pullLabels.setReleaseLabel("松手刷新...");
	}

	/**
	 * Cached JSON is shown at once so the list is not blank while the request runs. The server
	 * response then goes to RefreshCallback.
	 */
	final void loadEarly() {
		String cache = PreferenceUtil.getString(activity,
				"FINDFRAGMENTLISTDATA");
		if (!"".equals(cache)) {
			showEarly(cache);
		}
		fillParams();
		http.post(YZTApplication.HOST + "/system/learningcenter/m/listjson", params,
				new RefreshCallback(this));
	}

	/**
	 * Overwrites every key in the shared params, with a fixed page size of 20. It must run after
	 * the apply methods so the new filter strings are sent.
	 */
	final void fillParams() {
		params.put("keyword", keyword);
		params.put("scope", scope);
		params.put("eduType", eduType);
		params.put("age", age);
		params.put("sort", sort);
		params.put("city", LocationStore.getInstance().getCity());
		params.put("longitude", LocationStore.getInstance()
				.getLongitude());
		params.put("latitude", LocationStore.getInstance()
				.getLatitude());
		params.put("page",
				String.valueOf(page));
		params.put("rows", "20");
	}

	/**
	 * A new LocationClient is created on each call and reports to LocationListener. It uses bd09ll
	 * coordinates, asks for an address, and a scan span of 0 requests a single fix rather than
	 * periodic updates.
	 */
	final void startLocation() {
		LocationClient mLocationClient = new LocationClient(
				activity.getApplicationContext());
		mLocationClient.registerLocationListener(new LocationListener(this));
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setScanSpan(0);
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		option.setLocationNotify(true);
		mLocationClient.setLocOption(option);
		mLocationClient.start();

	}

	private void initPopup() {
		filterPopup = new PopupWindow(filterView, LayoutParams.MATCH_PARENT,
				LayoutParams.WRAP_CONTENT, true);
		// A background drawable is set along with focus and outside-touch handling so taps outside
		// the popup can dismiss it.
		filterPopup.setFocusable(true);
		filterPopup.setOutsideTouchable(true);
		Drawable dw = this.getResources().getDrawable(
				R.drawable.shadow_left_bottom_right);
		filterPopup.setBackgroundDrawable(dw);
		filterPopup.setOnDismissListener(new PopupDismissListener(this));
	}

	private void applySort() {
		if (selections[3] == 0) {
			sort = "";
		} else {
			// The label text itself is sent. For example, slot value 2 sends sortNames[2], and 0
			// sends an empty string.
			sort = sortNames[selections[3]];
		}
	}

	private void applyEduType() {
		if (selections[1] == 0) {
			eduType = "";
		} else {
			eduType = eduTypeNames[selections[1]];
		}
	}

	private void applyAge() {
		if (selections[2] == 0) {
			age = "";
		} else if (selections[2] == 1) {
			// Each choice becomes a "from-to" age range. For example, slot value 3 becomes "2,3",
			// then "2-3". A value above 6 leaves age unchanged.
			age = "0,1".replace(",", "-");
		} else if (selections[2] == 2) {
			age = "1,2".replace(",", "-");
		} else if (selections[2] == 3) {
			age = "2,3".replace(",", "-");
		} else if (selections[2] == 4) {
			age = "3,4".replace(",", "-");
		} else if (selections[2] == 5) {
			age = "4,5".replace(",", "-");
		} else if (selections[2] == 6) {
			age = "5,18".replace(",", "-");
		}
	}

	private void applyScope() {
		// The slot index follows distanceNames. For example, 2 ("10km") gives "10", and 5 ("全市")
		// gives "0". A value outside 0–5 keeps the previous scope.
		if (selections[0] == 0) {
			scope = "3";
		} else if (selections[0] == 1) {
			scope = "5";
		} else if (selections[0] == 2) {
			scope = "10";
		} else if (selections[0] == 3) {
			scope = "15";
		} else if (selections[0] == 4) {
			scope = "30";
		} else if (selections[0] == 5) {
			scope = "0";
		}
	}

	/**
	 * Sends params exactly as they stand, so fillParams must have run first. The result goes to
	 * FindEarlyCallBack.
	 */
	private void refreshList() {
		this.showLoading();
		http.post(YZTApplication.HOST + "/system/learningcenter/m/listjson", params,
				new FindEarlyCallBack(this));
	}

	@Override
	protected void initContentView() {
		inflater = LayoutInflater.from(activity);
		contentLayout.removeAllViews();
		contentLayout.addView(inflater.inflate(R.layout.fragment_find_early, null));
		initHttp();
		// Builds filterView here because initPopup, called later from initWidget, wraps it.
		initFilterPopup();
	}

	/**
	 * 控制背景变暗
	 */
	public void setWindowAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = activity.getWindow()
				.getAttributes();
		// 1.0 is fully opaque; clickLeftImage passes 0.5 to dim the screen behind the popup.
		lp.alpha = bgAlpha;
		activity.getWindow().setAttributes(lp);
	}

	@Override
	protected void setRightButton(Button rightButton) {
		super.setRightButton(rightButton);
		this.rightButton = rightButton;
		rightButton.setVisibility(View.VISIBLE);
		rightButton.setOnClickListener(new SearchClickListener(this));
	}

	/**
	 * 给右边图像赋值,重写方法
	 */
	@Override
	protected void setRightImage(ImageView rightImage) {
		super.setRightImage(rightImage);
		rightImage.setImageResource(R.drawable.ic_global);
		this.rightImage = rightImage;
	}

	protected void appendEarly(String t) {
		// Adds the parsed rows to the existing earlyList, so showEarly or showFiltered must
		// already have set it.
		ArrayList<BeanFindEarly.FindEarlyRows> appendList = gson.fromJson(t,
				BeanFindEarly.class).rows;
		earlyList.addAll(appendList);
		earlyAdapter.setData(earlyList);
		earlyAdapter.notifyDataSetChanged();
		listView.onRefreshComplete();
	}

	@Override
	protected void clickLeftImage() {
		super.clickLeftImage();
		emptyHint.setVisibility(View.INVISIBLE);
		// Drops the popup below filterAnchor, shifted up by 50dp converted to pixels for this
		// screen.
		filterPopup.showAsDropDown(filterAnchor, 0,
				-DensityUtil.dip2px(activity, 50.0F));
		rightImage.setVisibility(View.INVISIBLE);
		setWindowAlpha(0.5f);
	}

	@Override
	protected void setLeftImage(ImageView leftImage) {
		super.setLeftImage(leftImage);
		leftImage.setImageResource(R.drawable.refresh);
	}

	protected void showEarly(String t) {
		// Clears any pending handler messages with what = 2 before showing the new data.
		handler.removeMessages(2);
		BeanFindEarly ba = gson.fromJson(t, BeanFindEarly.class);
		if (ba != null) {
			total = ba.total;
			this.earlyList = gson.fromJson(t, BeanFindEarly.class).rows;
			// A response with no rows is neither cached nor put into the adapter, so the previous
			// cache and list data stay.
			if (this.earlyList != null && this.earlyList.size() > 0) {
				PreferenceUtil.putString(activity,
						"FINDFRAGMENTLISTDATA", t);
				earlyAdapter.setData(earlyList);
				emptyHint.setText("共有" + total + "个早教机构");
			}
			listView.setAdapter(earlyAdapter);
			listView.onRefreshComplete();
		}
	}

	@Override
	protected void clickRightImage() {
		super.clickRightImage();
		if (earlyList != null) {
			Intent intent = new Intent(activity,
					BaiduMapActivity22.class);
			// ArrayList goes through the Serializable overload of putExtra, so each row must be
			// serializable when the map activity starts.
			intent.putExtra("list", earlyList);
			this.startActivity(intent);
		}
	}

	protected void showFiltered(String t) {
		BeanFindEarly ba = gson.fromJson(t, BeanFindEarly.class);
		if (ba != null) {
			if (ba.total == 0) {
				this.emptyHint.setText("没有符合此条件的早教机构,请更换试试");
			} else {
				emptyHint.setText("共筛选到" + ba.total + "个早教机构");
			}
			total = ba.total;
			// For example, a total of 4 turns hasMore off. A larger total leaves it unchanged, so
			// only applyFilter turns it back on.
			if (total <= 6) {
				hasMore = false;
			}
			ArrayList<BeanFindEarly.FindEarlyRows> rows = ba.rows;
			earlyList = rows;
			earlyAdapter.setData(rows);
			earlyAdapter.notifyDataSetChanged();
			this.hideLoading();
		}
	}

	protected void loadMore() {
		// Posts the current params with no changes of its own, so page must already have been
		// advanced in params.
		http.post(YZTApplication.HOST + "/system/learningcenter/m/listjson", params,
				new ListLoadCallback(this));
	}

	/**
	 * Writes defaults into params only. The filter fields and selections keep their values, so the
	 * next fillParams sends them again.
	 */
	public void resetParams() {
		this.page = 1;
		params.put("keyword", "");
		params.put("scope", "3");
		params.put("eduType", "");
		params.put("age", "");
		params.put("sort", "");
		params.put("city", LocationStore.getInstance().getCity());
		params.put("longitude", LocationStore.getInstance()
				.getLongitude());
		params.put("latitude", LocationStore.getInstance()
				.getLatitude());
		params.put("page",
				String.valueOf(page));
		params.put("rows", "20");
	}

	public void showLoading() {
		loadingView.setVisibility(View.VISIBLE);
	}

	public void hideLoading() {
		loadingView.setVisibility(View.GONE);
	}

	/**
	 * Order matters: the apply methods update the filter strings, keyword and page are reset,
	 * fillParams copies everything into params, and refreshList sends them.
	 */
	public void applyFilter() {
		hasMore = true;
		this.filterPopup.dismiss();
		applyScope();
		applyAge();
		applyEduType();
		applySort();
		keyword = "";
		page = 1;
		fillParams();
		refreshList();
	}

	@Override
	protected void initWidget(View parentView) {
		super.initWidget(parentView);
		// Uses http and params from initContentView. initPopup comes last and needs the filterView
		// built there.
		loadEarly();
		initPullLabels();
		listView.setOnItemClickListener(new EarlyItemListener(this));
		listView.setOnRefreshListener(new PullRefreshListener(this));
		listView.setOnScrollListener(new ListScrollListener(this));
		initPopup();
	}
}
