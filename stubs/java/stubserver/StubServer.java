/*
 * Stand-in for the YouZiTang server, whose code can't be had: a small HTTP server (JDK com.sun.net.httpserver)
 * answering the endpoints the app calls, from in-memory state seeded from stubs/data/seed.json, with JSON built
 * by gson. "{server}" in the data stands for the server's own address. Uploaded pictures are kept in memory
 * and served under /img/upload/; /page/<name> serves a plain page.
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
	/** One request: the path after the endpoint's prefix, the query/form fields and the uploaded files. */
	static class Request {
		String tail;
		final Map<String, String> params = new HashMap<>();
		final Map<String, byte[]> files = new HashMap<>();

		String param(String name) {
			String value = params.get(name);
			return value == null ? "" : value;
		}

		/** The i-th part of the path after the endpoint's prefix. */
		String path(int i) {
			return tail.split("/")[i];
		}
	}

	interface Endpoint {
		Object answer(Request request);
	}

	final Gson gson = new Gson();
	/** the in-memory state: one JSON array per kind of record */
	final JsonObject data;
	private final Map<String, byte[]> uploads = new HashMap<>();
	private final HttpServer http;
	private int nextId = 1000;

	private StubServer(int port) throws IOException {
		data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data/seed.json")),
				StandardCharsets.UTF_8)).getAsJsonObject();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		new Content(this);
		new Accounts(this);
		http.createContext("/img/", exchange -> {
			byte[] picture = uploads.get(exchange.getRequestURI().getPath());
			reply(exchange, picture == null ? 404 : 200, picture == null ? new byte[0] : picture, "image/jpeg");
		});
		http.createContext("/page/", exchange -> reply(exchange, 200, ("<html><body><h1>" + exchange.getRequestURI().getPath()
				+ "</h1></body></html>").getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8"));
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
				parseForm(exchange.getRequestURI().getRawQuery(), request.params);
				byte[] body = exchange.getRequestBody().readAllBytes();
				String type = exchange.getRequestHeaders().getFirst("Content-Type");
				if (type != null && type.startsWith("multipart/form-data")) {
					parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
				} else {
					parseForm(new String(body, StandardCharsets.UTF_8), request.params);
				}
				Object answer;
				synchronized (this) {
					answer = endpoint.answer(request);
				}
				String json = answer instanceof String ? (String) answer : gson.toJson(answer);
				json = json.replace("{server}", "http://" + exchange.getRequestHeaders().getFirst("Host"));
				reply(exchange, 200, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
			} catch (RuntimeException e) {
				e.printStackTrace();
				reply(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
			}
		});
	}

	private static void parseForm(String form, Map<String, String> into) {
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

	/** Form fields and files of a multipart/form-data body. */
	private static void parseMultipart(byte[] body, String boundary, Request into) {
		String text = new String(body, StandardCharsets.ISO_8859_1);
		for (String part : text.split("--" + boundary)) {
			int headersEnd = part.indexOf("\r\n\r\n");
			if (headersEnd < 0) {
				continue;
			}
			String headers = part.substring(0, headersEnd);
			String content = part.substring(headersEnd + 4, part.length() - 2);
			String name = headers.replaceFirst("(?s).*?[; ]name=\"([^\"]*)\".*", "$1");
			if (headers.contains("filename=")) {
				into.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
			} else {
				into.params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
			}
		}
	}

	private static void reply(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
		exchange.getResponseHeaders().add("Content-Type", type);
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Keeps an uploaded picture and answers the address it is served at. */
	String storePicture(byte[] picture) {
		String path = "/img/upload/" + (nextId++) + ".jpg";
		uploads.put(path, picture);
		return "{server}" + path;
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

	/** One page (from 1) of the rows; total is the count of all rows. */
	static JsonObject page(List<JsonObject> rows, String page, String size) {
		int rowsPerPage = Integer.parseInt(size.isEmpty() ? "20" : size);
		int from = (Integer.parseInt(page.isEmpty() ? "1" : page) - 1) * rowsPerPage;
		JsonObject answer = page(rows.subList(Math.min(from, rows.size()), Math.min(from + rowsPerPage, rows.size())));
		answer.addProperty("total", rows.size());
		return answer;
	}

	static JsonObject result(boolean success, String msg) {
		JsonObject result = new JsonObject();
		result.addProperty("success", success);
		result.addProperty("msg", msg);
		return result;
	}

	public List<JsonObject> all(String kind) {
		List<JsonObject> rows = new ArrayList<>();
		if (!data.has(kind)) {
			data.add(kind, new JsonArray());
		}
		for (JsonElement e : data.getAsJsonArray(kind)) {
			rows.add(e.getAsJsonObject());
		}
		return rows;
	}

	public JsonObject find(String kind, String id) {
		for (JsonObject row : all(kind)) {
			if (row.get("id").getAsString().equals(id)) {
				return row;
			}
		}
		return null;
	}

	/** Stores a new record of a kind under a new id. */
	public JsonObject add(String kind, JsonObject row) {
		row.addProperty("id", kind + (nextId++));
		all(kind);
		data.getAsJsonArray(kind).add(row);
		return row;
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
}
