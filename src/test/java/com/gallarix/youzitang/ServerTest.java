package com.gallarix.youzitang;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/** Base of the tests that drive screens against the stub server, started fresh for each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
	protected StubServer server;

	@Before
	public void startServer() throws Exception {
		// The stub server is new for each test, so records seeded or changed in one test never
		// reach the next.
		server = StubServer.start(0);
		// Every request the app makes in this test goes to this server.
		YZTApplication.HOST = server.url();
	}

	@After
	public void stopServer() {
		server.stop();
	}

	/** The seeded user, logged in through the login screen. */
	public static void login() throws Exception {
		login("13800000000", "123456");
	}

	public static Activity login(String account, String password) throws Exception {
		final Activity login = Robolectric.buildActivity(com.gallarix.youzitang.ui.activity.LoginActivity.class).setup().get();
		((TextView) login.findViewById(R.id.phone_number)).setText(account);
		((TextView) login.findViewById(R.id.password)).setText(password);
		// Clears earlier toasts so that an old toast can't end the wait below at once.
		org.robolectric.shadows.ShadowToast.reset();
		login.findViewById(R.id.login).performClick();
		// Waits for either outcome: the screen finishes on success or shows a toast on refusal.
		// Callers check isFinishing to tell which one happened.
		waitUntil(() -> login.isFinishing() || org.robolectric.shadows.ShadowToast.getLatestToast() != null);
		return login;
	}

	/** The detail screen of this early-education centre, once the server's answer shows. */
	public static com.gallarix.youzitang.ui.activity.EarlyDetailActivity openCentre(String id) throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.gallarix.youzitang.ui.activity.EarlyDetailActivity.class)
				.putExtra("earlyCenterId", id);
		final com.gallarix.youzitang.ui.activity.EarlyDetailActivity detail = Robolectric
				.buildActivity(com.gallarix.youzitang.ui.activity.EarlyDetailActivity.class, intent).setup().get();
		// The title stays empty until the server's answer fills it in.
		waitUntil(() -> !"".equals(text(detail, R.id.titlebar_text_title)));
		// Runs any work that was posted while the title was set, before the test looks at the
		// screen.
		shadowOf(Looper.getMainLooper()).idle();
		return detail;
	}

	/** MainActivity showing the tab with this id. */
	public static com.gallarix.youzitang.ui.activity.MainActivity openTab(int tabId) {
		com.gallarix.youzitang.ui.activity.MainActivity main = Robolectric
				.buildActivity(com.gallarix.youzitang.ui.activity.MainActivity.class).setup().get();
		main.findViewById(tabId).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return main;
	}

	/** Builds the activity that from started last, which must be of this class. */
	public static <T extends Activity> T next(Activity from, Class<T> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// If nothing was started, the intent is null and this line throws. A wrong screen fails
		// here with both class names.
		org.junit.Assert.assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	public static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	public static String pref(String key) {
		return com.gallarix.youzitang.util.PreferenceUtil.getString(RuntimeEnvironment.getApplication(), key);
	}

	/** The views with this id under root, in layout order. */
	public static List<View> all(View root, int id) {
		List<View> found = new ArrayList<View>();
		// Depth first, root included, so matches come back in layout order.
		if (root.getId() == id) {
			found.add(root);
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				found.addAll(all(((ViewGroup) root).getChildAt(i), id));
			}
		}
		return found;
	}

	/** The texts of the TextViews with this id under root, in layout order. */
	public static List<String> texts(View root, int id) {
		List<String> texts = new ArrayList<String>();
		for (View v : all(root, id)) {
			// Every view with this id must be a TextView, or the cast throws.
			texts.add(((TextView) v).getText().toString());
		}
		return texts;
	}

	/** A finger dragging the view down from its top and letting go, as a pull-to-refresh. */
	public static void pullDown(View view) {
		drag(view, 10, 600);
	}

	/** A finger dragging the list up from its end and letting go, to load more (the whole list must show). */
	public static void pullUp(View list) {
		drag(list, 600, 10);
	}

	private static void drag(View view, int from, int to) {
		long t = android.os.SystemClock.uptimeMillis();
		// The finger moves 30 px per event. From 10 to 600 the moves land at 40, 70 … 580, and the
		// release is at 600.
		int step = from < to ? 30 : -30;
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, from, 0));
		for (int y = from + step; step > 0 ? y <= to : y >= to; y += step) {
			// Event time grows one ms per pixel from the start, which gives the drag a speed. The
			// release at +700 ms comes after every move, since the latest is at +570.
			view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + Math.abs(y - from), android.view.MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 700, android.view.MotionEvent.ACTION_UP, 50, to, 0));
	}

	/** A video in the page goes full screen and back, as the WebView asks its chrome client. */
	public static void playFullScreen(android.webkit.WebView web) {
		View video = new View(web.getContext());
		boolean[] hidden = { false };
		// The callback only records that the app dismissed the custom view.
		shadowOf(web).getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
		org.junit.Assert.assertTrue(video.isShown());
		shadowOf(web).getWebChromeClient().onHideCustomView();
		// Hiding must take the video view out of its parent again.
		org.junit.Assert.assertEquals(null, video.getParent());
		org.junit.Assert.assertTrue(hidden[0]);
	}

	/** Lets the main looper run until the condition holds (background HTTP answers arrive), at most 10 s. */
	public static void waitUntil(Callable<Boolean> condition) throws Exception {
		// Uses a wall-clock deadline because answers come on background threads. Idling alone
		// would not wait for them, so the loop sleeps 20 ms between checks.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			Thread.sleep(20);
		}
		// Fails instead of returning, so a test never goes on with a screen that never loaded.
		fail("condition not met in time");
	}
}
