package com.alrenor.AdNetworks;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.lang.reflect.Method;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: plays the game's native side. It opens AppActivity on a device with a connected WIFI
 * network, then calls AdsHandler's methods as given in -Dcalls, e.g.
 * mvn -q test -Dtest=Example -Dcalls="isApplicationInstalled com.alrenor.AdNetworks;NetworkIsPresent"
 * (calls split by ';', a method's name, then its arguments split by ','; a lone space after the name
 * gives one empty argument).
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	/** Gives the device the WIFI and MOBILE networks as a phone has them, with their type names. */
	static void networks(Context context, boolean wifiConnected, boolean mobileConnected) {
		ShadowConnectivityManager connectivity = shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_WIFI, network(ConnectivityManager.TYPE_WIFI, "WIFI", wifiConnected));
		connectivity.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, network(ConnectivityManager.TYPE_MOBILE, "MOBILE", mobileConnected));
	}

	/**
	 * newInstance takes no type name, so it is written into the private field.
	 */
	private static NetworkInfo network(int type, String typeName, boolean connected) {
		NetworkInfo info = ShadowNetworkInfo.newInstance(
				connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
				connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
		ReflectionHelpers.setField(info, "mTypeName", typeName);
		return info;
	}

	/**
	 * Follows EXTRA_INTENT, so a chooser prints together with the intent it wraps.
	 */
	private static String describe(Intent intent) {
		Intent inner = intent.getParcelableExtra(Intent.EXTRA_INTENT);
		return intent.toUri(0) + (inner == null ? "" : " around " + describe(inner));
	}

	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		// Alarms fire as the looper's clock reaches them, which the final idleFor relies on.
		ShadowAlarmManager.setAutoSchedule(true);
		AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Only WIFI is connected, as the class comment says.
		networks(activity, true, false);

		// With no -Dcalls the split gives one empty string, which is skipped.
		for (String call : System.getProperty("calls", "").split(";")) {
			if (call.isBlank()) {
				continue;
			}
			// Splits at the first space only, so "name " gives an empty parts[1], which becomes
			// one empty argument.
			String[] parts = call.stripLeading().split(" ", 2);
			// Limit -1 keeps trailing empty pieces, so "a," gives two arguments.
			String[] args = parts.length > 1 ? parts[1].split(",", -1) : new String[0];
			Method method = null;
			// Matches on name and argument count only; if several match, the last one found wins,
			// and getMethods returns them in no fixed order.
			for (Method candidate : AdsHandler.class.getMethods()) {
				if (candidate.getName().equals(parts[0]) && candidate.getParameterCount() == args.length) {
					method = candidate;
				}
			}
			if (method == null) {
				System.out.println("> no such method: " + call);
				continue;
			}
			Object[] values = new Object[args.length];
			for (int i = 0; i < args.length; i++) {
				Class<?> type = method.getParameterTypes()[i];
				String arg = args[i].trim();
				// Only int, long and boolean are converted; every other parameter gets the trimmed
				// string. A non-number throws for int or long, and anything but "true" is false.
				values[i] = type == int.class ? Integer.valueOf(arg)
						: type == long.class ? Long.valueOf(arg)
						: type == boolean.class ? Boolean.valueOf(arg)
						: arg;
			}
			System.out.println("> " + call.trim());
			// The receiver is null, so only static methods can be called.
			Object result = method.invoke(null, values);
			// Runs what the call posted, so its callbacks print before the next call.
			shadowOf(Looper.getMainLooper()).idle();
			if (method.getReturnType() != void.class) {
				System.out.println("< returned " + result);
			}
			// Prints every activity the call started, not just the first.
			for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
				System.out.println("< started " + describe(started));
			}
		}
		// The device's clock runs on for a day, so that alarms set by the calls go off.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofDays(1));
	}
}
