package app.home.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.database.MyDatabase;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import com.karumi.dexter.Dexter;

import app.dragdrop.HomeLayout;
import app.dragdrop.PageController2;
import app.dragdrop.PagerTouchListener;
import app.dragdrop.RingState;
import app.itemview.CardItemView;
import app.launcher.ui.ColorAdapter;
import app.launcher.ui.ItemAdapter;
import app.launcher.ui.WidgetListAdapter;
import app.launcher.ui2.BlurImageView;
import app.launcher.ui2.FontTextView;
import app.storage.FileDeleter;
import background.ItemInfo;

/**
 * Bottom sheet that edits the settings of a widget. The panel (container) holds a header with the
 * widget's icon card (id 600), its title and a close button; below it rootView shows the widget
 * preview (previewView); then a bar of tabs (tabBar, whose tab ids are the tabs' string ids), the
 * option list of the selected tab (recyclerView) and the save bar (headerView). The colour, font
 * and avatar tabs are filled here; subclasses fill their own tabs and apply every pick to their
 * copy of the item. Dragging the panel down by its header or tapping outside it closes the page.
 */
public abstract class BasePage extends RelativeLayout {
    public HomeLayout host;
    public BlurImageView blurView;
    public PageController2 resultCallback;
    /**
     * The widget's data; itemView is the card that shows it, or null for a widget not placed yet.
     */
    public WidgetItem item;
    public CardItemView itemView;
    public final SlideListener slideListener;
    public final View dimView;
    public final RelativeLayout container;
    public final CardView iconCard;
    public final ImageView iconView;
    public final TextM titleView;
    public final RelativeLayout rootView;
    public final ImageView previewView;
    public final HorizontalScrollView tabBar;
    public final LinearLayout tabs;
    public final RecyclerView recyclerView;
    public final FontTextView headerView;
    public final ImageView photoButton;
    public int selectedTab;
    public ColorAdapter colorAdapter;
    public ColorAdapter singleColorAdapter;
    public WidgetListAdapter fontAdapter;
    public ItemAdapter adapter;

