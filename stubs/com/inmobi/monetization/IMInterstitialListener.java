package com.inmobi.monetization;

import java.util.Map;

/**
 * Stand-in for InMobi's interstitial listener (InMobi is not here).
 */
public interface IMInterstitialListener {
	void onShowInterstitialScreen(IMInterstitial interstitial);

	void onLeaveApplication(IMInterstitial interstitial);

	void onInterstitialLoaded(IMInterstitial interstitial);

	void onInterstitialInteraction(IMInterstitial interstitial, Map params);

	void onInterstitialFailed(IMInterstitial interstitial, IMErrorCode error);

	void onDismissInterstitialScreen(IMInterstitial interstitial);
}
