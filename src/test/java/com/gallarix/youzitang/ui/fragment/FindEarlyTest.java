/*
 * Tests the find tab against the test server: the nearest centres and their next page, the filter
 * popup, whole-city filtering, the map of centres and search with its stored history. `openFind`
 * opens the tab and keeps the main activity and the inner list view. `rows` counts only centre
 * rows, and `pick` chooses an option on one tab of the filter popup. Loads arrive after the
 * triggering click, so each test waits on the hint text or the row count before asserting.
 */
package com.gallarix.youzitang.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.ServerTest;
import com.gallarix.youzitang.bean.BeanFindEarly;
import com.gallarix.youzitang.ui.activity.BaiduMapActivity22;
import com.gallarix.youzitang.ui.activity.EarlyDetailActivity;
import com.gallarix.youzitang.ui.activity.MainActivity;
import com.gallarix.youzitang.ui.activity.SearchActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class FindEarlyTest extends ServerTest {
	private MainActivity main;
	private ListView list;

	private void openFind() throws Exception {
		main = openTab(R.id.find_text);
		list = ((PullToRefreshListView) main.findViewById(R.id.findEarly_PullLV)).getRefreshableView();
		// Waits until at least one centre row, not just headers or footers, is in the adapter.
		waitUntil(() -> list.getAdapter() != null && rows() > 0);
	}

	private int rows() {
		// Header and footer views are subtracted, so only centre rows are counted.
		return list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
	}

	private List<String> names() {
		return texts(list, R.id.item_findearly_name);
	}

	/** Picks option i on a tab of the filter popup. */
	private static void pick(View popup, int tab, int i) {
		// The popup has several option tabs that share one option list, so the tab is tapped
		// before the list is used. The option's view is then built from the adapter and clicked at
		// position i.
		popup.findViewById(tab).performClick();
		ListView options = (ListView) popup.findViewById(R.id.findEarly_filter_list);
		options.performItemClick(options.getAdapter().getView(i, null, options), i, i);
	}

	@Test
	@Config(qualifiers = "h4000dp")
	public void findTabListsTheNearestCentresFirstAndAppendsThe2ndPage() throws Exception {
		// Twenty copies of c2 join the two nearby centres, which gives the hint's total of 22.
		// Each copy's latitude grows by 0.0001, so copy 19 is the farthest and ends the list.
		for (int i = 0; i < 20; i++) {
			JsonObject more = server.find("centre", "c2").deepCopy();
			more.addProperty("name", "分园" + i);
			more.addProperty("latitude", String.valueOf(39.926 + i * 0.0001));
			server.add("centre", more);
		}
		openFind();
		assertEquals("共有22个早教机构", text(main, R.id.findEarly_hint));
		// The first page holds 20 rows, and the pull-up appends the last 2, giving 22.
		assertEquals(20, rows());
		assertEquals(Arrays.asList("阳光宝贝早教中心", "蒙特梭利儿童之家", "分园0"), names().subList(0, 3));
		// Distances under a kilometre are shown in metres and longer ones in kilometres with one
		// decimal, as in 558m and 1.5km.
		assertEquals(Arrays.asList("558m", "1.5km"), texts(list, R.id.item_findearly_distance).subList(0, 2));
		pullUp(main.findViewById(R.id.findEarly_PullLV));
		waitUntil(() -> rows() == 22);
		assertEquals("分园19", names().get(21));
	}

	@Test
	public void aFilterShowsOnlyTheMatchingCentres() throws Exception {
		openFind();
		main.findViewById(R.id.titlebar_img_back).performClick();
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// Combining distance and age leaves the two centres named below.
		pick(popup, R.id.findEarly_distance, 1); // 5km
		pick(popup, R.id.findEarly_age, 1); // 6个月-1岁
		popup.findViewById(R.id.findEarly_filter_action).performClick();
		waitUntil(() -> text(main, R.id.findEarly_hint).startsWith("共筛选到"));
		assertEquals("共筛选到2个早教机构", text(main, R.id.findEarly_hint));
		assertEquals(Arrays.asList("阳光宝贝早教中心", "小海豚游泳馆"), names());

		main.findViewById(R.id.titlebar_img_back).performClick();
		popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// After the class option is picked and the filter applied again, nothing matches and the
		// hint shows the no-result message.
		pick(popup, R.id.findEarly_class, 8); // 美术类
		popup.findViewById(R.id.findEarly_filter_action).performClick();
		waitUntil(() -> text(main, R.id.findEarly_hint).startsWith("没有"));
		assertEquals("没有符合此条件的早教机构,请更换试试", text(main, R.id.findEarly_hint));
	}

	@Test
	public void withNoCentreNearbyARefreshEndsAndAWholeCityFilterShowsThem() throws Exception {
		// Moving every centre one degree north puts none of them near, so a pull-down must still
		// stop refreshing with an empty list.
		for (JsonObject centre : server.all("centre")) {
			centre.addProperty("latitude", String.valueOf(centre.get("latitude").getAsDouble() + 1));
		}
		main = openTab(R.id.find_text);
		final PullToRefreshListView pull = (PullToRefreshListView) main.findViewById(R.id.findEarly_PullLV);
		list = pull.getRefreshableView();
		pullDown(pull);
		waitUntil(() -> !pull.isRefreshing());
		main.findViewById(R.id.titlebar_img_back).performClick();
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		// The whole-city distance option ignores distance and shows all four centres.
		pick(popup, R.id.findEarly_distance, 5); // 全城
		popup.findViewById(R.id.findEarly_filter_action).performClick();
		waitUntil(() -> text(main, R.id.findEarly_hint).startsWith("共筛选到"));
		assertEquals("共筛选到4个早教机构", text(main, R.id.findEarly_hint));
		assertEquals(4, rows());
	}

	@Test
	@Config(qualifiers = "h4000dp")
	public void aFilteredListPagesOnAndOpensOnTheMapAsFiltered() throws Exception {
		// Twenty-five English-class copies plus the one original English-class centre make 26. The
		// filtered first page is short of that, and the pull-up adds the rest.
		for (int i = 0; i < 25; i++) {
			JsonObject more = server.find("centre", "c2").deepCopy();
			more.addProperty("name", "英语分园" + i);
			more.addProperty("eduType", "英语类");
			server.add("centre", more);
		}
		openFind();
		main.findViewById(R.id.titlebar_img_back).performClick();
		View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
		pick(popup, R.id.findEarly_class, 11); // 英语类
		popup.findViewById(R.id.findEarly_filter_action).performClick();
		waitUntil(() -> "共筛选到26个早教机构".equals(text(main, R.id.findEarly_hint)));
		pullUp(main.findViewById(R.id.findEarly_PullLV));
		waitUntil(() -> rows() == 26);
		assertFalse(names().contains("蒙特梭利儿童之家"));

		main.findViewById(R.id.titlebar_img_menu).performClick();
		List<String> marked = new ArrayList<String>();
		// The map is started with the shown centres in its "list" extra, so its markers follow the
		// filtered list in the same order.
		for (Object row : (List<?>) shadowOf(main).getNextStartedActivity().getSerializableExtra("list")) {
			marked.add(((BeanFindEarly.FindEarlyRows) row).name);
		}
		assertEquals(names(), marked);
	}

	@Test
	public void theMapMarksEachCentreAndAMarkerChangesThePanel() throws Exception {
		openFind();
		main.findViewById(R.id.titlebar_img_menu).performClick();
		BaiduMapActivity22 map = next(main, BaiduMapActivity22.class);
		ViewGroup markers = (ViewGroup) map.findViewById(R.id.bmapView);
		// There is one marker for the user's own place and one for each of the two nearby centres.
		// The panel starts on the first centre, and marker index 2 switches it to the second.
		assertEquals(1 + 2, markers.getChildCount());
		assertEquals("阳光宝贝早教中心", text(map, R.id.item_findearly_name));
		markers.getChildAt(2).performClick();
		assertEquals("蒙特梭利儿童之家", text(map, R.id.item_findearly_name));
		assertEquals("1.5km", text(map, R.id.item_findearly_distance));
		assertEquals("0评", text(map, R.id.item_findearly_appointCount));
		waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("位置："));
		map.findViewById(R.id.navi_img).performClick();
		// The navigation button starts an activity whose URI carries the centre's latitude and
		// longitude as `destination`.
		assertTrue(shadowOf(map).getNextStartedActivity().getData().toString().contains("destination=39.925,116.415"));
		map.findViewById(R.id.early_detail_layout).performClick();
		Intent detail = shadowOf(map).getNextStartedActivity();
		assertEquals(EarlyDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("c2", detail.getStringExtra("earlyCenterId"));
	}

	@Test
	public void searchListsTheMatchesAndKeepsAHistory() throws Exception {
		openFind();
		main.findViewById(R.id.titlebar_button).performClick();
		final SearchActivity search = next(main, SearchActivity.class);
		final ViewGroup tags = (ViewGroup) search.findViewById(R.id.tagview);
		// The search screen loads four hot-word tags, and tag 1 searches for swimming.
		waitUntil(() -> tags.getChildCount() == 4);
		tags.getChildAt(1).performClick(); // 游泳
		final ListView results = (ListView) search.findViewById(R.id.search_listView);
		waitUntil(() -> !texts(results, R.id.item_findearly_name).isEmpty());
		assertEquals(Arrays.asList("小海豚游泳馆"), texts(results, R.id.item_findearly_name));
		((android.widget.TextView) search.findViewById(R.id.titlebar_editText)).setText("美术");
		search.findViewById(R.id.titlebar_button).performClick();
		waitUntil(() -> texts(results, R.id.item_findearly_name).contains("七彩美术工作室"));
		// The history preference keeps each keyword followed by "/", in the order searched.
		assertEquals("游泳/美术/", pref("historyKeyWord"));

		((android.widget.TextView) search.findViewById(R.id.titlebar_editText)).setText("无此中心");
		search.findViewById(R.id.titlebar_button).performClick();
		// A search with no match still adds its keyword to the history, which the next screen
		// shows as the third entry.
		waitUntil(() -> "没有搜索到结果!!".equals(ShadowToast.getTextOfLatestToast()));

		// A search screen opened with no query shows the stored history. Deleting entry 1 removes
		// 美术 from both the list and the preference once the 100 ms delay has run.
		SearchActivity again = org.robolectric.Robolectric.buildActivity(SearchActivity.class).setup().get();
		ListView history = (ListView) again.findViewById(R.id.search_listView);
		assertEquals(Arrays.asList("游泳", "美术", "无此中心"), texts(history, R.id.tv_history_name));
		all(history, R.id.iv_delete).get(1).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		assertEquals("游泳/无此中心/", pref("historyKeyWord"));
		assertEquals(Arrays.asList("游泳", "无此中心"), texts(history, R.id.tv_history_name));
	}
}