    public BasePage(Context context) {
        super(context);
        int width = getResources().getDisplayMetrics().widthPixels;
        this.slideListener = new SlideListener(this);
        PagerTouchListener touchListener = new PagerTouchListener(context, this.slideListener);
        this.dimView = new View(context);
        this.dimView.setBackgroundColor(Color.parseColor("#20000000"));
        this.dimView.setAlpha(0.0f);
        this.dimView.setOnTouchListener(touchListener);
        addView(this.dimView, -1, -1);
        this.container = new RelativeLayout(context);
        this.container.setBackground(LauncherUtils.createTopRoundedDrawable(Color.WHITE, width * 21 / 100));
        RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(-1, -1);
        containerParams.setMargins(0, width * 12 / 100, 0, 0);
        addView(this.container, containerParams);
        View grabHandle = new View(context);
        grabHandle.setBackgroundResource(2131230886);
        RelativeLayout.LayoutParams handleParams = new RelativeLayout.LayoutParams((int) (width * 9.6f / 100.0f), (int) (width * 1.3f / 100.0f));
        handleParams.addRule(14);
        handleParams.setMargins(0, (int) (width * 2.4f / 100.0f), 0, 0);
        this.container.addView(grabHandle, handleParams);
        // Header: icon card, title and close button, as on the add-widget sheet.
        int margin = (int) (width * 5.6f / 100.0f);
        int iconSize = width * 2 / 25;
        this.iconCard = new CardView(context, null);
        this.iconCard.setCardElevation(width * 1.5f / 100.0f);
        this.iconCard.setRadius(iconSize * 42.0f / 180.0f);
        this.iconCard.setId(600);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.setMargins(margin, margin, margin * 3 / 4, 0);
        this.container.addView(this.iconCard, iconParams);
        this.iconView = new ImageView(context);
        this.iconView.setImageResource(2131231128);
        this.iconCard.addView(this.iconView, -1, -1);
        this.titleView = new TextM(context);
        this.titleView.setTextColor(Color.BLACK);
        this.titleView.setGravity(16);
        this.titleView.setTextSize(0, width * 3.5f / 100.0f);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-2, -1);
        titleParams.addRule(17, 600);
        titleParams.addRule(6, 600);
        titleParams.addRule(8, 600);
        // The panel is dragged down by its header row.
        this.titleView.setOnTouchListener(touchListener);
        this.container.addView(this.titleView, titleParams);
        ImageView closeButton = new ImageView(context);
        closeButton.setOnClickListener(new CloseClickListener(this));
        closeButton.setBackgroundResource(2131230876);
        closeButton.setImageResource(2131231048);
        int closeSize = width * 3 / 50;
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(closeSize, closeSize);
        closeParams.addRule(21);
        closeParams.setMargins(0, margin, margin, 0);
        this.container.addView(closeButton, closeParams);
        // Save bar at the bottom, tinted per widget by the caller through headerView.
        this.headerView = new FontTextView(context, 0);
        this.headerView.setId(601);
        this.headerView.setText(2131886212);
        this.headerView.setTextColor(Color.WHITE);
        this.headerView.setTextSize(0, width * 4.0f / 100.0f);
        this.headerView.setGravity(17);
        this.headerView.setBackgroundResource(2131231213);
        this.headerView.setOnClickListener(new ActionClickListener(this));
        RelativeLayout.LayoutParams saveParams = new RelativeLayout.LayoutParams(-1, width * 13 / 100);
        // Extra room above the navigation bar when it is shown.
        boolean showNavBar = AppUtils.getPreferences(context).getBoolean("show_navigation_bar", true);
        saveParams.setMargins(margin, 0, margin, showNavBar ? margin * 2 : margin);
        saveParams.addRule(12);
        this.container.addView(this.headerView, saveParams);
        this.recyclerView = new RecyclerView(context);
        this.recyclerView.setId(603);
        this.recyclerView.setLayoutManager(new GridLayoutManager(context, 6, 1, false));
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(-1, width * 45 / 100);
        listParams.addRule(2, 601);
        listParams.setMargins(margin / 2, 0, margin / 2, margin / 2);
        this.container.addView(this.recyclerView, listParams);
        this.tabBar = new HorizontalScrollView(context);
        this.tabBar.setId(602);
        this.tabBar.setHorizontalScrollBarEnabled(false);
        this.tabs = new LinearLayout(context);
        this.tabs.setOrientation(0);
        this.tabs.setGravity(16);
        this.tabBar.addView(this.tabs, -2, -1);
        RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(-1, width * 11 / 100);
        tabParams.addRule(2, 603);
        tabParams.setMargins(margin / 2, 0, margin / 2, 0);
        this.container.addView(this.tabBar, tabParams);
        // The widget preview fills the space between the header and the tabs.
        this.rootView = new RelativeLayout(context);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(-1, -1);
        rootParams.addRule(3, 600);
        rootParams.addRule(2, 602);
        rootParams.setMargins(0, margin / 2, 0, margin / 2);
        this.container.addView(this.rootView, rootParams);
        this.previewView = new ImageView(context);
        this.previewView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        this.rootView.addView(this.previewView, -1, -1);
        // On the background tab a photo can be picked instead of colours.
        this.photoButton = new ImageView(context);
        this.photoButton.setImageResource(2131231143);
        this.photoButton.setVisibility(8);
        this.photoButton.setOnClickListener(new PhotoClickListener(this));
        int photoSize = width * 9 / 100;
        RelativeLayout.LayoutParams photoParams = new RelativeLayout.LayoutParams(photoSize, photoSize);
        photoParams.addRule(2, 602);
        photoParams.addRule(14);
        this.container.addView(this.photoButton, photoParams);
    }

    /**
     * One tab per string id, in order; a tap shows that tab's options.
     */
    public void setTextToTab(int[] tabIds) {
        this.tabs.removeAllViews();
        int width = getResources().getDisplayMetrics().widthPixels;
        int padding = width * 3 / 100;
        for (int tabId : tabIds) {
            FontTextView tab = new FontTextView(getContext(), 0);
            tab.setId(tabId);
            tab.setText(tabId);
            tab.setTextSize(0, width * 3.6f / 100.0f);
            tab.setTextColor(Color.parseColor("#b4b1ab"));
            tab.setGravity(17);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(new TabClickListener(this, tabId));
            this.tabs.addView(tab, -2, -1);
        }
    }

    /**
     * Marks the tab and lists its options. Background, colour, font and avatar tabs are filled
     * here; subclasses fill the style and icon tabs after calling this.
     */
    public void showPage(int tabId) {
        this.selectedTab = tabId;
        for (int i = 0; i < this.tabs.getChildCount(); i++) {
            FontTextView tab = (FontTextView) this.tabs.getChildAt(i);
            tab.setTextColor(tab.getId() == tabId ? Color.BLACK : Color.parseColor("#b4b1ab"));
        }
        this.photoButton.setVisibility(tabId == 2131886137 ? 0 : 8);
        Context context = getContext();
        switch (tabId) {
            case 2131886137:
                if (this.colorAdapter == null) {
                    this.colorAdapter = new ColorAdapter(context, false, this.slideListener);
                }
                this.recyclerView.setAdapter(this.colorAdapter);
                this.recyclerView.setLayoutManager(new GridLayoutManager(context, 6, 1, false));
                return;
            case 2131886458:
            case 2131886539:
            case 2131886544:
                if (this.singleColorAdapter == null) {
                    this.singleColorAdapter = new ColorAdapter(context, true, this.slideListener);
                }
                this.recyclerView.setAdapter(this.singleColorAdapter);
                this.recyclerView.setLayoutManager(new GridLayoutManager(context, 6, 1, false));
                return;
            case 2131886289:
            case 2131886290:
                if (this.fontAdapter == null) {
                    this.fontAdapter = new WidgetListAdapter(context, this.slideListener);
                }
                this.recyclerView.setAdapter(this.fontAdapter);
                this.recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
                return;
            case 2131886135:
                if (this.adapter == null) {
                    this.adapter = new ItemAdapter(context, this.slideListener);
                }
                this.recyclerView.setAdapter(this.adapter);
                this.recyclerView.setLayoutManager(new GridLayoutManager(context, 6, 1, false));
                return;
            default:
                return;
        }
    }

    /**
     * Edits an item that is not on the home screen yet; saving places it.
     */
    public void bindItem(WidgetItem widgetItem) {
        this.item = widgetItem;
        this.itemView = null;
        show();
    }

    /**
     * Edits the widget of a card on the home screen; saving writes the edits into it.
     */
    public void bindCard(CardItemView cardItemView) {
        this.itemView = cardItemView;
        this.item = (WidgetItem) cardItemView.getApps();
        show();
    }

    /**
     * Sizes the preview like the widget and slides the panel up.
     */
    public final void show() {
        int[] sizes = LauncherUtils.getIconSizes(this.item.getArea(), getContext());
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(sizes[0], sizes[1]);
        previewParams.addRule(13);
        this.previewView.setLayoutParams(previewParams);
        // The blur fades in only on pages other than 0, as for the other widget editors.
        if (this.blurView != null && this.host != null && this.host.currentPage != 0) {
            this.blurView.setVisibility(0);
            this.blurView.setAlpha(0.0f);
            this.blurView.animate().alpha(1.0f).setDuration(300L).start();
        }
        this.dimView.animate().alpha(1.0f).setDuration(300L).start();
        this.container.setTranslationY(getResources().getDisplayMetrics().heightPixels);
        this.container.animate().translationY(0.0f).setDuration(300L).setInterpolator(new DecelerateInterpolator(1.3f)).start();
    }

    /**
     * Deletes, on a worker thread, a background file that the edit has replaced. A card's edit
     * works on a copy, and the card keeps the file until Save, so only an item bound itself
     * (itemView null) deletes it.
     */
    public final void deleteReplacedBackground(String path, int mode) {
        if (this.itemView == null) {
            new Thread(new FileDeleter(path, mode)).start();
        }
    }

    /**
     * Subclasses copy their edits into the item after this; a new item is then placed on the
     * home screen, and the pages are saved once the edits are in.
     */
    public void saveChanges() {
        close();
        HomeLayout homeLayout = this.host;
        if (homeLayout == null) {
            return;
        }
        if (this.itemView == null) {
            homeLayout.draggedApp = this.item;
            homeLayout.onDropFinished();
            return;
        }
        post(new PageSaveTask(this, 1));
    }

    /**
     * Slides the panel down and leaves the screen. The edit buttons that opening hid in ring mode
     * come back.
     */
    public void close() {
        HomeLayout homeLayout = this.host;
        if (this.blurView != null && homeLayout != null && homeLayout.currentPage != 0) {
            this.blurView.animate().alpha(0.0f).setDuration(300L).start();
        }
        this.dimView.animate().alpha(0.0f).setDuration(300L).start();
        this.container.animate().translationY(this.container.getHeight()).setDuration(300L).setInterpolator(new DecelerateInterpolator(1.3f)).withEndAction(new PageSaveTask(this, 0)).start();
        if (homeLayout != null && homeLayout.statusMode == RingState.RING) {
            AppUtils.animateScale(homeLayout.closeButton, true);
            AppUtils.animateScale(homeLayout.doneButton, true);
        }
    }

    /**
     * Asks for storage access, then lets HomeActivity pick an image; the cropped file comes back
     * through onImageSelected (avatars) or onColorPicked (backgrounds).
     */
    public void requestImage(int requestCode, int cropMode) {
        Dexter.withContext(getContext()).withPermission("android.permission.READ_EXTERNAL_STORAGE").withListener(new PermissionResultListener(this, requestCode, cropMode)).check();
    }

    /**
     * Avatar list pick: a stored avatar path, an empty one for the phone picture, or null for the
     * tile that picks a photo from the phone.
     */
    public void scrollVertical(String path) {
        if (path == null) {
            requestImage(302, 4);
            return;
        }
        onImageSelected(path);
    }

    // The hooks below hand each pick to the subclass, which keeps its own copy of the item.
    public void onColorPicked(int index, ItemInfo info) {
    }

    public void setItemText(String font) {
    }

    public void onImageSelected(String path) {
    }
}
