// Stand-in for Google Mobile Ads' AdSize: only the smart banner, full width at the screen's edge.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}
}
