/*
 * Lists the folders on external storage that hold images, then opens the images of the folder the
 * user taps. onCreate starts a thread that walks the storage tree with collect and afterwards sets
 * the grid adapter on the UI thread, so the grid stays empty until the walk ends. A tap passes
 * that folder's image list to ImageGridActivity and closes this screen; the cancel button only
 * closes it.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.gallarix.youzitang.R;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 相册列表: 外部存储中含有图片的文件夹, 点击后选择其中的图片
 */
public class PicGroup extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
	/** 每个相册的图片 */
	final List<List<ImageItem>> buckets = new ArrayList<List<ImageItem>>();
	/**
	 * buckets and bucketNames run in parallel: index i of both is one folder, and the grid
	 * position is used as that index.
	 */
	final List<String> bucketNames = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_bucket);
		final GridView gridView = (GridView) findViewById(R.id.gridview);
		// 在后台查找相册, 找完后显示
		new Thread(new Runnable() {
			@Override
			public void run() {
				collect(Environment.getExternalStorageDirectory());
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						gridView.setAdapter(new PicGroupAdapter(PicGroup.this));
					}
				});
			}
		}).start();
		gridView.setOnItemClickListener(this);
		findViewById(R.id.pibGroup_cancle).setOnClickListener(this);
	}

	/**
	 * Depth-first walk in which subfolders are added before the folder itself. For example,
	 * DCIM/Camera is listed before DCIM when both hold images. Only .jpg, .jpeg and .png names are
	 * matched, case-insensitively. A folder whose images all sit in subfolders gets no entry of
	 * its own.
	 */
	private void collect(File folder) {
		File[] files = folder.listFiles();
		List<ImageItem> images = new ArrayList<ImageItem>();
		// listFiles returns null for a folder that can't be read, and the files != null test turns
		// that into an empty loop.
		for (int i = 0; files != null && i < files.length; i++) {
			String name = files[i].getName().toLowerCase();
			if (files[i].isDirectory()) {
				collect(files[i]);
			} else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
				ImageItem item = new ImageItem();
				item.imagePath = files[i].getPath();
				images.add(item);
			}
		}
		if (!images.isEmpty()) {
			buckets.add(images);
			bucketNames.add(folder.getName());
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent = new Intent(this, ImageGridActivity.class);
		// The list is cast to Serializable so it can go into the intent; the ArrayList built in
		// collect is serializable.
		intent.putExtra("imagelist", (Serializable) buckets.get(position));
		startActivity(intent);
		finish();
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
