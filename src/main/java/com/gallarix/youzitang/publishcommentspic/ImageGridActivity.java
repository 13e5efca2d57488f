/*
 * Shows a grid of the images passed in the imagelist extra and lets the user pick them through the
 * adapter. The adapter reports selection counts to a listener and limit hits to a handler that
 * shows a toast. Grid taps, the done button and the back button each go to their own listener
 * class; the cancel button just closes the screen.
 */
package com.gallarix.youzitang.publishcommentspic;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.gallarix.youzitang.R;

import java.util.List;

/**
 * 选择相册中的图片, 最多9张
 */
public class ImageGridActivity extends Activity implements View.OnClickListener {
	ImageGridAdapter adapter;
	TextView doneButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_image_grid);
		List<ImageItem> items = (List<ImageItem>) getIntent().getSerializableExtra("imagelist");
		adapter = new ImageGridAdapter(this, items, new ImageGridHandler(this));
		adapter.setOnSelectCountChangedListener(new SelectCountTextListener(this));
		GridView gridView = (GridView) findViewById(R.id.gridview);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new GridItemClickListener(this));
		doneButton = (TextView) findViewById(R.id.bt);
		doneButton.setOnClickListener(new PublishClickListener(this));
		findViewById(R.id.imageGrid_back).setOnClickListener(new PicGroupClickListener(this));
		findViewById(R.id.imageGrid_cancle).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		finish();
	}
}
