// Stand-in for the game's SDK server and the jdkj login server: see the class comment below.
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the game's SDK server and the jdkj login server (not rebuilt): a small HTTP server
 * on 127.0.0.1 answering the form POSTs of CommonSdkApi and ServerLoginTask with JSON. It keeps
 * its state in memory: the login notice of each game, the login and role reports it got, numbered
 * orders, a real-name status per uid, and the jdkj session of each sign-in. Run it on its own with
 * "java standin.SdkServer [port]" (the port of the COMMONSDK_SERVER_URL setting, 18080).
 */
public class SdkServer {
	/** The secret that the game signs its jdkj login check with (it signs with its channel name). */
	public static String jdkjSecret = "jdkj";
	public static final List<Map<String, String>> loginReports = new ArrayList<Map<String, String>>();
	public static final List<Map<String, String>> roleReports = new ArrayList<Map<String, String>>();
	public static final List<Map<String, String>> orders = new ArrayList<Map<String, String>>();
	private static final Map<String, String[]> notices = new HashMap<String, String[]>();
	private static final Map<String, String> realNames = new HashMap<String, String>();
	private static final Map<String, String[]> jdkjSessions = new HashMap<String, String[]>();
	private static HttpServer server;

	public static synchronized void start(int port) throws IOException {
		if (server != null) {
			return;
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				int status = 200;
				String answer;
				try {
					answer = answer(exchange.getRequestURI().getPath(), readForm(exchange.getRequestBody()));
				} catch (Exception e) {
					status = e instanceof SecurityException ? 403 : 404;
					answer = e.getMessage();
				}
				System.out.println("[sdk server] " + exchange.getRequestURI().getPath() + " -> " + status + " " + answer);
				byte[] body = answer.getBytes(StandardCharsets.UTF_8);
				exchange.sendResponseHeaders(status, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
	}

	public static synchronized void stop() {
		if (server != null) {
			server.stop(0);
			server = null;
		}
	}

	public static synchronized void reset() {
		loginReports.clear();
		roleReports.clear();
		orders.clear();
		notices.clear();
		realNames.clear();
		jdkjSessions.clear();
	}

	/** The notice that a login to the game shows; an empty content shows none. */
	public static synchronized void setNotice(String gameId, String title, String content) {
		notices.put(gameId, new String[] { title, content });
	}

	/** The real-name status of a uid, as the server's real-name check left it. */
	public static synchronized void setRealName(String uid, String status) {
		realNames.put(uid, status);
	}

	/** Made by the jdkj SDK's sign-in; the game's login check then turns the sid into the user. */
	public static synchronized void openJdkjSession(String sid, String uid, String name) {
		jdkjSessions.put(sid, new String[] { uid, name });
	}

	private static synchronized String answer(String path, Map<String, String> form) throws Exception {
		JSONObject json = new JSONObject();
		json.put("error_code", 0);
		if (path.endsWith("/login/notice")) {
			String[] notice = notices.get(form.get("game_id"));
			json.put("state", notice != null);
			if (notice != null) {
				json.put("data", new JSONObject().put("title", notice[0]).put("content", notice[1]));
			}
		} else if (path.endsWith("/login/report")) {
			loginReports.add(form);
			if (!realNames.containsKey(form.get("uid"))) {
				realNames.put(form.get("uid"), "0");
			}
		} else if (path.endsWith("/role/report")) {
			roleReports.add(form);
		} else if (path.endsWith("/order/create")) {
			if (form.get("uid") == null) {
				return json.put("error_code", 1).put("error_msg", "no uid").toString();
			}
			orders.add(form);
			json.put("order_id", String.valueOf(orders.size()));
		} else if (path.endsWith("/user/adult")) {
			String status = realNames.get(form.get("uid"));
			if (status == null) {
				return json.put("error_code", 1).put("error_msg", "unknown uid").toString();
			}
			json.put("content", new JSONObject().put("ret", new JSONArray().put(new JSONObject().put("status", status))));
		} else if (path.endsWith("/portUser.do")) {
			String[] user = jdkjSessions.get(form.get("sid"));
			String sign = md5(form.get("cpId") + form.get("sid") + form.get("gameId") + jdkjSecret);
			if (user == null || !sign.equals(form.get("paramSign"))) {
				throw new SecurityException("{\"code\":1,\"msg\":\"bad session or sign\"}");
			}
			json.put("data", new JSONObject().put("userId", user[0]).put("userName", user[1]));
		} else {
			throw new IllegalArgumentException("{\"error_code\":404}");
		}
		return json.toString();
	}

	private static Map<String, String> readForm(InputStream in) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len;
		while ((len = in.read(buffer)) != -1) {
			body.write(buffer, 0, len);
		}
		Map<String, String> form = new LinkedHashMap<String, String>();
		for (String pair : body.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return form;
	}

	private static String md5(String text) throws Exception {
		byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
		return String.format("%032x", new BigInteger(1, digest));
	}

	public static void main(String[] args) throws IOException {
		start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
	}
}
