/*
 * This test follows the boot path end to end. It checks that the manifest routes BOOT_COMPLETED to
 * ReceiveBroadCast, calls onReceive, and takes the service intent it produced. It then runs
 * LocalService with that intent and inflates the posted notification's view to read the app name
 * back.
 */
package com.brilevan.jjhxzs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReceiveBroadCastTest
{
	@Test
	public void bootStartsLocalServiceWhichPostsTheNotification()
	{
		Application app = RuntimeEnvironment.getApplication();
		Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
		// get(0) assumes that ReceiveBroadCast is the first receiver matching this action.
		assertEquals(ReceiveBroadCast.class.getName(), app.getPackageManager().queryBroadcastReceivers(boot, 0).get(0).activityInfo.name);
		new ReceiveBroadCast().onReceive(app, boot);
		// Under Robolectric, startService is only recorded, so the shadow hands back the intent
		// for the test to run.
		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(LocalService.class.getName(), started.getComponent().getClassName());
		// This passes flags 0 and startId 1. stopSelf runs inside the call, yet the notification
		// stays posted.
		Robolectric.buildService(LocalService.class, started).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification notification = shadowOf(manager).getAllNotifications().get(0);
		// contentView holds the RemoteViews given to setContent, and apply inflates it so the text
		// view can be read.
		TextView content = notification.contentView.apply(app, null).findViewById(R.id.notification_content);
		assertEquals(app.getString(R.string.app_name), content.getText().toString());
	}
}
