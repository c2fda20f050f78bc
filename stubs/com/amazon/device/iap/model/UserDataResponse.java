package com.amazon.device.iap.model;

/**
 * Stand-in for Amazon IAP's user data response (Amazon IAP is not here).
 */
public class UserDataResponse {
}
