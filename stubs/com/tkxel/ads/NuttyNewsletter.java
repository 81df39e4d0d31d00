// Stand-in for the newsletter library: a dialog asking to subscribe, whose Yes and No buttons
// report to the listener.
package com.tkxel.ads;

import android.app.Activity;
import android.app.AlertDialog;

import com.tkxel.ads.listeners.NewsletterEventListener;

public class NuttyNewsletter {
	private static final NuttyNewsletter instance = new NuttyNewsletter();

	public static NuttyNewsletter getInstance() {
		return instance;
	}

	public void showNewsletterSubscribeDialog(Activity activity, final NewsletterEventListener listener) {
		new AlertDialog.Builder(activity)
				.setTitle("Newsletter")
				.setMessage("Subscribe to our newsletter?")
				.setPositiveButton("Yes", (dialog, which) -> listener.onNewsletterYesButtonClick())
				.setNegativeButton("No", (dialog, which) -> listener.onNewsletterNoButtonClick())
				.show();
	}
}
