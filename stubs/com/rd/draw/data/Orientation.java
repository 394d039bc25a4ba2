// Stand-in for the PageIndicatorView library's Orientation: the dots run in a row or a column.
package com.rd.draw.data;

public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
