/*
 * Drives AdsHandler's AdMob and Heyzap calls against the stub SDKs and checks two logs: the
 * shadowed native calls under "Native" and the analytics hits under "GAv4". After each handler
 * call, idle() runs the main looper so that the stubs' posted load or fetch answers arrive before
 * the next step. The stubs succeed for a non-empty id or tag and fail for an empty one, which is
 * how the failure paths are reached.
 */
package com.alrenor.AdNetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import java.util.List;

import org.junit.Test;

public class AdsTest extends RunningGame {

	@Test
	public void adMobInterstitialIsReadyShownAndLoadedAgain() {
		// Any non-empty ad unit id loads in the stub AdRequest; the first idle delivers that
		// answer before the ad is presented.
		AdsHandler.adMobInitializeInterstaial("ca-app-pub-1/2");
		idle();
		AdsHandler.adMobPresentInterstaial();
		// The second idle delivers the answer to the load that follows the show.
		idle();

		List<String> ready = List.of("interstitialReady(8, game_start)", "interstitialReady(8, game_end)");
		// Each successful load reports ready for both game_start and game_end, so the first load
		// and the reload after the show give four calls in this order.
		assertEquals(List.of(ready.get(0), ready.get(1), ready.get(0), ready.get(1)), logged("Native"));
		// Only the show is counted in analytics, as Ad Served for game_start; readiness sends no
		// hit.
		assertEquals(List.of(event("Monetization v2", "Ad Served", "Interstitial AdMob game_start")), logged("GAv4"));
	}

	@Test
	public void adMobInterstitialThatFailsIsNotShown() {
		// An empty ad unit id makes the stub AdRequest answer onAdFailedToLoad, so the later
		// present finds nothing loaded.
		AdsHandler.adMobInitializeInterstaial("");
		idle();
		AdsHandler.adMobPresentInterstaial();
		idle();

		assertEquals(List.of("interstitialFailedToLoad(8, game_start)"), logged("Native"));
		assertEquals(List.of(event("Monetization v2", "Ad Failed", "Interstitial AdMob game_start")), logged("GAv4"));
		// The string is matched exactly as the handler logs it under the "AdMob" tag.
		assertTrue(logged("AdMob").contains("intestitial notReady"));
	}

	@Test
	public void adMobBannerIsAddedHiddenThenShownAndHidden() {
		// The banner view is created and loaded here; the first idle brings the load answer that
		// gives bannerLoaded(8).
		AdsHandler.adMobInitOnCreateBanner("ca-app-pub-1/3");
		idle();
		ViewGroup content = activity.findViewById(android.R.id.content);
		// The banner is expected to be the last child added to the activity's content frame.
		View banner = content.getChildAt(content.getChildCount() - 1);
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) banner.getLayoutParams();

		assertTrue(banner instanceof AdView);
		assertEquals(Gravity.BOTTOM, params.gravity);
		assertEquals(FrameLayout.LayoutParams.MATCH_PARENT, params.width);
		// The banner stays hidden after loading until the game asks for it.
		assertEquals(View.GONE, banner.getVisibility());
		assertEquals(List.of("bannerLoaded(8)"), logged("Native"));

		// Visibility changes at once, with no idle, so show and hide act directly on the view
		// created at startup.
		AdsHandler.adMobInitializeBanner("ignored");
		assertEquals(View.VISIBLE, banner.getVisibility());
		AdsHandler.adMobHideBanner();
		assertEquals(View.GONE, banner.getVisibility());
	}

	@Test
	public void adMobBannerThatFailsIsReported() {
		AdsHandler.adMobInitOnCreateBanner("");
		idle();

		assertEquals(List.of("bannerFailedToLoad(8)"), logged("Native"));
	}

	@Test
	public void heyzapInterstitialIsReadyShownAndFetchedAgain() {
		// Heyzap calls reach the native side with ad type id 5, where AdMob's use 8.
		AdsHandler.initHZInterstitial("game_start", 1);
		idle();
		AdsHandler.showHZInterstitial("game_start");
		idle();

		List<String> ready = List.of("interstitialReady(5, game_start)", "interstitialReady(5, game_end)");
		assertEquals(List.of(ready.get(0), ready.get(1), ready.get(0), ready.get(1)), logged("Native"));
		assertEquals(List.of(event("Monetization v2", "Ad Served", "Interstitial Heyzap game_start")), logged("GAv4"));
	}

	@Test
	public void heyzapInterstitialWithoutPlacementFailsAndShowsNothing() {
		// An empty placement makes the stub AdUnit fail the fetch; showing with null then shows
		// nothing and sends no Ad Served hit.
		AdsHandler.initHZInterstitial("", 1);
		idle();
		AdsHandler.showHZInterstitial(null);
		idle();

		// The failure is still reported under game_start, even though the fetched tag was empty.
		assertEquals(List.of("interstitialFailedToLoad(5, game_start)"), logged("Native"));
		assertEquals(List.of(event("Monetization v2", "Ad Failed", "Interstitial Heyzap game_start")), logged("GAv4"));
	}

	@Test
	public void heyzapRewardedVideoRewardsTheUserOrTellsNoneIsReady() {
		AdsHandler.initHZIncentivizedAd();
		idle();
		// The first show finds the fetched video, completes it and so rewards the user; the
		// handler then fetches again.
		AdsHandler.showHZIncentivizedAd();
		// The next video is still being fetched.
		AdsHandler.showHZIncentivizedAd();
		idle();

		// Order matters: the second show's message box comes before the second ready, because that
		// fetch only answers during the final idle.
		assertEquals(List.of("interstitialReady(5, game_incentive)", "rewardUser()",
				"showNativeMessageBox(Video not Available!, Try Unlocking Character Later)",
				"interstitialReady(5, game_incentive)"), logged("Native"));
	}
}
