/*
 * Tests the logged-in user's settings screens against the test server: nickname and password
 * changes, choosing an avatar from the album and cropping it, clearing the cache, the about page
 * and feedback. Most tests reach the settings screen through `openSettings`, which logs in, opens
 * the "my" tab and taps the avatar. Edits are made by filling the form fields through `confirm`,
 * which also taps the title bar menu. Results are checked on the server's stored user "u1", on
 * preferences and on the latest toast.
 */
package com.gallarix.youzitang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.ServerTest;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SettingsTest extends ServerTest {

	/**
	 * Login has to come before the tab opens, because the avatar tap leads to settings only for a
	 * logged-in user in these tests.
	 */
	private static SettingActivity openSettings() throws Exception {
		login();
		MainActivity main = openTab(R.id.my_text);
		main.findViewById(R.id.fmmn_fygl_avatar_iv).performClick();
		return next(main, SettingActivity.class);
	}

	/**
	 * Puts `values[i]` into the i-th of three fields (for the password screen: old, new, repeated
	 * new) and then submits. At most three values fit; a fourth would index past `ids`.
	 */
	private static void confirm(Activity activity, int field, String... values) {
		int[] ids = { R.id.updata_nickname_password_four, R.id.updata_nickname_password_five, R.id.updata_nickname_password_six };
		for (int i = 0; i < values.length; i++) {
			((TextView) activity.findViewById(ids[i])).setText(values[i]);
		}
		activity.findViewById(R.id.titlebar_tv_menu).performClick();
	}

	@Test
	public void nicknameAndPasswordChangesReachTheServer() throws Exception {
		SettingActivity settings = openSettings();
		assertEquals("小游", text(settings, R.id.setting_nickName_real));
		settings.findViewById(R.id.setting_nickName).performClick();
		final UpdataNicknameActivity nickname = next(settings, UpdataNicknameActivity.class);
		confirm(nickname, 0, "游游妈");
		// The nickname screen finishes once the server accepts the change, and the new name then
		// appears both on the server and on a reopened "my" tab.
		waitUntil(nickname::isFinishing);
		assertEquals("游游妈", server.find("user", "u1").get("nickname").getAsString());
		assertEquals("游游妈", text(openTab(R.id.my_text), R.id.fmmn_fygl_nickname_tv));

		settings.findViewById(R.id.set_modify_password).performClick();
		final UpdataPasswordActivity password = next(settings, UpdataPasswordActivity.class);
		// With a wrong old password the screen shows the failure toast, stays open and leaves the
		// stored password at "123456".
		confirm(password, 0, "wrong", "654321", "654321");
		waitUntil(() -> "修改密码失败:原密码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(password.isFinishing());
		assertEquals("123456", server.find("user", "u1").get("password").getAsString());
		confirm(password, 0, "123456", "654321", "654321");
		waitUntil(password::isFinishing);
		assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
		// Logging in again with the new password "654321" finishes the login screen, which shows
		// the server stored the change.
		assertTrue(login("13800000000", "654321").isFinishing());
	}

	@Test
	public void anAlbumPictureBecomesTheUploadedAvatar() throws Exception {
		final SettingActivity settings = openSettings();
		settings.findViewById(R.id.setting_head_photo).performClick();
		// The album button starts a pick intent for a result. Feeding back a content URI makes
		// settings start the crop action next.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_album).performClick();
		Intent pick = shadowOf(settings).getNextStartedActivityForResult().intent;
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		shadowOf(settings).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
		Intent crop = shadowOf(settings).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		// A 150×150 bitmap is returned as the crop's "data" extra. The upload that follows sets
		// the `userHeadPhotoUrl` preference, which the test waits for.
		shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
		waitUntil(() -> !"".equals(pref("userHeadPhotoUrl")));
		assertTrue(pref("userHeadPhotoUrl").startsWith(server.url() + "/img/upload/"));
		// The server stores the picture URL with "{server}" in place of its base URL, so the local
		// URL is rewritten the same way before the two are compared.
		assertEquals(pref("userHeadPhotoUrl").replace(server.url(), "{server}"), server.find("user", "u1").get("picurl").getAsString());
	}

	@Test
	public void aCancelledPhotoStartsNoCrop() throws Exception {
		SettingActivity settings = openSettings();
		// Clearing the started activities first means any request seen afterwards could only come
		// from the cancelled result.
		shadowOf(settings).clearNextStartedActivities();
		// the camera (request 7) comes back cancelled
		settings.onActivityResult(7, Activity.RESULT_CANCELED, null);
		assertEquals(null, shadowOf(settings).getNextStartedActivityForResult());
	}

	@Test
	public void clearCacheEmptiesTheCacheAndAboutOpens() throws Exception {
		SettingActivity settings = openSettings();
		// A 4096-byte file in the cache directory gives the clear step something to delete, and
		// its absence afterwards is the check.
		File cached = new File(settings.getCacheDir(), "page.cache");
		FileOutputStream out = new FileOutputStream(cached);
		out.write(new byte[4096]);
		out.close();
		ListView rows = (ListView) settings.findViewById(R.id.set_mListView);
		// Settings row 1 asks for confirmation in an alert dialog. The positive button clears, and
		// idling the looper lets the deletion and its toast run.
		rows.performItemClick(rows.getChildAt(1), 1, 1);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(cached.exists());
		assertEquals("清理成功!", ShadowToast.getTextOfLatestToast());
		// Settings row 2 starts the about page.
		rows.performItemClick(rows.getChildAt(2), 2, 2);
		assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void feedbackIsStoredByTheServer() throws Exception {
		login();
		MainActivity main = openTab(R.id.my_text);
		ListView settingsRows = (ListView) main.findViewById(R.id.fmmn_settings_gv);
		// Row 1 of the "my" tab's settings list opens the feedback form, whose title bar menu
		// sends the text.
		settingsRows.performItemClick(settingsRows.getChildAt(1), 1, 1);
		final AdviceFeedbackActivity feedback = next(main, AdviceFeedbackActivity.class);
		((TextView) feedback.findViewById(R.id.adviceFeedback_commitOpinion_et)).setText("希望多一些周末活动");
		feedback.findViewById(R.id.titlebar_tv_menu).performClick();
		waitUntil(feedback::isFinishing);
		assertEquals("感谢您的反馈", ShadowToast.getTextOfLatestToast());
		assertEquals("希望多一些周末活动", server.all("feedback").get(0).get("content").getAsString());
	}
}
