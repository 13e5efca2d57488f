/*
 * Exercises registration, login, logout and password reset against the stub server, which each
 * test starts fresh with one seeded user, u1, phone 13800000000. Registration reads the SMS code
 * from the log written under the tag SMSSDK. Reset reads the code straight from the user's server
 * record. Either flow can therefore type the right code or a wrong one. Screens are reached as a
 * user would reach them, through Mine, and each later screen is built from the intent the earlier
 * one started.
 */
package com.gallarix.youzitang.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.gallarix.youzitang.R;
import com.gallarix.youzitang.ServerTest;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class AccountTest extends ServerTest {

	private static void type(android.app.Activity activity, int id, String text) {
		((TextView) activity.findViewById(id)).setText(text);
	}

	/** The code the SMS stand-in sent last. */
	private static String smsCode() {
		// Takes the last four characters of the newest SMSSDK log message; a message ending in
		// 4821 gives 4821. With no such log yet, get(-1) throws, so callers first wait for one.
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
		String msg = logs.get(logs.size() - 1).msg;
		return msg.substring(msg.length() - 4);
	}

	/**
	 * Walks from Mine through the avatar and login to the register screen, types a phone and
	 * password and asks for a code; it returns before the code is logged.
	 */
	private RegistActivity registFromMine() {
		MainActivity main = openTab(R.id.my_text);
		main.findViewById(R.id.fmmn_fygl_avatar_iv).performClick();
		LoginActivity login = next(main, LoginActivity.class);
		login.findViewById(R.id.titlebar_tv_menu).performClick();
		RegistActivity regist = next(login, RegistActivity.class);
		type(regist, R.id.phone_number, "13911112222");
		type(regist, R.id.password, "abc123");
		regist.findViewById(R.id.btn_getMessageCode).performClick();
		return regist;
	}

	@Test
	public void registerWithTheSmsCodeThenLogInAndMineShowsTheAccount() throws Exception {
		final RegistActivity regist = registFromMine();
		waitUntil(() -> !ShadowLog.getLogsForTag("SMSSDK").isEmpty());
		assertFalse(regist.findViewById(R.id.btn_getMessageCode).isEnabled());
		type(regist, R.id.regist_sms_code, smsCode());
		regist.findViewById(R.id.btn_regist).performClick();
		waitUntil(regist::isFinishing);
		// Index 0 is the seeded user, so the new account is the second record.
		assertEquals("13911112222", server.all("user").get(1).get("account").getAsString());

		assertTrue(login("13911112222", "abc123").isFinishing());
		// A successful login leaves no password in preferences.
		assertEquals("", pref("password"));
		MainActivity main = openTab(R.id.my_text);
		assertEquals("13911112222", text(main, R.id.fmmn_fygl_account_tv));
		assertEquals("昵称", text(main, R.id.fmmn_fygl_nickname_tv));
		assertEquals("0", text(main, R.id.fmmn_integral_tv));
	}

	@Test
	public void aWrongSmsCodeDoesNotRegister() throws Exception {
		final RegistActivity regist = registFromMine();
		waitUntil(() -> !ShadowLog.getLogsForTag("SMSSDK").isEmpty());
		// Adding 1 modulo 10000 and padding to four digits always gives a different code; 0417
		// gives 0418 and 9999 gives 0000.
		type(regist, R.id.regist_sms_code, String.format("%04d", (Integer.parseInt(smsCode()) + 1) % 10000));
		regist.findViewById(R.id.btn_regist).performClick();
		waitUntil(() -> "错误了".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(regist.isFinishing());
		// Only the seeded user remains on the server.
		assertEquals(1, server.all("user").size());
	}

	@Test
	public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
		assertFalse(login("13800000000", "wrong").isFinishing());
		assertEquals("登录失败:账号或密码错误", ShadowToast.getTextOfLatestToast());
		// A refused login stores no user id.
		assertEquals("", pref("id"));
	}

	/** The reset screen with a code sent to the seeded user's phone and the new password typed twice. */
	private ForgetpasswordActivity resetWithCode() throws Exception {
		final ForgetpasswordActivity forget = Robolectric.buildActivity(ForgetpasswordActivity.class).setup().get();
		type(forget, R.id.phone_number, "13800000000");
		forget.findViewById(R.id.btn_getMessageCode).performClick();
		// Asking for a code writes verifycode into u1's record; the test waits for that field and
		// types its value.
		waitUntil(() -> server.find("user", "u1").has("verifycode"));
		type(forget, R.id.regist_sms_code, server.find("user", "u1").get("verifycode").getAsString());
		type(forget, R.id.et_setpassword, "newpass");
		type(forget, R.id.et_setpasswordagin, "newpass");
		return forget;
	}

	@Test
	public void aForgottenPasswordIsResetWithTheCodeFromTheServer() throws Exception {
		final ForgetpasswordActivity forget = resetWithCode();
		forget.findViewById(R.id.btn_regist).performClick();
		waitUntil(forget::isFinishing);
		// The old password is refused and the new one accepted.
		assertFalse(login("13800000000", "123456").isFinishing());
		assertTrue(login("13800000000", "newpass").isFinishing());
		assertEquals("", pref("password"));
	}

	@Test
	public void aCodeResetsOnlyThePhoneItWasSentTo() throws Exception {
		// A deep copy, so giving it another phone leaves u1's record as it was; the copy keeps
		// u1's password, 123456.
		com.google.gson.JsonObject other = server.find("user", "u1").deepCopy();
		other.addProperty("account", "13900000000");
		server.add("user", other);
		final ForgetpasswordActivity forget = resetWithCode();
		// the other phone's owner has asked for a code of their own
		String code = server.find("user", "u1").get("verifycode").getAsString();
		// The same +1 modulo 10000 step as in the SMS test, so the two phones hold different
		// codes.
		other.addProperty("verifycode", String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
		type(forget, R.id.phone_number, "13900000000");
		// Submits u1's code against the other phone, which must be refused.
		forget.findViewById(R.id.btn_regist).performClick();
		waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(forget.isFinishing());
		// The other phone still logs in with its old password, so the refused reset changed
		// nothing.
		assertTrue(login("13900000000", "123456").isFinishing());
	}

	@Test
	public void loggedOutTheMenuAsksToLogInAndLoggingOutEmptiesMine() throws Exception {
		MainActivity main = openTab(R.id.my_text);
		ListView menu = (ListView) main.findViewById(R.id.fmmn_menu_gv);
		// While logged out, menu row 1 leads to the login screen.
		menu.performItemClick(menu.getChildAt(1), 1, 1);
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		login();
		// Each openTab builds a new MainActivity, so Mine is read fresh after the login.
		main = openTab(R.id.my_text);
		assertEquals("小游", text(main, R.id.fmmn_fygl_nickname_tv));
		main.findViewById(R.id.fmmn_fygl_nickname_tv).performClick();
		SettingActivity settings = next(main, SettingActivity.class);
		settings.findViewById(R.id.quit_login_btn).performClick();
		assertTrue(settings.isFinishing());
		main = openTab(R.id.my_text);
		assertEquals("用户昵称", text(main, R.id.fmmn_fygl_nickname_tv));
		assertEquals("注册登录", text(main, R.id.fmmn_fygl_account_tv));
		// Once logged out, opening Mine starts no other screen.
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
