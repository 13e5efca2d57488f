/*
 * Adds and deletes babies through the baby list reached from Mine while logged in, and checks both
 * the screens and the stub server's baby records. add() fills the form and picks the birthday in
 * the date dialog. save() submits the form and rebuilds the list screen into the babies field,
 * which later steps read. One test also sets a head photo by answering the picker and crop results
 * by hand. The other checks that an empty name is refused before anything reaches the server.
 */
package com.gallarix.youzitang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.ServerTest;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.Period;
import java.util.Arrays;

import multi_image_selector.MultiImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BabyTest extends ServerTest {
	/**
	 * The list screen the helpers click on; save() replaces it with a freshly built one.
	 */
	private BabyInfoActivity babies;

	private void openBabies() throws Exception {
		login();
		MainActivity main = openTab(R.id.my_text);
		ListView menu = (ListView) main.findViewById(R.id.fmmn_menu_gv);
		// With a user logged in, menu row 1 opens the baby list.
		menu.performItemClick(menu.getChildAt(1), 1, 1);
		babies = next(main, BabyInfoActivity.class);
	}

	/** Fills the add screen; birthday month from 1. */
	private AddBabyActivity add(String name, boolean girl, int year, int month, int day) {
		babies.findViewById(R.id.titlebar_tv_menu).performClick();
		AddBabyActivity add = next(babies, AddBabyActivity.class);
		((TextView) add.findViewById(R.id.activity_addBaby_name_et)).setText(name);
		if (girl) {
			add.findViewById(R.id.activity_addBaby_femalebabyrb).performClick();
		}
		add.findViewById(R.id.activity_addBaby_birthday_tv).performClick();
		DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePicker months start at 0, so June, passed as 6, is set as 5.
		date.updateDate(year, month - 1, day);
		date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs pending main-looper work so the chosen date reaches the form before the caller
		// reads it.
		shadowOf(Looper.getMainLooper()).idle();
		return add;
	}

	private void save(final AddBabyActivity add) throws Exception {
		add.findViewById(R.id.titlebar_tv_menu).performClick();
		waitUntil(add::isFinishing);
		assertEquals("添加宝宝成功!", ShadowToast.getTextOfLatestToast());
		// A new list screen is built rather than the old one reused, so the list is loaded again
		// and includes the new baby.
		babies = Robolectric.buildActivity(BabyInfoActivity.class).setup().get();
	}

	private static String age(int year, int month, int day) {
		// Counted from today, so the expected text matches on any day the test runs; born
		// 2014-06-15 and read on 2015-08-20 gives 年龄:1年2月.
		Period age = Period.between(LocalDate.of(year, month, day), LocalDate.now());
		return "年龄:" + age.getYears() + "年" + age.getMonths() + "月";
	}

	@Test
	public void addTwoBabiesOneWithAPhotoThenDeleteTheSecond() throws Exception {
		// One PNG in the public Pictures folder, which the image picker lists after its row 0.
		File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "baby.png");
		photo.getParentFile().mkdirs();
		FileOutputStream out = new FileOutputStream(photo);
		Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		openBabies();
		final ListView list = (ListView) babies.findViewById(R.id.babyinfo_list);
		// A newly opened list for this user has no babies, so the empty-list text shows first.
		waitUntil(() -> babies.findViewById(R.id.no_babyinfo_text).getVisibility() == View.VISIBLE);

		AddBabyActivity add = add("小米", true, 2014, 6, 15);
		assertEquals("2014-06-15", ((TextView) add.findViewById(R.id.activity_addBaby_birthday_tv)).getText().toString());
		add.findViewById(R.id.activity_addBaby_headPhoto).performClick();
		Intent pick = shadowOf(add).getNextStartedActivityForResult().intent;
		MultiImageSelectorActivity picker = Robolectric.buildActivity(MultiImageSelectorActivity.class, pick).setup().get();
		ListView rows = findList(picker.findViewById(android.R.id.content));
		rows.performItemClick(rows.getChildAt(1), 1, 1); // row 0 takes a new photo
		assertTrue(picker.isFinishing());
		// The picker's result is handed back by hand, and the add screen answers by starting a
		// crop for a result.
		shadowOf(add).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
		Intent crop = shadowOf(add).getNextStartedActivityForResult().intent;
		// The crop answer carries the cropped image as a 150x150 Bitmap in the data extra.
		shadowOf(add).receiveResult(crop, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
		save(add);
		add = add("大米", false, 2012, 12, 25);
		save(add);
		final ListView shown = (ListView) babies.findViewById(R.id.babyinfo_list);
		waitUntil(() -> shown.getAdapter() != null && shown.getChildCount() == 2);
		assertEquals(Arrays.asList("姓名:小米", "姓名:大米"), texts(shown, R.id.babyInfoNameText));
		assertEquals(Arrays.asList(age(2014, 6, 15), age(2012, 12, 25)), texts(shown, R.id.babyInfoBirthday));
		// Zodiac and star sign follow from the birthdays: 2014 is the Horse and 2012 the Dragon,
		// June 15 falls in Gemini and December 25 in Capricorn.
		assertEquals(Arrays.asList("属相:马", "属相:龙"), texts(shown, R.id.babyInfoZodiaText));
		assertEquals(Arrays.asList("星座:双子座", "星座:摩羯座"), texts(shown, R.id.babyInfoConstellationText));
		// Only the first baby was saved with a photo, so only it has an uploaded picture URL; the
		// second's is empty.
		assertTrue(server.all("baby").get(0).get("picurl").getAsString().contains("/img/upload/"));
		assertEquals("", server.all("baby").get(1).get("picurl").getAsString());

		all(shown, R.id.deleteBaby).get(1).performClick();
		waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
		// Advances the main looper's clock by 100 ms so work posted with a delay runs before the
		// list is read again.
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
		assertEquals(Arrays.asList("姓名:小米"), texts(shown, R.id.babyInfoNameText));
		assertEquals(1, server.all("baby").size());
		assertEquals("小米", server.all("baby").get(0).get("name").getAsString());
	}

	/**
	 * Depth-first search that returns the first ListView found, or null when the tree has none.
	 */
	private static ListView findList(View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		// The instanceof test in the loop condition ends the loop at once for a view that is not a
		// group.
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void anEmptyNameAddsNothingThenSaveWorksWithAName() throws Exception {
		openBabies();
		AddBabyActivity add = add("", false, 2015, 1, 1);
		add.findViewById(R.id.titlebar_tv_menu).performClick();
		// The refusal needs no server round trip: the toast is there without waiting, and the
		// server holds no baby.
		assertEquals("宝宝名不能为空", ShadowToast.getTextOfLatestToast());
		assertFalse(add.isFinishing());
		assertTrue(server.all("baby").isEmpty());
		// Save stays enabled, so a second try with a name goes through.
		assertTrue(add.findViewById(R.id.titlebar_tv_menu).isEnabled());
		((TextView) add.findViewById(R.id.activity_addBaby_name_et)).setText("小满");
		save(add);
		assertEquals("小满", server.all("baby").get(0).get("name").getAsString());
	}
}
