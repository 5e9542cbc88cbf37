package cn.draritro.commonsdk.entry;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The one login result that every channel fills in. toString is the JSON that the game's
 * loginOnFinish parses.
 */
public class CommonBackLoginInfo {
	private static final CommonBackLoginInfo instance = new CommonBackLoginInfo();

	public int statusCode;
	public String userId;
	public String userName;
	public String timestamp;
	public boolean isChangeUser;
	public int platformChanleId;

	public static CommonBackLoginInfo getInstance() {
		return instance;
	}

	@Override
	public String toString() {
		JSONObject json = new JSONObject();
		try {
			json.put("statusCode", statusCode);
			json.put("userId", userId);
			json.put("userName", userName);
			json.put("timestamp", timestamp);
			json.put("isChangeUser", isChangeUser);
			json.put("platformChanleId", platformChanleId);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
