/*
 * Stand-in for the game's web records server, which cannot be had. It runs on this machine
 * (127.0.0.1) and does what the game's submission needs: GET /ac checks the fields and the
 * signature (same key as com.calvotra.fishin2go.RequestSigner), keeps the catch in memory and
 * answers JSON {"success","url"} or {"error"}; GET /catch/N shows a kept catch, GET / lists them.
 * Start: java stubs/server/recordsserver/RecordsServer.java [port]   (default 8080), then set
 * the game's "recordsserver" setting to http://127.0.0.1:PORT.
 */
package recordsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class RecordsServer {
	public static final String SIGNING_KEY = "fishin2go-web-records";
	private static final String[] REQUIRED = {"n", "nid", "id", "l", "i0", "i1", "i2", "i3", "d", "q", "a"};
	private static final int MAX_NAME = 16;
	private static final int MAX_COMMENT = 30;
	private final HttpServer mServer;
	private final String mKey;
	private final List<Map<String, String>> mCatches = new ArrayList<Map<String, String>>();

	/** Port 0 takes a free port; see getPort. */
	public RecordsServer(int port, String key) throws IOException {
		mKey = key;
		mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		mServer.createContext("/", this::handle);
		mServer.start();
	}

	public int getPort() {
		return mServer.getAddress().getPort();
	}

	public void stop() {
		mServer.stop(0);
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
		RecordsServer server = new RecordsServer(port, SIGNING_KEY);
		System.out.println("records server on http://127.0.0.1:" + server.getPort());
	}

	private void handle(HttpExchange ex) throws IOException {
		String path = ex.getRequestURI().getPath();
		try {
			if (path.equals("/ac")) {
				reply(ex, 200, "application/json", addCatch(ex, parseQuery(ex.getRequestURI().getRawQuery())));
			} else if (path.startsWith("/catch/")) {
				Map<String, String> c = getCatch(path.substring("/catch/".length()));
				if (c == null) {
					reply(ex, 404, "text/html", page("没有这条记录", ""));
				} else {
					reply(ex, 200, "text/html", page(c.get("n") + " 的捕获", describe(c)));
				}
			} else if (path.equals("/")) {
				StringBuilder list = new StringBuilder();
				synchronized (mCatches) {
					for (int i = 0; i < mCatches.size(); i++) {
						list.append("<p><a href=\"/catch/").append(i + 1).append("\">")
								.append(html(mCatches.get(i).get("n"))).append(" ")
								.append(html(mCatches.get(i).get("l"))).append("磅</a></p>");
					}
				}
				reply(ex, 200, "text/html", page("网页记录", list.toString()));
			} else {
				reply(ex, 404, "text/html", page("找不到页面", ""));
			}
		} finally {
			ex.close();
		}
	}

	private String addCatch(HttpExchange ex, Map<String, String> q) {
		for (String field : REQUIRED) {
			if (!q.containsKey(field) || q.get(field).length() == 0) {
				return error("缺少字段:" + field);
			}
		}
		String comment = q.containsKey("c") ? q.get("c") : "";
		if (q.get("n").length() > MAX_NAME || comment.length() > MAX_COMMENT) {
			return error("昵称或评论太长");
		}
		if (!q.get("nid").startsWith(q.get("id") + "~")) {
			return error("用户标识无效");
		}
		try {
			for (String field : new String[] {"i0", "i1", "i2", "i3", "d", "q"}) {
				Integer.parseInt(q.get(field));
			}
			Float.parseFloat(q.get("l"));
		} catch (NumberFormatException e) {
			return error("字段格式无效");
		}
		if (!q.get("q").equals("0") && !q.get("q").equals("3")) {
			return error("只接受标准和专业级熟练程度的捕获");
		}
		String raw = q.get("nid") + ":" + q.get("i0") + ":" + q.get("i1") + ":" + q.get("i2") + ":"
				+ q.get("q") + ":" + q.get("i3") + ":" + q.get("l") + ":" + q.get("d");
		if (!sign(raw).equals(q.get("a"))) {
			return error("签名无效，捕获被拒绝");
		}
		int number;
		synchronized (mCatches) {
			mCatches.add(q);
			number = mCatches.size();
		}
		String host = ex.getRequestHeaders().getFirst("Host");
		if (host == null) {
			host = "127.0.0.1:" + getPort();
		}
		return "{\"success\":" + json("捕获已提交到网页记录，编号" + number) + ",\"url\":"
				+ json("http://" + host + "/catch/" + number) + "}";
	}

	private Map<String, String> getCatch(String number) {
		synchronized (mCatches) {
			try {
				int i = Integer.parseInt(number);
				return i >= 1 && i <= mCatches.size() ? mCatches.get(i - 1) : null;
			} catch (NumberFormatException e) {
				return null;
			}
		}
	}

	private String sign(String text) {
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(mKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			StringBuilder hex = new StringBuilder();
			for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	private static Map<String, String> parseQuery(String raw) {
		Map<String, String> q = new HashMap<String, String>();
		if (raw == null) {
			return q;
		}
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				q.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return q;
	}

	private static String describe(Map<String, String> c) {
		return "<p>重量:" + html(c.get("l")) + "磅</p><p>鱼种:" + html(c.get("i2")) + " 地点:" + html(c.get("i0"))
				+ " 鱼饵:" + html(c.get("i1")) + " 钓线:" + html(c.get("i3")) + "</p><p>日期:" + html(c.get("d"))
				+ " 熟练程度:" + html(c.get("q")) + "</p><p>" + html(c.containsKey("c") ? c.get("c") : "") + "</p>";
	}

	private static String page(String title, String body) {
		return "<html><head><meta charset=\"utf-8\"><title>" + html(title) + "</title></head><body><h1>"
				+ html(title) + "</h1>" + body + "</body></html>";
	}

	private static String html(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	private static String error(String message) {
		return "{\"error\":" + json(message) + "}";
	}

	private static String json(String s) {
		StringBuilder out = new StringBuilder("\"");
		for (char ch : s.toCharArray()) {
			if (ch == '"' || ch == '\\') {
				out.append('\\').append(ch);
			} else if (ch < 0x20) {
				out.append(String.format("\\u%04x", (int) ch));
			} else {
				out.append(ch);
			}
		}
		return out.append('"').toString();
	}

	private static void reply(HttpExchange ex, int status, String type, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
		ex.sendResponseHeaders(status, bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
