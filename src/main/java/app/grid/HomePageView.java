/*
 * A home screen page with a rounded bar at the top, an ad container under it, and below that a
 * scroll view whose column holds dragLayout for widget cards and a done button. createItemView
 * builds a card for an item, and layoutWidgets places the cards in dragLayout and reorders the
 * widgets list to match. The lifecycle calls from PagedLayout are passed on to each card.
 * enterRingMode and exitRingMode switch status2 between RING and DEFAULT, swapping the done button
 * for the add and delete buttons.
 */
package app.grid;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import app.ads.NativeAdContainer;
import app.ads.NativeAdHolder;
import app.compat.MultiTypeWrapper;
import app.dispatch.DispatchRunnable;
import app.dragdrop.DragHandler;
import app.dragdrop.HomeLayout;
import app.dragdrop.PageController2;
import app.dragdrop.RingState;
import app.itemview.AppIconView;
import app.itemview.BackgroundItemView;
import app.itemview.CardItemView;
import app.itemview.ClockItemView;
import app.itemview.ContactItemView;
import app.itemview.ImageItemView;
import app.itemview.ItemTouchCallback;
import app.itemview.WidgetItemView;
import app.launcher.ui2.FontTextView;
import app.launcher.ui2.LockableScrollView;
import app.theme.CalendarTheme;
import app.theme.ChatTheme;
import app.theme.ClockTheme;
import app.theme.ContactList;
import app.theme.ConversationItem;
import app.theme.DefaultItem;
import app.theme.MessageItem;
import app.theme.PhotoSlideshow;
import app.theme.TimeTheme;
import app.theme.WorldClockItem;
import overscroll.OverScrollTouchHandler;
import consent.ConsentRequestBuilder;

import java.util.ArrayList;

public final class HomePageView extends PagedLayout {
    public static final int DRAG_INDEX;
    public HomeLayout menuController;
    /**
     * Bar height in pixels, 12.8% of screen width; zero until setupLayout sets it.
     */
    public int barHeight;
    public final RelativeLayout dragLayout;
    public final FontTextView doneButton;
    /**
     * Card that DelayedTask index 0 makes visible and then sets back to null.
     */
    public CardItemView fadingView;
    /**
     * Height last given to dragLayout; layoutWidgets builds new params only when its computed
     * height differs.
     */
    public int listHeight;
    public final LinearLayout ringLayout;
    public PageController2 dragController;
    /**
     * Raw list of CardItemView cards; after layoutWidgets its order matches their placement, with
     * each half-width pair adjacent.
     */
    public final ArrayList widgets = new ArrayList();
    public final ConsentRequestBuilder widgetDragResult = new ConsentRequestBuilder(this);
    public RingState status2 = RingState.DEFAULT;
    public PageListener delegate;
    public final ImageView addImage;
    public final FontTextView deleteButton;
    /**
     * Never assigned in this class; createItemView passes whatever it holds to each new card.
     */
    public ItemTouchCallback touchResult;
    public View.OnTouchListener swipeListener;

    static {
        DRAG_INDEX = 0;
    }

