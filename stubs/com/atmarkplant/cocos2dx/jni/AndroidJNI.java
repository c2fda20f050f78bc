package com.atmarkplant.cocos2dx.jni;

import android.util.Log;

/**
 * Stand-in for the native game's JNI bridge: the game is not here, so each message it would be
 * told is logged under the tag "AndroidJNI".
 */
public class AndroidJNI {

	public static final String TAG = "AndroidJNI";

	public static void purchaseResponse(String productId) {
		Log.i(TAG, "purchaseResponse " + productId);
	}

	public static void ScaleMyView(String percentage) {
		Log.i(TAG, "ScaleMyView " + percentage);
	}
}
