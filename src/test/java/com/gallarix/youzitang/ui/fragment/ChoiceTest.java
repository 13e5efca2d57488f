/*
 * Tests the choice tab against the test server: the list of nearby items and its next page, an
 * item's detail and comments, collecting, and the map of items. `openChoice` opens the tab and
 * stores the main activity and the list's inner list view, which `row` and `openDetail` then use.
 * Adapter positions include the list's header views, so the helpers add the header count when
 * turning a row index into a position.
 */
package com.gallarix.youzitang.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.ServerTest;
import com.gallarix.youzitang.ui.activity.BaiduMapActivity3;
import com.gallarix.youzitang.ui.activity.ChoiceDetailActivity;
import com.gallarix.youzitang.ui.activity.MainActivity;
import com.google.gson.JsonObject;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

public class ChoiceTest extends ServerTest {
	/**
	 * Set by `openChoice`, so it must run before `row` or `openDetail`.
	 */
	private MainActivity main;
	private ListView list;

	private void openChoice() throws Exception {
		main = openTab(R.id.choice_text);
		list = ((PullToRefreshListView) main.findViewById(R.id.choice_listview)).getRefreshableView();
		// The adapter count includes header and footer views, so more than two means some items
		// have arrived.
		waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 2);
	}

	/** Row i of the list, the header left out. */
	private View row(int i) {
		// Builds a fresh row view from the adapter without a recycled view. With h header views,
		// row 0 is adapter position h.
		return list.getAdapter().getView(i + list.getHeaderViewsCount(), null, list);
	}

	private ChoiceDetailActivity openDetail(int i) throws Exception {
		// The click position must include the headers, the same as `row`, or the wrong item would
		// open.
		list.performItemClick(row(i), i + list.getHeaderViewsCount(), 0);
		final ChoiceDetailActivity detail = next(main, ChoiceDetailActivity.class);
		// An empty name means the detail has not loaded yet.
		waitUntil(() -> !"".equals(text(detail, R.id.name)));
		return detail;
	}

	@Test
	public void withNoDetailShareContactAndLocationDoNothing() throws Exception {
		// With the server stopped the item's detail never loads, so share, customer service and
		// location must open no dialog and start nothing.
		server.stop();
		ChoiceDetailActivity detail = org.robolectric.Robolectric.buildActivity(ChoiceDetailActivity.class, new android.content.Intent(
				org.robolectric.RuntimeEnvironment.getApplication(), ChoiceDetailActivity.class).putExtra("choiceOneId", "h3")).setup().get();
		for (int id : new int[] { R.id.share, R.id.customerService, R.id.location }) {
			detail.findViewById(id).performClick();
		}
		assertEquals(null, org.robolectric.shadows.ShadowDialog.getLatestDialog());
		assertEquals(null, shadowOf(detail).getNextStartedActivity());
	}

	@Test
	@Config(qualifiers = "h2000dp")
	public void choiceTabListsNearbyItemsAndAppendsTheNextPage() throws Exception {
		// The list starts with seven items; five copies of h3 make 12. The first page shows 10 and
		// a pull-up appends the other 2.
		for (int i = 0; i < 5; i++) {
			JsonObject more = server.find("choice", "h3").deepCopy();
			more.addProperty("maintitle", "附近活动" + i);
			server.add("choice", more);
		}
		com.gallarix.youzitang.util.PreferenceUtil.putString(org.robolectric.RuntimeEnvironment.getApplication(),
				"currentLocation", "中国北京市东城区东长安街");
		openChoice();
		assertEquals("当前位置:北京市东城区东长安街", text(main, R.id.location));
		assertEquals("森林探索亲子游", texts(row(0), R.id.choice_t).get(0));
		assertEquals("2016.04.05-2016.04.06", texts(row(0), R.id.choice_d).get(0));
		// Header and footer views are subtracted so only item rows are counted.
		assertEquals(10, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		pullUp((PullToRefreshListView) main.findViewById(R.id.choice_listview));
		waitUntil(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 12);
	}

	@Test
	public void aRowOpensItsDetailWithItsComments() throws Exception {
		openChoice();
		// the fourth nearest is 亲子烘焙周末课 (h1)
		final ChoiceDetailActivity detail = openDetail(3);
		assertEquals("亲子烘焙周末课", text(detail, R.id.name));
		assertEquals("亲子烘焙周末课", text(detail, R.id.titlebar_text_title));
		assertEquals("99元/人", text(detail, R.id.price));
		assertEquals("1人已评论", text(detail, R.id.commentsCount));
		assertEquals("11人已查看", text(detail, R.id.viewCount));
		assertEquals("时间: 2016.01.02-2016.02.03", text(detail, R.id.time));
		assertEquals("年龄: 2-8岁", text(detail, R.id.age));
		waitUntil(() -> !texts(detail.findViewById(R.id.commentsListView), R.id.content).isEmpty());
		assertEquals(Arrays.asList("孩子玩得很开心"), texts(detail.findViewById(R.id.commentsListView), R.id.content));
	}

	@Test
	public void collectThenUncollectIsStoredForTheUser() throws Exception {
		login();
		openChoice();
		// Row 0 is the nearest item, h3, which is the id the server records as collected.
		ChoiceDetailActivity detail = openDetail(0);
		detail.findViewById(R.id.collect).performClick();
		waitUntil(() -> "成功收藏".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(1, server.all("collect").size());
		assertEquals("h3", server.all("collect").get(0).get("targetId").getAsString());
		// A second click on the same detail uncollects, and the server's collect records become
		// empty.
		detail.findViewById(R.id.collect).performClick();
		waitUntil(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(server.all("collect").isEmpty());
	}

	@Test
	public void theMapMarksEachItemAndAMarkerFillsThePanel() throws Exception {
		openChoice();
		// The title bar menu opens the map of the listed items.
		main.findViewById(R.id.titlebar_img_menu).performClick();
		BaiduMapActivity3 map = next(main, BaiduMapActivity3.class);
		ViewGroup markers = (ViewGroup) map.findViewById(R.id.bmapView);
		// the user's own place and one marker per item
		assertEquals(1 + 7, markers.getChildCount());
		assertFalse(map.findViewById(R.id.early_detail_layout).isShown());
		// The marker described "1" stands for item h6. Clicking it shows the item's panel, and
		// clicking the panel starts its detail with that id.
		ArrayListFinder.withDescription(markers, "1").performClick();
		assertTrue(map.findViewById(R.id.early_detail_layout).isShown());
		assertEquals("儿童剧场: 小王子", text(map, R.id.choice_t));
		map.findViewById(R.id.early_detail_layout).performClick();
		assertEquals("h6", shadowOf(map).getNextStartedActivity().getStringExtra("choiceOneId"));
	}

	/** Finds a child by its content description. */
	static class ArrayListFinder {
		/**
		 * Checks children in order and returns the first whose content description matches. If
		 * none matches it throws `AssertionError`, so the test fails and names the description.
		 */
		static View withDescription(ViewGroup parent, String description) {
			for (int i = 0; i < parent.getChildCount(); i++) {
				if (description.equals(parent.getChildAt(i).getContentDescription())) {
					return parent.getChildAt(i);
				}
			}
			throw new AssertionError("no view " + description);
		}
	}
}
