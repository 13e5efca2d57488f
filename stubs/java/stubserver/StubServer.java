/*
 * Stand-in for the YouZiTang server, whose code can't be had: a small HTTP server (JDK com.sun.net.httpserver)
 * answering the endpoints the app calls, from in-memory state seeded from stubs/data/seed.json, with JSON built
 * by gson. "{server}" in the data stands for the server's own address.
 * Alone: mvn -q compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.args=8080
 * In-process: StubServer.start(0), url(), stop().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
	/** One request: the path after the endpoint's prefix and the query/form fields. */
	static class Request {
		String tail;
		final Map<String, String> params = new HashMap<>();

		String param(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}
	}

	interface Endpoint {
		Object answer(Request request);
	}

	final Gson gson = new Gson();
	/** the in-memory state: one JSON array per kind of record */
	final JsonObject data;
	private final HttpServer http;

	private StubServer(int port) throws IOException {
		data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data/seed.json")),
				StandardCharsets.UTF_8)).getAsJsonObject();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		endpoint("/system/indexpic/listjson", r -> page(shown("indexpic")));
		endpoint("/system/indexvideo/listjson", r -> page(shown("indexvideo")));
		endpoint("/system/indexchoicenesscontent/listjson", r -> page(indexChoices()));
		endpoint("/system/html/m/listjson", r -> stays());
	}

	public static StubServer start(int port) throws IOException {
		StubServer server = new StubServer(port);
		server.http.start();
		return server;
	}

	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	public void stop() {
		http.stop(0);
	}

	public static void main(String[] args) throws IOException {
		StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("YouZiTang stub server on " + server.url());
	}

	void endpoint(String path, Endpoint endpoint) {
		http.createContext(path, exchange -> {
			try {
				Request request = new Request();
				request.tail = exchange.getRequestURI().getPath().substring(path.length()).replaceFirst("^/", "");
				parse(exchange.getRequestURI().getRawQuery(), request.params);
				parse(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), request.params);
				Object answer = endpoint.answer(request);
				String json = answer instanceof String ? (String) answer : gson.toJson(answer);
				reply(exchange, 200, json.replace("{server}", "http://" + exchange.getRequestHeaders().getFirst("Host")));
			} catch (RuntimeException e) {
				e.printStackTrace();
				reply(exchange, 500, String.valueOf(e));
			}
		});
	}

	private static void parse(String form, Map<String, String> into) {
		if (form == null || form.isEmpty()) {
			return;
		}
		for (String pair : form.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		in.transferTo(out);
		return out.toByteArray();
	}

	private static void reply(HttpExchange exchange, int status, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	/** The list answer the app's list beans parse: {total, rows}. */
	static JsonObject page(List<JsonObject> rows) {
		JsonObject page = new JsonObject();
		page.addProperty("total", rows.size());
		JsonArray array = new JsonArray();
		rows.forEach(array::add);
		page.add("rows", array);
		return page;
	}

	List<JsonObject> all(String kind) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray(kind)) {
			rows.add(e.getAsJsonObject());
		}
		return rows;
	}

	JsonObject find(String kind, String id) {
		for (JsonObject row : all(kind)) {
			if (row.get("id").getAsString().equals(id)) {
				return row;
			}
		}
		return null;
	}

	/** The records of a kind that are shown (status 1, not deleted), heaviest first. */
	List<JsonObject> shown(String kind) {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject row : all(kind)) {
			if (row.get("status").getAsInt() == 1 && !"1".equals(row.get("isdelete").getAsString())) {
				rows.add(row);
			}
		}
		rows.sort(Comparator.comparingInt((JsonObject row) -> row.get("weight").getAsInt()).reversed());
		return rows;
	}

	/** The 停留 pages in their three categories html0..html2, each in its sequence. */
	JsonObject stays() {
		JsonObject answer = new JsonObject();
		for (int category = 0; category < 3; category++) {
			List<JsonObject> rows = new ArrayList<>();
			for (JsonObject row : all("html")) {
				if (row.get("category").getAsInt() == category && row.get("isdelete").getAsInt() == 0) {
					rows.add(row);
				}
			}
			rows.sort(Comparator.comparingInt(row -> row.get("sequence").getAsInt()));
			answer.add("html" + category, page(rows));
		}
		return answer;
	}

	/** The home page's 精选 rows: each shown entry with the fields of the choice content it points at. */
	List<JsonObject> indexChoices() {
		List<JsonObject> rows = new ArrayList<>();
		for (JsonObject entry : shown("indexchoicenesscontent")) {
			JsonObject row = find("choice", entry.get("yztChoicenesscontentId").getAsString()).deepCopy();
			for (Map.Entry<String, JsonElement> field : entry.entrySet()) {
				row.add(field.getKey(), field.getValue());
			}
			rows.add(row);
		}
		return rows;
	}
}
