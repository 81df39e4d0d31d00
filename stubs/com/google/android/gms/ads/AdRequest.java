// Stand-in for Google Mobile Ads' AdRequest. There is no ad server: a request answers later on the
// main looper, loading for a non-empty ad unit id and failing with ERROR_CODE_INVALID_REQUEST for
// a null or empty one.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Supplier;

public class AdRequest {
	public static final int ERROR_CODE_INVALID_REQUEST = 1;

	private AdRequest() {
	}

	// The listener is read when the answer comes, so one set after loadAd hears it.
	void answer(String adUnitId, Supplier<AdListener> listener, Runnable loaded) {
		new Handler(Looper.getMainLooper()).post(() -> {
			AdListener adListener = listener.get();
			if (adUnitId == null || adUnitId.isEmpty()) {
				if (adListener != null) {
					adListener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
				}
				return;
			}
			loaded.run();
			if (adListener != null) {
				adListener.onAdLoaded();
			}
		});
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
