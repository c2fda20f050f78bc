package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad size (AdMob is not here): the banner's height in dp.
 */
public class AdSize {

	/**
	 * The height is fixed at 50 dp here, while AdMob's smart banner height depends on the screen's
	 * height.
	 */
	public static final AdSize SMART_BANNER = new AdSize(50);

	final int heightDp;

	AdSize(int heightDp) {
		this.heightDp = heightDp;
	}
}
