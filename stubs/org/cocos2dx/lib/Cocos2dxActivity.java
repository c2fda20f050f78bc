package org.cocos2dx.lib;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * Stand-in for the cocos2d-x engine's activity: shows the game's view as content and keeps the
 * renderer. The engine itself is not here.
 */
public class Cocos2dxActivity extends Activity {

	private static Context context;
	protected Cocos2dxGLSurfaceView mGLSurfaceView;
	protected Cocos2dxRenderer renderer;
	private onLoadInterstitialListener interstitialListener;

	public interface onLoadInterstitialListener {
		void onLoadInterstitial();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = getApplicationContext();
		mGLSurfaceView = new Cocos2dxGLSurfaceView(this);
		renderer = new Cocos2dxRenderer();
		setContentView(mGLSurfaceView);
	}

	/** True once ads were bought: hideAd() saves the flag in the preferences named after the package. */
	public static boolean checkAd() {
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
				.getBoolean("isAdPurchased", false);
	}

	public void setOnLoadInterstitialListener(onLoadInterstitialListener listener) {
		interstitialListener = listener;
	}
}
