/*
 * Shows a pull-to-refresh list built from a JSON listing that is cached in preferences.
 * initContentView inflates the layout and creates the HTTP client, Gson and image options.
 * initWidget then sets the pull labels and refresh listener and calls loadData, which binds any
 * cached JSON at once and then requests fresh data through StayHttpCallback. A pull queues two
 * messages on handler, a reload after one second and a failure toast after three, and bindStayJson
 * clears them when data arrives outside cache mode.
 */
package com.gallarix.youzitang.ui.fragment;

import android.graphics.Bitmap;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.gallarix.youzitang.BaseFragment;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanStay;
import com.gallarix.youzitang.util.PreferenceUtil;
import com.gallarix.youzitang.util.ViewHelper;
import com.gallarix.youzitang.view.ListDividerDecoration;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.ui.BindView;

import pl.droidsonroids.gif.GifImageView;

public class StayFragment extends BaseFragment
{
	@BindView(id = R.id.ss_gif_iv)
	GifImageView loadingView;
	PullToRefreshListView listView;
	private RecyclerView recyclerView;
	/**
	 * Receives the delayed reload and failure messages queued by StayRefreshListener; onDestroy
	 * empties it so none reach a destroyed fragment.
	 */
	Handler handler = new StayHandler(this);
	LayoutInflater inflater;
	private Gson gson;
	private KJHttp http;
	SimpleDateFormat dateFormat;

	BeanStay stayData;
	/**
	 * Set once a cached copy has been bound; while true, bindStayJson neither ends the refresh
	 * indicator nor clears pending handler messages.
	 */
	boolean fromCache;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	public List<BeanStay.Html0.Rows> html0Rows;
	public List<BeanStay.Html1.Rows> html1Rows;
	public List<BeanStay.Html2.Rows> html2Rows;

	String[] categoryNames =
	{ "IGA读绘本", "亲子厨房", "创意diy" };

	private void initHttpAndGson()
	{
		http = new KJHttp();
		gson = new Gson();
		initImageLoader();
		dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	}

	private void initImageLoader()
	{
		imageLoader = ImageLoader.getInstance();
		// The placeholder covers loading, empty URIs and failures; a 20 px corner radius gives
		// list images rounded corners.
		displayOptions =
		        new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.icon_default_nullholder)
		                .showImageForEmptyUri(R.drawable.icon_default_nullholder)
		                .showImageOnFail(R.drawable.icon_default_nullholder).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
		                .bitmapConfig(Bitmap.Config.RGB_565)
		                .displayer(new RoundedBitmapDisplayer(20)).build();
	}

	private void initPullLabels()
	{
		ILoadingLayout label = listView.getLoadingLayoutProxy();
		label.setPullLabel("加把劲,就能刷新列表了");
		label.setRefreshingLabel("正在刷新...");
		label.setReleaseLabel("松手刷新...");
	}

	final void loadData()
	{
		ViewHelper.showView(loadingView);
		String cachedJson = PreferenceUtil.getString(context, "STAYJSONDATA");
		// Calling equals on the constant cannot throw on a null value; a non-empty stored string
		// is shown before the network answers.
		if (!"".equals(cachedJson))
		{
			fromCache = true;
			bindStayJson(cachedJson);
		}
		// Sent whether or not a cache was bound; the cached string is handed to the callback along
		// with it.
		http.get(YZTApplication.HOST + "/system/html/m/listjson", new StayHttpCallback(this,
		        cachedJson));
	}

	@Override
	protected void initContentView()
	{
		inflater = LayoutInflater.from(context);
		contentLayout.removeAllViews();
		View mainView = inflater.inflate(R.layout.layout_ss_main, null);
		listView = (PullToRefreshListView) mainView.findViewById(R.id.ss_rv);
		recyclerView = (RecyclerView) mainView.findViewById(R.id.ss_tab_rv);
		recyclerView.addItemDecoration(new ListDividerDecoration(context, 1));
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		contentLayout.addView(mainView);
		initHttpAndGson();
	}

	/**
	 * The parameter shadows the GIF field of the same name, so this hides the base class's view,
	 * not the GIF.
	 */
	@Override
	protected void onLoadStarted(ImageView loadingView)
	{
		super.onLoadStarted(loadingView);
		loadingView.setVisibility(View.GONE);
	}

	@Override
	protected void setEmptyMessage(TextView messageView)
	{
		super.setEmptyMessage(messageView);
		messageView.setText(R.string.message_empty_list);
	}

	/**
	 * Parses the JSON and, on a non-null result, stores it as the new cache and replaces the
	 * adapter. Outside cache mode it also stops the refresh spinner and removes queued messages: a
	 * pull at 0 s with a reply at 2 s cancels the failure toast queued for 3 s.
	 */
	protected void bindStayJson(String json)
	{
		stayData = gson.fromJson(json, BeanStay.class);
		if (stayData != null)
		{
			PreferenceUtil.putString(context, "STAYJSONDATA", json);
			listView.setAdapter(new StayTabAdapter(this));
			if (!fromCache) {
				listView.onRefreshComplete();
				handler.removeCallbacksAndMessages(null);
			}
		}
	}

	@Override
	protected void onLoadFinished(ImageView loadingView)
	{
		super.onLoadFinished(loadingView);
		loadingView.setVisibility(View.GONE);
	}

	@Override
	protected void initWidget(View parentView)
	{
		super.initWidget(parentView);
		initPullLabels();
		listView.setOnRefreshListener(new StayRefreshListener(this));
		loadData();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		handler.removeCallbacksAndMessages(null);
	}
}
