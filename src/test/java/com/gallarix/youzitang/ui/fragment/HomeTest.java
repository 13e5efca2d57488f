/*
 * Robolectric tests of MainActivity's home tab against the shared test server. Each test waits
 * until the list, gallery and banner pager have adapters, then checks what they show or follows a
 * click to the screen it starts. The city test changes system properties and the LocationStore
 * singleton, and restores both afterwards.
 */
package com.gallarix.youzitang.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.Gallery;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.gallarix.youzitang.LocationStore;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.ServerTest;
import com.gallarix.youzitang.ui.activity.AdvertisementFroLunBoActivity;
import com.gallarix.youzitang.ui.activity.MainActivity;
import com.gallarix.youzitang.ui.activity.SelectCityActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class HomeTest extends ServerTest {

	/**
	 * The data arrives asynchronously, so this blocks until all three adapters are set; views read
	 * before that would be empty.
	 */
	private static MainActivity openHome() throws Exception {
		final MainActivity main = openTab(R.id.home_text);
		waitUntil(() -> ((ListView) main.findViewById(R.id.listView)).getAdapter() != null
				&& ((Gallery) main.findViewById(R.id.homeGallery)).getAdapter() != null
				&& ((ViewPager) main.findViewById(R.id.viewpager)).getAdapter() != null);
		return main;
	}

	@Test
	public void homeShowsTheServersBannersGalleryAndChoices() throws Exception {
		MainActivity main = openHome();
		assertEquals("北京", text(main, R.id.cityButton));
		// banners: the shown ones, heaviest first, one dot each, the first dot marked
		LinearLayout dots = (LinearLayout) main.findViewById(R.id.indicatorLayout);
		// The enabled dot marks the current page, so moving the pager to page 1 must move the mark
		// from dot 0 to dot 1.
		assertEquals(3, dots.getChildCount());
		assertTrue(dots.getChildAt(0).isEnabled());
		((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(1);
		assertTrue(dots.getChildAt(1).isEnabled());
		assertFalse(dots.getChildAt(0).isEnabled());
		// gallery: the cards not deleted
		Gallery gallery = (Gallery) main.findViewById(R.id.homeGallery);
		// Gallery items are built straight from its adapter at positions 0 and 1, so the check
		// does not depend on which cards are laid out.
		assertEquals(Arrays.asList("小小厨师", "走进蒙氏教室"), Arrays.asList(
				texts(gallery.getAdapter().getView(0, null, gallery), R.id.titleText).get(0),
				texts(gallery.getAdapter().getView(1, null, gallery), R.id.titleText).get(0)));
		assertEquals(Arrays.asList("亲子烘焙周末课", "森林探索亲子游"), texts(main.findViewById(R.id.listView), R.id.choiceTitle));
		assertEquals(Arrays.asList("2016.01.02-2016.02.03", "2016.04.05-2016.04.06"),
				texts(main.findViewById(R.id.listView), R.id.choiceData));
	}

	@Test
	public void moreSwitchesToTheChoiceTab() throws Exception {
		MainActivity main = openHome();
		main.findViewById(R.id.homeMoreButton).performClick();
		// Runs pending main-thread work so the tab switch queued by the click has happened before
		// selection is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.findViewById(R.id.choice_text).isSelected());
		assertFalse(main.findViewById(R.id.home_text).isSelected());
	}

	@Test
	public void aWebBannerOpensItsPage() throws Exception {
		MainActivity main = openHome();
		ViewPager banner = (ViewPager) main.findViewById(R.id.viewpager);
		// the third banner (新春活动) points at a web page
		((android.view.View) banner.getAdapter().instantiateItem(banner, 2)).performClick();
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(AdvertisementFroLunBoActivity.class.getName(), intent.getComponent().getClassName());
		ActivityController<AdvertisementFroLunBoActivity> controller = Robolectric.buildActivity(AdvertisementFroLunBoActivity.class, intent)
				.setup();
		WebView web = (WebView) controller.get().findViewById(R.id.advertisement_webView);
		assertEquals(server.url() + "/page/spring.html", shadowOf(web).getLastLoadedUrl());
		// A pause and resume cycle must reach the WebView, checked through its shadow's onResume
		// flag.
		controller.pause().resume();
		assertTrue(shadowOf(web).wasOnResumeCalled());
		playFullScreen(web);
	}

	@Test
	public void aFailingServerLeavesTheCachedData() throws Exception {
		// The first opening fills the cache; the second runs with the server stopped, so the rows
		// and three dots can only come from stored data.
		openHome();
		server.stop();
		final MainActivity main = openTab(R.id.home_text);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("亲子烘焙周末课", "森林探索亲子游"), texts(main.findViewById(R.id.listView), R.id.choiceTitle));
		assertEquals(3, ((LinearLayout) main.findViewById(R.id.indicatorLayout)).getChildCount());
	}

	@Test
	public void theCityPickedFromHomeShowsAndALocationWithNoFixKeepsIt() throws Exception {
		ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity main = home.get();
		try {
			main.findViewById(R.id.cityButton).performClick();
			SelectCityActivity city = next(main, SelectCityActivity.class);
			shadowOf(Looper.getMainLooper()).idle();
			city.findViewById(R.id.select_city_shanghai).performClick();
			home.pause().resume();
			assertEquals("上海", text(main, R.id.cityButton));

			// Type 0 is neither 61 nor 161, so the location client reports no fix, and its
			// longitude 121.47 must not replace the stored 116.404.
			System.setProperty("location.type", "0");
			System.setProperty("location.longitude", "121.47");
			main.findViewById(R.id.cityButton).performClick();
			city = next(main, SelectCityActivity.class);
			shadowOf(Looper.getMainLooper()).idle();
			city.onBackPressed();
			home.pause().resume();
			assertEquals("上海", text(main, R.id.cityButton));
			assertEquals("116.404", LocationStore.getInstance().getLongitude());
		} finally {
			// System properties are JVM-wide and LocationStore is a singleton, so both are reset
			// even when an assertion fails; otherwise later tests would start in Shanghai.
			System.clearProperty("location.type");
			System.clearProperty("location.longitude");
			LocationStore.getInstance().setCity("北京市");
			LocationStore.getInstance().setLongitude("116.404");
		}
	}
}
