/*
 * The two impression kinds; AdManager creates only interstitials.
 */
package com.ads.sdk.model;

public enum ImpressionType {
    CBImpressionTypeInterstitial,
    CBImpressionTypeMoreApps
}
