/*
 * Robolectric tests of the game activity: the daily alarm and banner set up at launch, creation
 * when brought to the front, the back key on and off the main screen, switching language, and a
 * launch after the no-ads purchase.
 */
package com.mimelor.TownOfPrince;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.gameimax.dialog.AISNewDialog2;
import com.google.android.gms.ads.AdView;

import org.cocos2dx.lib.Cocos2dxRenderer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TownOfPrinceTest {

	/**
	 * imageList is static, so a bitmap added by one test is cleared before the next.
	 */
	@After
	public void serveNoAds() {
		AISNewDialog2.imageList.clear();
	}

	private static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	@Test
	public void launch() {
		TownOfPrince activity = Game.launch();

		AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
		// Launch schedules a repeating daily alarm that fires MyReceiver.
		ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
		assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
		assertEquals(MyReceiver.class.getName(),
				shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
		// The exit message is already set in English before the delayed setup runs.
		assertEquals(activity.getString(R.string.message_english), GameimaxActivityWithoutMoreRate.message);

		Game.waitForSetup();
		AdView banner = Game.banner(activity);
		View content = activity.findViewById(android.R.id.content);
		assertTrue(banner.getHeight() > 0);
		// After setup the banner has a height and sits at the bottom of the content.
		assertEquals(content.getBottom(), banner.getBottom());
		assertTrue(Game.told().get(0).startsWith("ScaleMyView "));
	}

	@Test
	public void recreatedFromTheFront() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
		// Only create runs, so the check covers onCreate with the brought-to-front flag.
		TownOfPrince activity = Robolectric.buildActivity(TownOfPrince.class, intent).create().get();

		// Android refuses an activity whose onCreate did not go through Activity.onCreate.
		assertTrue((Boolean) ReflectionHelpers.getField(activity, "mCalled"));
	}

	@Test
	public void backKey() {
		TownOfPrince activity = Game.launch();

		// Off the main screen, back shows no dialog and goes to the renderer as a back key press.
		TownOfPrince.mainScreenFalse();
		activity.onBackPressed();
		assertNull(ShadowDialog.getLatestDialog());
		List<ShadowLog.LogItem> keys = ShadowLog.getLogsForTag(Cocos2dxRenderer.TAG);
		assertEquals("handleKeyDown " + KeyEvent.KEYCODE_BACK, keys.get(0).msg);

		TownOfPrince.mainScreenTrue();
		activity.onBackPressed();
		// On the main screen, back opens the exit dialog; Cancel closes it and the game keeps
		// running.
		Dialog exit = GameimaxActivityWithoutMoreRate.adDialog;
		assertTrue(exit.isShowing());
		exit.findViewById(R.id.alertCancel).performClick();
		assertFalse(exit.isShowing());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		// adDialog is read again after the second back press rather than reusing exit; OK finishes
		// the activity.
		GameimaxActivityWithoutMoreRate.adDialog.findViewById(R.id.alertOk).performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void language() {
		Game.preferences().edit().putInt("language", MyReceiver.GERMAN).commit();
		TownOfPrince activity = Game.launch();
		TownOfPrince.mainScreenTrue();
		// The test relies on getInstance to set up the exit dialog in the saved language.
		TownOfPrince.getInstance();
		assertEquals(activity.getString(R.string.alert_german),
				text(GameimaxActivityWithoutMoreRate.adDialog, R.id.alertTitle));
		GameimaxActivityWithoutMoreRate.adDialog.dismiss();

		// Language "1" is saved as FRENCH; the -1 default tells a missing key from a stored one.
		TownOfPrince.call_multilang("1");

		assertEquals(MyReceiver.FRENCH, Game.preferences().getInt("language", -1));
		TownOfPrince.getInstance();
		Dialog exit = GameimaxActivityWithoutMoreRate.adDialog;
		assertEquals(activity.getString(R.string.alert_french), text(exit, R.id.alertTitle));
		assertEquals(activity.getString(R.string.message_french), text(exit, R.id.alertDesc));
		assertEquals(activity.getString(R.string.ok_french), text(exit, R.id.alertOk));
		assertEquals(activity.getString(R.string.cancel_french), text(exit, R.id.alertCancel));
	}

	@Test
	public void adsBoughtBefore() {
		// With a saved purchase and a served bitmap before launch, neither the banner nor the more
		// dialog appears after setup.
		Game.preferences().edit().putBoolean("isAdPurchased", true).commit();
		AISNewDialog2.imageList.add(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));

		TownOfPrince activity = Game.launchAndWait();

		assertNull(Game.banner(activity));
		assertNull(AISNewDialog2.aisMoreApps);
	}
}
