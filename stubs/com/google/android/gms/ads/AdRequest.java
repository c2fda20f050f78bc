package com.google.android.gms.ads;

/**
 * Stand-in for AdMob's ad request (AdMob is not here): no ad is asked of any server.
 */
public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {

		/**
		 * The id is ignored here, unlike AdMob's builder, which records it as a test device.
		 */
		public Builder addTestDevice(String deviceId) {
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
