// Stand-in for the Heyzap SDK's interstitial ads (see AdUnit).
package com.heyzap.sdk.ads;

import android.app.Activity;

public class InterstitialAd {
	private static final AdUnit ads = new AdUnit();

	public static void fetch(String tag) {
		ads.fetch(tag);
	}

	public static void setOnStatusListener(HeyzapAds.OnStatusListener listener) {
		ads.statusListener = listener;
	}

	public static boolean isAvailable(String tag) {
		return ads.isAvailable(tag);
	}

	/**
	 * The activity is ignored; Heyzap shows the ad over it.
	 */
	public static void display(Activity activity, String tag) {
		ads.display(tag);
	}
}
