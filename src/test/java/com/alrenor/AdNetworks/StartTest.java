/*
 * Checks that AppActivity hands itself to AdsHandler, and that isApplicationInstalled tells the
 * native side 1 for this app's own package and 0 for an unknown one.
 */
package com.alrenor.AdNetworks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.List;

import org.junit.Test;

public class StartTest extends RunningGame {

	@Test
	public void appActivityHandsItselfToAdsHandler() {
		assertSame(activity, AdsHandler.activity);

		AdsHandler.isApplicationInstalled(activity.getPackageName());
		AdsHandler.isApplicationInstalled("no.such.app");

		assertEquals(List.of("checkApplicationInstalled(1)", "checkApplicationInstalled(0)"), logged("Native"));
	}
}
