package org.cocos2dx.lib;

import android.content.Context;
import android.provider.Settings;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

/**
 * Stand-in for the engine's AdMob helper: this device's AdMob test id, the upper-case MD5 hex of
 * its ANDROID_ID.
 */
public class AISAdmob {

	public static String getTestDeviceId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest(String.valueOf(androidId).getBytes());
			return String.format(Locale.US, "%032X", new BigInteger(1, md5));
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
