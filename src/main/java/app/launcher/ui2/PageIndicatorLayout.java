/*
 * Draws a horizontal row of page dots. markers holds one PageIndicatorMarker per page in order,
 * but updateMarkers attaches only a window of up to 21 of them as children and animates the
 * current dot. addMarker, removeMarker, setMarkerCount and setPageState change the list and redraw
 * through updateMarkers, while the setPageShow methods move currentPage. With a title, a title
 * view is inflated and hideRunnable is posted after a delay; showMarkers hides the title and shows
 * the dots.
 */
package app.launcher.ui2;

import android.animation.LayoutTransition;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewPropertyAnimator;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.custom.PageIndicatorMarker;
import com.dortanix.iphonelauncher.p019ui.main.meme.TextViewCustomFont;
import com.dortanix.iphonelauncher.utils.AppUtils;

import app.dragdrop.HomeLayout;
import app.dragdrop.RingState;
import app.receiver.DispatchTask;
import scoring.ItemScorer;

import java.util.ArrayList;
import java.util.Iterator;

public final class PageIndicatorLayout extends LinearLayout {
    public int bottomPosition;
    public int currentPage;
    /**
     * Each posting first removes any pending copy, so only the latest delay counts: 3999 ms after
     * construction and 1999 ms after later page changes.
     */
    public final DispatchTask hideRunnable;
    public final boolean hasTitle;
    public final LayoutInflater inflater;
    /**
     * Start and exclusive end of the marker window last attached; updateMarkers compares against
     * it to tell whether the window moved.
     */
    public final int[] visibleRange;
    /**
     * All markers in page order, whether attached to the layout or not.
     */
    public final ArrayList markers;
    public HomeLayout viewOrg = null;
    public TextViewCustomFont viewTitle;

    public PageIndicatorLayout(Context context, boolean hasTitle) {
        super(context);
        this.visibleRange = new int[2];
        this.markers = new ArrayList();
        this.hideRunnable = new DispatchTask(this, 3);
        this.hasTitle = hasTitle;
        if (hasTitle) {
            LayoutInflater.from(context).inflate(R.layout.view_page_indicator_title_layout, this, true);
            this.viewTitle = (TextViewCustomFont) findViewById(R.id.viewTitle);
            setBackgroundResource(AppUtils.isLauncherThemeEnabled(context) ? 2131231149 : 2131231150);
            removeCallbacks(this.hideRunnable);
            postOnAnimationDelayed(this.hideRunnable, 3999);
        }
        // 0 is HORIZONTAL and 17 is CENTER, so the dots sit centred in one row.
        setOrientation(0);
        setGravity(17);
        setClickable(true);
        int dimensionPixelSize = getResources().getDimensionPixelSize(R.dimen.pageindicator_hpad);
        setPadding(dimensionPixelSize, 0, dimensionPixelSize, 0);
        setFocusable(true);
        // Animates markers being attached or detached over 368 ms; updateMarkers can switch this
        // off for a single call.
        setLayoutTransition(new LayoutTransition());
        getLayoutTransition().setDuration(368);
        this.inflater = LayoutInflater.from(context);
    }

    private void setActiveMarker(int page) {
        this.currentPage = page;
        updateMarkers(page, false);
    }

    /**
     * Inserts only while the list is shorter than limit, so repeated calls stop at limit markers.
     * index is clamped to 0..size for the list position but stored unclamped as the tag. Example:
     * with 5 markers, addMarker(8, s, 10) inserts at position 5 with tag 8.
     */
    public final void addMarker(int index, ItemScorer itemScorer, int limit) {
        ArrayList arrayList = this.markers;
        if (limit > arrayList.size()) {
            int position = Math.max(0, Math.min(index, arrayList.size()));
            // Inflated without attaching; updateMarkers decides whether it becomes a child.
            PageIndicatorMarker pageIndicatorMarker = (PageIndicatorMarker) this.inflater.inflate(R.layout.v_page_indicator_layout, this, false);
            pageIndicatorMarker.currentPageDot.setImageDrawable(ContextCompat.getDrawable(pageIndicatorMarker.getContext(), R.drawable.widget_setting_image_preview_bg));
            pageIndicatorMarker.otherPageDot.setImageDrawable(ContextCompat.getDrawable(pageIndicatorMarker.getContext(), R.drawable.widget_setting_image_preview_bg_selected));
            pageIndicatorMarker.setTag(Integer.valueOf(index));
            arrayList.add(position, pageIndicatorMarker);
            updateMarkers(this.currentPage, true);
        }
    }

