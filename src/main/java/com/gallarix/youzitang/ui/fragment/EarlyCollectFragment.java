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
import com.nostra13.universalimageloader.core.d_2;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanEarlyCollect;
import com.gallarix.youzitang.bean.BeanEarlyCollect.Rows;
import com.gallarix.youzitang.ui.activity.EarlyDetailActivity;
import com.gallarix.youzitang.util.PreferenceUtil;
import com.gallarix.youzitang.util.ViewHelper;

import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;

import pl.droidsonroids.gif.GifImageView;

public class EarlyCollectFragment extends Fragment {
	
	private Gson gson;
	PullToRefreshListView listView;
	com.nostra13.universalimageloader.core.g imageLoader;
	d_2 displayOptions;
	
	
	List<Rows> rows;

	int page = 1;
	private int total;

	boolean hasMore = true;
	
	private KJHttp http;
	Handler handler = new EarlyCollectHandler(this);
	private HttpParams params;
	GifImageView loadingView;
	
	
	

	private void hideLoading() {
		ViewHelper.hideView(loadingView);
		handler.removeCallbacksAndMessages(null);
	}

	private void showLoading() {
		ViewHelper.showView(loadingView);
		handler.sendEmptyMessageDelayed(0, 5000);
	}

	final void openDetail(String earlyCenterId) {
		Intent intent = new Intent(getActivity(), EarlyDetailActivity.class);
		intent.putExtra("earlyCenterId", earlyCenterId);
		startActivity(intent);
	}
	
	final void loadPage() {
		showLoading();
		params.put("page", page + "");
		params.put("rows", "20");
		http.get(YZTApplication.HOST + "/user/collect/m/listjson/"
				+ PreferenceUtil.getString2(
						getActivity(), "id"), params, false,
				new EarlyCollectCallback(this));
	}

	protected void handleResponse(String jsonString) {
		hideLoading();

		BeanEarlyCollect beanEarlyCollect = gson
				.fromJson(jsonString, BeanEarlyCollect.class);

		if (beanEarlyCollect != null) {
			rows = beanEarlyCollect.rows;
			if (null == rows) {
				return;
			}
			total = beanEarlyCollect.total;
			if (total < 6) {
				hasMore = false;
			}

			listView.setAdapter(new EarlyCollectAdapter(this));

		}
		listView.k();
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
		
		
		com.nostra13.universalimageloader.core.h config = new com.nostra13.universalimageloader.core.j(
				getActivity())
				.a(3)
				.a()
				.a(new com.nostra13.universalimageloader.a.a.b.c())
				.a(QueueProcessingType.LIFO).b()
				.c();
		com.nostra13.universalimageloader.core.g.a().a(config);
		imageLoader = com.nostra13.universalimageloader.core.g.a();
		displayOptions = new com.nostra13.universalimageloader.core.f()
				.a(R.drawable.early_collect_default_icon)
				.b(R.drawable.early_collect_default_icon_error)
				.c(R.drawable.defualt_avatar).a(true)
				.b(true)
				.c(true).a(new com.nostra13.universalimageloader.core.b.b(20))
				.a();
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

		loadPage();
	}

}
