/*
 * Robolectric tests of the stay tab. openStay builds MainActivity, switches to the tab and waits
 * until the pull-to-refresh list has more than two rows. The tests then read category rows through
 * row and either open a card's detail page or pull to refresh with the server stopped. openStay
 * must run first, because row and the tests use the main and list fields it sets.
 */
package com.gallarix.youzitang.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.ServerTest;
import com.gallarix.youzitang.ui.activity.MainActivity;
import com.gallarix.youzitang.ui.activity.StayDetailActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class StayTest extends ServerTest {
	private MainActivity main;
	private PullToRefreshListView list;

	private void openStay() throws Exception {
		main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(R.id.stay_text).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		list = (PullToRefreshListView) main.findViewById(R.id.ss_rv);
		// Three category rows are read below, so the wait needs more than two before any row is
		// built.
		waitUntil(() -> list.getRefreshableView().getAdapter() != null && list.getRefreshableView().getAdapter().getCount() > 2);
	}

	/** Category row i of the list, the header left out. */
	private View row(int i) {
		ListView rows = list.getRefreshableView();
		// Adapter positions count the header views, so i is shifted past them; with one header,
		// row(0) builds position 1.
		return rows.getAdapter().getView(i + rows.getHeaderViewsCount(), null, rows);
	}

	@Test
	public void stayTabShowsTheServersCardsAndOpensOne() throws Exception {
		openStay();
		View first = row(0);
		assertEquals("IGA读绘本", ((TextView) first.findViewById(R.id.categoryTitle)).getText().toString());
		assertEquals(Arrays.asList("好饿的毛毛虫", "猜猜我有多爱你"), texts(first, R.id.title));
		assertEquals(Arrays.asList("120", "98"), texts(first, R.id.viewCount));
		assertEquals(Arrays.asList("更新于2016-01-01", "更新于2016-01-06"), texts(first, R.id.modifyTime));
		View second = row(1);
		assertEquals("亲子厨房", ((TextView) second.findViewById(R.id.categoryTitle)).getText().toString());
		assertEquals(Arrays.asList("南瓜小饼"), texts(second, R.id.title));
		assertEquals("创意diy", ((TextView) row(2).findViewById(R.id.categoryTitle)).getText().toString());
		assertEquals(Arrays.asList("纸盒小火车"), texts(row(2), R.id.title));

		// Clicking the cover of 南瓜小饼 must open a detail page whose WebView loads stay3.html from
		// the test server.
		all(second, R.id.cover).get(0).performClick();
		Intent detail = shadowOf(main).getNextStartedActivity();
		org.robolectric.android.controller.ActivityController<StayDetailActivity> controller = Robolectric
				.buildActivity(StayDetailActivity.class, detail).setup();
		StayDetailActivity page = controller.get();
		assertEquals("详情", ((TextView) page.findViewById(R.id.titlebar_text_title)).getText().toString());
		WebView web = (WebView) page.findViewById(R.id.stayDetail_html);
		assertEquals(server.url() + "/page/stay3.html", shadowOf(web).getLastLoadedUrl());
		controller.pause().resume();
		assertTrue(shadowOf(web).wasOnResumeCalled());
		playFullScreen(web);
		page.findViewById(R.id.titlebar_img_back).performClick();
		assertTrue(page.isFinishing());
	}

	@Test
	public void refreshWithTheServerDownSaysSoAndStops() throws Exception {
		openStay();
		server.stop();
		pullDown(list);
		// pullDown starts the refresh at once; the failing request must end it.
		assertTrue(list.isRefreshing());
		waitUntil(() -> {
			// Each poll advances the main looper by 200 ms so the failed request's callback and
			// its toast can run before the toast text is read.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
			return "请求失败".equals(ShadowToast.getTextOfLatestToast());
		});
		assertFalse(list.isRefreshing());
	}
}
