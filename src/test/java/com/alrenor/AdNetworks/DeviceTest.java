/*
 * Exercises AdsHandler's device-facing calls against Robolectric shadows: the screenshot request
 * left in the stub renderer's static fields, share and store intents read from the
 * started-activity queue, newsletter dialogs, network presence and alarm-driven local
 * notifications. Alarms are delivered by advancing the main looper's clock with auto-scheduling
 * on.
 */
package com.alrenor.AdNetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.util.ReflectionHelpers;

public class DeviceTest extends RunningGame {

	@Test
	public void screenshotHandsNameAndScreenSizeToTheRenderer() {
		// The flag is reset first, so the final assertion proves saveScreenshotToGallery set it.
		Cocos2dxRenderer.takeScreenshot = false;
		AdsHandler.saveScreenshotToGallery("shot");

		// Only the prefix is fixed; something follows the name after the underscore.
		assertTrue(Cocos2dxRenderer.imageName.startsWith("shot_"));
		// Width and height are expected as the display's pixel size.
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels, Cocos2dxRenderer.width);
		assertEquals(activity.getResources().getDisplayMetrics().heightPixels, Cocos2dxRenderer.height);
		assertTrue(Cocos2dxRenderer.takeScreenshot);
	}

	@Test
	public void shareOpensAChooserAroundTheText() {
		// Only the chooser's title and the plain-text subject and text are asserted; the image
		// argument is not checked.
		AdsHandler.viralShare("Subject", "Text", "image");

		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share to ... ", chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("Subject", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("Text", send.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void newsletterButtonsReportToAnalytics() {
		AdsHandler.viralNewsletter();
		// Each call shows a new dialog; the first is answered Yes and the second No.
		AlertDialog yes = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(yes.isShowing());
		yes.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AdsHandler.viralNewsletter();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// This runs anything the button clicks posted to the main looper before the log is read.
		idle();

		assertEquals(List.of(event("Viral", "Button", "NewsletterYes"), event("Viral", "Button", "NewsletterNo")),
				logged("GAv4"));
	}

	@Test
	public void networkIsPresentOnlyWithAConnectedWifiOrMobileNetwork() {
		// With neither network connected the result is 0; with either one it is 2.
		Example.networks(activity, false, false);
		assertEquals(0, AdsHandler.NetworkIsPresent());
		Example.networks(activity, true, false);
		assertEquals(2, AdsHandler.NetworkIsPresent());
		Example.networks(activity, false, true);
		assertEquals(2, AdsHandler.NetworkIsPresent());
	}

	@Test
	public void rateAndAutoRateOpenTheStorePage() {
		// getNextStartedActivity takes intents in order, so the rate intent must be read before
		// autoRateApp starts the next one.
		AdsHandler.rateApp("com.example.game");
		Intent rate = shadowOf(activity).getNextStartedActivity();
		AdsHandler.autoRateApp("com.example.other");

		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals("market://details?id=com.example.game", rate.getDataString());
		assertEquals("market://details?id=com.example.other", shadowOf(activity).getNextStartedActivity().getDataString());
	}

	@Test
	public void localNotificationsArePostedWhenTheirPeriodsEnd() {
		// With auto-scheduling on, an alarm fires once the looper's clock reaches its time.
		ShadowAlarmManager.setAutoSchedule(true);
		// Reading the counter first gives the id that the next notification will get; the two
		// calls are expected to use it and the next id up.
		int firstId = ReflectionHelpers.getStaticField(AdsHandler.class, "notificationCouter");
		// The last argument counts seconds: 5 fires at 5 s and 60 at 60 s, as the idle steps below
		// check.
		AdsHandler.NN_setupLocalNotifications("Play", "Come back", 5);
		AdsHandler.NN_setupLocalNotifications("Again", "Soon", 60);
		ShadowNotificationManager notifications = shadowOf(activity.getSystemService(NotificationManager.class));
		ShadowLooper looper = shadowOf(Looper.getMainLooper());

		// 4 s posts nothing, 1 s more posts the first notification, and 55 s more (60 s in all)
		// posts the second.
		looper.idleFor(Duration.ofSeconds(4));
		assertEquals(0, notifications.size());
		looper.idleFor(Duration.ofSeconds(1));
		assertEquals(1, notifications.size());
		looper.idleFor(Duration.ofSeconds(55));
		assertEquals(2, notifications.size());

		Notification play = notifications.getNotification(firstId);
		assertEquals("Play", play.extras.getCharSequence(Notification.EXTRA_TITLE));
		assertEquals("Come back", play.extras.getCharSequence(Notification.EXTRA_TEXT));
		// The small icon is expected to be the app's own icon, and a tap to open AppActivity.
		assertEquals(activity.getApplicationInfo().icon, play.getSmallIcon().getResId());
		assertEquals(AppActivity.class.getName(),
				shadowOf(play.contentIntent).getSavedIntent().getComponent().getClassName());
		assertEquals("Again", notifications.getNotification(firstId + 1).extras.getCharSequence(Notification.EXTRA_TITLE));
	}
}
