/*
 * Full-screen overlay with a dim layer and a white bottom panel that holds a header, three tilting
 * preview cards, page dots, title and subtitle texts, a dock bar and an action button. A page
 * change goes through updateLayout, which slides every TiltCard, moves the selected dot, refreshes
 * the texts from the id arrays and sets the item's grid span for that page. Closing goes through
 * animateClose, whose end action is a FolderTask that detaches the view from the workspace.
 * workspace, hostHolder, appItem and originView are never set here, so callers must assign them
 * before the handlers that read them run.
 */
package app.folder;

import app.action.ActionListener;
import app.dialog.ConfirmDialog2;
import app.dragdrop.HomeLayout;
import app.dragdrop.PageController2;
import app.dragdrop.PagerTouchListener;
import app.launcher.ui2.FontTextView;
import app.launcher.ui2.PageIndicator;
import app.theme.ClockTheme;
import app.theme.ContactList;
import app.theme.ConversationItem;
import app.theme.DefaultItem;
import app.theme.MessageItem;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

public class FolderView
extends RelativeLayout {
    /**
     * Item whose grid span updateLayout rewrites for each page and that launchItem and the action
     * button pass on; neither checks it for null, so it must be set first.
     */
    public WidgetItem appItem;
    /**
     * Read by FolderTask's restart path: when true, that task jumps to page 1 and lays the folder
     * out again.
     */
    public boolean animateOnShow;
    public TiltCard cardCenter;
    public TiltCard cardLeft;
    public TiltCard cardRight;
    /**
     * Selected page, 0 to 2, matching the three cards and three indicator dots; updateTexts also
     * uses it as an array index.
     */
    public int currentPage;
    public final View dimView;
    public final LinearLayout dockBar;
    public final ImageView iconView;
    public PageController2 hostHolder;
    public final ImageView actionButton;
    public final TextM titleView;
    /**
     * View that animateClose scales back to 1 and returns to zero vertical translation unless told
     * to skip, so it must be non-null in that case.
     */
    public View originView;
    public final PageIndicator pageIndicator;
    public final RelativeLayout panel;
    public int[] subtitleIds;
    public final FontTextView subtitleText;

    public int[] titleIds;
    public final FontTextView titleText;
    public HomeLayout workspace;
    /**
     * Selects the second span table in updateLayout, where only page 2 and above widen the item.
     */
    public boolean wideLayout = false;

    /**
     * Builds the whole view tree at once and sizes every part as a share of the screen width in
     * pixels, so the layout scales with the display; the worked numbers below assume a width of
     * 1080.
     */
    public FolderView(Context context) {
        super(context);

        this.dimView = new View(context);
        this.dimView.setBackgroundColor(Color.parseColor("#20000000"));
        // Starts at alpha 0, so it adds no dimming until something raises its alpha; animateClose
        // fades it back to 0.
        this.dimView.setAlpha(0.0f);
        this.addView(this.dimView, -1, -1);
        final PagerTouchListener pagerTouchListener = new PagerTouchListener(context, new ActionListener(this, 20));
        this.setOnTouchListener(pagerTouchListener);
        int folderWidth = this.getResources().getDisplayMetrics().widthPixels;
        this.panel = new RelativeLayout(context);
        // The corner radius is 21% of the width (226 px at 1080), and the 26% top margin (280 px)
        // leaves the strip above the panel showing the dim layer.
        this.panel.setBackground(LauncherUtils.createTopRoundedDrawable(Color.parseColor("#ffffff"), folderWidth * 21 / 100));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        layoutParams.setMargins(0, folderWidth * 26 / 100, 0, 0);
        this.addView(this.panel, layoutParams);
        View folderIndicator = new View(context);
        folderIndicator.setBackgroundResource(2131230886);
        // The small bar centered at the top of the panel comes to 103 by 14 px at width 1080.
        final int indicatorWidth = (int)((float)folderWidth * 9.6f / 100.0f);
        int indicatorHeight = (int)((float)folderWidth * 1.3f / 100.0f);
        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(indicatorWidth, indicatorHeight);
        indicatorParams.addRule(14);
        indicatorParams.setMargins(0, (int)((float)folderWidth * 2.4f / 100.0f), 0, 0);
        this.panel.addView(folderIndicator, indicatorParams);
        // marginSize (60.48 at 1080) is the shared edge margin once truncated to 60 and,
        // untruncated, the size of titleText.
        float marginSize = (float)folderWidth * 5.6f / 100.0f;
        int cardMargin = (int) marginSize;
        final int iconBoxSize = folderWidth * 2 / 25;
        CardView folderIconCard = new CardView(context, null);
        float cardElevation = (float)folderWidth * 1.5f / 100.0f;
        folderIconCard.setCardElevation(cardElevation);
        // The radius is 42/180 of the box, so the 86 px box at width 1080 gets about 20 px.
        float cardRadius = (float)iconBoxSize * 42.0f / 180.0f;
        folderIconCard.setRadius(cardRadius);
        folderIconCard.setId(600);
        RelativeLayout.LayoutParams iconCardParams = new RelativeLayout.LayoutParams(iconBoxSize, iconBoxSize);
        // The right gap is three quarters of the left one, 45 px against 60 at width 1080, which
        // keeps the header title close to the icon.
        int rightMargin = cardMargin * 3 / 4;
        iconCardParams.setMargins(cardMargin, cardMargin, rightMargin, 0);
        this.panel.addView(folderIconCard, iconCardParams);
        this.iconView = new ImageView(context);
        this.iconView.setId(600);
        this.iconView.setImageResource(2131231128);
        folderIconCard.addView(this.iconView, -1, -1);
        this.titleView = new TextM(context);
        this.titleView.setTextColor(Color.BLACK);
        this.titleView.setGravity(16);
        this.titleView.setText(2131886127);
        float titleTextSize = (float)folderWidth * 3.5f / 100.0f;
        this.titleView.setTextSize(0, titleTextSize);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-2, -1);
        // The title starts after the icon card and stretches between its top and bottom edges, so
        // its vertically centered text lines up with the icon.
        titleParams.addRule(17, folderIconCard.getId());
        titleParams.addRule(6, folderIconCard.getId());
        titleParams.addRule(8, folderIconCard.getId());
        this.panel.addView(this.titleView, titleParams);
        ImageView folderCloseButton = new ImageView(context);
        folderCloseButton.setOnClickListener(new FolderCloseListener(this));
        folderCloseButton.setBackgroundResource(2131230876);
        folderCloseButton.setImageResource(2131231048);
        int closeButtonSize = folderWidth * 3 / 50;
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(closeButtonSize, closeButtonSize);
        // Pinned to the parent's end edge with the same 60 px top and end margin as the icon card.
        closeParams.addRule(21);
        closeParams.setMargins(0, cardMargin, cardMargin, 0);
        this.panel.addView(folderCloseButton, closeParams);
        this.dockBar = new LinearLayout(context);
        this.dockBar.setId(601);
        this.dockBar.setOrientation(0);
        // A tap anywhere on the bar calls launchItem; setLabel may later replace this background.
        this.dockBar.setOnClickListener(new FolderActionListener(this));
        this.dockBar.setBackgroundResource(2131231213);
        this.dockBar.setGravity(17);
        int dockBarHeight = folderWidth * 13 / 100;
        RelativeLayout.LayoutParams dockBarParams = new RelativeLayout.LayoutParams(-1, dockBarHeight);
        // Mode 0 opens the file in private mode, and the flag counts as true when it was never
        // stored.
        SharedPreferences prefs = context.getSharedPreferences("sharedpreferences", 0);
        boolean showNavBar = prefs.getBoolean("show_navigation_bar", true);
        // Leave extra room above the navigation bar when it is shown
        if (showNavBar) {
            // At width 1080 the bottom margin is 120 px with the bar shown and 60 px without it.
            int bottomOffset = cardMargin * 2;
            dockBarParams.setMargins(cardMargin, 0, cardMargin, bottomOffset);
        } else {
            dockBarParams.setMargins(cardMargin, 0, cardMargin, cardMargin);
        }
        // The bar sits at the panel bottom, and pageIndicator and actionButton are placed above it
        // through id 601, which is why the id is set before those rules are added.
        dockBarParams.addRule(12);
        this.panel.addView(this.dockBar, dockBarParams);
        ImageView dockBarIcon = new ImageView(context);
        dockBarIcon.setImageResource(2131231034);
        int dockIconSize = (int)(4.4f * (float)folderWidth / 100.0f);
        this.dockBar.addView(dockBarIcon, dockIconSize, dockIconSize);
        TextM dockBarLabel = new TextM(context);
        float labelTextSize = 4.0f * (float)folderWidth / 100.0f;
        dockBarLabel.setTextSize(0, labelTextSize);
        dockBarLabel.setTextColor(Color.WHITE);
        dockBarLabel.setText(2131886112);
        int dockLabelPadding = (int)(1.6f * (float)folderWidth / 100.0f);
        dockBarLabel.setPadding(dockLabelPadding, 0, dockLabelPadding, 0);
        this.dockBar.addView(dockBarLabel, -2, -2);
        this.pageIndicator = new PageIndicator(context);
        this.pageIndicator.setId(602);
        this.pageIndicator.selectedDrawable = 2131230931;
        this.pageIndicator.unselectedDrawable = 2131230933;
        // Clears the indicator's child views and its dots list, then adds exactly three dots, one
        // per card, marking the first as selected to match currentPage 0.
        this.pageIndicator.removeAllViews();
        this.pageIndicator.dots.clear();
        // Dot size and spacing use the indicator's own screenWidth field rather than folderWidth.
        float screenWidth = this.pageIndicator.screenWidth;
        int dotMargin = (int)(1.4f * screenWidth / 100.0f);
        for (int i = 0; i < 3; ++i) {
            View dot = new View(this.pageIndicator.getContext());
            int dotDrawable = i == 0 ? this.pageIndicator.selectedDrawable : this.pageIndicator.unselectedDrawable;
            dot.setBackgroundResource(dotDrawable);
            int dotSize = (int)(1.9f * screenWidth / 100.0f);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            dotParams.setMargins(dotMargin, 0, dotMargin, 0);
            this.pageIndicator.addView(dot, dotParams);
            this.pageIndicator.dots.add(dot);
        }
        // The indicator's height reuses closeButtonSize (64 px at 1080), and it sits 6% of the
        // width (64 px) above the dock bar.
        RelativeLayout.LayoutParams indicatorParamsFinal = new RelativeLayout.LayoutParams(-1, closeButtonSize);
        indicatorParamsFinal.addRule(2, this.dockBar.getId());
        int indicatorOffset = folderWidth * 6 / 100;
        indicatorParamsFinal.setMargins(0, 0, 0, indicatorOffset);
        this.panel.addView(this.pageIndicator, indicatorParamsFinal);
        this.currentPage = 0;
        // The card shapes mirror the spans updateLayout assigns: left is a small square (453 px at
        // 1080) for 2x2, center is wide and short (842 by 388) for 4x2, and right is a large
        // square (842) for 4x4.
        int smallCardSize = folderWidth * 42 / 100;
        int largeCardSize = folderWidth * 78 / 100;
        CardView leftCardView = this.createCard(context, smallCardSize, smallCardSize);
        // The index given to each TiltCard is its page number, so card i is centered when
        // currentPage equals i.
        this.cardLeft = new TiltCard(leftCardView, 0, smallCardSize);
        CardView centerCardView = this.createCard(context, largeCardSize, folderWidth * 36 / 100);
        this.cardCenter = new TiltCard(centerCardView, 1, largeCardSize);
        CardView rightCardView = this.createCard(context, largeCardSize, largeCardSize);
        this.cardRight = new TiltCard(rightCardView, 2, largeCardSize);
        this.titleText = new FontTextView(context, 0);
        this.titleText.setId(603);
        this.titleText.setTextColor(Color.BLACK);
        this.titleText.setTextSize(0, marginSize);
        RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(-2, -2);
        // Placed below the view with id 600 and centered horizontally; indicatorOffset (64 px at
        // 1080) is reused for its sides and top.
        titleTextParams.addRule(3, this.iconView.getId());
        titleTextParams.addRule(14);
        titleTextParams.setMargins(indicatorOffset, indicatorOffset, indicatorOffset, 0);
        this.panel.addView(this.titleText, titleTextParams);
        this.subtitleText = new FontTextView(context, 1);
        this.subtitleText.setGravity(1);
        this.subtitleText.setTextColor(Color.parseColor("#b4b1ab"));
        this.subtitleText.setTextSize(0, labelTextSize);
        RelativeLayout.LayoutParams subtitleTextParams = new RelativeLayout.LayoutParams(-2, -2);
        subtitleTextParams.addRule(3, this.titleText.getId());
        subtitleTextParams.addRule(14);
        int subtitleMargin = folderWidth / 9;
        int subtitleTopMargin = folderWidth / 200;
        // Side margins of a ninth of the width keep the subtitle 120 px in from each edge at 1080,
        // and the 1/200 top margin is 5 px.
        subtitleTextParams.setMargins(subtitleMargin, subtitleTopMargin, subtitleMargin, 0);
        this.panel.addView(this.subtitleText, subtitleTextParams);
        int actionButtonPadding = (int)(4.6f * (float)folderWidth / 100.0f);
        this.actionButton = new ImageView(context);
        this.actionButton.setPadding(actionButtonPadding, actionButtonPadding, actionButtonPadding, actionButtonPadding);
        this.actionButton.setImageResource(2131231110);
        // A click hands appItem to workspace.showPreviewAnimation through FolderRemoveListener.
        this.actionButton.setOnClickListener(new FolderRemoveListener(this));
        int actionButtonSize = folderWidth * 17 / 100;
        RelativeLayout.LayoutParams actionButtonParams = new RelativeLayout.LayoutParams(actionButtonSize, actionButtonSize);
        // A square button 17% of the width (183 px at 1080), pinned to the end edge just above the
        // dock bar.
        actionButtonParams.addRule(21);
        actionButtonParams.addRule(2, this.dockBar.getId());
        this.panel.addView(this.actionButton, actionButtonParams);
    }

    /**
     * Maps 0 to the left card and 1 to the center card; every other value, negatives included,
     * returns the right card.
     */
    public final CardView getCard(int i) {
        TiltCard tiltCard = i == 0 ? this.cardLeft : (i == 1 ? this.cardCenter : this.cardRight);
        return tiltCard.card;
    }


    /**
     * Cancels the three looping tilts, fades the dim layer and slides the panel down by its own
     * height over 380 ms; the panel animation's end action, FolderTask 0, then detaches this view.
     * Passing true leaves originView untouched, while false scales it and moves it back over the
     * same 380 ms.
     */
    public void animateClose(boolean skipOriginReset) {
        this.cardLeft.tiltAnimator.cancel();
        this.cardCenter.tiltAnimator.cancel();
        this.cardRight.tiltAnimator.cancel();
        if (!skipOriginReset) {
            this.originView.animate().scaleX(1.0f).scaleY(1.0f).translationY(0.0f).setDuration(380L).start();
        }
        this.dimView.animate().alpha(0.0f).setDuration(380L).start();
        View view = this.panel;
        view.animate().translationY(view.getHeight()).setDuration(380L).setInterpolator(new DecelerateInterpolator(1.3f)).withEndAction(new FolderTask(this, 0)).start();
    }

    /**
     * Builds a white card centered in the panel and returns it for a TiltCard to move. The radius
     * is screenWidth*5/90 (60 px at 1080), and the elevation is a fifth of the height in integer
     * division, 77 px for the 388 px center card.
     */
    public final CardView createCard(Context context, int width, int height) {
        CardView cardView = new CardView(context, null);
        cardView.setCardBackgroundColor(-1);
        int screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        cardView.setRadius(screenWidth * 5 / 90);
        cardView.setCardElevation(height / 5);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        layoutParams.addRule(13);
        this.panel.addView(cardView, layoutParams);
        // A pivot at the middle makes the tilt rotations turn the card about its center rather
        // than a corner.
        cardView.setPivotX(width / 2);
        cardView.setPivotY(height / 2);
        return cardView;
    }

    public void onHide() {
    }

    /**
     * Slides every card so that the one whose index equals currentPage is centered, selects the
     * matching dot, refreshes the texts and then sets the item span. Callers must set currentPage
     * first, and appItem must be non-null.
     */
    public void updateLayout(boolean animate) {
        this.cardLeft.slideToPage(this.currentPage);
        this.cardCenter.slideToPage(this.currentPage);
        this.cardRight.slideToPage(this.currentPage);
        this.pageIndicator.setPageShowFolder(this.currentPage);
        this.updateTexts();
        // Resize the item to match the size shown on the current page
        if (!wideLayout) {
            // In the standard table page 0 gives 2x2, page 1 gives 4x2 and page 2 gives 4x4; any
            // other value falls through to 2x2.
            if (currentPage == 1) {
                appItem.setSpanX(4);
                appItem.setSpanY(2);
            } else if (currentPage == 2) {
                appItem.setSpanX(4);
                appItem.setSpanY(4);
            } else {
                appItem.setSpanX(2);
                appItem.setSpanY(2);
            }
        } else {
            // In the wide table pages 0 and 1 both give 2x2, and any page of 2 or more gives 4x2.
            if (currentPage >= 2) {
                appItem.setSpanX(4);
                appItem.setSpanY(2);
            } else {
                appItem.setSpanX(2);
                appItem.setSpanY(2);
            }
        }
    }

    /**
     * Records appItem as the home layout's dragged app, then either finishes the drop or, for a
     * gated item type without the purchase flags, shows a confirm dialog instead.
     */
    public void launchItem() {
        HomeLayout homeLayout = hostHolder.homeLayout;
        WidgetItem appItem = this.appItem;
        // This is set before the check, so draggedApp still points at this item when the dialog
        // stops the drop.
        homeLayout.draggedApp = appItem;
        Context context = homeLayout.getContext();
        SharedPreferences sharedPrefsM9 = AppUtils.getPreferences(context);
        boolean paidVersion = true;
        // The pay flag defaults to true, so a missing key never blocks; only a stored false leads
        // on to the subscription check.
        paidVersion = sharedPrefsM9.getBoolean("pay", paidVersion);
        // Premium items require a purchase or subscription
        if (!paidVersion && !(context.getSharedPreferences("sharedpreferences", 0).getBoolean("pay_subs", false))) {
            // Only these five item types are gated, and every other type goes on to onDropFinished
            // whatever the flags say.
            boolean isLockedApp = appItem instanceof DefaultItem || appItem instanceof ContactList || appItem instanceof MessageItem || appItem instanceof ConversationItem || appItem instanceof ClockTheme;
            if (isLockedApp) {
                ConfirmDialog2 confirmDialog2 = new ConfirmDialog2(homeLayout.getContext(), new PageController2(homeLayout, 0));
                confirmDialog2.show();
                return;
            }
        }
        homeLayout.onDropFinished();
    }

    /**
     * Shows label in the header beside the icon and replaces the dock bar's constructor background
     * with backgroundRes.
     */
    public final void setLabel(int backgroundRes, String label) {
        this.titleView.setText((CharSequence)label);
        this.dockBar.setBackgroundResource(backgroundRes);
    }


    /**
     * Stores both resource id arrays and makes the two texts visible before the first refresh.
     * Each array must hold either one id for all pages or enough ids to index currentPage.
     */
    public final void showTexts(int[] titleIds, int[] subIds) {
        this.titleIds = titleIds;
        this.subtitleIds = subIds;
        this.titleText.setVisibility(0);
        this.subtitleText.setVisibility(0);
        this.updateTexts();
    }

    /**
     * A one-element array shows the same string on every page, and a longer array is indexed by
     * currentPage, so page 2 reads element 2. A null array leaves that text unchanged.
     */
    public final void updateTexts() {
        if (this.titleIds != null) {
            int titleResId = this.titleIds.length == 1 ? this.titleIds[0] : this.titleIds[this.currentPage];
            this.titleText.setText(titleResId);
        }
        if (this.subtitleIds != null) {
            if (this.subtitleIds.length == 1) {
                this.subtitleText.setText(this.subtitleIds[0]);
            } else {
                this.subtitleText.setText(this.subtitleIds[this.currentPage]);
            }
        }
    }
}
