/*
 * Shows a pull-to-refresh list of nearby items fetched from the server. At start, initWidget
 * parses the raw JSON cached in preferences through loadData, so a list appears before the network
 * replies. It then calls requestList, which posts the stored city, coordinates and current page. A
 * full result goes through loadData, which replaces rows and the adapter and caches the JSON
 * again, while appendData adds one page to rows. The location, refresh, scroll, click and HTTP
 * callback helpers are each built with this fragment.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.gallarix.youzitang.BaseFragment;
import com.gallarix.youzitang.LocationStore;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanChoice;
import com.gallarix.youzitang.ui.activity.BaiduMapActivity3;
import com.gallarix.youzitang.util.PreferenceUtil;
import com.gallarix.youzitang.util.ViewHelper;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.io.Serializable;
import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

import pl.droidsonroids.gif.GifImageView;

public class ChoiceFragment extends BaseFragment {
    
    /**
     * Built with this fragment; loadData and appendData cancel its pending messages of code 2
     * whenever a response arrives.
     */
    Handler handler = new ChoiceHandler(this);
    @BindView(id = R.id.choice_listview)
    PullToRefreshListView listView;
    @BindView(id = R.id.location)
    TextView locationText;
    @BindView(id = R.id.choice_loadingGif)
    GifImageView loadingGif;

    /**
     * Replaced as a whole by loadData, extended by appendData and handed to the map screen by
     * clickRightImage; it stays null until a response with rows is parsed.
     */
    List<BeanChoice.Rows> rows; // 主要的数据 作为adapter的数据源

    LayoutInflater inflater;
    ImageLoader imageLoader;
    private ChoiceAdapter adapter;
    /**
     * Sent as the page parameter on each request; it starts at 1 and this class never changes it.
     */
    int page = 1;
    /**
     * Set on each full load; appendData leaves it as it is.
     */
    int total; // 总数
    boolean hasMore = true;
    boolean appending; // 是否在上拉加载更多
    private Gson gson;
    DisplayImageOptions displayOptions;
    private KJHttp http;
    private HttpParams httpParams;
    private TextView loadingTextView;


    // 初始化一些字段
    private void initFields() {
        // These are created here rather than at declaration, so loadData, appendData and
        // requestList only work after initContentView has run.
        gson = new Gson();
        inflater = LayoutInflater.from(context);
        http = new KJHttp();
        httpParams = new HttpParams();
        imageLoader = ImageLoader.getInstance();
        initImageOptions();
    }

    // 图片显示参数初始化
    private void initImageOptions() {
        // 初始化图像加载器的属性
        displayOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_launcher)
                .showImageForEmptyUri(R.drawable.ic_launcher)
                .showImageOnFail(R.drawable.ic_launcher)
                .cacheInMemory(true).cacheOnDisk(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2).considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(20)).build();
    }

    /*
     * 通过百度获得自己所在的经纬度(GPS)
     */
    void startLocation() {
        // Each call builds a fresh client; its listener stores the fix in LocationStore and then
        // calls requestList.
        LocationClient locationClient = new LocationClient(context
                .getApplicationContext());
        locationClient.registerLocationListener(new ChoiceLocationListener(this));
        LocationClientOption locationOptions = new LocationClientOption();
        // 高精度定位模式
        locationOptions
                .setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 坐标系:百度经纬度坐标
        locationOptions.setCoorType("bd09ll");
        // 周期定时定位(设置为0表示不进行周期定位)
        locationOptions.setScanSpan(0);
        // 设置需要地址信息
        locationOptions.setIsNeedAddress(true);
        // 打开GPS
        locationOptions.setOpenGps(true);
        locationOptions.setLocationNotify(true);
        locationClient.setLocOption(locationOptions);
        locationClient.start();
    }

    /**
     * 解析数据,缓存并设置adapter和单击事件
     */
    void loadData(String result) {
        // Drops any pending message of code 2 before the list is replaced.
        handler.removeMessages(2);
        // Stops the refresh spinner even when the result turns out to be unusable.
        listView.onRefreshComplete();
        // Gson returns null for an empty string, which the check below skips; malformed JSON
        // throws instead.
        BeanChoice beanChoice = gson.fromJson(result,
                BeanChoice.class);
        if (null != beanChoice) {
            total = beanChoice.total;
            // 缓存获取到的数据
            PreferenceUtil.putString(context,
                    "CHOICEFRAGMENTLISTDATA", result);
            // The JSON is cached before this check, so a response without rows still replaces the
            // saved copy while the list on screen stays unchanged.
            if (null != beanChoice.rows) {
                rows = beanChoice.rows;
                // Each full load makes a new adapter over the new rows and reattaches the item
                // click listener.
                adapter = new ChoiceAdapter(ChoiceFragment.this);
                listView.setAdapter(adapter);
                listView.setOnItemClickListener(new ChoiceItemClickListener2(ChoiceFragment.this));
            }
        }
    }

    /**
     * 追加数据
     */
    protected void appendData(String result) {
        handler.removeMessages(2);
        listView.onRefreshComplete();
        BeanChoice beanChoice = gson.fromJson(result,
                BeanChoice.class);
        if (null != beanChoice) {
            if (null != beanChoice.rows) {
                // Needs an earlier loadData with non-null rows, since rows and adapter are only
                // set there; for example, 10 rows on screen plus a 10-row page gives 20.
                rows.addAll(beanChoice.rows);
                adapter.notifyDataSetChanged();
            }
        }
    }

    // 请求数据
    final void requestList() {
        ViewHelper.showView(loadingGif);
        // Values come from LocationStore, so before any fix this sends whatever the store already
        // holds; the location listener calls this again once a fix arrives.
        httpParams.put("city", LocationStore.getInstance().getCity());
        httpParams.put("longitude", LocationStore.getInstance().getLongitude());
        httpParams.put("latitude", LocationStore.getInstance().getLatitude());
        httpParams.put("scope", "20000");
        httpParams.put("eduType", "");
        httpParams.put("sort", "distance");
        // The page number is sent as text, and rows asks for 10 items per page.
        httpParams.put("page", page + "");
        httpParams.put("rows", "10");
        // The same params object is reused on every call; ChoiceHttpCallback receives the reply.
        http.post(YZTApplication.HOST + "/system/choicenesscontent/m/listjson",
                  httpParams, true, new ChoiceHttpCallback(ChoiceFragment.this));
    }

    /**
     * 初始化
     */
    @Override
    protected void initContentView() {
        // Must come first because the inflater used on the next lines is created there.
        initFields();
        // Clears the base title bar and puts this screen's own title layout in its place.
        titleBar.removeAllViews();
        View view = inflater.inflate(R.layout.define_choice_titlebar, null);
        titleBar.addView(view);
        contentLayout.addView(inflater.inflate(R.layout.frag_choice, null));
    }

    /**
     * 左边的图片
     */
    @Override
    protected void setLeftImage(ImageView image) {
        super.setLeftImage(image);
        // The base class sets the icon up first, and then this screen hides it.
        image.setVisibility(View.GONE);
    }

    /**
     * 标题
     */
    @Override
    protected void setTitleText(TextView view) {
        super.setTitleText(view);
        view.setText("精  选");
    }

    /**
     * 右边的图片
     */
    @Override
    protected void setRightImage(ImageView image) {
        super.setRightImage(image);
        image.setImageResource(R.drawable.biz_home_icon_camera);
    }

    /**
     * 点击展示地图的图片
     */
    @Override
    protected void clickRightImage() {
        super.clickRightImage();
        // Does nothing until a load has set rows; the list is passed as Serializable, which works
        // for the ArrayList that Gson builds for a List field.
        if (null != rows) {
            Intent intent = new Intent(context, BaiduMapActivity3.class);
            intent.putExtra("list", (Serializable) rows);
            this.startActivity(intent);
        }
    }

    // 设置上拉提醒的标签
    private void initPullLabels() {
        ILoadingLayout label = listView.getLoadingLayoutProxy();
        label.setPullLabel("加把劲,就能刷新列表了");
        label.setRefreshingLabel("正在刷新...");
        label.setReleaseLabel("松手刷新...");
    }

    /**
     * Runs in a fixed order: the saved address with "中国" stripped, then the cached list, the pull
     * labels and a fresh request, so cached rows show while the network call runs.
     */
    @Override
    protected void initWidget(View parentView) {
        super.initWidget(parentView);
        // 先显示上次保存的位置
        locationText.setText("当前位置:"
                + PreferenceUtil.getString(context, "currentLocation")
                .replace("中国", ""));
        // An empty string means nothing has been cached yet, and then no adapter is set until the
        // first response arrives.
        final String str = PreferenceUtil.getString(context,
                "CHOICEFRAGMENTLISTDATA");
        if (!"".equals(str)) {
            loadData(str); // 函数中设置了适配器
        }
        this.initPullLabels();
        requestList();
        loadingTextView = new TextView(context);
        loadingTextView.setText("loading......");
        loadingTextView.setTextSize(20);
        loadingTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        // 上下拉刷新需要准备数据
        listView.setOnRefreshListener(new ChoiceRefreshListener(ChoiceFragment.this));
        // 添加滚动事件
        listView.setOnScrollListener(new ChoiceScrollListener(ChoiceFragment.this));
    }
}
