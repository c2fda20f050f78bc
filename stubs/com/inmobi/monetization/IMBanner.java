package com.inmobi.monetization;

import android.app.Activity;
import android.view.View;

/**
 * Stand-in for InMobi's banner (InMobi is not here): every load answers no fill.
 */
public class IMBanner extends View {

	public static final int INMOBI_AD_UNIT_320X50 = 15;
	private IMBannerListener listener;

	public IMBanner(Activity activity, String appId, int adSize) {
		super(activity);
	}

	public void setAdSize(int adSize) {
	}

	public void setAppId(String appId) {
	}

	public void setIMBannerListener(IMBannerListener listener) {
		this.listener = listener;
	}

	public void loadBanner() {
		listener.onBannerRequestFailed(this, IMErrorCode.NO_FILL);
	}

	public void destroy() {
	}
}
