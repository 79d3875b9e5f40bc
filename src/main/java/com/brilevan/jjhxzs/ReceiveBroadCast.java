/*
 * Starts LocalService for every broadcast received.
 */
package com.brilevan.jjhxzs;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ReceiveBroadCast extends BroadcastReceiver
{
	@Override
	public void onReceive(Context context, Intent intent)
	{
		// The intent's action and extras are ignored.
		context.startService(new Intent(context, LocalService.class));
	}
}
