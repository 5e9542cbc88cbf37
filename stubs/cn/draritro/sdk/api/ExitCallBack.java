package cn.draritro.sdk.api;

/**
 * Stand-in for the 3k account SDK's exit callback: code 0 when the player leaves the game.
 */
public interface ExitCallBack {
	void onFinish(String message, int code);
}
