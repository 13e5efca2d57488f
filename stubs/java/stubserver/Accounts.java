/*
 * Part of the stand-in for the YouZiTang server (see StubServer): users (register with a phone number, log in,
 * reset the password with a code, nickname, password, avatar), feedback, babies and candy points (tasks,
 * commodities to exchange, point records).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

class Accounts {
	private static final String ZODIAC = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
	private static final String[] SIGNS = { "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座",
			"天蝎座", "射手座", "摩羯座" };
	/** the first day of the sign that starts in each month */
	private static final int[] SIGN_START = { 20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22 };
	private final StubServer server;

	Accounts(StubServer server) {
		this.server = server;
		server.endpoint("/user/login/login", this::login);
		server.endpoint("/user/regist/regist", this::register);
		server.endpoint("/user/regist/sendsms", this::sendCode);
		server.endpoint("/user/regist/resetpwd", this::resetPassword);
		server.endpoint("/user/userinfo/update", this::updateNickname);
		server.endpoint("/user/userinfo/updatepwd", this::updatePassword);
		server.endpoint("/user/userinfo/upload", this::uploadAvatar);
		server.endpoint("/user/feedback/m/save", this::feedback);
		server.endpoint("/user/baby/listjson", r -> babies(r.path(0)));
		server.endpoint("/user/baby/save", this::saveBaby);
		server.endpoint("/user/baby/delete", this::deleteBaby);
		server.endpoint("/user/integral/task/listjson", r -> tasks(r.path(0)));
		server.endpoint("/user/integral/task/do", this::doTask);
		server.endpoint("/user/integral/commodity/listjson", r -> StubServer.page(server.all("commodity")));
		server.endpoint("/user/integral/cost", this::exchange);
		server.endpoint("/user/integral/record/listjson", r -> StubServer.page(earned(r.path(0))));
	}

	private JsonObject byAccount(String account) {
		for (JsonObject user : server.all("user")) {
			if (user.get("account").getAsString().equals(account)) {
				return user;
			}
		}
		return null;
	}

	/** The user as the app sees it: no password, with counts of what is theirs. */
	private JsonObject record(JsonObject user) {
		JsonObject shown = user.deepCopy();
		shown.remove("password");
		shown.remove("verifycode");
		shown.addProperty("collectCount", mine("collect", user.get("id").getAsString()).size());
		shown.addProperty("babyCount", mine("baby", user.get("id").getAsString()).size());
		return shown;
	}

	private JsonObject answer(boolean success, String msg, JsonObject user) {
		JsonObject answer = StubServer.result(success, msg);
		answer.add("obj", user == null ? null : record(user));
		return answer;
	}

	/** The records of a kind that belong to a user. */
	private List<JsonObject> mine(String kind, String userId) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject row : server.all(kind)) {
			if (row.get("userId").getAsString().equals(userId)) {
				rows.add(row);
			}
		}
		return rows;
	}

	private JsonObject login(StubServer.Request r) {
		JsonObject user = byAccount(r.param("account"));
		if (user == null || !user.get("password").getAsString().equals(r.param("password"))) {
			return answer(false, "账号或密码错误", null);
		}
		return answer(true, "登录成功", user);
	}

	private JsonObject register(StubServer.Request r) {
		if (r.param("isMobile").isEmpty() || r.param("isPassword").isEmpty()) {
			return answer(false, "手机号和密码不能为空", null);
		}
		if (byAccount(r.param("isMobile")) != null) {
			return answer(false, "该手机号已注册", null);
		}
		JsonObject user = new JsonObject();
		user.addProperty("account", r.param("isMobile"));
		user.addProperty("password", r.param("isPassword"));
		user.addProperty("nickname", "昵称");
		user.addProperty("picurl", "");
		user.addProperty("integralCurr", "0");
		user.addProperty("integralEarn", "0");
		user.addProperty("integralCost", 0);
		user.addProperty("status", 0);
		return answer(true, "注册成功", server.add("user", user));
	}

	/** Makes a code for resetting the password; it is logged in place of a text message and checked on reset. */
	private JsonObject sendCode(StubServer.Request r) {
		JsonObject user = byAccount(r.param("isMobile"));
		if (user == null) {
			return StubServer.result(false, "该手机号未注册");
		}
		String code = String.format("%04d", new Random().nextInt(10000));
		user.addProperty("verifycode", code);
		System.out.println("stub server: code for " + r.param("isMobile") + ": " + code);
		return StubServer.result(true, "验证码已发送");
	}

	private JsonObject resetPassword(StubServer.Request r) {
		JsonObject user = byAccount(r.param("isMobile"));
		if (user == null || !user.has("verifycode") || r.param("isPassword").isEmpty()) {
			return StubServer.result(false, "请先获取验证码");
		}
		if (!user.get("verifycode").getAsString().equals(r.param("verifycode"))) {
			return StubServer.result(false, "验证码错误");
		}
		user.addProperty("password", r.param("isPassword"));
		user.remove("verifycode");
		return StubServer.result(true, "密码已重设");
	}

	private JsonObject updateNickname(StubServer.Request r) {
		JsonObject user = server.find("user", r.param("id"));
		if (user == null || r.param("nickname").isEmpty()) {
			return answer(false, "昵称不能为空", null);
		}
		user.addProperty("nickname", r.param("nickname"));
		return answer(true, "修改成功", user);
	}

	private JsonObject updatePassword(StubServer.Request r) {
		JsonObject user = server.find("user", r.param("id"));
		if (user == null || !user.get("password").getAsString().equals(r.param("password"))) {
			return answer(false, "原密码错误", null);
		}
		if (r.param("password_new").isEmpty() || !r.param("password_new").equals(r.param("password_re"))) {
			return answer(false, "两次输入的新密码不一致", null);
		}
		user.addProperty("password", r.param("password_new"));
		return answer(true, "修改成功", user);
	}

	private JsonObject uploadAvatar(StubServer.Request r) {
		JsonObject user = server.find("user", r.param("id"));
		if (user == null || !r.files.containsKey("imgFile")) {
			return answer(false, "上传失败", null);
		}
		user.addProperty("picurl", server.storePicture(r.files.get("imgFile")));
		return answer(true, "上传成功", user);
	}

	private JsonObject feedback(StubServer.Request r) {
		if (server.find("user", r.path(0)) == null || r.param("feedbackContent").trim().isEmpty()) {
			return StubServer.result(false, "反馈内容不能为空");
		}
		JsonObject feedback = new JsonObject();
		feedback.addProperty("userId", r.path(0));
		feedback.addProperty("content", r.param("feedbackContent"));
		server.add("feedback", feedback);
		return StubServer.result(true, "感谢您的反馈");
	}

	/** A user's babies, each with the zodiac animal and star sign of the birthday. */
	private JsonObject babies(String userId) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject baby : mine("baby", userId)) {
			JsonObject row = baby.deepCopy();
			String[] date = baby.get("birthday").getAsString().split("-");
			int month = Integer.parseInt(date[1]);
			row.addProperty("zodiac", String.valueOf(ZODIAC.charAt(Math.floorMod(Integer.parseInt(date[0]) - 4, 12))));
			row.addProperty("constellation", Integer.parseInt(date[2]) >= SIGN_START[month - 1] ? SIGNS[month - 1]
					: SIGNS[(month + 10) % 12]);
			rows.add(row);
		}
		return StubServer.page(rows);
	}

	private JsonObject saveBaby(StubServer.Request r) {
		if (server.find("user", r.path(0)) == null || r.param("name").isEmpty()
				|| !r.param("birthday").matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
			return StubServer.result(false, "宝宝名字和生日不能为空");
		}
		JsonObject baby = new JsonObject();
		baby.addProperty("userId", r.path(0));
		baby.addProperty("name", r.param("name"));
		baby.addProperty("sex", r.param("sex"));
		baby.addProperty("birthday", r.param("birthday"));
		baby.addProperty("picurl", r.files.containsKey("babyimgFile") ? server.storePicture(r.files.get("babyimgFile")) : "");
		JsonObject answer = StubServer.result(true, "添加成功");
		answer.add("yztBaby", server.add("baby", baby));
		return answer;
	}

	private JsonObject deleteBaby(StubServer.Request r) {
		JsonArray babies = server.data.getAsJsonArray("baby");
		for (int i = 0; i < babies.size(); i++) {
			JsonObject baby = babies.get(i).getAsJsonObject();
			if (baby.get("id").getAsString().equals(r.path(1)) && baby.get("userId").getAsString().equals(r.path(0))) {
				babies.remove(i);
				return StubServer.result(true, "删除成功");
			}
		}
		return StubServer.result(false, "没有这个宝宝");
	}

	/** The tasks, each done or not by the user (a top-level array). */
	private JsonArray tasks(String userId) {
		JsonArray tasks = new JsonArray();
		for (JsonObject task : server.all("task")) {
			JsonObject row = task.deepCopy();
			row.addProperty("iscomplete", done(userId, task.get("id").getAsString()) ? 1 : 0);
			tasks.add(row);
		}
		return tasks;
	}

	private boolean done(String userId, String taskId) {
		for (JsonObject record : mine("record", userId)) {
			if (taskId.equals(record.get("taskId").getAsString())) {
				return true;
			}
		}
		return false;
	}

	/** The records of the candy a user earned, oldest first. */
	private List<JsonObject> earned(String userId) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject record : mine("record", userId)) {
			if (record.get("integralValue").getAsInt() > 0) {
				rows.add(record);
			}
		}
		return rows;
	}

	/** Changes a user's points and keeps a record of it. */
	private void addPoints(JsonObject user, int value, String content, String taskId) {
		user.addProperty("integralCurr", String.valueOf(Integer.parseInt(user.get("integralCurr").getAsString()) + value));
		JsonObject record = new JsonObject();
		record.addProperty("userId", user.get("id").getAsString());
		record.addProperty("taskId", taskId);
		record.addProperty("content", content);
		record.addProperty("integralValue", value);
		record.addProperty("contentDatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
		server.add("record", record);
	}

	/** Does a task once for a user: its points are added. */
	private JsonObject doTask(StubServer.Request r) {
		JsonObject user = server.find("user", r.path(0));
		JsonObject task = server.find("task", r.path(1));
		if (user == null || task == null || done(r.path(0), r.path(1))) {
			return StubServer.result(false, "任务已完成");
		}
		int value = task.get("integralValue").getAsInt();
		addPoints(user, value, task.get("name").getAsString(), r.path(1));
		JsonObject answer = StubServer.result(true, "任务完成");
		JsonObject obj = new JsonObject();
		obj.addProperty("integralValue", value);
		answer.add("obj", obj);
		return answer;
	}

	/** Exchanges a commodity for candy when the user has enough. */
	private JsonObject exchange(StubServer.Request r) {
		JsonObject user = server.find("user", r.path(0));
		JsonObject commodity = server.find("commodity", r.path(1));
		if (user == null || commodity == null) {
			return answer(false, "兑换失败", null);
		}
		int price = commodity.get("integralValue").getAsInt();
		int points = Integer.parseInt(user.get("integralCurr").getAsString());
		if (points < price) {
			return answer(false, "糖果不足, 还差" + (price - points) + "糖果", user);
		}
		addPoints(user, -price, "兑换" + commodity.get("name").getAsString(), "");
		return answer(true, "兑换成功", user);
	}
}
