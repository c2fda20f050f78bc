package com.amazon.device.iap.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for Amazon IAP's receipt (Amazon IAP is not here).
 */
public class Receipt {

	private final String sku;

	public Receipt(String sku) {
		this.sku = sku;
	}

	public String getSku() {
		return sku;
	}

	public JSONObject toJSON() throws JSONException {
		return new JSONObject().put("sku", sku);
	}
}
