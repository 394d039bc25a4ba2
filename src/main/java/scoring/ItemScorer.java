package scoring;

import androidx.core.provider.FontsContractCompat;

import overscroll.StateListener;

/**
 * One small helper object for many owners; kind picks the role.
 * Kind 1: reads the weight and slant of a font file entry (FontsContractCompat.FontInfo), so that
 * WidgetRenderer.selectClosest can pick the entry nearest to a wanted style.
 */
public final class ItemScorer implements StateListener {
    public final int kind;

    public ItemScorer(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 1: the weight of a FontInfo, 400 for regular and 700 for bold.
     */
    public final int getWeight(Object item) {
        return ((FontsContractCompat.FontInfo) item).getWeight();
    }

    /**
     * Kind 1: whether a FontInfo is italic.
     */
    public final boolean isItalic(Object item) {
        return ((FontsContractCompat.FontInfo) item).isItalic();
    }

    /**
     * Kind 5: the overscroll handler's listener until another is set; it ignores the state
     * changes.
     */
    @Override
    public final void onStateChanged(int previousState, int newState) {
    }
}
