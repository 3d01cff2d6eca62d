/* Stand-in for the Audience Network SDK (an ad service, not rebuilt here): no network, test ads only. */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /** Nothing to set up: this stand-in has no SDK state. */
    public static void initialize(Context context) {
    }

    /** This stand-in runs no process of its own. */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }
}
