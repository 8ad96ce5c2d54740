package com.ads.sdk.ui;

/**
 * The ad's "animation" number indexes these, in this order.
 */
public enum AnimationType {
    /**
     * Index 0. Reordering these changes what every ad's number selects.
     */
    CBAnimationTypePerspectiveRotate,
    CBAnimationTypeBounce,
    CBAnimationTypePerspectiveZoom,
    CBAnimationTypeSlideFromBottom,
    CBAnimationTypeSlideFromTop
}
