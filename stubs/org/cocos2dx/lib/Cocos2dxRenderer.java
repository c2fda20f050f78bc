package org.cocos2dx.lib;

import android.util.Log;

/**
 * Stand-in for the cocos2d-x engine's renderer: the keys it would hand to the native game are
 * logged under the tag "Cocos2dxRenderer".
 */
public class Cocos2dxRenderer {

	public static final String TAG = "Cocos2dxRenderer";

	public void handleKeyDown(int keyCode) {
		Log.i(TAG, "handleKeyDown " + keyCode);
	}
}
