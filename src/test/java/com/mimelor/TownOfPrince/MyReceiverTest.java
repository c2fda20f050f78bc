/*
 * Checks that the daily reminder receiver posts a notification in the language saved in
 * preferences, here German, that opens the game.
 */
package com.mimelor.TownOfPrince;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

	@Test
	public void dailyReminderInTheSavedLanguage() {
		Context context = RuntimeEnvironment.getApplication();
		// commit writes synchronously, so the receiver reads German.
		Game.preferences().edit().putInt("language", MyReceiver.GERMAN).commit();

		new MyReceiver().onReceive(context, new Intent(context, MyReceiver.class));

		NotificationManager notifications = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		// The reminder is posted under id 0.
		Notification notification = shadowOf(notifications).getNotification(0);
		assertEquals(context.getString(R.string.app_name),
				notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		// The text is one of the German messages, so only membership in that array is checked.
		assertTrue(Arrays.asList(context.getResources().getStringArray(R.array.message_german))
				.contains(notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString()));
		assertEquals(TownOfPrince.class.getName(), shadowOf(notification.contentIntent)
				.getSavedIntent().getComponent().getClassName());
	}
}
