/*
 * Verifies a login with the game server on a worker thread. It POSTs a signed gameServerLogin
 * form, stores the returned userId and userName on the JdkjAdapter, and posts "ok" or "fail" to
 * the adapter's handler, which LoginHandler turns into the login result.
 */
package cn.draritro.commonsdk.callback;

import android.os.Looper;
import android.os.Message;

import cn.draritro.commonsdk.util.ParamSigner;
import cn.draritro.commonsdk.util.PhoneInfoUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * 游戏服务器验证登录线程
 *
 */
class ServerLoginTask implements Runnable {
		final JdkjAdapter sdk;
		final String cpId;
		final String sid;
		final String gameId;
		final String secret;

		ServerLoginTask(JdkjAdapter jdkjAdapter, String cpId, String sid, String gameId, String secret) {
			sdk = jdkjAdapter;
			this.cpId = cpId;
			this.sid = sid;
			this.gameId = gameId;
			this.secret = secret;
		}

		@Override
		public void run() {
			Looper.prepare();
			try {
				ParamSigner paramSigner = new ParamSigner();
				String requestString = "method=gameServerLogin&" + "cpId=" + this.cpId + "&sid=" + this.sid + "&gameId="
						+ this.gameId;
				// The signature input is cpId, sid, gameId and secret joined with no separators.
				// The secret is used only here and never appears in the request body.
				String tempStr = this.cpId + this.sid + this.gameId + this.secret;
				String paramSign = paramSigner.sign(tempStr);
				requestString += "&paramSign=" + paramSign;
				byte[] data = requestString.getBytes("UTF-8");
				String urlBase = PhoneInfoUtil.getJdkjLoginUrl(sdk.activity);
				URL url = new URL(urlBase);
				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				conn.setConnectTimeout(3000);
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				OutputStream outputStream = conn.getOutputStream();
				outputStream.write(data);

				// For a status of 400 or higher, HttpURLConnection throws from getInputStream, so
				// those cases reach the catch and send "fail". The else branch sees the other
				// non-200 codes.
				InputStream inStream = conn.getInputStream();
				if (conn.getResponseCode() == 200) {
					ByteArrayOutputStream outStream = new ByteArrayOutputStream();
					byte[] buffer = new byte[1024];
					int len = 0;
					while ((len = inStream.read(buffer)) != -1) {
						outStream.write(buffer, 0, len);
					}
					byte[] datas = outStream.toByteArray();
					JSONObject dataResult = new JSONObject(new String(datas, "UTF-8"));
					System.out.println(dataResult);
					// The "data" field is read as a string and parsed again, which works whether
					// the server sends a nested object or JSON text.
					JSONObject info = new JSONObject(dataResult.getString("data"));
					// The uid and serverId must be set before "ok" is sent, because LoginHandler
					// reads them when it handles that message.
					JdkjAdapter.uid = info.getString("userId");
					sdk.serverId = info.getString("userName");
					Message msg = new Message();
					msg.obj = "ok";
					// If there is no handler, the result is dropped.
					if (sdk.handler != null)
						sdk.handler.sendMessage(msg);
				} else {
					Message msg = new Message();
					msg.obj = "fail";
					if (sdk.handler != null)
						sdk.handler.sendMessage(msg);
				}

				outputStream.close();
				inStream.close();
				conn.disconnect();
			} catch (Exception e) {
				Message msg = new Message();
				msg.obj = "fail";
				if (sdk.handler != null)
					sdk.handler.sendMessage(msg);
				e.printStackTrace();
			}
			// Calling quitSafely before loop makes loop deliver messages already queued and return
			// instead of blocking.
			Looper.myLooper().quitSafely();
			Looper.loop();
		}
}
