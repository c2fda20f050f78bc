package com.amazon.device.iap.model;

/**
 * Stand-in for Amazon IAP's user data (Amazon IAP is not here): no user is signed in.
 */
public class UserData {

	public String getUserId() {
		return null;
	}
}
