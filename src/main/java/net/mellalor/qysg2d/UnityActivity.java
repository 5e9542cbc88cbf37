/*
 * Extends Unity's native player activity so that Android lifecycle events also reach the
 * CommonSdkManger singleton. Each override runs the superclass method first, logs under the tag
 * "SDK", and then hands the event on; onCreate instead calls SDK.PrevInit.
 */
package net.mellalor.qysg2d;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import cn.draritro.commonsdk.CommonSdkManger;

import com.unity3d.player.UnityPlayerNativeActivity;

public class UnityActivity extends UnityPlayerNativeActivity {
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("SDK", "Custom UnityActivity onActivityResult");
		CommonSdkManger.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		// Runs only after super.onCreate has finished, so the Unity player's own setup is already
		// complete.
		SDK.PrevInit();
		Log.i("SDK", "Custom UnityActivity onCreate");
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		Log.i("SDK", "Custom UnityActivity onNewIntent");
		CommonSdkManger.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Log.i("SDK", "Custom UnityActivity onPause");
		// Passes false here and true in onResume, so the flag follows whether the activity is in
		// the foreground.
		CommonSdkManger.getInstance().controlFlowView(this, false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i("SDK", "Custom UnityActivity onResume");
		CommonSdkManger.getInstance().controlFlowView(this, true);
	}

	@Override
	protected void onStop() {
		super.onStop();
		Log.i("SDK", "Custom UnityActivity onStop");
		CommonSdkManger.getInstance().onStop(this);
	}

	@Override
	public void onWindowFocusChanged(boolean hasfocus) {
		super.onWindowFocusChanged(hasfocus);
		Log.i("SDK", "Custom UnityActivity onWindowFocusChanged");
		// The hasfocus value is not passed on, so focus gains and losses make the same call.
		CommonSdkManger.getInstance().onWindowFocusChange();
	}
}
