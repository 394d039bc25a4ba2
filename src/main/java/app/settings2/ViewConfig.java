/*
 * Holds view layout and animation settings in mutable public fields. maxLines starts at 3 and
 * lastIndex at -1; the other fields start at Java defaults. alignment and orientation may be null
 * until they are read through their getters.
 */
package app.settings2;

import com.rd.animation.type.AnimationType;
import com.rd.draw.data.Orientation;

public final class ViewConfig {

    public int columnCount;
    public int rowCount;
    public AnimationType alignment;
    public long endTime;
    public int endY;
    public int iconSize;
    public int iconSpacing;
    public int startY;
    public int radius;
    public int maxLines = 3;
    public int dockSize;
    public boolean animated;
    public boolean clipped;
    public boolean enabled;
    public boolean focused;
    public Orientation orientation;
    public int lastIndex = -1;
    public int itemHeight;
    public int itemWidth;
    public int pageCount;
    public int pageIndex;
    public float scale;
    public long startTime;
    public TriState mode;

    /**
     * The first call fills a null field with NONE and stores it, so later direct reads of
     * alignment also see the default.
     */
    public final AnimationType getAlignment() {
        if (this.alignment == null) {
            this.alignment = AnimationType.NONE;
        }
        return this.alignment;
    }

    /**
     * Fills a null orientation with HORIZONTAL, in the same lazy way as getAlignment.
     */
    public final Orientation getOrientation() {
        if (this.orientation == null) {
            this.orientation = Orientation.HORIZONTAL;
        }
        return this.orientation;
    }
}
