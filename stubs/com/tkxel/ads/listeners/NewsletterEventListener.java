// Stand-in for the newsletter library's listener: the answer to the subscribe dialog.
package com.tkxel.ads.listeners;

public interface NewsletterEventListener {
	void onNewsletterYesButtonClick();

	void onNewsletterNoButtonClick();
}
