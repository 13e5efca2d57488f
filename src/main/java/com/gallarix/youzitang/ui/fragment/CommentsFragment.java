/*
 * Shows the comments for one early-education center whose id comes in the fragment arguments under
 * "earlyId". onCreateView prepares the HTTP client, Gson and two image display configurations,
 * then inflates the layout and finds the empty hint and comment list. It then issues a GET request
 * whose response goes to CommentsCallBack, which is given this fragment.
 */
package com.gallarix.youzitang.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanMoreComments;
import com.gallarix.youzitang.view.HomeListView;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.List;

import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;

public class CommentsFragment extends Fragment {
	TextView emptyView;
	LayoutInflater inflater;
	Gson gson;
	HomeListView commentListView;
	private String earlyId;
	DisplayImageOptions roundOptions;
	DisplayImageOptions plainOptions;
	List<BeanMoreComments.Rows> comments;
	ImageLoader imageLoader;
	private KJHttp http;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		this.inflater = inflater;
		initHttp();
		initOptions();
		// Requires arguments that were set on the fragment; without them getArguments() returns
		// null and this line throws.
		earlyId = this.getArguments().getString("earlyId");
		View view = inflater.inflate(R.layout.fragment_comments, null);
		emptyView = (TextView)view.findViewById(R.id.earlyEmptyHint);
		commentListView = (HomeListView)view.findViewById(R.id.earlyCommentListView);
		// Runs last because the request URL needs earlyId, and the http client must already exist
		// from initHttp.
		loadComments();
		return view;
	}

	private void initHttp() {
		http = new KJHttp();
		gson = new Gson();
	}
	private void initOptions() {
		// The two option sets share the same placeholders, caching and RGB_565 format;
		// roundOptions only adds a RoundedBitmapDisplayer with radius 100 for round images.
		imageLoader = ImageLoader.getInstance();
		// 显示图片的配置项
		roundOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_image_bg).showImageForEmptyUri(R.drawable.default_image_on_loading)
				.showImageOnFail(R.drawable.defualt_avatar).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565)
				.displayer(new RoundedBitmapDisplayer(100)).build();

		plainOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.default_image_bg).showImageForEmptyUri(R.drawable.default_image_on_loading)
				.showImageOnFail(R.drawable.defualt_avatar).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	
	private void loadComments() {
		// The center id is appended directly to the path, and no query parameters are sent.
		http.get(YZTApplication.HOST + "/system/learningcenter/comment/m/listjson/" + earlyId, new HttpParams(), false, new CommentsCallBack(this));
	}
}