    public HomePageView(Context context) {
        super(context);
        // screenWidth comes from PagedLayout and every size below is a share of it; at 1080 px
        // spacing is 86.
        int width = screenWidth;
        int spacing = 8 * width / 100;
        LockableScrollView scrollView = new LockableScrollView(context, this);
        scrollView.setVerticalScrollBarEnabled(false);
        new OverScrollTouchHandler(new MultiTypeWrapper(scrollView, 11), 1f);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(-1, -2);
        // Rule 3 is RelativeLayout.BELOW, putting the scroll view under the view with id 346, the
        // ad container added further down; rule 12 aligns it with the parent's bottom.
        scrollParams.addRule(3, 346);
        scrollParams.addRule(12);
        scrollParams.setMargins(0, ((int)this.getResources().getDimension(0x7F070000)), 0, 0);
        this.addView(scrollView, scrollParams);
        LinearLayout content = new LinearLayout(context);
        // Orientation 1 is vertical and gravity 1 centres children horizontally, so the done
        // button sits centred under the widget area.
        content.setOrientation(1);
        content.setGravity(1);
        scrollView.addView(content, -1, -2);
        RelativeLayout widgetLayout = new RelativeLayout(this.getContext());
        this.dragLayout = widgetLayout;
        // The shared listener returns true for every event, so this area accepts drags and keeps
        // getting their events.
        widgetLayout.setOnDragListener(EmptyDragListener.INSTANCE);
        content.addView(widgetLayout, new LinearLayout.LayoutParams(-1, -2));
        FontTextView done = new FontTextView(context, 0);
        this.doneButton = done;
        done.setOnClickListener(new BackClickListener(this));
        this.doneButton.setText(0x7F12008B);
        this.doneButton.setTextSize(0, ((float)width) * 3.8f / 100f);
        int horizontalPadding = spacing / 2;
        int verticalPadding = spacing / 10;
        this.doneButton.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        int doneColor = this.getResources().getColor(0x7F0600BF);
        this.doneButton.setBackground(LauncherUtils.createRoundedDrawable(width / 5, doneColor));
        ViewGroup.MarginLayoutParams doneParams = new LinearLayout.LayoutParams(-2, -2);
        doneParams.setMargins(0, spacing, 0, spacing * 4 / 3);
        content.addView(this.doneButton, doneParams);
        LinearLayout ring = new LinearLayout(context);
        // The ad container's below, align-left and align-right rules refer to id 997, so this id
        // and those rules must change together.
        ring.setId(997);
        this.ringLayout = ring;
        ring.setOnClickListener(new SearchClickListener(this));
        this.ringLayout.setOrientation(0);
        // Orientation 0 is horizontal and gravity 17 is centre, so icon and label sit in the
        // middle of the bar.
        this.ringLayout.setGravity(17);
        ImageView icon = new ImageView(context);
        icon.setImageResource(0x7F080184);
        int iconSize = ((int)(((float)width) * 4.9f / 100f));
        this.ringLayout.addView(icon, iconSize, iconSize);
        TextView label = new TextM(context);
        label.setTextColor(-1);
        label.setTextSize(0, ((float)width) * 4.3f / 100f);
        label.setText(0x7F1201A3);
        ViewGroup.MarginLayoutParams labelParams = new LinearLayout.LayoutParams(-2, -2);
        labelParams.setMargins(spacing / 3, 0, 0, 0);
        this.ringLayout.addView(label, labelParams);
        NativeAdContainer adContainer = new NativeAdContainer(context);
        adContainer.holder = new NativeAdHolder();
        adContainer.addView(LayoutInflater.from(adContainer.getContext()).inflate(0x7F0D0031, null), -1, -2);
        // The cast needs an Activity context; any other Context makes the constructor throw
        // ClassCastException.
        adContainer.setActivity((Activity) context);
        // Id 346 is the anchor of the scroll view's BELOW rule set earlier.
        adContainer.setId(346);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(-1, -2);
        adParams.addRule(3, 997);
        adParams.addRule(5, 997);
        adParams.addRule(7, 997);
        adParams.setMargins(0, (int)this.getResources().getDimension(0x7F070000), 0, 0);
        this.addView(adContainer, adParams);
        // Added with no layout params; setupLayout later gives the bar its height and margins.
        this.addView(this.ringLayout);
        ImageView add = new ImageView(context);
        this.addImage = add;
        add.setOnClickListener(new AddButtonClickListener(this));
        this.addImage.setBackgroundResource(0x7F0801F6);
        this.addImage.setImageResource(0x7F080135);
        // Hidden (8 is GONE) and scaled to zero until ring mode shows it.
        this.addImage.setVisibility(8);
        // The pivots are half the button size set in setupLayout (15% by 6.4% of width), so the
        // add and delete buttons scale about their centres: 81 by 34.56 px at 1080.
        float pivotX = ((float)width) * 7.5f / 100f;
        this.addImage.setPivotX(pivotX);
        float pivotY = ((float)width) * 3.2f / 100f;
        this.addImage.setPivotY(pivotY);
        this.addImage.setScaleX(0f);
        this.addImage.setScaleY(0f);
        FontTextView delete = new FontTextView(context, 0);
        this.deleteButton = delete;
        delete.setOnClickListener(new CancelButtonClickListener(this));
        this.deleteButton.setPivotX(pivotX);
        this.deleteButton.setPivotY(pivotY);
        this.deleteButton.setScaleX(0f);
        this.deleteButton.setScaleY(0f);
        this.deleteButton.setVisibility(8);
        this.deleteButton.setText(0x7F120084);
        this.deleteButton.setGravity(17);
        // Black with alpha 0x90, so the label is partly see-through.
        this.deleteButton.setTextColor(Color.parseColor("#90000000"));
        this.deleteButton.setBackgroundResource(0x7F0801F6);
        this.deleteButton.setTextSize(0, pivotY);
        this.ringLayout.setOnDragListener(new DragHandler(this, 2));
    }

