package com.amazon.device.iap;

import android.content.Context;

import com.amazon.device.iap.model.PurchaseResponse;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.Receipt;
import com.amazon.device.iap.model.RequestId;
import com.amazon.device.iap.model.UserData;

import java.util.ArrayList;

/**
 * Stand-in for Amazon IAP (not here; not reached while the store is Play). Unpaid: a purchase
 * fails and there are never any receipts to restore.
 */
public class PurchasingService {

	public static final boolean IS_SANDBOX_MODE = true;
	private static PurchasingListener listener;

	public static void registerListener(Context context, PurchasingListener listener) {
		PurchasingService.listener = listener;
	}

	/**
	 * Always FAILED, answered inside the call; Amazon answers later, asynchronously.
	 */
	public static RequestId purchase(String sku) {
		RequestId requestId = new RequestId();
		listener.onPurchaseResponse(new PurchaseResponse(requestId, new UserData(),
				new Receipt(sku), PurchaseResponse.RequestStatus.FAILED));
		return requestId;
	}

	public static RequestId getPurchaseUpdates(boolean reset) {
		listener.onPurchaseUpdatesResponse(new PurchaseUpdatesResponse(new ArrayList<Receipt>()));
		return new RequestId();
	}
}
