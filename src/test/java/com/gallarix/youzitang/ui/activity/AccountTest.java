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
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
		String msg = logs.get(logs.size() - 1).msg;
		return msg.substring(msg.length() - 4);
	}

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
		assertEquals("13911112222", server.all("user").get(1).get("account").getAsString());

		assertTrue(login("13911112222", "abc123").isFinishing());
		MainActivity main = openTab(R.id.my_text);
		assertEquals("13911112222", text(main, R.id.fmmn_fygl_account_tv));
		assertEquals("昵称", text(main, R.id.fmmn_fygl_nickname_tv));
		assertEquals("0", text(main, R.id.fmmn_integral_tv));
	}

	@Test
	public void aWrongSmsCodeDoesNotRegister() throws Exception {
		final RegistActivity regist = registFromMine();
		waitUntil(() -> !ShadowLog.getLogsForTag("SMSSDK").isEmpty());
		type(regist, R.id.regist_sms_code, String.format("%04d", (Integer.parseInt(smsCode()) + 1) % 10000));
		regist.findViewById(R.id.btn_regist).performClick();
		waitUntil(() -> "错误了".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(regist.isFinishing());
		assertEquals(1, server.all("user").size());
	}

	@Test
	public void aWrongPasswordIsRefusedWithTheServersMessage() throws Exception {
		assertFalse(login("13800000000", "wrong").isFinishing());
		assertEquals("登录失败:账号或密码错误", ShadowToast.getTextOfLatestToast());
		assertEquals("", pref("id"));
	}

	@Test
	public void aForgottenPasswordIsResetWithTheCodeFromTheServer() throws Exception {
		final ForgetpasswordActivity forget = Robolectric.buildActivity(ForgetpasswordActivity.class).setup().get();
		type(forget, R.id.phone_number, "13800000000");
		forget.findViewById(R.id.btn_getMessageCode).performClick();
		waitUntil(() -> forget.sms_code != null);
		type(forget, R.id.regist_sms_code, forget.sms_code);
		type(forget, R.id.et_setpassword, "newpass");
		type(forget, R.id.et_setpasswordagin, "newpass");
		forget.findViewById(R.id.btn_regist).performClick();
		waitUntil(forget::isFinishing);
		assertFalse(login("13800000000", "123456").isFinishing());
		assertTrue(login("13800000000", "newpass").isFinishing());
	}

	@Test
	public void loggedOutTheMenuAsksToLogInAndLoggingOutEmptiesMine() throws Exception {
		MainActivity main = openTab(R.id.my_text);
		ListView menu = (ListView) main.findViewById(R.id.fmmn_menu_gv);
		menu.performItemClick(menu.getChildAt(1), 1, 1);
		assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

		login();
		main = openTab(R.id.my_text);
		assertEquals("小游", text(main, R.id.fmmn_fygl_nickname_tv));
		main.findViewById(R.id.fmmn_fygl_nickname_tv).performClick();
		SettingActivity settings = next(main, SettingActivity.class);
		settings.findViewById(R.id.quit_login_btn).performClick();
		assertTrue(settings.isFinishing());
		main = openTab(R.id.my_text);
		assertEquals("用户昵称", text(main, R.id.fmmn_fygl_nickname_tv));
		assertEquals("注册登录", text(main, R.id.fmmn_fygl_account_tv));
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
