package com.inmobi.monetization;

import android.app.Activity;

/**
 * Stand-in for InMobi's interstitial (InMobi is not here): every load answers no fill, so
 * nothing is shown.
 */
public class IMInterstitial {

	private IMInterstitialListener listener;

	public IMInterstitial(Activity activity, String appId) {
	}

	public void setIMInterstitialListener(IMInterstitialListener listener) {
		this.listener = listener;
	}

	public void loadInterstitial() {
		// Always fails, synchronously, unlike InMobi.
		listener.onInterstitialFailed(this, IMErrorCode.NO_FILL);
	}

	public void show() {
	}
}