    /**
     * index is clamped to the last valid slot, so callers that pass the current size remove the
     * last marker: with 5 markers, removeMarker(5) removes index 4. An empty list is left alone.
     */
    public final void removeMarker(int index) {
        ArrayList arrayList = this.markers;
        if (arrayList.size() > 0) {
            arrayList.remove(Math.max(0, Math.min(arrayList.size() - 1, index)));
            updateMarkers(this.currentPage, true);
        }
    }

    public final void updateMarkers(int page, boolean animate) {
        // A negative page changes nothing, not even the stored window.
        if (page >= 0) {
            ArrayList arrayList = this.markers;
            // Show at most 21 markers, centred on the current page where possible
            int min = Math.min(arrayList.size(), 21);
            // Example: with 30 markers and page 25, min is 21, first 15, end 30 and start 9, so
            // the window is [9, 30) because the tail cannot be centred; with 5 markers every page
            // gives [0, 5).
            int first = Math.max(0, page - min / 2);
            int end = Math.min(arrayList.size(), first + 21);
            int start = end - Math.min(arrayList.size(), min);
            int[] range = this.visibleRange;
            // When the window has moved, the current dot snaps to its final state instead of
            // animating.
            boolean rangeChanged = (range[0] == start && range[1] == end) ? false : true;
            // Types 2, 3, 0 and 1 are APPEARING, DISAPPEARING, CHANGE_APPEARING and
            // CHANGE_DISAPPEARING. All four are off for this update and are switched back on at
            // the end.
            if (!animate) {
                LayoutTransition layoutTransition = getLayoutTransition();
                layoutTransition.disableTransitionType(2);
                layoutTransition.disableTransitionType(3);
                layoutTransition.disableTransitionType(0);
                layoutTransition.disableTransitionType(1);
            }
            // Walks children from the end so removeView does not shift ones not yet visited. The
            // title view is skipped, and a marker no longer in the list gets index -1 and is
            // removed.
            for (int childCount = getChildCount() - 1; childCount >= 0; childCount--) {
                if (!(getChildAt(childCount) instanceof TextViewCustomFont)) {
                    PageIndicatorMarker pageIndicatorMarker = (PageIndicatorMarker) getChildAt(childCount);
                    int indexOf = arrayList.indexOf(pageIndicatorMarker);
                    if (indexOf < start || indexOf >= end) {
                        removeView(pageIndicatorMarker);
                    }
                }
            }
            for (int index = 0; index < arrayList.size(); index++) {
                PageIndicatorMarker marker = (PageIndicatorMarker) arrayList.get(index);
                if (start <= index && index < end) {
                    if (indexOfChild(marker) < 0) {
                        // Inserted at its offset within the window.
                        addView(marker, index - start);
                    }
                    if (index == page) {
                        // The current page's dot goes to full alpha and scale while the other dot
                        // fades out, over 175 ms unless the window moved.
                        ViewPropertyAnimator animator = marker.currentPageDot.animate();
                        if (rangeChanged) {
                            animator.cancel();
                            marker.currentPageDot.setAlpha(1.0f);
                            marker.currentPageDot.setScaleX(1.0f);
                            marker.currentPageDot.setScaleY(1.0f);
                            marker.otherPageDot.animate().cancel();
                            marker.otherPageDot.setAlpha(0.0f);
                        } else {
                            animator.alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(175).start();
                            marker.otherPageDot.animate().alpha(0.0f).setDuration(175).start();
                        }
                    } else {
                        marker.showOtherPageDot(rangeChanged);
                    }
                } else {
                    marker.showOtherPageDot(true);
                }
            }
            if (!animate) {
                LayoutTransition layoutTransition2 = getLayoutTransition();
                layoutTransition2.enableTransitionType(2);
                layoutTransition2.enableTransitionType(3);
                layoutTransition2.enableTransitionType(0);
                layoutTransition2.enableTransitionType(1);
            }
            range[0] = start;
            range[1] = end;
        }
    }

