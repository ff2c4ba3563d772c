// Stand-in for the web API of the sign-in services (Facebook Graph, QQ Connect, Sina Weibo): profiles and avatars of
// the users that the SDK stand-ins sign in, over HTTPS on 127.0.0.1:443 with the key the build makes (the trust store).
package gameserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

final class SocialWeb {

	private SocialWeb() {
	}

	static HttpsServer create() throws Exception {
		char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
		KeyStore keys = KeyStore.getInstance("PKCS12");
		try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
			keys.load(in, password);
		}
		KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		managers.init(keys, password);
		SSLContext tls = SSLContext.getInstance("TLS");
		tls.init(managers.getKeyManagers(), null, null);
		HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 443), 50);
		server.setHttpsConfigurator(new HttpsConfigurator(tls));
		server.createContext("/", ex -> serve(ex));
		return server;
	}

	static void serve(HttpExchange ex) throws IOException {
		try {
			String host = ex.getRequestHeaders().getFirst("Host").split(":")[0];
			String[] path = ex.getRequestURI().getPath().split("/");
			Map<String, String> query = new HashMap<String, String>();
			if (ex.getRequestURI().getRawQuery() != null)
				for (String pair : ex.getRequestURI().getRawQuery().split("&"))
					query.put(pair.split("=")[0], URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), "UTF-8"));
			if (path.length == 4 && path[1].equals("avatar"))
				picture(ex, path[2], Integer.parseInt(path[3]), Integer.parseInt(path[3]));
			else if (host.equals("graph.facebook.com") && path.length == 3 && path[2].equals("picture"))
				picture(ex, path[1], Integer.parseInt(query.get("width")), Integer.parseInt(query.get("height")));
			else if (host.equals("graph.facebook.com") && path.length == 2 && path[1].matches("[0-9]+"))
				json(ex, 200, GameServer.obj("id", path[1], "name", "Facebook User " + last4(path[1])));
			else if (host.equals("graph.facebook.com"))
				json(ex, 404, GameServer.obj("error", GameServer.obj("message", "Unsupported get request.", "type",
						"GraphMethodException", "code", 100)));
			else if (host.equals("graph.qq.com") && ex.getRequestURI().getPath().equals("/user/get_simple_userinfo")) {
				String openId = String.valueOf(query.get("openid"));
				// the QQ stand-in issues each openid one token, made from it: any other was never issued
				if (qqToken(openId).equals(query.get("access_token")))
					json(ex, 200, GameServer.obj("ret", 0, "msg", "", "nickname", "QQ User " + last4(openId), "figureurl_qq_1",
							"https://graph.qq.com/avatar/" + openId + "/40", "figureurl_qq_2", "https://graph.qq.com/avatar/" + openId + "/100"));
				else
					json(ex, 200, GameServer.obj("error", 100016, "error_description", "access token check failed"));
			} else if (host.equals("api.weibo.com") && ex.getRequestURI().getPath().equals("/2/users/show.json")) {
				String uid = String.valueOf(query.get("uid"));
				// the Weibo stand-in's token names the uid it was made for
				if (String.valueOf(query.get("access_token")).startsWith("2.00" + uid + "."))
					json(ex, 200, GameServer.obj("id", Long.parseLong(uid), "idstr", uid, "screen_name", "Weibo User " + last4(uid),
							"name", "Weibo User " + last4(uid), "avatar_large", "https://api.weibo.com/avatar/" + uid + "/180"));
				else
					json(ex, 400, GameServer.obj("error", "invalid_access_token", "error_code", 21332, "request", "/2/users/show.json"));
			} else
				GameServer.reply(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			e.printStackTrace();
			GameServer.reply(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
		} finally {
			ex.close();
		}
	}

	static String qqToken(String openId) {
		return UUID.nameUUIDFromBytes(("qq:" + openId).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").toUpperCase();
	}

	static String last4(String id) {
		return id.substring(Math.max(0, id.length() - 4));
	}

	static void json(HttpExchange ex, int code, JSONObject out) throws IOException {
		GameServer.reply(ex, code, "application/json; charset=UTF-8", out.toString().getBytes(StandardCharsets.UTF_8));
	}

	// a picture of the size asked, in a colour of the user's own
	static void picture(HttpExchange ex, String id, int width, int height) throws IOException {
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), id.hashCode() & 0xffffff);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		GameServer.reply(ex, 200, "image/png", out.toByteArray());
	}
}