    @Override  // app.grid.PagedLayout
    public final void onPageSettled(int position, int moves) {
        // Base handling runs first; the delegate, if set, then gets only the position.
        super.onPageSettled(position, moves);
        PageListener pageListener = this.delegate;
        if (pageListener != null) {
            pageListener.onPageSelected(position);
        }
    }

    @Override  // app.grid.PagedLayout
    public final void reset() {
        boolean themeEnabled = AppUtils.isLauncherThemeEnabled(this.getContext());
        // Only the colour resource depends on the theme flag.
        this.ringLayout.setBackground(LauncherUtils.createRoundedDrawable(this.barHeight, this.getResources().getColor((themeEnabled ? 0x7F0600BF : 0x7F0600C0))));
        // Of the cards, only ContactItemView ones get the theme flag.
        for (Object widget : this.widgets) {
            CardItemView itemView = (CardItemView) widget;
            if (itemView instanceof ContactItemView) {
                ((ContactItemView) itemView).applyTheme(themeEnabled);
            }
        }
    }

    @Override  // app.grid.PagedLayout
    public final void onPageScrolled(float positionOffset, int positionOffsetPixels) {
        super.onPageScrolled(positionOffset, positionOffsetPixels);
        PageListener pageListener = this.delegate;
        if (pageListener == null) {
            return;
        }
        int width = screenWidth;
        // Progress is sent only in these two cases, as a fraction of screen width: at width 1080,
        // -270 with 0 gives 0.25, and 810 with 1 gives (1080 - 810) / 1080 = 0.25. Any other pair
        // sends nothing.
        if(positionOffset < 0f && positionOffsetPixels == 0) {
            pageListener.onScrollProgress(Math.abs(positionOffset) / ((float)width));
            return;
        }
        if(positionOffset > 0f && positionOffsetPixels == 1) {
            pageListener.onScrollProgress((((float)width) - positionOffset) / ((float)width));
        }
    }

    public ArrayList<CardItemView> getArrWidget(){
        // Returns the page's own list, so a caller's changes alter the page's cards.
        return this.widgets;
    }

    public RingState getStatus() {
        return this.status2;
    }

    @Override  // app.grid.PagedLayout
    public final void setTouchable(boolean isVisible) {
        // Stored so onResume only acts while the page is visible.
        touchable = isVisible;
        for (Object widget : widgets) {
            CardItemView itemView = (CardItemView) widget;
            itemView.onContentChanged(isVisible);
        }
    }

    @Override  // app.grid.PagedLayout
    public final void refreshAll() {

        for (Object widget : widgets) {
            CardItemView itemView = (CardItemView) widget;
            itemView.refreshState();
        }
    }

    @Override  // app.grid.PagedLayout
    public final void setupLayout(int topPadding, int moves, int bottomPadding, int mode) {
        // The caller's mode is dropped; the base class always gets 1.
        super.setupLayout(topPadding, moves, bottomPadding, 1);
        int width = screenWidth;
        // Side margin of the bar, 7.4% of width: 79 px at 1080; its top margin adds topPadding.
        int margin = ((int)(((float)width) * 7.4f / 100f));
        // Also used as the bar's corner radius, so reset must run after this; width 1080
        // gives 138.
        this.barHeight = ((int)(((float)width) * 12.8f / 100f));
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(-1, this.barHeight);
        barParams.setMargins(margin, margin + topPadding, margin, 0);
        this.ringLayout.setLayoutParams(barParams);
        this.reset();
        // Add and delete buttons are 15% by 6.4% of width, 162 by 69 px at 1080, inset width/25
        // (43 px) from the sides.
        int buttonWidth = width * 3 / 20;
        int buttonHeight = ((int)(((float)width) * 6.4f / 100f));
        RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        int sideMargin = width / 25;
        buttonParams.setMargins(sideMargin, topPadding, 0, 0);
        // A later call (a reload lays the pages out again) first takes them off, so they are
        // not added twice.
        this.removeView(this.addImage);
        this.addView(this.addImage, buttonParams);
        buttonParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        // Rule 21 aligns with the parent's end edge, so the delete button sits opposite the add
        // button.
        buttonParams.addRule(21);
        buttonParams.setMargins(0, topPadding, sideMargin, 0);
        this.removeView(this.deleteButton);
        this.addView(this.deleteButton, buttonParams);
    }

