package com.gallarix.youzitang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Starts the stub server in-process and points the app at it, then starts the app as the home screen would: resolves the MAIN/LAUNCHER activity from the manifest, runs it,
 * lets the clock run, follows each activity it starts, and prints each screen. Where a screen waits for the
 * user, it taps the next view named in -Dclicks (view id names, comma separated).
 * Not matched by surefire's default includes; run with: mvn -q test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
	@Test
	public void launch() throws Exception {
		// Port 0 lets the system pick a free port.
		StubServer server = StubServer.start(0);
		// Set before any activity starts, so every request the app makes goes to the stub.
		YZTApplication.HOST = server.url();
		try {
			run();
		} finally {
			server.stop();
		}
	}

	private static void run() throws Exception {
		Context ctx = RuntimeEnvironment.getApplication();
		List<String> clicks = new ArrayList<String>();
		if (!System.getProperty("clicks", "").isEmpty()) {
			clicks.addAll(Arrays.asList(System.getProperty("clicks").split(",")));
		}
		// setPackage limits the match to this app's own launcher entry.
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(ctx.getPackageName());
		List<ResolveInfo> found = ctx.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_ALL);
		if (found.isEmpty()) {
			throw new AssertionError("no MAIN/LAUNCHER activity in manifest");
		}
		// Only the first match is launched.
		intent.setClassName(ctx, found.get(0).activityInfo.name);
		System.out.println("== launching " + found.get(0).activityInfo.name + " (label: "
				+ found.get(0).loadLabel(ctx.getPackageManager()) + ")");
		// The cap of 10 screens ends runs where screens keep opening each other.
		for (int screen = 0; intent != null && screen < 10; screen++) {
			@SuppressWarnings("unchecked")
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
			// setup() takes the activity through create, start and resume.
			Activity a = Robolectric.buildActivity(cls, intent).setup().get();
			// Runs tasks already posted to the main thread before printing.
			shadowOf(Looper.getMainLooper()).idle();
			System.out.println("== screen " + screen + ": " + cls.getSimpleName());
			dump(a.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
			settle();
			// getNextStartedActivity consumes the intent, so each start is seen once.
			intent = shadowOf(a).getNextStartedActivity();
			// Taps are used only while the screen has started nothing. They are consumed in order
			// across screens.
			while (intent == null && !clicks.isEmpty()) {
				String name = clicks.remove(0);
				// An unknown name resolves to id 0, so v is null and performClick throws.
				View v = a.findViewById(a.getResources().getIdentifier(name, "id", ctx.getPackageName()));
				System.out.println("== tap @" + name);
				v.performClick();
				settle();
				intent = shadowOf(a).getNextStartedActivity();
				if (intent == null) {
					dump(a.getWindow().getDecorView().findViewById(android.R.id.content), "  ");
				}
			}
			if (intent != null) {
				// Reports whether the screen also closed itself on leaving.
				System.out.println("== " + cls.getSimpleName() + " started " + intent.getComponent().getClassName()
						+ (a.isFinishing() ? " and finished" : ""));
			}
		}
	}

	/** Lets the clock run 5 s (timers such as the splash delay fire) while the server's answers arrive. */
	private static void settle() throws InterruptedException {
		// 20 steps of 250 ms move the clock 5 s. The real 50 ms sleeps give background HTTP
		// threads about 1 s to answer.
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
			Thread.sleep(50);
		}
	}

	private static void dump(View v, String indent) {
		if (v.getVisibility() != View.VISIBLE) {
			return; // print only what a user can see
		}
		String id = "";
		if (v.getId() != View.NO_ID) {
			try {
				id = " @" + v.getResources().getResourceEntryName(v.getId());
			} catch (Resources.NotFoundException e) {
				// Ids with no resource name are printed in hex.
				id = " #" + Integer.toHexString(v.getId());
			}
		}
		// Only TextViews and their subclasses print their text.
		String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
		System.out.println(indent + v.getClass().getSimpleName() + id + text + (v.isSelected() ? " [selected]" : ""));
		if (v instanceof ViewGroup) {
			ViewGroup g = (ViewGroup) v;
			for (int i = 0; i < g.getChildCount(); i++) {
				dump(g.getChildAt(i), indent + "  ");
			}
		}
	}
}
