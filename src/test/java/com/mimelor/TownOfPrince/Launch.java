/*
 * Diagnostic run rather than a check: it resolves and starts the launcher activity, waits out the
 * delayed setup through Game, then prints the content view tree, any showing dialog's window and
 * the messages logged under the native bridge and renderer tags. It asserts nothing, so it fails
 * only on an exception.
 */
package com.mimelor.TownOfPrince;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.atmarkplant.cocos2dx.jni.AndroidJNI;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the game as Android would: run by "mvn -q test -Dtest=Launch", it resolves the launcher
 * activity from the manifest, starts it, lets the 12 s of delayed setup pass and prints what
 * shows and what the game was told.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void start() throws Exception {
		// Limiting the intent to this package makes resolveActivity pick this app's launcher from
		// the manifest.
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(RuntimeEnvironment.getApplication().getPackageName());
		ActivityInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.resolveActivity(intent, 0).activityInfo;
		System.out.println("Launcher: " + launcher.name);
		Activity activity = Game.start(Class.forName(launcher.name).asSubclass(Activity.class), intent);
		Game.waitForSetup();

		System.out.println("Content:");
		print(activity.findViewById(android.R.id.content), "  ");
		// Null when no dialog was ever shown; a dismissed dialog is skipped.
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			System.out.println("Dialog:");
			print(dialog.getWindow().getDecorView(), "  ");
		}
		System.out.println("Log:");
		for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
			if (item.tag.equals(AndroidJNI.TAG) || item.tag.equals(Cocos2dxRenderer.TAG)) {
				System.out.println("  " + item.tag + ": " + item.msg);
			}
		}
	}

	/**
	 * Prints one line per view, depth-first, each child indented two more spaces; a TextView adds
	 * its text in quotes and a view that is not visible is marked hidden.
	 */
	private static void print(View view, String indent) {
		String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
		System.out.println(indent + view.getClass().getSimpleName() + text + " " + view.getWidth()
				+ "x" + view.getHeight() + " at " + view.getLeft() + "," + view.getTop()
				+ (view.getVisibility() == View.VISIBLE ? "" : " (hidden)"));
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
