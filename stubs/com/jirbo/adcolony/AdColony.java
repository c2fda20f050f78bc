package com.jirbo.adcolony;

import android.app.Activity;

/**
 * Stand-in for the AdColony SDK (not here; not reached while the account is MIMELOR): no zone
 * ever has an ad ready.
 */
public class AdColony {

	/**
	 * Does nothing, unlike AdColony.
	 */
	public static void configure(Activity activity, String clientOptions, String appId,
			String... zoneIds) {
	}

	public static void addAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
	}

	public static void resume(Activity activity) {
	}

	public static void pause() {
	}
}
