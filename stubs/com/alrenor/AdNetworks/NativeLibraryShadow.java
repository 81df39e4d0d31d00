// Stand-in for the game's native (C++) library: a Robolectric shadow of AdsHandler's native
// methods. Each call is logged under the tag "Native", e.g. "interstitialReady(8, game_start)".
package com.alrenor.AdNetworks;

import android.util.Log;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.alrenor.AdNetworks.AdsHandler", isInAndroidSdk = false)
public class NativeLibraryShadow {

	private static void called(String call) {
		Log.i("Native", call);
	}

	@Implementation
	protected static void interstitialReady(int adTypeId, String placementId) {
		called("interstitialReady(" + adTypeId + ", " + placementId + ")");
	}

	@Implementation
	protected static void interstitialFailedToLoad(int adTypeId, String placementId) {
		called("interstitialFailedToLoad(" + adTypeId + ", " + placementId + ")");
	}

	@Implementation
	protected static void bannerFailedToLoad(int adTypeId) {
		called("bannerFailedToLoad(" + adTypeId + ")");
	}

	@Implementation
	protected static void bannerLoaded(int adTypeId) {
		called("bannerLoaded(" + adTypeId + ")");
	}

	@Implementation
	protected static void rewardUser() {
		called("rewardUser()");
	}

	@Implementation
	protected static void checkApplicationInstalled(int isInstalled) {
		called("checkApplicationInstalled(" + isInstalled + ")");
	}

	@Implementation
	protected static void showNativeMessageBox(String title, String message) {
		called("showNativeMessageBox(" + title + ", " + message + ")");
	}
}
