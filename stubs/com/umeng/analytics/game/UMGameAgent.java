// Stand-in for Umeng's game analytics SDK: calls are logged; online parameters are the system properties umeng.<key>.
package com.umeng.analytics.game;

import java.util.HashMap;
import java.util.Map;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.analytics.onlineconfig.UmengOnlineConfigureListener;

import org.json.JSONObject;

/**
 * updateOnlineConfig collects the matching properties as JSON, with their keys stripped of the
 * prefix, and posts them on the main looper to the listener. setOnlineConfigureListener must
 * therefore be called beforehand.
 */
public class UMGameAgent
{
	private static final String TAG = "UMGameAgent";
	private static final String PREFIX = "umeng.";
	private static UmengOnlineConfigureListener listener;

	public static void init(Context context)
	{
		Log.i(TAG, "init");
	}

	public static void onResume(Context context)
	{
		Log.i(TAG, "onResume");
	}

	public static void onPause(Context context)
	{
		Log.i(TAG, "onPause");
	}

	public static void pay(double money, String item, int number, double price, int source)
	{
		Log.i(TAG, "pay " + money + " " + item + " " + number + " " + price + " " + source);
	}

	public static String getConfigParams(Context context, String key)
	{
		return System.getProperty(PREFIX + key);
	}

	public static void setOnlineConfigureListener(UmengOnlineConfigureListener l)
	{
		listener = l;
	}

	public static void updateOnlineConfig(Context context)
	{
		Map<String, String> params = new HashMap<String, String>();
		for (String name : System.getProperties().stringPropertyNames())
		{
			if (name.startsWith(PREFIX))
			{
				params.put(name.substring(PREFIX.length()), System.getProperty(name));
			}
		}
		final JSONObject data = new JSONObject(params);
		new Handler(Looper.getMainLooper()).post(() -> listener.onDataReceived(data));
	}
}
