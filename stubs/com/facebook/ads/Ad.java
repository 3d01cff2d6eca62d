/* Stand-in for the Audience Network SDK (an ad service, not rebuilt here): no network, test ads only. */
package com.facebook.ads;

public interface Ad {
}
