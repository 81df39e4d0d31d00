/*
 * Bridges a Cocos2d-x game activity to its ad, analytics, sharing and device services through
 * static methods. Results go back through native callbacks such as interstitialReady,
 * interstitialFailedToLoad, bannerLoaded and rewardUser, each tagged with a network id and a
 * placement string. setup must run first, because nearly every method dereferences the stored
 * activity. GAStartServices must run before anything is recorded, because GASendEvent and
 * GASendScreenMeasure do nothing while the tracker is null. The AdMob interstitial and banner, the
 * banner visibility flag and the notification counter are shared static state, and UI work is
 * posted with runOnUiThread.
 */
package com.alrenor.AdNetworks;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.tkxel.ads.NuttyNewsletter;
import com.tkxel.ads.listeners.NewsletterEventListener;

import java.util.Calendar;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxRenderer;

/**
 * Holds only static members, so its state is shared by every caller for the life of the process.
 */
public class AdsHandler {
	
	/**
	 * Each NN_setupLocalNotifications call takes the current value and then increments it, so
	 * alarms scheduled in one process get distinct ids; the count starts from zero again when the
	 * process restarts.
	 */
	private static int notificationCouter = 0;
	private static final int ID_HOUSE_AD     = -1;
	
	//Ad network ids passed to the native callbacks
	private static final int ID_iADS          = 1;     
	/**
	 * Of these network ids, the methods below pass only ID_CHARTBOOST, ID_ADMOB and ID_HEYZAP to
	 * the native callbacks.
	 */
	private static final int ID_LEADBOLT      = 2;
	private static final int ID_PLAYHAVEN     = 3;
	private static final int ID_INMOBI        = 4;
	private static final int ID_HEYZAP        = 5;
	private static final int ID_CHARTBOOST    = 6;
	private static final int ID_ADCOLONY      = 7;
	private static final int ID_ADMOB         = 8;
	private static final int ID_VUNGLE        = 9;
	private static final int ID_MOBIGIRL      = 10;
	private static final int ID_AIRPUSH       = 11;
	private static final int ID_FLURRY        = 13;
	private static final int ID_STARTAPP     = 14;
	
	//Iden for Placemnets
	private static final String PLACEMENT_ID_GAME_INC   = "game_incentive";
	/**
	 * Placement labels are passed with readiness and failure callbacks and appended to analytics
	 * labels; game_incentive is used only by the Heyzap rewarded video.
	 */
	private static final String PLACEMENT_ID_GAME_SRT   = "game_start";
	private static final String PLACEMENT_ID_GAME_MID   = "game_mid";
	private static final String PLACEMENT_ID_GAME_END   = "game_end";
	
	//prepairing AdMob
	private static AdView adView;
	private static GoogleAnalytics googleAnalytics;
	/**
	 * Null until GAStartServices runs; the event and screen helpers check it, so calls made
	 * earlier are dropped rather than failing.
	 */
	private static Tracker tracker;
	
	/**
	 * Set by setup and used as context, UI-thread target and ad container; a null value here makes
	 * the other methods throw NullPointerException.
	 */
	static Cocos2dxActivity activity;
	/**
	 * Created by adMobInitializeInterstaial; adMobPresentInterstaial dereferences it without a
	 * null check, so initialization must come first.
	 */
	private static InterstitialAd interstitial;
	/**
	 * Read when the banner is created and changed by adMobInitializeBanner and adMobHideBanner; a
	 * show request made before the banner exists does not set it, so that request is not
	 * remembered.
	 */
	private static boolean showAdMobBanner = false;
	private static Bitmap bitmap;
	
	/**
	 * The Chartboost end-of-loop location is logged as cross promotion, and every other ad event
	 * here is logged as monetization.
	 */
	public static final String GA_CATEGORY_TYPE_CROSSPROMOTION = "Cross Promotion";
	public static final String GA_CATEGORY_TYPE_MONETIZATION_V2 = "Monetization v2";
	
