/*
 * Part of the stand-in for the YouZiTang server (see StubServer): the home page, stays, early-education
 * centres, choice contents, their comments and what each user collected.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class Content {
	private final StubServer server;

	Content(StubServer server) {
		this.server = server;
		server.endpoint("/system/indexpic/listjson", r -> StubServer.page(server.shown("indexpic")));
		server.endpoint("/system/indexvideo/listjson", r -> StubServer.page(server.shown("indexvideo")));
		server.endpoint("/system/indexchoicenesscontent/listjson", r -> StubServer.page(indexChoices()));
		server.endpoint("/system/html/m/listjson", r -> stays());
		server.endpoint("/system/learningcenter/m/listjson", this::centres);
		server.endpoint("/system/learningcenter/comment/m/listjson", r -> comments("centre", r.path(0)));
		server.endpoint("/system/learningcenter/comment/m/save", r -> comment("centre", r));
		server.endpoint("/system/learningcenter/course/listjson", r -> StubServer.page(
				courses(r.path(0))));
		server.endpoint("/system/learningcenter/course/detail", r -> server.find("course", r.path(0)));
		server.endpoint("/system/dict/m/hotword/listjson", r -> StubServer.page(server.all("hotword")));
		server.endpoint("/system/choicenesscontent/m/listjson", this::choices);
		server.endpoint("/system/choicenesscontent/comment/m/listjson", r -> comments("choice", r.path(0)));
		server.endpoint("/system/choicenesscontent/comment/m/save", r -> comment("choice", r));
		server.endpoint("/user/collect/collect", r -> collect(r.path(0), "centre", r.param("learningcenterId"), true));
		server.endpoint("/user/collect/delete", r -> collect(r.path(0), "centre", r.param("ids"), false));
		server.endpoint("/user/add", r -> collect(r.path(0), "choice", r.param("yztChoicenesscontentId"), true));
		server.endpoint("/user/del", r -> collect(r.path(0), "choice", r.param("ids"), false));
		server.endpoint("/user/collect/m/listjson", r -> StubServer.page(collected(r, "centre"), r.param("page"), r.param("rows")));
		server.endpoint("/user/choiceness/m/showlist", r -> StubServer.page(collected(r, "choice"), r.param("page"), r.param("rows")));
	}

	/** The 停留 pages in their three categories html0..html2, each in its sequence. */
	private JsonObject stays() {
		JsonObject answer = new JsonObject();
		for (int category = 0; category < 3; category++) {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject row : server.all("html")) {
				if (row.get("category").getAsInt() == category && row.get("isdelete").getAsInt() == 0) {
					rows.add(row);
				}
			}
			rows.sort(Comparator.comparingInt(row -> row.get("sequence").getAsInt()));
			answer.add("html" + category, StubServer.page(rows));
		}
		return answer;
	}

	/** The home page's 精选 rows: each shown entry with the fields of the choice content it points at. */
	private List<JsonObject> indexChoices() {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject entry : server.shown("indexchoicenesscontent")) {
			JsonObject row = server.find("choice", entry.get("yztChoicenesscontentId").getAsString()).deepCopy();
			for (Map.Entry<String, JsonElement> field : entry.entrySet()) {
				row.add(field.getKey(), field.getValue());
			}
			rows.add(row);
		}
		return rows;
	}

	/** Metres between a record's position and the point asked about. */
	private static int distance(JsonObject row, StubServer.Request r) {
		double lat1 = Math.toRadians(Double.parseDouble(r.param("latitude")));
		double lat2 = Math.toRadians(row.get("latitude").getAsDouble());
		double dLon = Math.toRadians(row.get("longitude").getAsDouble() - Double.parseDouble(r.param("longitude")));
		double a = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLon / 2), 2);
		return (int) Math.round(6371000 * 2 * Math.asin(Math.sqrt(a)));
	}

	/** Centres in the city (scope 0) or within scope km of the point, matching keyword, type and age, sorted. */
	private JsonObject centres(StubServer.Request r) {
		if (!r.tail.isEmpty()) {
			return centre(r.path(0), r.param("userid"));
		}
		String scope = r.param("scope");
		String[] age = r.param("age").split("-");
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject centre : server.all("centre")) {
			JsonObject row = centre.deepCopy();
			row.addProperty("distance", distance(centre, r));
			row.addProperty("commentsCount", String.valueOf(comments("centre", centre.get("id").getAsString()).get("total").getAsInt()));
			boolean near = "0".equals(scope) ? r.param("city").startsWith(centre.get("city").getAsString().substring(0, 2))
					: row.get("distance").getAsInt() <= Double.parseDouble(scope.isEmpty() ? "3" : scope) * 1000;
			boolean ages = age.length < 2 || centre.get("minAge").getAsInt() <= Integer.parseInt(age[1])
					&& centre.get("maxAge").getAsInt() >= Integer.parseInt(age[0]);
			if (near && ages && centre.get("name").getAsString().contains(r.param("keyword"))
					&& (";" + centre.get("eduType").getAsString() + ";").contains(";" + r.param("eduType"))) {
				rows.add(row);
			}
		}
		String sort = r.param("sort");
		Comparator<JsonObject> order = Comparator.comparingInt(row -> row.get("distance").getAsInt());
		if (sort.startsWith("评价")) {
			order = Comparator.comparingDouble((JsonObject row) -> row.get("comments").getAsDouble()).reversed();
		} else if (sort.startsWith("评论")) {
			order = Comparator.comparingInt((JsonObject row) -> row.get("commentsCount").getAsInt()).reversed();
		}
		rows.sort(order);
		return StubServer.page(rows, r.param("page"), r.param("rows"));
	}

	/** One centre's detail: collected by the user or not, its pictures and comments. */
	private JsonObject centre(String id, String userId) {
		JsonObject centre = server.find("centre", id).deepCopy();
		centre.addProperty("collectFlag", collectedIds(userId, "centre").contains(id) ? 1 : 0);
		centre.addProperty("commentsCount", comments("centre", id).get("total").getAsInt());
		centre.add("commentlist", new JsonArray());
		return centre;
	}

	/** Choice contents within scope metres of the point, nearest first, or one choice's detail. */
	private JsonObject choices(StubServer.Request r) {
		if (!r.tail.isEmpty()) {
			JsonObject choice = server.find("choice", r.path(0));
			choice.addProperty("viewCount", choice.get("viewCount").getAsInt() + 1);
			JsonObject detail = choice.deepCopy();
			detail.addProperty("choicenesscontentFlag", collectedIds(r.param("userid"), "choice").contains(r.path(0)) ? 1 : 0);
			detail.addProperty("commentsCount", comments("choice", r.path(0)).get("total").getAsInt());
			detail.addProperty("imgurl", choice.get("imgUrl").getAsString());
			return detail;
		}
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject choice : server.all("choice")) {
			JsonObject row = choice.deepCopy();
			row.addProperty("distance", distance(choice, r));
			if (row.get("distance").getAsInt() <= Double.parseDouble(r.param("scope"))) {
				rows.add(row);
			}
		}
		rows.sort(Comparator.comparingInt(row -> row.get("distance").getAsInt()));
		return StubServer.page(rows, r.param("page"), r.param("rows"));
	}

	/** The comments on a centre or a choice, newest first, with the commenter's name and picture. */
	private JsonObject comments(String kind, String targetId) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject comment : server.all("comment")) {
			if (comment.get("kind").getAsString().equals(kind) && comment.get("targetId").getAsString().equals(targetId)) {
				JsonObject row = comment.deepCopy();
				JsonObject user = server.find("user", comment.get("yztUserId").getAsString());
				row.addProperty("userNickname", user.get("nickname").getAsString());
				row.addProperty("userPicurl", user.get("picurl").getAsString());
				rows.add(0, row);
			}
		}
		return StubServer.page(rows);
	}

	/** A new comment with its pictures, from the form the publish screen sends. */
	private JsonObject comment(String kind, StubServer.Request r) {
		if (server.find("user", r.param("userid")) == null || r.param("content").isEmpty()) {
			return StubServer.result(false, "请先登录并填写评论");
		}
		JsonObject comment = new JsonObject();
		comment.addProperty("kind", kind);
		comment.addProperty("targetId", r.path(0));
		comment.addProperty("yztUserId", r.param("userid"));
		comment.addProperty("content", r.param("content"));
		comment.addProperty("grade", Float.parseFloat(r.param("grade")));
		comment.addProperty("createtime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
		JsonArray pictures = new JsonArray();
		for (byte[] picture : r.files.values()) {
			JsonObject pic = new JsonObject();
			pic.addProperty("imgurl", server.storePicture(picture).substring("{server}".length()));
			pictures.add(pic);
		}
		comment.add("piclist", pictures);
		comment.addProperty("picCount", pictures.size());
		server.add("comment", comment);
		return StubServer.result(true, "发表成功");
	}

	private List<JsonObject> courses(String centreId) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject course : server.all("course")) {
			if (course.get("centreId").getAsString().equals(centreId)) {
				rows.add(course);
			}
		}
		return rows;
	}

	/** The ids of the centres or choices a user collected. */
	private List<String> collectedIds(String userId, String kind) {
		List<String> ids = new ArrayList<>();
		for (JsonObject mark : server.all("collect")) {
			if (mark.get("userId").getAsString().equals(userId) && mark.get("kind").getAsString().equals(kind)) {
				ids.add(mark.get("targetId").getAsString());
			}
		}
		return ids;
	}

	/** Collects or uncollects a centre or a choice for a user. */
	private JsonObject collect(String userId, String kind, String targetId, boolean add) {
		if (server.find("user", userId) == null || server.find(kind, targetId) == null) {
			return StubServer.result(false, "收藏失败");
		}
		JsonArray marks = server.data.getAsJsonArray("collect");
		for (int i = marks.size() - 1; i >= 0; i--) {
			JsonObject mark = marks.get(i).getAsJsonObject();
			if (mark.get("userId").getAsString().equals(userId) && mark.get("kind").getAsString().equals(kind)
					&& mark.get("targetId").getAsString().equals(targetId)) {
				marks.remove(i);
			}
		}
		if (add) {
			JsonObject mark = new JsonObject();
			mark.addProperty("userId", userId);
			mark.addProperty("kind", kind);
			mark.addProperty("targetId", targetId);
			server.add("collect", mark);
		}
		return StubServer.result(true, add ? "成功收藏" : "取消收藏");
	}

	/** The centres or choices a user collected, as list rows seen from where the user is. */
	private List<JsonObject> collected(StubServer.Request r, String kind) {
		List<JsonObject> rows = new ArrayList<>();
		for (String id : collectedIds(r.path(0), kind)) {
			JsonObject row = server.find(kind, id).deepCopy();
			if ("centre".equals(kind)) {
				row.addProperty("distance", 0);
				row.addProperty("commentsCount", String.valueOf(comments(kind, id).get("total").getAsInt()));
			}
			rows.add(row);
		}
		return rows;
	}
}
