/*
 * Checks candy points for the seeded user, who starts with 100. A task pays once and is recorded.
 * The shop refuses an item the points can't cover but exchanges one they can. Each check reads
 * both the screen and the stub server's user record, and openGetCandy waits for the server's task
 * list before anything is read.
 */
package com.gallarix.youzitang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import com.gallarix.youzitang.CommodityDetailActivity;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.ServerTest;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class CandyTest extends ServerTest {

	private static GetCandyActivity openGetCandy() throws Exception {
		MainActivity main = openTab(R.id.my_text);
		main.findViewById(R.id.fmmn_integral_tv).performClick();
		final GetCandyActivity candy = next(main, GetCandyActivity.class);
		// The task names come from the server, so an empty first name means its answer hasn't
		// arrived.
		waitUntil(() -> !"".equals(text(candy, R.id.task1_Name)));
		return candy;
	}

	@Test
	public void aTaskAddsItsCandyOnceAndIsRecorded() throws Exception {
		login();
		GetCandyActivity candy = openGetCandy();
		assertEquals(" 积分\n100", text(candy, R.id.getCandy_integralEarn));
		assertEquals("分享给好友", text(candy, R.id.task1_Name));
		assertEquals("+50糖果", text(candy, R.id.task1_addIntegral_Count));
		assertEquals("+5糖果", text(candy, R.id.task2_addIntegral_Count));
		assertEquals(View.GONE, candy.findViewById(R.id.task3Action).getVisibility());
		assertTrue(candy.findViewById(R.id.task1Action).isEnabled());
		candy.findViewById(R.id.task1Action).performClick();
		waitUntil(() -> "任务完成+50糖果".equals(ShadowToast.getTextOfLatestToast()));
		// 100 plus the task's 50 gives 150, shown on screen and stored in preferences.
		assertEquals(" 积分\n150", text(candy, R.id.getCandy_integralEarn));
		assertEquals("150", pref("integralEarn"));
		assertFalse(candy.findViewById(R.id.task1Action).isEnabled());

		final GetCandyActivity again = openGetCandy();
		assertFalse(again.findViewById(R.id.task1Action).isEnabled());
		assertTrue(again.findViewById(R.id.task2Action).isEnabled());
		// performClick calls the listener even on a disabled view, so this second try reaches the
		// server and is refused without adding points.
		again.findViewById(R.id.task1Action).performClick();
		waitUntil(() -> "任务已完成".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("150", server.find("user", "u1").get("integralCurr").getAsString());

		again.findViewById(R.id.getCandy_CandyDetailed).performClick();
		final CandyDetailedActivity records = next(again, CandyDetailedActivity.class);
		final ListView list = (ListView) records.findViewById(R.id.CandyDetailed_listView);
		waitUntil(() -> list.getAdapter() != null);
		assertEquals(Arrays.asList("分享给好友"), texts(list, R.id.tv_candy_add));
		assertEquals(Arrays.asList("+50糖果"), texts(list, R.id.tv_candy_num));
	}

	@Test
	public void exchangeChecksThePointsAndAnItemShowsItsDetail() throws Exception {
		login();
		MainActivity main = openTab(R.id.my_text);
		ListView menu = (ListView) main.findViewById(R.id.fmmn_menu_gv);
		// Menu row 2 opens the shop.
		menu.performItemClick(menu.getChildAt(2), 2, 2);
		final CandyShopActivity shop = next(main, CandyShopActivity.class);
		final GridView grid = (GridView) shop.findViewById(R.id.candyShop_gridView);
		waitUntil(() -> grid.getAdapter() != null);
		org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("儿童绘本", "早教体验课"), texts(grid, R.id.tv_shop_title));
		all(grid, R.id.candy_shop_exchange).get(1).performClick();
		// Waits on the toast's start because the full text carries the shortfall; with 100 points
		// the second item is 200 short.
		waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("糖果不足"));
		assertEquals("糖果不足, 还差200糖果", ShadowToast.getTextOfLatestToast());
		all(grid, R.id.candy_shop_exchange).get(0).performClick();
		waitUntil(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
		// The first item costs 80, so 100 minus 80 leaves 20; the refused try took nothing.
		assertEquals("20", server.find("user", "u1").get("integralCurr").getAsString());

		grid.performItemClick(grid.getChildAt(0), 0, 0);
		CommodityDetailActivity detail = next(shop, CommodityDetailActivity.class);
		assertEquals("儿童绘本", text(detail, R.id.commodityDetail_name));
		assertEquals("80糖果", text(detail, R.id.commodityDetail_candyNum));
	}
}
