/*
 * The states an impression's state field takes; Impression starts in CBImpressionStateOther.
 */
package com.ads.sdk.model;

public enum ImpressionState {
    CBImpressionStateOther,
    CBImpressionStateWaitingForDisplay,
    CBImpressionStateDisplayedByDefaultController,
    CBImpressionStateWaitingForDismissal
}
