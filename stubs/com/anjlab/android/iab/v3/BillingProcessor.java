package com.anjlab.android.iab.v3;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the Play billing library (Play billing is not here). Unpaid: a purchase answers
 * billing unavailable. Only a test's own call to setPaying(true) makes a purchase go through; the
 * product is then owned until it is consumed.
 */
public class BillingProcessor {

	public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;
	private static boolean paying;
	private final IBillingHandler handler;
	private final Set<String> owned = new LinkedHashSet<String>();

	public interface IBillingHandler {
		void onProductPurchased(String productId);

		void onPurchaseHistoryRestored();

		void onBillingError(int errorCode, Throwable error);

		void onBillingInitialized();
	}

	/**
	 * This never calls onBillingInitialized, which the library calls once it is bound to Play
	 * billing.
	 */
	public BillingProcessor(Context context, String licenseKey, IBillingHandler handler) {
		this.handler = handler;
	}

	/** For tests only: whether purchases are paid. */
	public static void setPaying(boolean paying) {
		BillingProcessor.paying = paying;
	}

	public boolean purchase(String productId) {
		if (!paying) {
			handler.onBillingError(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE, null);
			return false;
		}
		owned.add(productId);
		handler.onProductPurchased(productId);
		return true;
	}

	public boolean consumePurchase(String productId) {
		return owned.remove(productId);
	}

	public boolean isPurchased(String productId) {
		return owned.contains(productId);
	}

	public List<String> listOwnedProducts() {
		return new ArrayList<String>(owned);
	}

	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void release() {
	}
}
