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
import com.nostra13.universalimageloader.core.d_2;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanChoice;
import com.gallarix.youzitang.bean.BeanChoice.Rows;
import com.gallarix.youzitang.util.PreferenceUtil;

import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;

/**
 * “品质精选”界面
 */
public class ChoiceListFragment extends Fragment {
	private Gson gson;
	PullToRefreshListView listView;
	com.nostra13.universalimageloader.core.g imageLoader;
	d_2 displayOptions;

	protected int page = 1;
	protected int total;
	List<Rows> rows;

	boolean hasMore = true;

	LayoutInflater inflater;

	Handler handler = new TimeoutHandler(this);

	private KJHttp http;

	private HttpParams params;

	private void initImageOptions() {
		imageLoader = com.nostra13.universalimageloader.core.g.a();
		displayOptions = new com.nostra13.universalimageloader.core.f()
				.a(R.drawable.default_image)
				.b(R.drawable.default_image)
				.c(R.drawable.defualt_avatar)
				.a(true)
				.b(true)
				.a(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.c(true)
				.a(Bitmap.Config.RGB_565)
				.a(new com.nostra13.universalimageloader.core.b.b(20))
				.a();
	}

	final void loadList() {

		http.get(YZTApplication.HOST + "/user/choiceness/m/showlist/"
				+ PreferenceUtil.getString2(getActivity(), "id"), params, false,
				new ListHttpCallBack(this));
	}

	protected void handleResponse(String jsonString) {
		BeanChoice beanChoice = gson.fromJson(jsonString,
				BeanChoice.class);

		if (beanChoice != null) {
			rows = beanChoice.rows;
			total = beanChoice.total;
			if (total < 4) {
				hasMore = false;
			}
			if (null != rows) {
				listView.setAdapter(new ChoiceListAdapter(this));
			}
			listView.k();

			handler.removeCallbacksAndMessages(null);

			listView.setOnItemClickListener(new ChoiceItemClickListener(this));
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		http = new KJHttp();
		gson = new Gson();
		params = new HttpParams();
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
