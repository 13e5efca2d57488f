/*
 * Small replacement for the multi-image-selector library's picker (not served here), written from this app's
 * callers: it lists the image files in the device's Pictures and DCIM folders; in single mode a tap returns that
 * file, in multi mode up to max_select_count files are ticked (default_list ticked first) and 完成 returns them;
 * with show_camera a first row takes a new photo. The chosen paths come back under EXTRA_RESULT.
 */
package multi_image_selector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MultiImageSelectorActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
	public static final String EXTRA_SELECT_COUNT = "max_select_count";
	public static final String EXTRA_SELECT_MODE = "select_count_mode";
	public static final String EXTRA_SHOW_CAMERA = "show_camera";
	public static final String EXTRA_RESULT = "select_result";
	public static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
	public static final int MODE_SINGLE = 0;
	public static final int MODE_MULTI = 1;
	private static final int REQUEST_CAMERA = 1;

	private final List<String> paths = new ArrayList<String>();
	private ListView listView;
	private boolean camera;
	private File photo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		boolean single = getIntent().getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI) == MODE_SINGLE;
		camera = getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, false);
		List<String> rows = new ArrayList<String>();
		if (camera) {
			rows.add("拍摄照片");
		}
		collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
		collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
		rows.addAll(paths);
		listView = new ListView(this);
		listView.setChoiceMode(single ? ListView.CHOICE_MODE_NONE : ListView.CHOICE_MODE_MULTIPLE);
		listView.setAdapter(new ArrayAdapter<String>(this, single ? android.R.layout.simple_list_item_1
				: android.R.layout.simple_list_item_multiple_choice, rows));
		listView.setOnItemClickListener(this);
		ArrayList<String> selected = getIntent().getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST);
		for (int i = 0; selected != null && i < paths.size(); i++) {
			listView.setItemChecked(i + offset(), selected.contains(paths.get(i)));
		}
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(listView, new LinearLayout.LayoutParams(-1, 0, 1));
		if (!single) {
			Button done = new Button(this);
			done.setText("完成");
			done.setOnClickListener(this);
			layout.addView(done);
		}
		setContentView(layout);
	}

	private int offset() {
		return camera ? 1 : 0;
	}

	/**
	 * Finds pictures by walking the Pictures and DCIM folders and all their subfolders, keeping
	 * only names ending in .jpg, .jpeg or .png. The library's picker instead reads its images from
	 * the system media store.
	 */
	private void collect(File folder) {
		File[] files = folder.listFiles();
		for (int i = 0; files != null && i < files.length; i++) {
			String name = files[i].getName().toLowerCase();
			if (files[i].isDirectory()) {
				collect(files[i]);
			} else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
				paths.add(files[i].getPath());
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (camera && position == 0) {
			photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
					System.currentTimeMillis() + ".jpg");
			startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(photo)), REQUEST_CAMERA);
		} else if (listView.getChoiceMode() == ListView.CHOICE_MODE_NONE) {
			ArrayList<String> one = new ArrayList<String>();
			one.add(paths.get(position - offset()));
			finishWith(one);
		} else if (listView.getCheckedItemCount() > getIntent().getIntExtra(EXTRA_SELECT_COUNT, 9)) {
			listView.setItemChecked(position, false);
		}
	}

	@Override
	public void onClick(View v) {
		ArrayList<String> chosen = new ArrayList<String>();
		for (int i = 0; i < paths.size(); i++) {
			if (listView.isItemChecked(i + offset())) {
				chosen.add(paths.get(i));
			}
		}
		finishWith(chosen);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
			ArrayList<String> taken = new ArrayList<String>();
			taken.add(photo.getPath());
			finishWith(taken);
		}
	}

	private void finishWith(ArrayList<String> chosen) {
		setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, chosen));
		finish();
	}
}