    public final void setMarkerCount(int count) {
        // Two fewer markers than count: setMarkerCount(7) keeps 5.
        int markerCount = count - 2;
        ArrayList arrayList = this.markers;
        boolean hasTitle = this.hasTitle;
        if (markerCount > arrayList.size()) {
            if (hasTitle) {
                // With a title, growing shows the dots at once, while shrinking also restarts the
                // 1999 ms hide delay.
                showMarkers();
            }
            // Appends at the end, one marker per missing page.
            for (int size = arrayList.size(); size < markerCount; size++) {
                ItemScorer itemScorer = new ItemScorer(3);
                addMarker(size, itemScorer, markerCount);
            }
        } else {
            if (hasTitle) {
                showMarkers();
                removeCallbacks(this.hideRunnable);
                postOnAnimationDelayed(this.hideRunnable, 1999);
            }
            // Each removeMarker(size) call drops the last marker, since size is clamped to size -
            // 1.
            for (int size = arrayList.size(); size > markerCount; size--) {
                removeMarker(size);
            }
        }
    }

    /**
     * Stores page first so the updateMarkers calls made inside addMarker and removeMarker use it;
     * when count equals the marker count, nothing is redrawn.
     */
    public final void setPageState(int page, int count) {
        this.currentPage = page;
        ArrayList arrayList = this.markers;
        if (count > arrayList.size()) {
            for (int size = arrayList.size(); size < count; size++) {
                ItemScorer itemScorer = new ItemScorer(3);
                addMarker(size, itemScorer, count);
            }
            return;
        }
        for (int size = arrayList.size(); size > count; size--) {
            removeMarker(size);
        }
    }

    public final void showMarkers() {
        TextViewCustomFont textViewCustomFont = this.viewTitle;
        if (textViewCustomFont != null) {
            // 8 is GONE and alpha also drops to 0; each marker is then set to 0, which is VISIBLE.
            textViewCustomFont.setVisibility(8);
            textViewCustomFont.setAlpha(0.0f);
        }
        Iterator it = this.markers.iterator();
        while (it.hasNext()) {
            PageIndicatorMarker pageIndicatorMarker = (PageIndicatorMarker) it.next();
            if (pageIndicatorMarker != null) {
                pageIndicatorMarker.setVisibility(0);
            }
        }
    }

    public int getBottomPosition() {
        return this.bottomPosition;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        this.bottomPosition = bottom;
    }

    public void setPageShow(int page) {
        // page is counted from 1 here: setPageShow(3) makes page index 2 current.
        this.currentPage = page - 1;
        updateMarkers(this.currentPage, true);
        if (this.hasTitle) {
            showMarkers();
            HomeLayout homeLayout = this.viewOrg;
            // The hide delay restarts only when the home layout is set and in its DEFAULT state.
            if (homeLayout != null && homeLayout.statusMode == RingState.DEFAULT) {
                DispatchTask dispatchTask = this.hideRunnable;
                removeCallbacks(dispatchTask);
                postOnAnimationDelayed(dispatchTask, 1999);
            }
        }
    }

    public void setPageShowFolder(int page) {
        // Counted from 0 and without title handling, unlike setPageShow.
        this.currentPage = page;
        updateMarkers(page, true);
    }

    public void setViewOrg(HomeLayout homeLayout) {
        this.viewOrg = homeLayout;
    }
}
