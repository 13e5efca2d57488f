/*
 * Shows the comment list for one choice. onCreateView reads the "choiceId" argument, builds the
 * HTTP client, Gson and two image display setups, and inflates the layout. It then requests that
 * choice's comment list JSON. The response goes to CommentsHttpCallBack, which is given this
 * fragment.
 */
package com.gallarix.youzitang.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanMoreComments;
import com.gallarix.youzitang.view.HomeListView;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;

public class CommentsFragment2 extends Fragment {

	private KJHttp http;
	private String choiceId;
	/**
	 * These fields are package-visible, so code in this package, such as CommentsHttpCallBack, can
	 * reach them.
	 */
	HomeListView listView;
	TextView emptyView;
	LayoutInflater inflater;
	DisplayImageOptions plainImageOptions;
	DisplayImageOptions imageOptions;
	ImageLoader imageLoader;
	Gson gson;
	List<BeanMoreComments.Rows> comments;

	private void initHttp() {
		http = new KJHttp();
		gson = new Gson();
	}

	private void initImageOptions() {
		imageLoader = ImageLoader.getInstance();
		// This is the rounded variant: RoundedBitmapDisplayer(100) draws images with a 100-pixel
		// corner radius. Both variants cache in memory and on disk and use RGB_565, which takes 2
		// bytes per pixel instead of the 4 bytes of ARGB_8888.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_image_bg)
				.showImageForEmptyUri(R.drawable.default_image_on_loading)
				.showImageOnFail(R.drawable.default_image_on_fail)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new RoundedBitmapDisplayer(100))
				.build();

		plainImageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_image_bg)
				.showImageForEmptyUri(R.drawable.default_image_on_loading)
				.showImageOnFail(R.drawable.default_image_on_fail)
				.cacheInMemory(true)
				.cacheOnDisk(true)
				.considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.build();
	}

	private void loadComments() {
		http.get(YZTApplication.HOST + "/system/choicenesscontent/comment/m/listjson/" + choiceId, new HttpParams(), false, new CommentsHttpCallBack(this));
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		this.inflater = inflater;
		initHttp();
		initImageOptions();
		Bundle bundle = getArguments();
		// Arguments must be set before the fragment is shown; without a Bundle this line throws
		// NullPointerException.
		choiceId = bundle.getString("choiceId");
		View view = inflater.inflate(R.layout.fragment_comments, null);
		emptyView = (TextView) view.findViewById(R.id.listEmptyHint);
		listView = (HomeListView) view.findViewById(R.id.commentsListView);
		// This runs last, after http, gson, both image setups, choiceId and both views are set, so
		// all the state the callback can reach exists before the request starts.
		loadComments();
		return view;
	}
}
