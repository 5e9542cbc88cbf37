package standin;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in support, not a product: the state that every channel SDK stand-in in stubs/ shares.
 * The account that a sign-in answers and whether a payment goes through are set here by the
 * caller (the example or a test); with none set, sign-in cancels and billing answers unpaid.
 * Each stand-in records what it was asked to do in calls, and answers on the main thread.
 */
public final class StandIn {
	public static volatile String uid;
	public static volatile String name;
	public static volatile boolean paid;
	public static final List<String> calls = new ArrayList<String>();

	private StandIn() {
	}

	public static void setAccount(String uid, String name) {
		StandIn.uid = uid;
		StandIn.name = name;
	}

	public static void setPaid(boolean paid) {
		StandIn.paid = paid;
	}

	public static void reset() {
		setAccount(null, null);
		paid = false;
		synchronized (calls) {
			calls.clear();
		}
	}

	/** Records one call that a stand-in received, such as "huanliu.showbar true". */
	public static void called(String call) {
		System.out.println("[stand-in] " + call);
		synchronized (calls) {
			calls.add(call);
		}
	}

	public static boolean wasCalled(String call) {
		synchronized (calls) {
			return calls.contains(call);
		}
	}

	/** Runs an SDK's answer on the main thread, as the real SDKs call back. */
	public static void post(Runnable answer) {
		new Handler(Looper.getMainLooper()).post(answer);
	}
}
