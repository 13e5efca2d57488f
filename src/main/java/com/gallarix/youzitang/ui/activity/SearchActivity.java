/*
 * Search screen for learning centers. At start it loads the stored search history into the list
 * and requests hot words, which parseJson turns into tags. A search from the button, a tag or a
 * list item goes through searchByKeyWord, which records new keywords in history and then posts the
 * query. The history is kept both as the raw preference string and as a parsed list.
 * setHistoryKeyWordData rebuilds both from the preference after every write. The loading view is
 * shown when a query is sent, and dismissLoading hides it.
 */
package com.gallarix.youzitang.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.gallarix.youzitang.LocationStore;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.YZTApplication;
import com.gallarix.youzitang.bean.BeanFindEarly.FindEarlyRows;
import com.gallarix.youzitang.bean.BeanSearchHotWord;
import com.gallarix.youzitang.listadapter.EarlyListAdapter;
import com.gallarix.youzitang.util.KeyboardUtil;
import com.gallarix.youzitang.util.PreferenceUtil;
import com.gallarix.youzitang.util.ViewHelper;
import com.gallarix.youzitang.view.Tag;
import com.gallarix.youzitang.view.TagView;

import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJActivity;
import org.kymjs.kjframe.KJHttp;
import org.kymjs.kjframe.http.HttpParams;
import org.kymjs.kjframe.ui.BindView;

/**
 * 搜索早教中心: 热门搜索词、搜索历史、搜索结果
 */
public class SearchActivity extends KJActivity {
	@BindView(id = R.id.titlebar_img_back, click = true)
	private View mBack;
	@BindView(id = R.id.titlebar_editText)
	EditText mEditText;
	@BindView(id = R.id.titlebar_button, click = true)
	private View mSearchButton;
	@BindView(id = R.id.tagview)
	View mTagListView;
	@BindView(id = R.id.search_listView)
	ListView mListView;
	@BindView(id = R.id.search_clean_all, click = true)
	private View mCleanAll;
	@BindView(id = R.id.loadingImageView)
	private View loadingView;

	LayoutInflater layoutInflater;
	Gson gson = new Gson();
	private KJHttp kjHttp = new KJHttp();
	// 搜索历史, 保存为"词1/词2/"
	String historyKeyWord;
	List<String> historyKeyWordList = new ArrayList<String>();
	HistoryKeyWordAdapter historyAdapter;
	// 搜索结果, 显示历史时为空
	List<FindEarlyRows> listRows;
	EarlyListAdapter listAdapter;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_search);
	}

	@Override
	public void initWidget() {
		super.initWidget();
		layoutInflater = getLayoutInflater();
		listAdapter = new EarlyListAdapter(this);
		((TagView) mTagListView).setOnTagClickListener(new SearchTagClickListener(this));
		// The history list is filled before historyAdapter is created and set on the list view.
		setHistoryKeyWordData();
		historyAdapter = new HistoryKeyWordAdapter(this);
		mListView.setAdapter(historyAdapter);
		mListView.setOnItemClickListener(new SearchItemClickListener(this));
		// The hot-word request takes an empty string as its second argument, and the response is
		// handed to SearchKeyWordCallBack.
		kjHttp.get(YZTApplication.HOST + "/system/dict/m/hotword/listjson", new SearchKeyWordCallBack(this, ""));
	}

	void setHistoryKeyWordData() {
		// The stored format is slash-terminated: "milk/park/" splits into "milk" and "park". An
		// empty stored string yields one empty piece, which the check below drops.
		historyKeyWord = PreferenceUtil.getString(this, "historyKeyWord");
		// The list is cleared first so that repeated reloads never pile up duplicates.
		historyKeyWordList.clear();
		for (String keyWord : historyKeyWord.split("/")) {
			if (!"".equals(keyWord)) {
				historyKeyWordList.add(keyWord);
			}
		}
	}

	/**
	 * 热门搜索词显示为标签
	 */
	void parseJson(String json) {
		// Each hot-word row's dicName becomes one tag, in the order the rows come back.
		for (BeanSearchHotWord.Rows row : gson.fromJson(json, BeanSearchHotWord.class).rows) {
			((TagView) mTagListView).addTag(new Tag(row.dicName));
		}
	}

	/**
	 * 搜索并记入搜索历史
	 */
	void searchByKeyWord(String keyWord) {
		// Only keywords not already in the list are appended, so repeating a search leaves history
		// unchanged; "a/" plus "b" becomes "a/b/".
		if (!historyKeyWordList.contains(keyWord)) {
			// A keyword that itself contains "/" is saved as is but splits into several history
			// entries on the next reload.
			PreferenceUtil.putString(this, "historyKeyWord", historyKeyWord + keyWord + "/");
			// Reloading refreshes historyKeyWord too, so the next append builds on the stored
			// value rather than a stale copy.
			setHistoryKeyWordData();
		}
		requestNetWorkByKeyWord(keyWord);
	}

	void requestNetWorkByKeyWord(String keyWord) {
		// The loading view is shown before the request is sent; dismissLoading is there for the
		// result callback to hide it.
		ViewHelper.showView(loadingView);
		HttpParams params = new HttpParams();
		params.put("keyword", keyWord);
		// The search asks for the first page of 20 rows at the stored city and coordinates, with
		// scope "0".
		params.put("scope", "0");
		params.put("city", LocationStore.getInstance().getCity());
		params.put("longitude", LocationStore.getInstance().getLongitude());
		params.put("latitude", LocationStore.getInstance().getLatitude());
		params.put("page", "1");
		params.put("rows", "20");
		kjHttp.post(YZTApplication.HOST + "/system/learningcenter/m/listjson", params, new SearchResultCallBack(this));
	}

	void dismissLoading() {
		ViewHelper.hideView(loadingView);
	}

	/**
	 * Opens the detail screen, passing the center id in the "earlyCenterId" extra.
	 */
	void openEarlyCenterDeatil(String id) {
		Intent intent = new Intent(this, EarlyDetailActivity.class);
		intent.putExtra("earlyCenterId", id);
		startActivity(intent);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.titlebar_img_back:
			finish();
			break;
		case R.id.titlebar_button:
			String keyWord = mEditText.getText().toString().trim();
			// Empty or blank input is ignored, so no blank keyword ever enters history.
			if (!"".equals(keyWord)) {
				KeyboardUtil.hideKeyboard(mEditText, this);
				searchByKeyWord(keyWord);
			}
			break;
		case R.id.search_clean_all:
			// Stores an empty history, reloads the now empty list and tells the adapter to redraw
			// it.
			PreferenceUtil.putString(this, "historyKeyWord", "");
			setHistoryKeyWordData();
			historyAdapter.notifyDataSetChanged();
			break;
		}
	}
}
