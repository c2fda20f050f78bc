package org.cocos2dx.lib;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

/**
 * Stand-in for the cocos2d-x engine's GL view: a plain black view where the game would draw.
 * There is no GL thread here, so queued events run at once.
 */
public class Cocos2dxGLSurfaceView extends View {

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
		setBackgroundColor(Color.BLACK);
	}

	public void queueEvent(Runnable event) {
		event.run();
	}
}
