// Stand-in for the Facebook Audience Network SDK (not served by any registry here).
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad, which declares loadAd and destroy.
 */
public interface Ad {
}