    @Override  // app.grid.PagedLayout
    public final void onResume() {
        if (touchable) {
            for (Object widget : widgets) {
                CardItemView itemView = (CardItemView)widget;
                itemView.onReset();
            }
        }
    }

    @Override  // app.grid.PagedLayout
    public final void onPause() {

        for (Object widget : widgets) {
            CardItemView itemView = (CardItemView) widget;
            // Only weather backgrounds are refreshed here.
            if (itemView instanceof BackgroundItemView) {
                itemView.refreshState();
            }
        }
    }

    /**
     * Picks the card class for each item type as AppGridLayout.addWidget does. Unmatched types
     * return null, so callers must handle null. The callbacks are wired before setApps.
     */
    public final CardItemView createItemView(WidgetItem item) {
        CardItemView itemView;
        // These six item types all get an ImageItemView; the rest are matched one by one, and
        // anything else yields null.
        if (!(item instanceof CalendarTheme) && !(item instanceof ChatTheme) && !(item instanceof PhotoSlideshow)
                && !(item instanceof ConversationItem) && !(item instanceof MessageItem) && !(item instanceof TimeTheme)) {
            if (item instanceof WorldClockItem) {
                itemView = new ClockItemView(getContext());
            } else if (item instanceof DefaultItem) {
                itemView = new BackgroundItemView(getContext());
            } else if (item instanceof ContactList) {
                itemView = new ContactItemView(getContext());
            } else if (item instanceof ClockTheme) {
                itemView = new WidgetItemView(getContext());
            } else {
                itemView = null;
            }
        } else {
            itemView = new ImageItemView(getContext());
        }
        // The card is not put in widgets or dragLayout here; layoutWidgets adds it to dragLayout
        // once it is in widgets.
        if (itemView != null) {
            itemView.setItemTouchResult(touchResult);
            itemView.setItemWidgetDragResult(widgetDragResult);
            itemView.setApps(item);
            itemView.onContentChanged(true);
        }
        return itemView;
    }

    public final void exitRingMode() {

        this.status2 = RingState.DEFAULT;
        View done = this.doneButton;
        // Made visible first because enterRingMode's end action set it INVISIBLE; it then grows
        // back to full size over 200 ms.
        done.setVisibility(0);
        done.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        AppUtils.animateScale(this.addImage, false);
        AppUtils.animateScale(this.deleteButton, false);

        for (Object widget : widgets) {
            CardItemView itemView = (CardItemView)widget;
            itemView.reset();
        }
    }

    public final void enterRingMode() {

        this.status2 = RingState.RING;
        // The done button shrinks to zero over 200 ms, and only then does DelayedTask index 1 make
        // it INVISIBLE so it no longer takes taps.
        this.doneButton.animate().scaleX(0f).scaleY(0f).setDuration(200).withEndAction(new DelayedTask(this, 1)).start();
        AppUtils.animateScale(this.addImage, true);
        AppUtils.animateScale(this.deleteButton, true);

        for (Object widget : widgets) {
            CardItemView itemView = (CardItemView)widget;
            itemView.startAnimation();
        }
    }

