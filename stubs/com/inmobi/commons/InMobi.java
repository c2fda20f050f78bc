package com.inmobi.commons;

import android.app.Activity;

/**
 * Stand-in for the InMobi SDK (not here; not reached while the account is MIMELOR).
 */
public class InMobi {

	public static void initialize(Activity activity, String propertyId) {
	}
}