	/**
	 * Action names sent with ad events: opening or showing counts as served, and a click or
	 * leaving the app counts as clicked.
	 */
	public static final String GA_ACTION_TYPE_AD_SERVED = "Ad Served";
	public static final String GA_ACTION_TYPE_AD_FAILED = "Ad Failed";
	public static final String GA_ACTION_TYPE_AD_CLICKED = "Ad Clicked";
	
	public static void setup(Cocos2dxActivity mainActivity) {
		activity = mainActivity;
	}
	
	// Callback when chartboost Ad failed to load
	public static void cb_failedCallbackForLocation(String location) {
		// Any location other than cb_end_loop, including an unknown one, is treated as the
		// game_start placement; location must not be null, because equals is called on it.
		if (location.equals("cb_end_loop")) {
			// A failure at the end-of-loop location is reported as game_end and logged under cross
			// promotion, not monetization.
			interstitialFailedToLoad(ID_CHARTBOOST , AdsHandler.PLACEMENT_ID_GAME_END);
			
			GASendEvent(GA_CATEGORY_TYPE_CROSSPROMOTION, 
					    GA_ACTION_TYPE_AD_FAILED, 
					    "Interstitial Chartboost " + PLACEMENT_ID_GAME_END);
			
		} else {
			interstitialFailedToLoad(ID_CHARTBOOST , AdsHandler.PLACEMENT_ID_GAME_SRT);
			
			GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, 
					    GA_ACTION_TYPE_AD_FAILED, 
					    "Interstitial Chartboost " + PLACEMENT_ID_GAME_SRT);
			
		}
	}
	
	/**
	 * Readiness uses the same location mapping as the failure callback; no analytics event is sent
	 * for a load.
	 */
	public static void cb_loadedCallbackForLocation(String location) {
		if (location.equals("cb_end_loop")) {
			interstitialReady(ID_CHARTBOOST, AdsHandler.PLACEMENT_ID_GAME_END);
		} else {
			interstitialReady(ID_CHARTBOOST, AdsHandler.PLACEMENT_ID_GAME_SRT);
		}
	}
	
	//Callback when chartboost Ad is Clicked
	public static void cb_clickedCallbackForLocation(String location) {
		// cb_end_loop clicks go to cross promotion with game_end, and any other location goes to
		// monetization with game_start.
		if (location.equals("cb_end_loop")) {
			
			GASendEvent(GA_CATEGORY_TYPE_CROSSPROMOTION, 
				        GA_ACTION_TYPE_AD_CLICKED, 
				        "Interstitial Chartboost " + PLACEMENT_ID_GAME_END);
			
		} else {
			
			GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, 
					    GA_ACTION_TYPE_AD_CLICKED, 
					    "Interstitial Chartboost " + PLACEMENT_ID_GAME_SRT);
		}
	}
	
	// Callback when chartboost ad is Shown
	public static void cb_shownCallbackForLocation(String location) {
		if (location.equals("cb_end_loop")) {
			GASendEvent(GA_CATEGORY_TYPE_CROSSPROMOTION, 
				    	GA_ACTION_TYPE_AD_SERVED, 
				    	"Interstitial Chartboost " + PLACEMENT_ID_GAME_END);
			
		} else {
			GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, 
				        GA_ACTION_TYPE_AD_SERVED, 
				        "Interstitial Chartboost " + PLACEMENT_ID_GAME_SRT);
		}
	}
			
	/**
	 * Builds a separate tracker that is not stored, sends one screen view named after the app, and
	 * leaves the shared tracker used by GASendEvent unchanged.
	 */
	public static void GAStartUniversalServices(String servicesID, String appName) {
		
		GoogleAnalytics analytics = GoogleAnalytics.getInstance(activity);
		Tracker trackerAllApps = analytics.newTracker(servicesID);
		
		// Set app name.
		if (null != trackerAllApps) {
			trackerAllApps.setScreenName(appName);
			trackerAllApps.send(new HitBuilders.AppViewBuilder().build());
		}
	}
	
	/**
	 * Replaces the shared tracker each time it runs, and advertising-id collection is enabled on
	 * the new tracker.
	 */
	public static void GAStartServices(String servicesID) {
		googleAnalytics  = GoogleAnalytics.getInstance(activity);
		tracker = googleAnalytics.newTracker(servicesID);
		tracker.enableAdvertisingIdCollection(true);
	}
	
	/**
	 * The screen name is set on the shared tracker itself, so it stays attached to later hits,
	 * including events, until another screen is measured.
	 */
	public static void GASendScreenMeasure(String screenID) {
		if (null != tracker) {
			tracker.setScreenName(screenID);
			tracker.send(new HitBuilders.AppViewBuilder().build());
		}
	}
	
	/**
	 * Events are dropped while the tracker is null; a Chartboost end-of-loop click, for example,
	 * sends category Cross Promotion, action Ad Clicked and label Interstitial Chartboost
	 * game_end.
	 */
	public static void GASendEvent(String categoryID, String actionID, String labelID) {
		if (null != tracker) {
			tracker.send(new HitBuilders.EventBuilder()
					.setCategory(categoryID)
					.setAction(actionID)
					.setLabel(labelID)
					.build());
		}
	}
	
	public static void startAirPushSmartAds() {
		
	}
	
	public static void startAirPushAllAds() {
		
	}
	
	public static void startLeadBoltPushServices(String leadboltId) {
		
	}
	
	public static void pauseLeadBoltPushServices(String leadboltId) {
		
	}
	
	public static void resumeLeadBoltPushServices(String leadboltId) {
		
	}
	
	
	public static void startLeadBoltServices(String leadboltId) {
		
	}
	
	public static void hideLeadBoltBannerAd() {
		
	}
	
