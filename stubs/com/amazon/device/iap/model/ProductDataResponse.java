package com.amazon.device.iap.model;

/**
 * Stand-in for Amazon IAP's product data response (Amazon IAP is not here).
 */
public class ProductDataResponse {
}
