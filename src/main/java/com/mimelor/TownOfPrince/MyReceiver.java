/*
 * Handles a broadcast by playing the default notification sound, then posting a notification that
 * opens the TownOfPrince activity. The notification shows one random message, taken from a string
 * array chosen by the saved language code. That message serves as both the ticker text and the
 * notification body.
 */
package com.mimelor.TownOfPrince;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import java.util.Calendar;
import java.util.Locale;
import java.util.Random;

public class MyReceiver extends BroadcastReceiver {

	/**
	 * Codes match the integer stored under the "language" preference, and the switch in onReceive
	 * maps each one to a message array.
	 */
	static final int CHINESE = 0, FRENCH = 1, GERMAN = 2, SPANISH = 3,
			RUSSIAN = 4, KOREAN = 5, JAPANESE = 6, DUTCH = 7, ARABIC = 8,
			HINDI = 9, ENGLISH = 10;
	private String msg;
	private int LANGUAGE = ENGLISH;

	@Override
	public void onReceive(Context context, Intent intent) {

		// Ringtone

		try {
			// Sound failures are caught and only printed, so the notification below is still
			// posted.
			Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
			Ringtone r = RingtoneManager.getRingtone(context, notification);
			r.play();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Reads the preferences file named after the package in private mode, and falls back
		// to the field's current value when no language is saved.
		LANGUAGE = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE)
				.getInt("language", LANGUAGE);
		Log.e("message", Locale.getDefault().getDisplayLanguage());
		String[] s = null;
		// Any code outside 0 to 10 reaches the default case and gets the English messages.
		switch (LANGUAGE) {
		case CHINESE:
			s = context.getResources().getStringArray(R.array.message_chinese);
			break;
		case FRENCH:
			s = context.getResources().getStringArray(R.array.message_french);
			break;
		case GERMAN:
			s = context.getResources().getStringArray(R.array.message_german);
			break;
		case SPANISH:
			s = context.getResources().getStringArray(R.array.message_spanish);
			break;
		case RUSSIAN:
			s = context.getResources().getStringArray(R.array.message_russian);
			break;
		case KOREAN:
			s = context.getResources().getStringArray(R.array.message_koriean);
			break;
		case JAPANESE:
			s = context.getResources().getStringArray(R.array.message_japanese);
			break;
		case DUTCH:
			s = context.getResources().getStringArray(R.array.message_dutch);
			break;
		case ARABIC:
			s = context.getResources().getStringArray(R.array.message_arabic);
			break;
		case HINDI:
			s = context.getResources().getStringArray(R.array.message_hindi);
			break;
		case ENGLISH:
			s = context.getResources().getStringArray(R.array.message_english);
		default:
			s = context.getResources().getStringArray(R.array.message_english);
			break;
		}
		// nextInt(s.length) yields an index from 0 to length-1, so a three-item array gives 0, 1
		// or 2, while an empty array makes nextInt throw.
		msg = s[new Random().nextInt(s.length)];

		// Notification
		
		NotificationManager mManager = (NotificationManager) context
				.getApplicationContext().getSystemService(
						Context.NOTIFICATION_SERVICE);
		Intent mainIntent = new Intent(context.getApplicationContext(),
				TownOfPrince.class);

		Notification notification = new Notification(R.drawable.icon, msg,
				System.currentTimeMillis());

		// If TownOfPrince is already in the task, the activities above it are cleared and the
		// existing instance receives the intent instead of a new one being created.
		mainIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP
				| Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// The request code is the current time in milliseconds truncated to an int, and
		// FLAG_CANCEL_CURRENT cancels any matching earlier PendingIntent before this one is
		// created.
		PendingIntent pendingNotificationIntent = PendingIntent.getActivity(
				context.getApplicationContext(), (int) Calendar.getInstance()
						.getTimeInMillis(), mainIntent,
				PendingIntent.FLAG_CANCEL_CURRENT);
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notification.setLatestEventInfo(context.getApplicationContext(),
				context.getString(R.string.app_name), msg,
				pendingNotificationIntent);

		// The fixed id 0 makes each new message replace the previous notification rather than
		// adding another.
		mManager.notify(0, notification);
	}

}
