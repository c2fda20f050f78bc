/*
 * Robolectric tests of buying and restoring through the billing stub, whose static paying flag
 * decides whether a purchase goes through; results are read from the latest alert dialog and from
 * the messages logged for the native game.
 */
package com.mimelor.TownOfPrince;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.anjlab.android.iab.v3.BillingProcessor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

	private static final String NO_ADS = "com.mimelor.TownOfPrince.ads";
	private static final String COINS = "com.mimelor.TownOfPrince.coins";

	/**
	 * paying is static, so it is reset after each test.
	 */
	@After
	public void unpaid() {
		BillingProcessor.setPaying(false);
	}

	private static String alert() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void unpaidPurchaseFails() {
		TownOfPrince activity = Game.launch();

		// Unpaid, the stub reports billing unavailable, so the failure alert shows and the game is
		// told nothing.
		TownOfPrince.purchaseProduct(NO_ADS, false);

		assertEquals(activity.getString(R.string.purchase_failed_english), alert());
		assertTrue(Game.told().isEmpty());
	}

	@Test
	public void paidNoAdsHidesTheBanner() {
		TownOfPrince activity = Game.launchAndWait();
		BillingProcessor.setPaying(true);

		TownOfPrince.purchaseProduct(NO_ADS, false);

		assertEquals(activity.getString(R.string.purchase_success_english), alert());
		List<String> told = Game.told();
		// The last two messages, in order: the product bought, then the view scaled back to 100
		// once the banner is gone.
		assertEquals(Arrays.asList("purchaseResponse " + NO_ADS, "ScaleMyView 100"),
				told.subList(told.size() - 2, told.size()));
		assertEquals(View.GONE, Game.banner(activity).getVisibility());
		assertTrue(Game.preferences().getBoolean("isAdPurchased", false));
	}

	@Test
	public void paidConsumableIsUsedUp() {
		TownOfPrince activity = Game.launch();
		BillingProcessor.setPaying(true);

		TownOfPrince.purchaseProduct(COINS, true);

		// A consumable's message ends in "YES" with no space, and the product is consumed at once,
		// so the restore that follows finds nothing owned.
		assertEquals(Arrays.asList("purchaseResponse " + COINS + "YES"), Game.told());
		TownOfPrince.restorePurchase();
		assertEquals(activity.getString(R.string.restore_failed_english), alert());
	}

	@Test
	public void restoreTellsTheGameWhatIsOwned() {
		TownOfPrince activity = Game.launch();
		BillingProcessor.setPaying(true);
		TownOfPrince.purchaseProduct(NO_ADS, false);

		TownOfPrince.restorePurchase();

		assertEquals(activity.getString(R.string.restore_success_english), alert());
		// Two: one from the purchase and one from the restore.
		assertEquals(2, Collections.frequency(Game.told(), "purchaseResponse " + NO_ADS));
	}
}
