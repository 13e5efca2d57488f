/*
 * Shows a paged pull-to-refresh list for the stored user. onCreate builds the HTTP client, Gson,
 * request params and image display options. onCreateView attaches the refresh and scroll
 * listeners, and onResume requests the current page. handleResponse parses the reply, replaces or
 * extends rows depending on page, updates hasMore, then either creates the adapter or notifies it.
 * The package-visible fields (page, rows, hasMore, listView, handler, imageLoader, inflater) are
 * shared state read and changed by the listener, adapter and handler classes built here.
 */
package com.gallarix.youzitang.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanChoice;
import com.gallarix.youzitang.bean.BeanChoice.Rows;
import com.gallarix.youzitang.util.PreferenceUtil;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;

/**
 * “品质精选”界面
 */
public class ChoiceListFragment extends Fragment {
	private Gson gson;
	PullToRefreshListView listView;
	ImageLoader imageLoader;
	DisplayImageOptions displayOptions;

	/**
	 * The page number starts at 1. A reply while page is 1 replaces rows, and a reply for a later
	 * page appends to them.
	 */
	protected int page = 1;
	protected int total;
	List<Rows> rows;
	private ChoiceListAdapter adapter;

	/**
	 * Set to false once the loaded row count reaches total, or when no rows came back.
	 */
	boolean hasMore = true;

	LayoutInflater inflater;

	/**
	 * handleResponse removes every pending message on this handler once a reply has been
	 * processed.
	 */
	Handler handler = new TimeoutHandler(this);

	private KJHttp http;

	private HttpParams params;

	/**
	 * IN_SAMPLE_POWER_OF_2 downsamples by powers of two, RGB_565 uses two bytes per pixel, and
	 * RoundedBitmapDisplayer(20) rounds the corners with a radius of 20 px.
	 */
	private void initImageOptions() {
		imageLoader = ImageLoader.getInstance();
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_image)
				.showImageForEmptyUri(R.drawable.default_image)
				.showImageOnFail(R.drawable.defualt_avatar)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new RoundedBitmapDisplayer(20))
				.build();
	}

	final void loadList() {
		// The same HttpParams object is reused, so each call overwrites the page and rows keys and
		// asks for 20 rows per page.
		params.put("page", page + "");
		params.put("rows", "20");

		http.get(YZTApplication.HOST + "/user/choiceness/m/showlist/"
				+ PreferenceUtil.getString(getActivity(), "id"), params, false,
				new ListHttpCallBack(this));
	}

	protected void handleResponse(String jsonString) {
		BeanChoice beanChoice = gson.fromJson(jsonString,
				BeanChoice.class);

		if (beanChoice != null) {
			// Example: with total 45, page 1 gives 20 rows, page 2 makes 40 and page 3 makes 45,
			// at which point the check below clears hasMore.
			if (page == 1 || rows == null) {
				rows = beanChoice.rows;
			} else if (beanChoice.rows != null) {
				rows.addAll(beanChoice.rows);
			}
			total = beanChoice.total;
			if (rows == null || rows.size() >= total) {
				hasMore = false;
			}
			if (null != rows) {
				// 加载下一页时保留列表的位置
				if (page == 1 || adapter == null) {
					listView.setAdapter(adapter = new ChoiceListAdapter(this));
				} else {
					adapter.notifyDataSetChanged();
				}
			}
			// Ends the pull-to-refresh indicator for every non-null parsed reply.
			listView.onRefreshComplete();

			handler.removeCallbacksAndMessages(null);

			// A new click listener is set after each parsed reply.
			listView.setOnItemClickListener(new ChoiceItemClickListener(this));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		http = new KJHttp();
		gson = new Gson();
		params = new HttpParams();
		// The inflater comes from the application context rather than the activity.
		inflater = LayoutInflater.from(YZTApplication.getContext());
		initImageOptions();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_choice_list, null);
		listView = (PullToRefreshListView) view.findViewById(R.id.lv_choice);
		listView.setOnRefreshListener(new ListRefreshListener(this));
		listView.setOnScrollListener(new ListScrollListener2(this));
		return view;
	}

	@Override
	public void onResume() {
		super.onResume();

		loadList();
	}

}
