// Stand-in for the Heyzap ads SDK's entry point and its listener types. No ad server stands behind
// it: see AdUnit.
package com.heyzap.sdk.ads;

import android.app.Activity;

public class HeyzapAds {
	private static String publisherId;

	public static void start(String publisherId, Activity activity) {
		HeyzapAds.publisherId = publisherId;
	}

	public static boolean hasStarted() {
		return publisherId != null;
	}

	public interface OnStatusListener {
		void onShow(String tag);

		void onClick(String tag);

		void onHide(String tag);

		void onFailedToShow(String tag);

		void onAvailable(String tag);

		void onFailedToFetch(String tag);

		void onAudioStarted();

		void onAudioFinished();
	}

	public interface OnIncentiveResultListener {
		void onComplete(String tag);

		void onIncomplete(String tag);
	}
}
