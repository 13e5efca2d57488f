/*
 * Stand-in for KJFrame's KJHttp, written from this app's callers: real HTTP with HttpURLConnection on a
 * background thread, the HttpCallBack called on the main thread. GET sends the fields as a query; POST
 * sends them as a form, or as multipart/form-data when there are files. The cache flag is accepted and
 * not used: every request goes to the server.
 */
package org.kymjs.kjframe;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.Map;

import org.kymjs.kjframe.http.HttpCallBack;
import org.kymjs.kjframe.http.HttpParams;

public class KJHttp {
	private static final String BOUNDARY = "----KJHttpBoundary";

	public void get(String url, HttpCallBack callBack) {
		get(url, new HttpParams(), callBack);
	}

	public void get(String url, HttpParams params, HttpCallBack callBack) {
		get(url, params, true, callBack);
	}

	public void get(String url, HttpParams params, boolean useCache, HttpCallBack callBack) {
		String query = encode(params);
		if (!query.isEmpty()) {
			url += (url.contains("?") ? "&" : "?") + query;
		}
		request("GET", url, null, callBack);
	}

	public void post(String url, HttpParams params, HttpCallBack callBack) {
		post(url, params, true, callBack);
	}

	public void post(String url, HttpParams params, boolean useCache, HttpCallBack callBack) {
		request("POST", url, params, callBack);
	}

	private static String encode(HttpParams params) {
		StringBuilder query = new StringBuilder();
		try {
			for (Map.Entry<String, String> e : params.urlParams.entrySet()) {
				query.append(query.length() == 0 ? "" : "&").append(URLEncoder.encode(e.getKey(), "UTF-8"))
						.append('=').append(URLEncoder.encode(e.getValue() == null ? "" : e.getValue(), "UTF-8"));
			}
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return query.toString();
	}

	private static void writeBody(HttpURLConnection conn, HttpParams params) throws Exception {
		conn.setDoOutput(true);
		if (params.fileParams.isEmpty()) {
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			OutputStream out = conn.getOutputStream();
			out.write(encode(params).getBytes("UTF-8"));
			out.close();
			return;
		}
		conn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + BOUNDARY);
		DataOutputStream out = new DataOutputStream(conn.getOutputStream());
		for (Map.Entry<String, String> e : params.urlParams.entrySet()) {
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"\r\n\r\n"
					+ (e.getValue() == null ? "" : e.getValue()) + "\r\n").getBytes("UTF-8"));
		}
		for (Map.Entry<String, File> e : params.fileParams.entrySet()) {
			out.write(("--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\"" + e.getKey() + "\"; filename=\""
					+ e.getValue().getName() + "\"\r\nContent-Type: application/octet-stream\r\n\r\n").getBytes("UTF-8"));
			out.write(Files.readAllBytes(e.getValue().toPath()));
			out.write("\r\n".getBytes("UTF-8"));
		}
		out.write(("--" + BOUNDARY + "--\r\n").getBytes("UTF-8"));
		out.close();
	}

	private void request(final String method, final String url, final HttpParams params, final HttpCallBack callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			@Override
			public void run() {
				int code;
				String body;
				try {
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					conn.setRequestMethod(method);
					if (params != null) {
						writeBody(conn, params);
					}
					code = conn.getResponseCode();
					InputStream in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
					ByteArrayOutputStream bytes = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					for (int n; in != null && (n = in.read(buf)) > 0;) {
						bytes.write(buf, 0, n);
					}
					body = bytes.toString("UTF-8");
					conn.disconnect();
				} catch (Exception e) {
					code = -1;
					body = e.toString();
				}
				final int status = code;
				final String result = body;
				main.post(new Runnable() {
					@Override
					public void run() {
						if (status >= 200 && status < 300) {
							callBack.onSuccess(result);
						} else {
							callBack.onFailure(status, result);
						}
					}
				});
			}
		}).start();
	}
}
