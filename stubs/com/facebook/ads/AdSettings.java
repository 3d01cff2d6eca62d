/* Stand-in for the Audience Network SDK (an ad service, not rebuilt here): no network, test ads only. */
package com.facebook.ads;

public class AdSettings {
    /** Every ad of this stand-in is a test ad, so there is nothing to mark. */
    public static void addTestDevice(String deviceIdHash) {
    }
}
