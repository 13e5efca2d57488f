/*
 * Tests the start paths with Robolectric and no test server. On first launch the guide pager ends
 * in the city choice and then the main screen; on later launches the splash locates and opens main
 * after a delay. The located province comes from the `location.province` system property, and the
 * chosen city is read from the `LocationStore` singleton. Because that property and the singleton
 * outlive a test, `resetLocation` clears them after each one. Each screen is built from the intent
 * its predecessor started, and the looper is idled or advanced whenever a result arrives late.
 */
package com.gallarix.youzitang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.gallarix.youzitang.LocationStore;
import com.gallarix.youzitang.R;
import com.gallarix.youzitang.util.PreferenceUtil;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start paths: first launch through the guide and the city choice, later launches through the splash. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/**
	 * Clears both location properties and sets the city back to 北京市, so later tests start with the
	 * same city; the offline test depends on that value.
	 */
	@After
	public void resetLocation() {
		System.clearProperty("location.province");
		System.clearProperty("location.type");
		LocationStore.getInstance().setCity("北京市");
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Checks that the activity started the expected screen and is finishing itself, so each step
	 * of the start flow replaces the one before it.
	 */
	private static Intent next(Activity activity, Class<?> expected) {
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		assertTrue(activity.isFinishing());
		return intent;
	}

	@Test
	public void firstLaunchGoesThroughGuideAndCityChoiceIntoMain() {
		System.setProperty("location.province", "上海市");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ViewPager pager = (ViewPager) splash.findViewById(R.id.viewpager);
		// The first-launch guide has three pages, ending with the start button.
		assertEquals(3, pager.getAdapter().getCount());

		splash.findViewById(R.id.in_start).performClick();
		Intent toCity = next(splash, SelectCityActivity.class);
		// After the guide the `isFirst` flag reads true, which is what sends later launches past
		// the guide.
		assertTrue(PreferenceUtil.getFirstBoolean(splash, "isFirst"));

		SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, toCity).setup().get();
		// Idling delivers the location result, which sets the city to the province given in the
		// property.
		idle();
		assertEquals("上海市", LocationStore.getInstance().getCity());
		assertEquals("GPS定位成功  上海市", ((TextView) city.findViewById(R.id.select_city_location_result)).getText().toString());
		int theme = city.getResources().getColor(R.color.theme_color);
		// The located city's label is drawn in the theme colour and the others are not.
		assertEquals(theme, ((TextView) city.findViewById(R.id.select_city_shanghai)).getCurrentTextColor());
		assertFalse(theme == ((TextView) city.findViewById(R.id.select_city_beijing)).getCurrentTextColor());

		// A tap overrides the located city, sets 深圳市 and goes on to the main screen.
		city.findViewById(R.id.select_city_shenzhen).performClick();
		assertEquals("深圳市", LocationStore.getInstance().getCity());
		Intent toMain = next(city, MainActivity.class);

		MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
		// Main opens on the home tab, and selecting another tab moves the selected state to it.
		assertTrue(main.findViewById(R.id.home_text).isSelected());
		main.findViewById(R.id.choice_text).performClick();
		assertTrue(main.findViewById(R.id.choice_text).isSelected());
		assertFalse(main.findViewById(R.id.home_text).isSelected());
	}

	@Test
	public void laterLaunchLocatesSilentlyAndOpensMainAfterTwoSeconds() {
		Context context = RuntimeEnvironment.getApplication();
		// Setting `isFirst` beforehand makes this a later launch: no start button, and location
		// happens without a city screen.
		PreferenceUtil.putFirstBoolean(context, "isFirst", true);
		System.setProperty("location.province", "天津市");
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		idle();
		assertNull(splash.findViewById(R.id.in_start));
		assertEquals("天津市", LocationStore.getInstance().getCity());
		assertEquals("39.915", LocationStore.getInstance().getLatitude());
		assertEquals("中国北京市东城区东长安街", PreferenceUtil.getString(context, "currentLocation"));
		// Nothing starts before the delay. Advancing the clock two seconds then starts main and
		// finishes the splash.
		assertNull(shadowOf(splash).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		next(splash, MainActivity.class);
	}

	@Test
	public void cityChoiceWaitsForNetworkAndLocationAndReturnsToHome() {
		ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The current network info is kept so it can be restored, after the test has simulated
		// having no network.
		android.net.NetworkInfo network = manager.getActiveNetworkInfo();
		shadowOf(manager).setActiveNetworkInfo(null);
		Intent fromHome = new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class)
				.putExtra("isComeFromHome", true);
		SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, fromHome).setup().get();
		// Three seconds without a network leave location still pending.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// no network: no location yet, and a city tap is not taken
		assertEquals("正在定位...", ((TextView) city.findViewById(R.id.select_city_location_result)).getText().toString());
		city.findViewById(R.id.select_city_tianjin).performClick();
		// The tap is ignored: the city stays at the reset value and the screen stays open.
		assertEquals("北京市", LocationStore.getInstance().getCity());
		assertFalse(city.isFinishing());

		shadowOf(manager).setActiveNetworkInfo(network);
		// Once the network is back, one second is enough for location to complete, and the same
		// tap is then taken.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		city.findViewById(R.id.select_city_tianjin).performClick();
		assertEquals("天津市", LocationStore.getInstance().getCity());
		assertTrue(city.isFinishing());
		// Opened with `isComeFromHome`, the city screen finishes without starting main, returning
		// to the screen that opened it.
		assertNull(shadowOf(city).getNextStartedActivity());
	}
}
