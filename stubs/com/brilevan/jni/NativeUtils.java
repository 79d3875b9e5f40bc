// Stand-in for the game's native C++ library, which receives these calls through JNI: each call is only logged.
package com.brilevan.jni;

import android.util.Log;

public class NativeUtils
{
	private static final String TAG = "NativeUtils";

	public static void giveExitGame(boolean exit)
	{
		Log.i(TAG, "giveExitGame " + exit);
	}

	public static void iapResult(boolean ok, int index)
	{
		Log.i(TAG, "iapResult " + ok + " " + index);
	}

	public static void giveMusicOn(boolean on)
	{
		Log.i(TAG, "giveMusicOn " + on);
	}
}
