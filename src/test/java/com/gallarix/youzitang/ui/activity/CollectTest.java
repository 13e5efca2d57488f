/*
 * Collects centres and a choice from their detail screens, then checks the two tabs of the
 * collections page against the stub server. One test uncollects a centre elsewhere and pulls the
 * centre list down to reload it. The other seeds 25 collected choices on the server and pulls the
 * list up to load a second page into the same adapter.
 */
package com.gallarix.youzitang.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ListView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.ServerTest;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class CollectTest extends ServerTest {

	/** Collects or uncollects a centre on its detail screen. */
	private static void toggleCentre(String id, final String toast) throws Exception {
		openCentre(id).findViewById(R.id.collect).performClick();
		waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
		// Clears the toast so the next toggle's wait can't be met by this same text still showing.
		ShadowToast.reset();
	}

	private static ListView list(AllCollectActivity collect, int id) {
		// The rows sit in the inner ListView of the pull-to-refresh wrapper.
		return ((PullToRefreshListView) collect.findViewById(id)).getRefreshableView();
	}

	private static List<String> rows(final ListView list, final int id) throws Exception {
		waitUntil(() -> list.getAdapter() != null);
		return texts(list, id);
	}

	@Test
	public void thePagesListWhatTheUserCollected() throws Exception {
		login();
		toggleCentre("c1", "成功收藏");
		toggleCentre("c3", "成功收藏");
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChoiceDetailActivity.class).putExtra("choiceOneId", "h2");
		final ChoiceDetailActivity choice = Robolectric.buildActivity(ChoiceDetailActivity.class, intent).setup().get();
		waitUntil(() -> !"".equals(text(choice, R.id.name)));
		choice.findViewById(R.id.collect).performClick();
		waitUntil(() -> "成功收藏".equals(ShadowToast.getTextOfLatestToast()));

		MainActivity main = openTab(R.id.my_text);
		main.findViewById(R.id.fmmn_collect_mycollect_iv).performClick();
		AllCollectActivity collect = next(main, AllCollectActivity.class);
		ListView centres = list(collect, R.id.lv_early_collect);
		// Rows are numbered in collect order; c1's name is written out while c3's is read from the
		// server.
		assertEquals(Arrays.asList("1.阳光宝贝早教中心", "2." + server.find("centre", "c3").get("name").getAsString()),
				rows(centres, R.id.tv_early_center_title));

		collect.findViewById(R.id.choice_collect_lable).performClick();
		ListView choices = list(collect, R.id.lv_choice);
		assertEquals(Arrays.asList(server.find("choice", "h2").get("maintitle").getAsString()), rows(choices, R.id.choiceTitle));

		// uncollected elsewhere, the centre is gone when the page reloads
		toggleCentre("c1", "取消收藏");
		collect.findViewById(R.id.early_collect_lable).performClick();
		pullDown(collect.findViewById(R.id.lv_early_collect));
		// The ListView's adapter count includes header and footer views, so one row left means 1
		// plus those.
		waitUntil(() -> centres.getAdapter().getCount() == 1 + centres.getHeaderViewsCount() + centres.getFooterViewsCount());
		assertEquals(Arrays.asList("1." + server.find("centre", "c3").get("name").getAsString()), rows(centres, R.id.tv_early_center_title));

		// The first real row sits after the headers, so it is clicked at position
		// getHeaderViewsCount().
		centres.performItemClick(centres.getChildAt(centres.getHeaderViewsCount()), centres.getHeaderViewsCount(), 0);
		assertEquals("c3", next(collect, EarlyDetailActivity.class).getIntent().getStringExtra("earlyCenterId"));
	}

	/**
	 * A 4000dp-tall screen makes the whole list show, which pullUp needs to start loading more.
	 */
	@Test
	@org.robolectric.annotation.Config(qualifiers = "h4000dp")
	public void theNextPageOfCollectedChoicesIsAddedToTheSameList() throws Exception {
		login();
		// Twenty-five marks for the same choice, more than the first page of 20 holds.
		for (int i = 0; i < 25; i++) {
			com.google.gson.JsonObject mark = new com.google.gson.JsonObject();
			mark.addProperty("userId", "u1");
			mark.addProperty("kind", "choice");
			mark.addProperty("targetId", "h2");
			server.add("collect", mark);
		}
		MainActivity main = openTab(R.id.my_text);
		main.findViewById(R.id.fmmn_collect_mycollect_iv).performClick();
		AllCollectActivity collect = next(main, AllCollectActivity.class);
		collect.findViewById(R.id.choice_collect_lable).performClick();
		final ListView choices = list(collect, R.id.lv_choice);
		assertEquals(20, rows(choices, R.id.choiceTitle).size());
		// Kept to check that the second page is added to this adapter rather than to a new one.
		android.widget.ListAdapter shown = choices.getAdapter();
		pullUp(collect.findViewById(R.id.lv_choice));
		waitUntil(() -> choices.getAdapter().getCount() == 25 + choices.getHeaderViewsCount() + choices.getFooterViewsCount());
		assertEquals(shown, choices.getAdapter());
	}
}
