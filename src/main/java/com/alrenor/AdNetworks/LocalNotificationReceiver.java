/*
 * Turns each delivered alarm intent into a posted notification. It reads an id, a title and a text
 * from the intent's extras, builds a notification on one channel whose tap opens AppActivity, and
 * posts it under that id.
 */
package com.alrenor.AdNetworks;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

// Receives the alarms set by AdsHandler.NN_setupLocalNotifications and posts their notifications.
public class LocalNotificationReceiver extends BroadcastReceiver {
	
	/**
	 * Keys of the extras read in onReceive; whatever schedules the alarm must put its values under
	 * these same names.
	 */
	static final String EXTRA_ID    = "notification_id";
	static final String EXTRA_TITLE = "notification_title";
	static final String EXTRA_TEXT  = "notification_text";
	
	private static final String CHANNEL_ID = "local_notifications";
	
	@Override
	public void onReceive(Context context, Intent intent) {
		// Android allows re-creating a channel that already exists, so doing it on every alarm
		// makes sure the channel is there before notify without any separate setup.
		NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		notificationManager.createNotificationChannel(
				new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
		
		// An intent without an id gives 0, so such alarms all share notification id 0 and each one
		// replaces the last.
		int notificationId = intent.getIntExtra(EXTRA_ID, 0);
		String title = intent.getStringExtra(EXTRA_TITLE);
		// Tapping the notification opens the game.
		PendingIntent openApp = PendingIntent.getActivity(context, notificationId,
				new Intent(context, AppActivity.class), PendingIntent.FLAG_IMMUTABLE);
		
		Notification notification = new Notification.Builder(context, CHANNEL_ID)
				.setContentTitle(title)
				.setContentText(intent.getStringExtra(EXTRA_TEXT))
				.setSmallIcon(context.getApplicationInfo().icon)
				.setContentIntent(openApp)
				.build();
		// Posting again with an id that is already shown replaces that notification rather than
		// adding a second one.
		notificationManager.notify(notificationId, notification);
		Log.d("LocalNotification", "posted " + notificationId + ": " + title);
	}
}
