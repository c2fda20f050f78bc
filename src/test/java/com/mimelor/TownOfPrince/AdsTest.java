/*
 * Robolectric tests of the ad surfaces: the banner's hide, show and top or bottom placement, its
 * removal on no fill, the cross-promotion pager and "more" dialog with their back-key paths, and
 * the ad alert dialog. Each test launches through Game, mostly waiting out the delayed setup, then
 * calls static TownOfPrince methods and inspects views and dialogs.
 */
package com.mimelor.TownOfPrince;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.gameimax.dialog.AISNewDialog2;
import com.google.android.gms.ads.AdView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

	/**
	 * The no-fill flag and imageList are static, so they are reset after each test to keep its
	 * setup out of the next.
	 */
	@After
	public void serveNoAds() {
		AdView.setNoFill(false);
		AISNewDialog2.imageList.clear();
	}

	/**
	 * Window y of the view's top plus its height gives its bottom edge in window coordinates, e.g.
	 * top 0 and height 50 gives 50.
	 */
	private static int bottomOf(View view) {
		int[] location = new int[2];
		view.getLocationInWindow(location);
		return location[1] + view.getHeight();
	}

	@Test
	public void bannerControls() {
		TownOfPrince activity = Game.launchAndWait();
		AdView banner = Game.banner(activity);
		View content = activity.findViewById(android.R.id.content);

		TownOfPrince.getAd().adhide();
		assertEquals(View.INVISIBLE, banner.getVisibility());
		TownOfPrince.getAd().adshow();
		assertEquals(View.VISIBLE, banner.getVisibility());

		TownOfPrince.getAd().adup();
		shadowOf(Looper.getMainLooper()).idle();
		// At the top the banner starts at window y 0, so its bottom equals its height.
		assertEquals(banner.getHeight(), bottomOf(banner));
		TownOfPrince.getAd().addown();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(bottomOf(content), bottomOf(banner));
	}

	@Test
	public void noFillTakesTheBannerAwayAndTellsTheGame() {
		// Set before launch, because the stub reads the flag when it answers the load on the main
		// looper during setup.
		AdView.setNoFill(true);
		TownOfPrince activity = Game.launchAndWait();

		assertNull(Game.banner(activity));
		List<String> told = Game.told();
		assertEquals("ScaleMyView 100", told.get(told.size() - 1));
	}

	@Test
	public void morePanel() {
		// One bitmap before launch stands for a served ad, so setup builds the pager and shows the
		// more dialog.
		AISNewDialog2.imageList.add(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
		TownOfPrince activity = Game.launchAndWait();
		ViewPager pager = Game.find(activity.findViewById(android.R.id.content), ViewPager.class);
		Dialog moreAd = AISNewDialog2.aisMoreApps;
		assertEquals(View.VISIBLE, pager.getVisibility());
		assertTrue(moreAd.isShowing());

		// Back on the main ad offers to leave the game.
		moreAd.onBackPressed();
		assertFalse(moreAd.isShowing());
		assertTrue(GameimaxActivityWithoutMoreRate.adDialog.isShowing());
		GameimaxActivityWithoutMoreRate.adDialog.findViewById(R.id.alertCancel).performClick();

		TownOfPrince.hideMore();
		assertEquals(View.INVISIBLE, pager.getVisibility());
		TownOfPrince.showMore();
		assertEquals(View.VISIBLE, pager.getVisibility());

		// A touch on the pager opens the more ad; back on it only closes it.
		pager.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		assertTrue(moreAd.isShowing());
		moreAd.onBackPressed();
		assertFalse(moreAd.isShowing());
		// The more dialog is still the latest dialog shown, so this back press opened no exit
		// dialog.
		assertSame(moreAd, ShadowDialog.getLatestDialog());
	}

	@Test
	public void showAdDialog() {
		TownOfPrince activity = Game.launch();

		TownOfPrince.getAd().showAdDialog();

		Dialog dialog = GameimaxActivityWithoutMoreRate.adDialog;
		assertTrue(dialog.isShowing());
		String line = ((TextView) dialog.findViewById(R.id.alertDesc)).getText().toString();
		assertTrue(Arrays.asList(activity.getResources().getStringArray(R.array.message_english))
				.contains(line));
		// This dialog has only an OK button, and pressing it closes the dialog without finishing
		// the activity.
		assertEquals(View.GONE, dialog.findViewById(R.id.alertCancel).getVisibility());
		dialog.findViewById(R.id.alertOk).performClick();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}
}
