package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Stand-in for AdMob's banner (AdMob is not here): a load is answered later on the main looper
 * with a plain solid box of the ad size's height, or with no fill once a test has asked for it.
 */
public class AdView extends View {

	public static final int ERROR_CODE_NO_FILL = 3;
	private static boolean noFill;
	private AdSize adSize;
	private AdListener adListener;

	public AdView(Context context) {
		super(context);
	}

	/** For tests: makes the loads that follow fail with no fill. */
	public static void setNoFill(boolean noFill) {
		AdView.noFill = noFill;
	}

	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
	}

	/**
	 * The id is dropped here, unlike AdMob, whose loadAd throws if no ad unit id was set.
	 */
	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest adRequest) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (noFill) {
					adListener.onAdFailedToLoad(ERROR_CODE_NO_FILL);
				} else {
					setBackgroundColor(0xFFE0A020);
					adListener.onAdLoaded();
				}
			}
		});
	}

	public void destroy() {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) (adSize.heightDp * getResources().getDisplayMetrics().density + 0.5f);
		setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}
}
