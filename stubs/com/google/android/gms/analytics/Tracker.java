// Stand-in for Google Analytics v4's Tracker. There is no server: send() logs the hit under the
// tag "GAv4" with the tracker's id, its screen name and the hit's fields.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;

public class Tracker {
	private final String trackingId;
	private String screenName;
	private boolean advertisingIdCollection = false;

	Tracker(String trackingId) {
		this.trackingId = trackingId;
	}

	public void setScreenName(String screenName) {
		this.screenName = screenName;
	}

	public void enableAdvertisingIdCollection(boolean enabled) {
		advertisingIdCollection = enabled;
	}

	public void send(Map<String, String> hit) {
		Log.i("GAv4", "hit " + trackingId + " screen=" + screenName + " adid=" + advertisingIdCollection + " " + hit);
	}
}
