// Stand-in for the PageIndicatorView library's indicator: a row of dots for the pages, the selected
// one marked, following the nearest ViewPager in its layout.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Draws the dots itself from a count, a selection and the nearest ViewPager's scroll; none of the
 * library's animation types, such as worm or scale, is supported, and the selected dot only slides
 * between neighbouring positions.
 */
public class PageIndicatorView extends View {
    private static final int SELECTED_COLOR = 0xFF3A3A3C;
    private static final int UNSELECTED_COLOR = 0xFFC7C7CC;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float spacing;
    private int count;
    private boolean countSet;
    private int selection;
    private int scrollPosition;
    private float scrollOffset;
    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            scrollPosition = position;
            scrollOffset = positionOffset;
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            setSelection(position);
        }
    };

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, which reads piv_ attributes such as radius, count and colours from
     * attrs, this stub passes attrs only to View and uses fixed 4dp dots, 10dp apart.
     */
    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        this.radius = 4 * density;
        this.spacing = 10 * density;
    }

    public void setCount(int count) {
        this.count = Math.max(0, count);
        this.countSet = true;
        setSelection(this.selection);
        requestLayout();
    }

    public void setSelection(int selection) {
        this.selection = this.count == 0 ? 0 : Math.max(0, Math.min(selection, this.count - 1));
        this.scrollPosition = this.selection;
        this.scrollOffset = 0;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (this.viewPager == null) {
            ViewPager pager = findViewPager();
            if (pager != null) {
                this.viewPager = pager;
                pager.addOnPageChangeListener(this.pageListener);
                PagerAdapter adapter = pager.getAdapter();
                if (!this.countSet && adapter != null) {
                    this.count = adapter.getCount();
                    requestLayout();
                }
                setSelection(pager.getCurrentItem());
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this.pageListener);
            this.viewPager = null;
        }
        super.onDetachedFromWindow();
    }

    /** The ViewPager nearest to this view: searched in the parent, then in the parent's parent, and so on. */
    private ViewPager findViewPager() {
        ViewParent parent = getParent();
        while (parent instanceof ViewGroup) {
            ViewPager pager = findViewPagerIn((ViewGroup) parent);
            if (pager != null) {
                return pager;
            }
            parent = parent.getParent();
        }
        return null;
    }

    private static ViewPager findViewPagerIn(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewPager) {
                return (ViewPager) child;
            }
            if (child instanceof ViewGroup) {
                ViewPager pager = findViewPagerIn((ViewGroup) child);
                if (pager != null) {
                    return pager;
                }
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight();
        if (this.count > 0) {
            width += Math.round(this.count * 2 * this.radius + (this.count - 1) * this.spacing);
        }
        int height = getPaddingTop() + getPaddingBottom() + Math.round(2 * this.radius);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** The centre x of the dot at index, with the row centred in the view. */
    private float dotX(int index) {
        float rowWidth = this.count * 2 * this.radius + (this.count - 1) * this.spacing;
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2;
        return left + this.radius + index * (2 * this.radius + this.spacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.count == 0) {
            return;
        }
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        this.paint.setColor(UNSELECTED_COLOR);
        for (int i = 0; i < this.count; i++) {
            canvas.drawCircle(dotX(i), y, this.radius, this.paint);
        }
        // While the pages move, the selected dot moves between the two pages in view.
        float x = dotX(this.scrollPosition);
        if (this.scrollOffset > 0 && this.scrollPosition + 1 < this.count) {
            x += (dotX(this.scrollPosition + 1) - x) * this.scrollOffset;
        }
        this.paint.setColor(SELECTED_COLOR);
        canvas.drawCircle(x, y, this.radius, this.paint);
    }
}
