// Stand-in for the PageIndicatorView library's AnimationType: how the selected dot moves to the
// next one.
package com.rd.animation.type;

public enum AnimationType {
    NONE,
    COLOR,
    SCALE,
    WORM,
    SLIDE,
    FILL,
    THIN_WORM,
    DROP,
    SWAP,
    SCALE_DOWN
}
