package com.mimelor.TownOfPrince;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
