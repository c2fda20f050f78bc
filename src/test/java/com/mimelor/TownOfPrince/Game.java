package com.mimelor.TownOfPrince;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.atmarkplant.cocos2dx.jni.AndroidJNI;
import com.google.android.gms.ads.AdView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Plays Android's and the native game's part for the tests. */
final class Game {

	/** Starts the game from its launcher intent, as Android does. */
	static TownOfPrince launch() {
		return start(TownOfPrince.class,
				new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
	}

	static <T extends Activity> T start(Class<T> activity, Intent intent) {
		// The delayed ad setup's AsyncTask runs at once, so that its onPostExecute waits on the main looper.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// setup() takes the activity through create, start, resume and visible before returning.
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	/** Lets the 12 s of delayed setup pass. */
	static void waitForSetup() {
		// Runs the delayed tasks due within 12 s. The idle after it then runs whatever those tasks
		// posted for now.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
		shadowOf(Looper.getMainLooper()).idle();
	}

	static TownOfPrince launchAndWait() {
		TownOfPrince activity = launch();
		waitForSetup();
		return activity;
	}

	static SharedPreferences preferences() {
		Context context = RuntimeEnvironment.getApplication();
		// The tests seed and read the game's settings in this file, which is named after the
		// package.
		return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
	}

	/** What the native game was told, in order. */
	static List<String> told() {
		List<String> messages = new ArrayList<String>();
		// The JNI bridge logs each message under AndroidJNI.TAG, so this lists them in order. The
		// list is empty if the game was told nothing.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AndroidJNI.TAG)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** The banner in the activity's content, or null. */
	static AdView banner(Activity activity) {
		return find(activity.findViewById(android.R.id.content), AdView.class);
	}

	/**
	 * Depth first, in child order. The view itself counts. The result is null if nothing matches.
	 */
	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