    public final void layoutWidgets(boolean animate) {
        CardItemView widgetItem;
        int spanY;
        int spanX;
        int width = screenWidth;
        // spanHeight is the left x offset (4% of width, 43.2 px at 1080); spanWidth is the width
        // per span (248.4 px) and cellHeight the height per span (263.52 px).
        float spanHeight = ((float)width) * 4.0f / 100f;
        float spanWidth = ((float)width) * 23.0f / 100f;
        float cellHeight = ((float)width) * 24.4f / 100f;
        ArrayList newOrder = new ArrayList();
        // Index after a half-width item still waiting for a partner on its row, or -1.
        int pairIndex = -1;

        int maxY = 0;
        for (Object widget : widgets) {
            widgetItem = (CardItemView) widget;
            // spanX holds the item's area here; 8 and 16 get a row of their own, any other value
            // is paired two to a row.
            spanX = widgetItem.getApps().getArea();
            // Only cards not yet in dragLayout are added, sized by their spans; cards already
            // there keep their old params.
            if (this.dragLayout.indexOfChild(widgetItem) == -1) {
                this.dragLayout.addView(widgetItem, new RelativeLayout.LayoutParams((int) (spanWidth * ((float) widgetItem.getApps().getSpanX())), (int) (cellHeight * ((float) widgetItem.getApps().getSpanY()))));
            }
            if (spanX != 8 && spanX != 16) {
                if (pairIndex == -1) {
                    // The first of a pair goes on the left at the current bottom, and pairIndex
                    // points just past it in newOrder.
                    widgetItem.moveTo(spanHeight, (float) maxY, animate);
                    newOrder.add(widgetItem);
                    pairIndex = newOrder.size();
                    // The bottom moves down by the card's height less 1.5% of width: at 1080, a
                    // one-span card at 0 gives (int)(263 - 16.2) = 246.
                    maxY = (int) ((((int) (((float) maxY) + (((float) widgetItem.getApps().getSpanY()) * cellHeight))) - (1.5f * ((float) width) / 100f)));
                } else {
                    // The partner goes at x = spanHeight + 2 * spanWidth (540 px at 1080), level
                    // with its first, and is inserted right after it even if a full-row card was
                    // placed between them.
                    widgetItem.moveTo(spanHeight + (spanWidth * 2.0f), ((CardItemView) newOrder.get(pairIndex - 1)).getTranY(), animate);
                    newOrder.add(pairIndex, widgetItem);
                    pairIndex = -1;
                }
            } else {
                widgetItem.moveTo(spanHeight, (float) maxY, animate);
                // A two-span card at maxY 246 ends at (int)(246 + 527.04) = 773; area 16 takes off
                // another 3.2% of width before the 1.5% overlap.
                spanY = (int) (((float) maxY) + (((float) widgetItem.getApps().getSpanY()) * cellHeight));
                if (spanX == 16) {
                    spanY = (int) (((float) spanY) - (((3.2f * ((float) width)) / 100f)));
                }
                newOrder.add(widgetItem);
                maxY = (int) (((float) spanY) - ((1.5f * ((float) width)) / 100f));
            }
        }
        // Adds width/50 (21 px at 1080) below the last row; an unpaired half-width card is already
        // counted, since maxY moved when it was placed.
        int newHeight = maxY + (width / 50);

        // Filled in place, so holders of getArrWidget's list see the new order.
        this.widgets.clear();
        this.widgets.addAll(newOrder);

        if (this.listHeight != newHeight) {
            this.listHeight = newHeight;
            LinearLayout.LayoutParams dragLayoutParams = new LinearLayout.LayoutParams(-1, newHeight);
            RelativeLayout layout = this.dragLayout;
            if (!animate) {
                layout.setLayoutParams(dragLayoutParams);
            }
            else {
                // With animate set, the params go to a DispatchRunnable posted 350 ms later; new
                // Handler() needs a Looper on the calling thread.
                Handler handler = new Handler();
                handler.postDelayed(new DispatchRunnable(25, this, dragLayoutParams), 350L);
            }
        }
    }

    public void setDelegate(PageListener pageListener) {
        this.delegate = pageListener;
    }

    /**
     * The widget list scrolls and its buttons take taps, and every touch also goes to the home
     * gesture listener, so that the page can be swiped away and long-pressed from anywhere on it.
     */
    @Override
    public void setOnSwipeTouchListener(View.OnTouchListener listener) {
        this.swipeListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The swipe listener sees each event first and its result is ignored; the page then
        // dispatches normally and always returns true, so it keeps getting the rest of every
        // gesture even when no child takes it.
        if (this.swipeListener != null) {
            this.swipeListener.onTouch(this, motionEvent);
        }
        super.dispatchTouchEvent(motionEvent);
        return true;
    }


}