public static void startLeadBoltAppWallServices(String leadboltId) {
		
	}
	
	public static void initializeVungle(String vungleID) {

	}
	
	public static void playVungleAd() {

	}
	
	public static void playIncentivizedVungleAd() {
	}

	public static void stopVungleAd() {

	}

	public static void rateApp(String appID) {
		Log.d("Rate It", "Rate it received with Id: " + appID);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appID)));
			}
		});
	}
	
	/**
	 * Does the same as rateApp apart from the log tag.
	 */
	public static void autoRateApp(String appID) {
		Log.d("Auto Rate It", "Rate it received with Id: " + appID);
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appID)));
			}
		});
	}
	
	public static void flurryStartSession(String appId) {
	}
	
	public static void flurryLogEvent(String event) {
	}
	
	public static void flurryAdsInitializeAds() {
	}
	
	public static void flurryAdsFetchAdsForSpace(String space) {
	}
	
	public static void flurryAdsDisplayAdsForSpace(String space) {
	}
	
	public static void flurryAdsForSpaceJNI(String space) {
	}
	

	public static void adcolonyInitialize(final String appId) {
	}
	
	public static void adcolonyPlayVideo(final String zoneId) {
			
	}
	
	public static void postFBStory(String story) {
		
	}
	
	/**
	 * Receives 1 or 0 from isApplicationInstalled.
	 */
	private static native void checkApplicationInstalled(int isInstalled);
	
	
	private static Bitmap makeBitmap() {
		return null;
	}
	
	/**
	 * Native dialog used by the Heyzap rewarded-video code to tell the player that a video was not
	 * finished or not available.
	 */
	static native void showNativeMessageBox(String title, String message);

	
	/********************************************************************************
	 ********************************************************************************
	 ***************************** AdMobPartical Functions **************************
	 ********************************************************************************
	 ********************************************************************************
	 ********************************************************************************/
	public static void adMobInitializeInterstaial(String interstatialId) {
		// Each call replaces the shared interstitial; the listener below reloads whichever
		// instance the field holds when an ad is closed.
		interstitial = new InterstitialAd(activity);
		interstitial.setAdUnitId(interstatialId);
		interstitial.loadAd(new AdRequest.Builder().build());
        interstitial.setAdListener(new AdListener() {
        	
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("AdMob", "interstitial onAdLoaded");
                // One loaded ad serves both placements, so readiness is reported twice, while
                // failures and analytics are reported under game_start only.
                interstitialReady(ID_ADMOB, AdsHandler.PLACEMENT_ID_GAME_SRT);
                interstitialReady(ID_ADMOB, AdsHandler.PLACEMENT_ID_GAME_END);
            }
            
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.d("AdMob", "interstitial onAdClosed");
                // Requests the next ad as soon as one is dismissed, and its later onAdLoaded again
                // reports both placements ready.
                interstitial.loadAd(new AdRequest.Builder().build());
            }
            
            @Override
            public void onAdOpened() {
            	super.onAdOpened();
            	Log.d("AdMob", "interstitial onAdOpened");
            	GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, 
	                        GA_ACTION_TYPE_AD_SERVED, 
	                        "Interstitial AdMob " + PLACEMENT_ID_GAME_SRT);
            }
            
            @Override
            public void onAdFailedToLoad(int errorCode) {
            	super.onAdFailedToLoad(errorCode);
            	Log.d("AdMob", "interstitial onAdFailedToLoad");
            	GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, 
                        GA_ACTION_TYPE_AD_FAILED, 
                        "Interstitial AdMob " + PLACEMENT_ID_GAME_SRT);
            	// Nothing here reloads after a failure; a new load starts only after an ad is
            	// closed or when this initializer runs again.
            	interstitialFailedToLoad(ID_ADMOB, AdsHandler.PLACEMENT_ID_GAME_SRT);
            }
            
            @Override
            public void onAdLeftApplication()  {
            	super.onAdLeftApplication();
            	Log.d("AdMob", "interstitial onAdLeftApplication");
            	// Leaving the application is counted as a click.
            	GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, 
                        GA_ACTION_TYPE_AD_CLICKED, 
                        "Interstitial AdMob " + PLACEMENT_ID_GAME_SRT);
            }
         });

	}
	
	/**
	 * Showing is posted to the UI thread; when no ad is loaded the request is only logged, so the
	 * game should wait for interstitialReady before calling.
	 */
	public static void adMobPresentInterstaial() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if(interstitial.isLoaded()) {
					interstitial.show();
					Log.d("AdMob", "intestitial Shown");
				} else {
					Log.d("AdMob", "intestitial notReady");
				}
            }
		});
	}
	
	
	/********************************************************************************
	 ********************************************************************************
	 *******************************AdMob Banner Functions***************************
	 ********************************************************************************
	 ********************************************************************************
	 ********************************************************************************/
	
	public static void adMobInitOnCreateBanner(String bannerId) {
		// Unlike the other banner methods, this creates and attaches views directly instead of
		// posting to the UI thread, so it must be called on the UI thread.
		adView = new AdView(activity);
		adView.setAdUnitId(bannerId);
		// A smart banner sizes itself to the screen width.
		adView.setAdSize(AdSize.SMART_BANNER);
		
		FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 
				                                                         FrameLayout.LayoutParams.WRAP_CONTENT);
		// Pins the banner to the bottom edge, and addContentView layers it on top of the existing
		// content.
		adParams.gravity = Gravity.BOTTOM;
		
		// Loading starts while the view may still be hidden, so an ad can be ready by the time
		// adMobInitializeBanner reveals it.
		adView.loadAd(new AdRequest.Builder().build());
		
		activity.addContentView(adView, adParams);
		
		// The flag is false unless a show request already succeeded on an earlier banner, so a
		// freshly created banner normally starts hidden.
		if (!showAdMobBanner) {
			adView.setVisibility(View.GONE);
		} else {
			adView.setVisibility(View.VISIBLE);
		}
		
		//listener for Banner
        adView.setAdListener(new AdListener() {
        	
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                Log.d("AdMob", "banner onAdLoaded");
                // Load results reach the native side under the AdMob id whether or not the banner
                // is visible; unlike the interstitial, no analytics events are sent.
                bannerLoaded(ID_ADMOB);
            }
            
            @Override
	        public void onAdFailedToLoad(int errorCode) {	        	
	            super.onAdFailedToLoad(errorCode);
	            Log.d("AdMob", "banner onAdFailedToLoad");
	            bannerFailedToLoad(ID_ADMOB);
            }
        });
	}
	
	/**
	 * Does nothing unless the banner both exists and is marked shown, so repeated hides have no
	 * effect.
	 */
	public static void adMobHideBanner() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if(showAdMobBanner && adView != null) {
					adView.setVisibility(View.GONE);
					showAdMobBanner = false;
				}
            }
		});
	}
	
	/**
	 * The bannerId argument is not used; the call only reveals a banner already created by
	 * adMobInitOnCreateBanner, and it is dropped if none exists yet.
	 */
	public static void adMobInitializeBanner(String bannerId) {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if (adView != null) {
					adView.setVisibility(View.VISIBLE);
					showAdMobBanner = true;
				}
            }
		});
	}
	
	/********************************************************************************
	 ********************************************************************************
	 **********************************startAPP Function*****************************
	 ********************************************************************************
	 ********************************************************************************
	 ********************************************************************************/
	
	
	public static void initStartAppServices(String developerId, String applicationId, boolean returnAd) {
		
	}
	
	public static void initStartAppInterstitial() {
		
		
	}
	
	public static void showStartAppInterstitial() {
		
	}
	
	/********************************************************************************
	 ********************************************************************************
	 ****************************PlayHaven Ads Functions*****************************
	 ********************************************************************************
	 ********************************************************************************
	 ********************************************************************************/
	public static void initializePHInterstial(String placement) {
		
	}
	
	public static void showPMInterstial(String placement) {
		
	}
	
	/********************************************************************************
	 ********************************************************************************
	 ********************************InMobi Ads Functions****************************
	 ********************************************************************************
	 ********************************************************************************
	 ********************************************************************************/
	
	public static void IM_InitInterstitial(String appId, long slotId) {
	}
	
	
	public static void IM_ShowInterstitial() {
	}
	
	public static void IM_RefreshInterstitial() {
	}
	
	
	public static void IM_InitBanner(String appId, long slotId) {
	}
	
	/********************************************************************************
	 ********************************************************************************
	 ********************************Heyzap Ads Functions****************************
	 ********************************************************************************
	 ********************************************************************************
	 ********************************************************************************/
	public static void initHZInterstitial(final String placement, final int appstoreId) {
		// Starts Heyzap only if it has not started, fetches the placement and installs one status
		// listener; calling this again fetches again and replaces the listener.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				
				if (!HeyzapAds.hasStarted()) {
					HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", activity);
				}
				
				com.heyzap.sdk.ads.InterstitialAd.fetch(placement);

				com.heyzap.sdk.ads.InterstitialAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {
				    @Override
				    public void onShow(String tag) {
				        Log.d("Heyzap","onShow");
				        
				        // All Heyzap interstitial analytics and native failure reports use
				        // game_start, whatever placement was requested.
				        GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, 
			                        GA_ACTION_TYPE_AD_SERVED, 
			                        "Interstitial Heyzap " + PLACEMENT_ID_GAME_SRT);
				    }
				    @Override
				    public void onClick(String tag) {	
				    	Log.d("Heyzap","onClick");	
				    	GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, 
				                    GA_ACTION_TYPE_AD_CLICKED, 
			                        "Interstitial Heyzap " + PLACEMENT_ID_GAME_SRT);
				    }
				    @Override
				    public void onHide(String tag) {
				    	Log.d("Heyzap", "onHide");
				        // Fetching again after the ad is hidden prepares the next display, and the
				        // next onAvailable reports both placements ready again.
				        com.heyzap.sdk.ads.InterstitialAd.fetch(placement);
				    }
				    @Override
				    public void onFailedToShow(String tag) {	
				    	Log.d("Heyzap","onFailedToShow");
				    	// A failure to show is reported to the native side the same way as a load
				    	// failure.
				    	interstitialFailedToLoad(ID_HEYZAP,PLACEMENT_ID_GAME_SRT);
				    }
				    @Override
				    public void onAvailable(String tag) {	
				    	Log.d("Heyzap","onAvailable");
				    	// A single available ad is offered for both game_start and game_end.
				    	interstitialReady(ID_HEYZAP,PLACEMENT_ID_GAME_SRT);
				    	interstitialReady(ID_HEYZAP,PLACEMENT_ID_GAME_END);
				    }
				    @Override
				    public void onFailedToFetch(String tag) {	
				    	Log.d("Heyzap","onFetch");
				    	interstitialFailedToLoad(ID_HEYZAP,PLACEMENT_ID_GAME_SRT);
				    	
				    	GASendEvent(GA_CATEGORY_TYPE_MONETIZATION_V2, 
				    			    GA_ACTION_TYPE_AD_FAILED, 
				    			    "Interstitial Heyzap " + PLACEMENT_ID_GAME_SRT);
				    }
				    @Override
				    public void onAudioStarted() {	
				    	Log.d("Heyzap","onAudioStarted");
				    }
				    @Override
				    public void onAudioFinished() {
				    	Log.d("Heyzap","onAudioFinished");
				    }
				});
			}
		});
	}
	
	/**
	 * A null placement, or one with no available ad, is ignored without any callback, so readiness
	 * has to come from interstitialReady.
	 */
	public static void showHZInterstitial(final String placement) {
		
		activity.runOnUiThread(new Runnable() {
			public void run() {
				if(placement != null) {
					if (com.heyzap.sdk.ads.InterstitialAd.isAvailable(placement)) {
						com.heyzap.sdk.ads.InterstitialAd.display(activity, placement);
					}
				}
			}
		});
	}
	
	/********************************************************************************
	 *************************Heyzap Incentivized Ads********************************
	 ********************************************************************************
	 ********************************************************************************
	 ********************************************************************************/
	
	public static void initHZIncentivizedAd() {
		
		// Uses the same start-then-fetch sequence for the fixed game_incentive placement, and adds
		// an incentive-result listener that decides whether the player is rewarded.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				
				if (!HeyzapAds.hasStarted()) {
					HeyzapAds.start("YOUR_HEYZAP_PUBLISHER_ID", activity);
				}
				
				IncentivizedAd.fetch(AdsHandler.PLACEMENT_ID_GAME_INC);

				IncentivizedAd.setOnStatusListener(new HeyzapAds.OnStatusListener() {
				@Override
				    public void onShow(String tag) {
				        Log.d("HeyzapIncentive", "onShow");
				    }
				    @Override
				    public void onHide(String tag) {
				    	Log.d("HeyzapIncentive", "onHide");
				    }
				    @Override
				    public void onFailedToShow(String tag) {	
				    	Log.d("HeyzapIncentive", "onFailedToShow");
				    }
				    @Override
				    public void onFailedToFetch(String tag) {	
				    	Log.d("HeyzapIncentive" , "onFailedToFetch");
				    	// For the rewarded placement only fetch failures and availability reach
				    	// the native side; show, hide and click are logged, and nothing goes to
				    	// analytics.
				    	interstitialFailedToLoad(ID_HEYZAP,PLACEMENT_ID_GAME_INC);
				    }
				    @Override
				    public void onClick(String tag) {
				    	Log.d("HeyzapIncentive","onClick");
				    }
				    @Override
				    public void onAvailable(String tag) {	
				    	Log.d("HeyzapIncentive","onAvailable");
				    	interstitialReady(ID_HEYZAP,PLACEMENT_ID_GAME_INC);
				    }				    
				    @Override
				    public void onAudioStarted() {	
				    	Log.d("HeyzapIncentive","onAudioStarted");
				    }
				    @Override
				    public void onAudioFinished() {
				    	Log.d("HeyzapIncentive","onAudioFinished");
				    }
				});
				
				IncentivizedAd.setOnIncentiveResultListener(new HeyzapAds.OnIncentiveResultListener() {

					@Override
					public void onIncomplete(String tag) {
						Log.d("HeyzapIncentive", "onIncomplete");
						// Both outcomes fetch again so the next request can find a video; an
						// incomplete view shows a retry message and grants nothing.
						IncentivizedAd.fetch(AdsHandler.PLACEMENT_ID_GAME_INC);
						showNativeMessageBox("Video not Completed!", "Try Unlocking Character Again");
					}

					@Override
					public void onComplete(String tag) {
						Log.d("HeyzapIncentive", "onComplete");
						IncentivizedAd.fetch(AdsHandler.PLACEMENT_ID_GAME_INC);
						// The reward is granted only on this completed path, after the next video
						// has been requested.
						rewardUser();
					}
				});

				
			}
		});
	}
	
	/**
	 * When no video is ready, the player sees a native message box instead of getting no response.
	 */
	public static void showHZIncentivizedAd() {
		
		activity.runOnUiThread(new Runnable() {
			public void run() {
				
				if (IncentivizedAd.isAvailable(PLACEMENT_ID_GAME_INC)) {
					IncentivizedAd.display(activity, PLACEMENT_ID_GAME_INC);
				} else {
					showNativeMessageBox("Video not Available!", "Try Unlocking Character Later");
				}
				
			}
		});
		
	}
	
	/********************************************************************************
	 ********************************************************************************
	 *************************Interstaial Listener  Callbacks************************
	 ********************************************************************************
	 ********************************************************************************
	 ********************************************************************************/
	//Callback called by different AdNetworks to Check if Intestital is ready for Presenation
	static native void interstitialReady(int adTypeId, String placementId);
	
	//Callback called when the incentivized video was watched to the end
	static native void rewardUser();
	
	//Callback Called when Interstial AD is not loaded
	static native void interstitialFailedToLoad(int adTypeId, String placementId);
	
	/**
	 * These two callbacks receive the AdMob banner load results along with the network id.
	 */
	private static native void bannerFailedToLoad(int adTypeId);
	
	private static native void bannerLoaded(int adTypeId);

	/**
	 * Only sets static fields on the renderer, and takeScreenshot is set last so the name and size
	 * are in place first. For imageName shot on the 5th at 3:07:09 PM the name becomes
	 * shot_5_3_7_9_1, because DATE is the day of the month, HOUR uses a 12-hour clock, AM_PM is 0
	 * or 1, and no field is zero-padded. Each field reads a fresh Calendar, so the values can
	 * cross a second boundary.
	 */
	public static void saveScreenshotToGallery(final String imageName) {
		activity.runOnUiThread(new Runnable(){
            public void run() {
            	// the renderer picks up these values and saves the next frame
        		Cocos2dxRenderer.imageName = imageName + "_" + Calendar.getInstance().get(Calendar.DATE) + 
        				               "_" + Calendar.getInstance().get(Calendar.HOUR) + 
        				               "_" + Calendar.getInstance().get(Calendar.MINUTE) + 
        				               "_" + Calendar.getInstance().get(Calendar.SECOND) + 
        				               "_" + Calendar.getInstance().get(Calendar.AM_PM);
        		
        		// Width and height in pixels come from the default display at the moment of the
        		// request.
        		Cocos2dxRenderer.width = activity.getWindow().getWindowManager().getDefaultDisplay().getWidth();
        		Cocos2dxRenderer.height = activity.getWindow().getWindowManager().getDefaultDisplay().getHeight();
        		Cocos2dxRenderer.takeScreenshot = true;
            
            }
        });
	}
	
	/**
	 * Shares plain text through the system chooser, with the subject placed in both the subject
	 * and title extras.
	 */
	public static void viralShare(final String subject, final String text, final String imageName) {
		
		activity.runOnUiThread(new Runnable() {
			public void run() {
							
				Intent sendIntent = new Intent();
				sendIntent.setAction(Intent.ACTION_SEND);		
				sendIntent.putExtra(Intent.EXTRA_SUBJECT, subject);	
				sendIntent.putExtra(Intent.EXTRA_TITLE, subject);
				sendIntent.putExtra(Intent.EXTRA_TEXT, text);
				sendIntent.setType("text/plain");
				activity.startActivity(Intent.createChooser(sendIntent, "Share to ... "));
				
            }
        });	
	}
	
	/**
	 * The dialog runs on the UI thread, and its Yes and No presses become analytics events under
	 * the Viral category, which are dropped while the tracker is not started.
	 */
	public static void viralNewsletter() {
		
		Log.d("Subscriber Newsletter", "Subscriber to newsletter dialog.");
		
		activity.runOnUiThread(new Runnable() {
			public void run() {
				
				NuttyNewsletter.getInstance().showNewsletterSubscribeDialog(activity, new NewsletterEventListener() {
					
					@Override
					public void onNewsletterYesButtonClick() {
						GASendEvent("Viral", "Button", "NewsletterYes");	
					}
					
					@Override
					public void onNewsletterNoButtonClick() {
						GASendEvent("Viral", "Button", "NewsletterNo");
					}
				});
				
            }
        });
		
	}
	
	/**
	 * period is in seconds from the current wall-clock time, so 3600 fires about an hour later;
	 * multiplying by 1000L keeps the product in long, so large periods do not overflow int.
	 * RTC_WAKEUP wakes the device when the alarm is due.
	 */
	public static void NN_setupLocalNotifications(String action, String body, int period) {
		// The id is used both as the receiver extra and as the PendingIntent request code, so each
		// alarm gets its own PendingIntent instead of replacing the previous one.
		int notificationId = notificationCouter++;
		Intent intent = new Intent(activity, LocalNotificationReceiver.class);
		intent.putExtra(LocalNotificationReceiver.EXTRA_ID, notificationId);
		intent.putExtra(LocalNotificationReceiver.EXTRA_TITLE, action);
		intent.putExtra(LocalNotificationReceiver.EXTRA_TEXT, body);
		// FLAG_IMMUTABLE prevents the sender of the broadcast from changing its extras.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(activity, notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
		AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + period * 1000L, pendingIntent);
	}
	
	/**
	 * Returns 2 when any Wi-Fi or mobile network reports connected and 0 otherwise, and never
	 * returns 1; with Wi-Fi off and mobile data connected the result is 2, while other network
	 * types are ignored.
	 */
	public static int NetworkIsPresent() {
		
		int network = 0;
	    
		ConnectivityManager connect = (ConnectivityManager) activity.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo[] netInfo = connect.getAllNetworkInfo();
	    
	    boolean  haveConnectedWifi = false;
	    boolean haveConnectedMobile = false;
	    
	    // Network types are matched by name, ignoring case.
	    for (NetworkInfo ni : netInfo) { 
	    	if (ni.getTypeName().equalsIgnoreCase("WIFI"))
	          if (ni.isConnected())
	             haveConnectedWifi = true; 
	        if (ni.getTypeName().equalsIgnoreCase("MOBILE"))
	          if (ni.isConnected())
	             haveConnectedMobile = true; 
	      }
	  
	    if(haveConnectedWifi || haveConnectedMobile)
	    	network = 2;
	    
		return network; 
	}
	
	/**
	 * Answers through the native callback instead of a return value: 1 when the package lookup
	 * succeeds and 0 when it throws NameNotFoundException. The returned info is discarded, so the
	 * GET_ACTIVITIES flag does not affect the answer.
	 */
	public static void isApplicationInstalled(String appPackageName) {
		
		PackageManager packageManager = activity.getPackageManager();
		try {
			packageManager.getPackageInfo(appPackageName, PackageManager.GET_ACTIVITIES);
			checkApplicationInstalled(1);
		} catch (PackageManager.NameNotFoundException e) {
			checkApplicationInstalled(0);
		}
		
	}
}
