package com.valtario.lib;

public class Constant {

    public static boolean ENABLE_REWARD_ADS = true; // Developer wants to enable or disable reward ads
    public static int ADMOB_AD_INTERVAL = 60; // Display admob full ads after this much secs (1min)
    public static int CUSTOM_AD_INTERVAL = 10; // Display custom full ads after this much secs (10sec)

    /**
     * Starts true so the first interstitial request after launch can show. The show path clears
     * this flag and sets it true again after the interval.
     */
    public static boolean IS_ADMOB_FULL_AD_READY = true;
    public static boolean IS_CUSTOM_FULL_AD_READY = true;
    public static boolean SHOULD_SHOW_CUSTOM_FULL_ADS;

    public static boolean SHOULD_SHOW_EXIT_ADS;
    public static boolean SHOULD_SHOW_PROMOTION_DIALOG;
    public static boolean SHOULD_SHOW_MORE_APPS;

    public static boolean IS_NON_PERSONALIZED;
    public static boolean IS_COPPA;
}
