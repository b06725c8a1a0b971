// Stand-in for the Facebook Audience Network SDK (not served by any registry here): no load ever fails.
package com.facebook.ads;

/**
 * Holds no error code or message, unlike the SDK's AdError.
 */
public class AdError {
}
