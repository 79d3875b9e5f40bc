/*
 * Each time the service is started, it posts one notification with the app icon and the app name,
 * and tapping it opens MainActivity; the service then stops itself at once. ReceiveBroadCastTest
 * shows ReceiveBroadCast starting it when the device finishes booting.
 */
package com.brilevan.jjhxzs;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.widget.RemoteViews;

public class LocalService extends Service
{
	@Override
	public IBinder onBind(Intent intent)
	{
		// Returning null means no client can bind, so all the work happens in onStartCommand.
		return null;
	}

	@SuppressWarnings("deprecation")
	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		// The test inflates this view and reads notification_content back to check that it holds
		// the app name.
		RemoteViews views = new RemoteViews(getPackageName(), R.layout.notification_message_pic);
		views.setImageViewResource(R.id.notification_img, R.drawable.icon);
		views.setTextViewText(R.id.notification_content, getString(R.string.app_name));
		// The notification is posted under the fixed id 1, so each start replaces the earlier
		// notification instead of adding another.
		Notification notification = new Notification.Builder(this)
			.setSmallIcon(R.drawable.icon)
			.setContent(views)
			.setContentIntent(PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 0))
			.build();
		((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(1, notification);
		// A notification posted with notify is not tied to the service, so it stays up after
		// stopSelf. START_NOT_STICKY keeps the system from restarting the service after it is
		// killed.
		stopSelf();
		return START_NOT_STICKY;
	}
}
