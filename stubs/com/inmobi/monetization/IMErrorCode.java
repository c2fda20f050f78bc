package com.inmobi.monetization;

/**
 * Stand-in for InMobi's error codes (InMobi is not here).
 */
public enum IMErrorCode {
	NO_FILL
}
