package com.amazon.device.iap.model;

import java.util.List;

/**
 * Stand-in for Amazon IAP's purchase updates response (Amazon IAP is not here): a successful
 * answer with the receipts it is given and no more to come.
 */
public class PurchaseUpdatesResponse {

	public enum RequestStatus {
		SUCCESSFUL, FAILED, NOT_SUPPORTED
	}

	private final List<Receipt> receipts;

	public PurchaseUpdatesResponse(List<Receipt> receipts) {
		this.receipts = receipts;
	}

	public RequestStatus getRequestStatus() {
		return RequestStatus.SUCCESSFUL;
	}

	public List<Receipt> getReceipts() {
		return receipts;
	}

	public boolean hasMore() {
		return false;
	}
}
