package com.alrenor.AdNetworks;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Opens AppActivity as the game does, keeps an analytics tracker, and reads what was logged. */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningGame {
	protected AppActivity activity;

	@Before
	public void openGame() {
		// A fresh activity for each test; its onCreate hands it to AdsHandler.
		activity = Robolectric.buildActivity(AppActivity.class).setup().get();
		// Keeps the UA-T tracker whose hits event() spells out, with a null screen name and
		// adid=true.
		AdsHandler.GAStartServices("UA-T");
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The messages logged under tag: "Native" for the native side's calls, "GAv4" for analytics hits. */
	protected static List<String> logged(String tag) {
		return ShadowLog.getLogsForTag(tag).stream().map(log -> log.msg).collect(Collectors.toList());
	}

	/** An event hit as the kept tracker sends it. */
	protected static String event(String category, String action, String label) {
		// Must match the Tracker stub's log line character for character, or every comparison
		// fails.
		return "hit UA-T screen=null adid=true {type=event, category=" + category + ", action=" + action
				+ ", label=" + label + "}";
	}
}
