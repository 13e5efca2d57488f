/*
 * Shows the user's collected entries as a paged pull-to-refresh list. onCreate sets up the HTTP
 * client, Gson and params, and initialises the process-wide ImageLoader singleton with display
 * options. onCreateView wires item clicks and refresh, and onResume requests the current page.
 * loadPage shows a GIF loading view and schedules a 5 s timeout message on handler. handleResponse
 * hides the loading view and cancels that message, replaces or appends rows, updates hasMore, and
 * creates or refreshes the adapter. The package-visible fields are shared with the adapter,
 * callback, listener and handler classes.
 */
package com.gallarix.youzitang.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanEarlyCollect;
import com.gallarix.youzitang.bean.BeanEarlyCollect.Rows;
import com.gallarix.youzitang.ui.activity.EarlyDetailActivity;
import com.gallarix.youzitang.util.PreferenceUtil;
import com.gallarix.youzitang.util.ViewHelper;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;

import pl.droidsonroids.gif.GifImageView;

public class EarlyCollectFragment extends Fragment {
	
	private Gson gson;
	PullToRefreshListView listView;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;
	
	
	List<Rows> rows;
	private EarlyCollectAdapter adapter;

	/**
	 * The page number starts at 1. Page 1 replaces rows, and later pages append to them.
	 */
	int page = 1;
	private int total;

	boolean hasMore = true;
	
	private KJHttp http;
	/**
	 * Receives the timeout message that showLoading schedules.
	 */
	Handler handler = new EarlyCollectHandler(this);
	private HttpParams params;
	GifImageView loadingView;
	
	
	

	private void hideLoading() {
		ViewHelper.hideView(loadingView);
		// Removing every pending message cancels the 5 s timeout, so it cannot fire after a reply
		// has arrived.
		handler.removeCallbacksAndMessages(null);
	}

	private void showLoading() {
		ViewHelper.showView(loadingView);
		// Posts message what=0 with a 5000 ms delay, which acts as the loading timeout.
		handler.sendEmptyMessageDelayed(0, 5000);
	}

	/**
	 * The id travels to EarlyDetailActivity as the "earlyCenterId" extra.
	 */
	final void openDetail(String earlyCenterId) {
		Intent intent = new Intent(getActivity(), EarlyDetailActivity.class);
		intent.putExtra("earlyCenterId", earlyCenterId);
		startActivity(intent);
	}
	
	final void loadPage() {
		showLoading();
		// The shared params object is overwritten on each call, requesting the current page with
		// 20 rows.
		params.put("page", page + "");
		params.put("rows", "20");
		http.get(YZTApplication.HOST + "/user/collect/m/listjson/"
				+ PreferenceUtil.getString(
						getActivity(), "id"), params, false,
				new EarlyCollectCallback(this));
	}

	protected void handleResponse(String jsonString) {
		hideLoading();

		BeanEarlyCollect beanEarlyCollect = gson
				.fromJson(jsonString, BeanEarlyCollect.class);

		if (beanEarlyCollect != null) {
			// Example: with total 30, page 1 holds 20 rows, and page 2 appends 10 to reach 30,
			// which clears hasMore.
			if (page == 1 || rows == null) {
				rows = beanEarlyCollect.rows;
			} else if (beanEarlyCollect.rows != null) {
				rows.addAll(beanEarlyCollect.rows);
			}
			if (null == rows) {
				// Returning here skips onRefreshComplete, so the refresh indicator is not ended
				// when no rows exist.
				return;
			}
			total = beanEarlyCollect.total;
			if (rows.size() >= total) {
				hasMore = false;
			}

			// 加载下一页时保留列表的位置
			if (page == 1 || adapter == null) {
				listView.setAdapter(adapter = new EarlyCollectAdapter(this));
			} else {
				adapter.notifyDataSetChanged();
			}

		}
		// Also runs when parsing gives null, ending the refresh indicator in that case.
		listView.onRefreshComplete();
		handler.removeCallbacksAndMessages(null);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		http = new KJHttp();
		gson = new Gson();
		params = new HttpParams();
		
		
		// This configures the global singleton, so it also affects image loading elsewhere in the
		// app. LIFO order loads the most recently requested images first, Md5FileNameGenerator
		// names the disk cache files, and only one size of each image is kept in memory.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getActivity())
				.threadPriority(3)
				.denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO).writeDebugLogs()
				.build();
		ImageLoader.getInstance().init(config);
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.early_collect_default_icon)
				.showImageForEmptyUri(R.drawable.early_collect_default_icon_error)
				.showImageOnFail(R.drawable.defualt_avatar).cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true).displayer(new RoundedBitmapDisplayer(20))
				.build();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_early_collect, null);
		listView = (PullToRefreshListView) view.findViewById(R.id.lv_early_collect);
		loadingView = (GifImageView) view.findViewById(R.id.image_early_collect_loading);
		listView.setOnItemClickListener(new EarlyCollectItemClickListener(this));
		listView.setOnRefreshListener(new EarlyCollectRefreshListener(this));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		// The current page is requested again every time the fragment resumes.
		loadPage();
	}

}
