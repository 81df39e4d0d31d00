/*
 * Checks the analytics calls through the stub Tracker's "GAv4" log and the Chartboost callbacks'
 * mapping onto native calls and analytics events. The tracker kept by RunningGame's
 * GAStartServices("UA-T") sends with advertising id collection on, while the universal-services
 * tracker is a separate one.
 */
package com.alrenor.AdNetworks;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class AnalyticsTest extends RunningGame {

	@Test
	public void universalServicesSendOneScreenViewOnTheirOwnTracker() {
		// This makes its own tracker with the given id and screen name, advertising id off, and
		// sends one screen view; the later event still goes through the kept UA-T tracker.
		AdsHandler.GAStartUniversalServices("UA-1-1", "My Game");
		AdsHandler.GASendEvent("Viral", "Button", "Share");

		assertEquals(List.of("hit UA-1-1 screen=My Game adid=false {type=screenview}",
				event("Viral", "Button", "Share")), logged("GAv4"));
	}

	@Test
	public void keptTrackerSendsScreenViewsAndEvents() {
		// The screen name is set on the kept tracker, so the following event carries screen=Menu
		// rather than the null that event() assumes.
		AdsHandler.GASendScreenMeasure("Menu");
		AdsHandler.GASendEvent("Viral", "Button", "Share");

		assertEquals(List.of("hit UA-T screen=Menu adid=true {type=screenview}",
				"hit UA-T screen=Menu adid=true {type=event, category=Viral, action=Button, label=Share}"),
				logged("GAv4"));
	}

	@Test
	public void nothingIsSentWhileNoTrackerIsKept() {
		// Clearing the static field leaves the handler as if GAStartServices had never run.
		ReflectionHelpers.setStaticField(AdsHandler.class, "tracker", null);

		AdsHandler.GASendScreenMeasure("Menu");
		AdsHandler.GASendEvent("Viral", "Button", "Share");

		assertEquals(List.of(), logged("GAv4"));
	}

	@Test
	public void chartboostReadyAndFailedMapOnlyTheEndLoopToGameEnd() {
		// Only cb_end_loop maps to game_end; any other location maps to game_start.
		AdsHandler.cb_loadedCallbackForLocation("cb_end_loop");
		AdsHandler.cb_loadedCallbackForLocation("cb_menu");
		AdsHandler.cb_failedCallbackForLocation("cb_end_loop");
		AdsHandler.cb_failedCallbackForLocation("cb_menu");

		assertEquals(List.of("interstitialReady(6, game_end)", "interstitialReady(6, game_start)",
				"interstitialFailedToLoad(6, game_end)", "interstitialFailedToLoad(6, game_start)"), logged("Native"));
		// Loaded callbacks send no hit; failures at game_end go under "Cross Promotion", those at
		// game_start under "Monetization v2".
		assertEquals(List.of(event("Cross Promotion", "Ad Failed", "Interstitial Chartboost game_end"),
				event("Monetization v2", "Ad Failed", "Interstitial Chartboost game_start")), logged("GAv4"));
	}

	@Test
	public void chartboostShownAndClickedAreReportedToAnalytics() {
		// Shown is counted as Ad Served and clicked as Ad Clicked, with the same
		// location-to-category mapping as the failures.
		AdsHandler.cb_shownCallbackForLocation("cb_end_loop");
		AdsHandler.cb_clickedCallbackForLocation("cb_menu");

		assertEquals(List.of(event("Cross Promotion", "Ad Served", "Interstitial Chartboost game_end"),
				event("Monetization v2", "Ad Clicked", "Interstitial Chartboost game_start")), logged("GAv4"));
	}
}
