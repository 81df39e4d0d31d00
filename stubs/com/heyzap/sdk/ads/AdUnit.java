// Part of the Heyzap stand-in: the ads of one kind, by tag. There is no ad server: a fetch answers
// later on the main looper, a non-empty tag becoming available and a null or empty one failing.
// Displaying an available ad shows it, completes it when it is a rewarded video, and hides it.
package com.heyzap.sdk.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Consumer;

class AdUnit {
	private final Set<String> available = new HashSet<>();
	HeyzapAds.OnStatusListener statusListener;
	HeyzapAds.OnIncentiveResultListener incentiveResultListener;

	private void tell(Consumer<HeyzapAds.OnStatusListener> call) {
		if (statusListener != null) {
			call.accept(statusListener);
		}
	}

	void fetch(String tag) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (tag == null || tag.isEmpty()) {
				tell(listener -> listener.onFailedToFetch(tag));
				return;
			}
			available.add(tag);
			tell(listener -> listener.onAvailable(tag));
		});
	}

	boolean isAvailable(String tag) {
		return available.contains(tag);
	}

	void display(String tag) {
		if (!available.remove(tag)) {
			tell(listener -> listener.onFailedToShow(tag));
			return;
		}
		tell(listener -> listener.onShow(tag));
		if (incentiveResultListener != null) {
			incentiveResultListener.onComplete(tag);
		}
		tell(listener -> listener.onHide(tag));
	}
}
