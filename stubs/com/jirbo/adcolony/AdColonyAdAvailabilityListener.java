package com.jirbo.adcolony;

/**
 * Stand-in for AdColony's availability listener (AdColony is not here).
 */
public interface AdColonyAdAvailabilityListener {
	void onAdColonyAdAvailabilityChange(boolean isReady, String zoneId);
}
