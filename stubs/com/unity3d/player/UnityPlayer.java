package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine's UnityPlayer (the engine itself is not rebuilt): it holds the
 * current activity and, instead of the game's C# scripts, prints and keeps each message sent to
 * the game, in order, as "receiver.method(text)".
 */
public class UnityPlayer {
	public static Activity currentActivity;
	public static final List<String> messages = new ArrayList<String>();

	public static void UnitySendMessage(String receiver, String method, String text) {
		String message = receiver + "." + method + "(" + text + ")";
		System.out.println("[game] " + message);
		synchronized (messages) {
			messages.add(message);
		}
	}
}
