/*
 * Builds and drives a launcher home screen: a horizontal row of pages (a widget page at index 0,
 * grid pages of app icons after it and a final page at the end), a dock with its page indicator, a
 * shared blurred backdrop and several overlays (search, item menu, folder, widget editors, widget
 * picker). Touch input reaches it as scrollHorizontal, pageLeft, pageRight, scrollVertical,
 * pageUp, pageDown, onClick and onLongPress, all of which read the shared touchedItem,
 * currentPage, dragOffset and statusMode fields. statusMode switches between DEFAULT and RING, and
 * updateStatus pushes the change to the dock and every page, adding an empty grid page on RING and
 * trimming empty ones on DEFAULT. Every page move ends in updatePageOffset, which animates all
 * pages and the wallpaper scroll toward currentPage. addApp and onPackageUpdated save the app
 * layout through MyDatabase only while statusMode is DEFAULT.
 */
package app.dragdrop;

import controller.callbacks.WallpaperLoader;

import app.launcher.ui2.NoTouchHorizontalScrollView;

import app.theme.AppShortcutItem;
import app.theme.ConversationItem;
import app.theme.CalendarTheme;
import app.theme.ChatTheme;
import app.theme.ClockTheme;
import app.theme.ContactList;
import app.theme.DefaultItem;
import app.theme.MessageItem;
import app.theme.PhotoSlideshow;
import app.theme.TimeTheme;
import app.theme.WorldClockItem;

import app.cards.AppShortcutCard;
import app.cards.BaseCard;
import app.cards.FourCitiesCard;
import app.cards.CityGridCard;
import app.cards.ItemListCard;
import app.cards.LocationCard;
import app.cards.DismissibleOverlay;
import app.cards.WeatherCard;

import app.home.ui.AlternatePage;
import app.home.ui.AppPage;
import app.home.ui.BasePage;
import app.home.ui.ReminderView;
import app.home.ui.SwitchablePage;

import app.itemview.AppIconView;
import app.itemview.ImageItemView;
import app.itemview.CardItemView;
import app.itemview.ClockItemView;
import app.itemview.ContactItemView;
import app.itemview.FolderIconView;
import app.itemview.WidgetItemView;

import app.grid.AppGridLayout;
import app.grid.HomePageView;
import app.grid.HomePager;
import app.grid.NoOpRunnable;
import app.grid.PagedLayout;
import app.grid.view.IconImageView;
import dock.PageGrid;

import app.search.SearchOverlay;
import search.AppSearchLayout;
import search.ContactSearchLayout;
import search.ResultsAdapter;
import search.WebSearchLayout;

import app.launcher.ui.WidgetListAdapter;
import app.launcher.ui2.BlurImageView;
import app.launcher.ui2.FontTextView;
import app.launcher.ui2.MessageDispatcher;
import app.launcher.ui2.PageIndicatorLayout;
import app.launcher.misc.PermissionResponseListener;
import app.compat.MultiTypeWrapper;
import app.main.ClickDispatcher;
import app.dialog.ActionDialog;
import app.dialog.ConfirmDialog;
import app.menuentry.MenuEntry;
import app.menu.MenuItemView;
import tasks.FolderLoader;
import app.overlay.FolderOverlay;
import app.overlay.OverlayDismissTask;
import library.AppLibrary;
import app.library.CategoryItem;
import app.library.LibraryAppView;
import app.library.popup.LibraryPopupView;
import widget.AppWidgetPopupView;
import app.folder.FolderTask;
import consent.ConsentRequestBuilder;
import clock.ClockWidgetView;
import folder.FolderDragState;
import folder.FolderPage;
import folder.FolderPageCallback;
import folder.FolderPager;
import folder.FolderTitleBar;
import folder.FolderView;
import folder.PageAnimTask;
import work.core.ActionRunnable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import com.google.android.gms.internal.ads.L0_2;
import com.karumi.dexter.Dexter;
import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.database.MyDatabase;
import com.dortanix.iphonelauncher.p018rm.MyApp;
import com.dortanix.iphonelauncher.p019ui.main.meme.NavigationService;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.itemapp.AppFolder;
import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;
import com.dortanix.iphonelauncher.widget.editwidget.SearchPanel;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.UserHandle;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HomeLayout extends RelativeLayout implements PageController {
    /**
     * Created on the thread that builds the view and used for delayed work: the post-DEFAULT
     * PageTask in updateStatus and the stepwise reposting in scrollToPage.
     */
    public final Handler mainHandler;
    /**
     * Time in milliseconds for a full one-page scroll. It is static, so every instance shares it.
     * scrollToPage lowers it for multi-page jumps and sets it back to 400 once the target page is
     * reached, so a jump that is cut short leaves it lowered.
     */
    public static int baseDuration = 400;
    public final PageController2 pageCallback;
    public final int screenWidth;
    public final int screenHeight;
    /**
     * Set by uninstallApp before the uninstall screen opens and cleared by setEditMode(true).
     * While it is set, setEditMode(false) keeps an open folder open and does not leave RING mode.
     */
    public boolean deletingApp;
    /**
     * Index into pages. 0 is the widget page and pages.size() - 1 is the final page, so grid pages
     * run from 1 to pages.size() - 2. pageLeft raises it and pageRight lowers it.
     */
    public int currentPage;
    public final DragState dockMenu;
    /**
     * Stored by setEditMode. addApp reads it to decide whether to scroll to the page that received
     * a new icon.
     */
    public boolean editMode;
    public final HomePageView widgetPage;
    public RelativeLayout rlAll;
    public final BlurImageView blurView;
    public boolean pendingRefresh;
    /**
     * Every known app as AppItem. addApp appends to it, onPackageUpdated swaps entries by package
     * name, and launchPendingApp hands it to the application object.
     */
    public ArrayList allApps;
    public final SearchOverlay searchView;
    public final PageGrid dock;
    public final NoTouchHorizontalScrollView scrollView;
    /**
     * Ordered page list that mirrors the horizontal layout. addPageView inserts each new grid page
     * just before the last entry, so the final page stays at the end. removePage renumbers the
     * remaining pages after a removal.
     */
    public final ArrayList<PagedLayout> pages;
    /**
     * Number of icon rows. Each new grid page gets it through setRow, and layoutDock subtracts row
     * * 24.4% of the width when it computes the dock's bottom margin.
     */
    public int row;
    public boolean locked;
    public int scrollDuration;
    public final PageIndicatorLayout pageIndicator;
    public final IconImageView bottomBar;
    public final ImageView wallpaperView;
    /**
     * Home screen mode. In RING the close and done buttons are shown, horizontal scrolling stops
     * at the first and last grid pages, and a long press starts a drag. In DEFAULT a long press
     * opens the item menu.
     */
    public RingState statusMode;
    public final ImageView closeButton;
    public final FontTextView doneButton;
    /**
     * Latest horizontal drag distance recorded by scrollHorizontal. A negative value drags toward
     * higher page indexes. pageLeft and pageRight use it to shorten the remaining scroll time, and
     * snapToPage uses it to size the return animation.
     */
    public float dragOffset;
    /**
     * Equal to the screen width in pixels. All proportional sizes in this class, and the
     * scroll-time math, use it.
     */
    public final int pageWidth;
    public final PagerTouchListener swipeListener;
    /**
     * The icon or card under the current touch. Click, long-press and scroll handlers read it, and
     * most paths clear it once they have acted on it.
     */
    public AppIconView touchedItem;
    /**
     * May be null. layoutDock and reloadTheme give it to the dock background, and scrollHorizontal
     * and updatePageOffset give it to grid pages along with their current offset.
     */
    public Bitmap wallpaperBitmap;
    public final HomePager libraryPage;
    /**
     * Gate for setStatusView: while it is false, any requested status is forced to DEFAULT. The
     * constructor and refreshWeather set it to true.
     */
    public boolean statusEnabled;
    public OrgListener orgListener;
    public final PageController2 libraryCallback;
    public final PageController2 settingsCallback;
    public LibraryPopupView libraryPopup;
    public final FolderOverlay folderOverlay;
    public final FolderView folderView;
    public DismissibleOverlay folderEditOverlay;
    public SearchPanel editWidgetTop;
    public SearchPanel editWidgetBottom;
    public BasePage basePage;
    public AppWidgetPopupView widgetPanel;
    public app.folder.FolderView settingsPanel;
    /**
     * Launch animation state. onClick sets 1 before launching an app. launchPendingApp turns 1
     * into 2 and shrinks the home screen. setEditMode(true) turns 2 or 3 back into 0 and plays the
     * matching restore animation.
     */
    public int homeState;
    /**
     * The app waiting to be launched. onAppSelected sets it and launchPendingApp reads it. It is
     * not cleared after a launch, so a later launchPendingApp call starts the same app again.
     */
    public AppItem pendingApp;
    public BaseCard activeWidgetView;
    /**
     * Widget picked for dropping. onDropFinished reads it to build the card or grid widget and
     * trims it first when it is a ContactList.
     */
    public WidgetItem draggedApp;
    /**
     * Widget waiting for an id. onWidgetBound must find it non-null, stamps the id on it, places
     * it and then clears it.
     */
    public AppShortcutItem widgetDragData;
    /**
     * Last drag position passed to handleDockDrag, kept even when no folder is open.
     */
    public float lastTouchX;
    public float lastTouchY;

    /**
     * Builds the fixed child views and wires their callbacks. The wallpaper scroll view is added
     * first so it draws behind everything. Pages, dock and overlays are created here but attached
     * later by other methods.
     */
    public HomeLayout(Context context) {
        super(context);
        this.allApps = new ArrayList<>();
        // Every PageController2 here wraps this same layout and differs only in its numeric id, so
        // the id is what separates one callback from another.
        this.libraryCallback = new PageController2(this, 9);
        this.settingsCallback = new PageController2(this, 11);
        this.statusEnabled = true;
        this.mainHandler = new Handler();
        this.screenWidth = this.getResources().getDisplayMetrics().widthPixels;
        this.screenHeight = this.getResources().getDisplayMetrics().heightPixels;
        this.pageCallback = new PageController2(this, 12);

        this.setOnDragListener(new DragHandler(this, 0));
        this.scrollView = new NoTouchHorizontalScrollView(context);
        this.scrollView.setHorizontalScrollBarEnabled(false);
        // The scroll view fills the layout. Because the wallpaper image inside it is only ever
        // scrolled by code, its horizontal scroll bar is turned off.
        this.addView(this.scrollView, -1, -1);
        this.wallpaperView = new ImageView(context);
        this.wallpaperView.setAdjustViewBounds(true);
        // The wallpaper keeps its aspect ratio at full height, so it can be wider than the screen.
        // That extra width is the range that scrollHorizontal and updatePageOffset pan through as
        // pages change.
        this.scrollView.addView(this.wallpaperView, -2, -1);
        this.statusMode = RingState.DEFAULT;
        this.swipeListener = new PagerTouchListener(context, this);
        // One PagerTouchListener serves the whole layout. The widget page, library page and every
        // new grid page get the same instance, so gestures reach the same handlers wherever they
        // start.
        this.setOnTouchListener(this.swipeListener);
        this.swipeListener.gestureState = new PageController2(this, 13);
        this.pageWidth = this.screenWidth;
        this.currentPage = 0;
        this.pages = new ArrayList<>();
        this.widgetPage = new HomePageView(context);
        this.widgetPage.setDelegate(new PageController2(this, 14));
        this.widgetPage.setOnSwipeTouchListener(this.swipeListener);
        // The widget page is the first and only page added here, which fixes it at index 0 of
        // pages.
        this.pages.add(this.widgetPage);
        PageController2 pageSwitch = new PageController2(this, 15);
        this.widgetPage.menuController = this;
        this.widgetPage.dragController = pageSwitch;
        this.widgetPage.touchResult = this.pageCallback;
        this.dockMenu = new DragState(this);
        this.dockMenu.host = new PageController2(this, 16);
        this.dock = new PageGrid(context);
        // The dock needs an id because layoutDock positions the dock background and the page
        // indicator relative to it through dock.getId().
        this.dock.setId(2323);
        this.dock.setResult(new PageController2(this, 17));
        this.libraryPage = new HomePager(context);
        this.libraryPage.pageListener = new PageController2(this, 18);
        this.libraryPage.pageSource = this;
        this.libraryPage.setPageLibraryResult(new PageController2(this, 1));
        this.libraryPage.setOnSwipeTouchListener(this.swipeListener);
        this.blurView = new BlurImageView(context);
        this.blurView.setOrg(this);
        // The blur view starts transparent and hidden. The widget page, library page, search
        // overlay, folder view and widget editors all share it and fade it in and out themselves.
        this.blurView.setAlpha(0.0F);
        this.blurView.setVisibility(8);
        this.widgetPage.setViewBlur(this.blurView);
        this.libraryPage.setViewBlur(this.blurView);
        this.bottomBar = new IconImageView(context);
        this.pageIndicator = new PageIndicatorLayout(context, true);
        this.pageIndicator.setViewOrg(this);
        this.pageIndicator.setOnClickListener(new ClickDispatcher(this, 1));
        this.closeButton = new ImageView(context);
        this.closeButton.setOnClickListener(new HomeClickListener(this));
        this.closeButton.setBackgroundResource(2131231222);
        this.closeButton.setImageResource(2131231029);
        this.closeButton.setVisibility(8);
        // Both buttons scale from a pivot at 7.5% and 3.2% of the page width and start at scale 0
        // and hidden. updateStatus grows them in RING mode and shrinks them in DEFAULT.
        this.closeButton.setPivotX(0.075F * this.pageWidth);
        this.closeButton.setPivotY(this.pageWidth * 0.032F);
        this.closeButton.setScaleX(0.0F);
        this.closeButton.setScaleY(0.0F);
        this.doneButton = new FontTextView(context, 0);
        this.doneButton.setOnClickListener(new ResetClickListener(this));
        this.doneButton.setPivotX(0.075F * this.pageWidth);
        this.doneButton.setPivotY(this.pageWidth * 0.032F);
        this.doneButton.setScaleX(0.0F);
        this.doneButton.setScaleY(0.0F);
        this.doneButton.setVisibility(8);
        this.doneButton.setText(2131886212);
        this.doneButton.setGravity(17);
        this.doneButton.setTextColor(Color.parseColor("#90000000"));
        this.doneButton.setBackgroundResource(2131231222);
        // The label size is 3.2% of the page width, the same proportion as the button pivot. On a
        // 1080-pixel screen that is about 34.6 pixels.
        this.doneButton.setTextSize(0, this.pageWidth * 0.032F);
        this.searchView = new SearchOverlay(context);
        this.searchView.setDelegate(new PageController2(this, 2));
        this.searchView.hostController = new PageController2(this, 3);
        // The search overlay uses the shared blur view as its results backdrop, which lets
        // scrollVertical fade both together.
        this.searchView.resultsView = this.blurView;
        this.folderOverlay = new FolderOverlay(context);
        this.folderOverlay.setActionResult(new PageController2(this, 4));
        this.folderView = new FolderView(context);
        this.folderView.setFolderResult(new PageController2(this, 5));
    }

    /**
     * Starts pendingApp, moves it to the front of the recent-apps list and, after an app tap,
     * zooms the home screen out. If the launch fails, a toast is shown and the recent list and
     * animation steps still run.
     */
    public final void launchPendingApp() {
        if (this.pendingApp != null) {
            try {
                String pkg = this.pendingApp.getPackageName();
                // Only for the package that matches this literal: the full app list is given to
                // the application object before that activity is started.
                if (pkg.equals("com.dortanix.iphonelauncher")) {
                    ((MyApp) ((HomeActivity) this.getContext()).getApplication()).setAppList(this.getArrAllApp());
                }
                // Profile-aware path. An app that carries a UserHandle is started through
                // LauncherApps, so apps in other profiles launch as the right user. Older
                // platforms, and apps without a handle, go through the plain intent below.
                if (Build.VERSION.SDK_INT >= 26 && this.pendingApp.user != null) {
                    LauncherApps launcher = (LauncherApps) this.getContext().getSystemService("launcherapps");
                    List<LauncherActivityInfo> found = launcher.getActivityList(this.pendingApp.getPackageName(), this.pendingApp.user);
                    for (int i = 0; i < found.size(); ++i) {
                        // Each activity the platform lists for the package is compared with the
                        // stored component name by its string form, and only a match is started.
                        // If nothing matches, nothing launches and no error is raised.
                        if (this.pendingApp.getComponentName().equals(found.get(i).getComponentName().toString())) {
                            launcher.startMainActivity(found.get(i).getComponentName(), this.pendingApp.user, null, null);
                        }
                    }
                }
                else {
                    Intent launch = new Intent("android.intent.action.MAIN");
                    launch.addCategory("android.intent.category.LAUNCHER");
                    // The component is rebuilt from the stored package and class names, so a stale
                    // class name ends in ActivityNotFoundException and the toast below.
                    launch.setComponent(new ComponentName(this.pendingApp.getPackageName(), this.pendingApp.getClassName()));
                    launch.setFlags(270532608);
                    this.getContext().startActivity(launch);
                }
            } catch (ActivityNotFoundException | SecurityException e) {
                Toast.makeText(this.getContext(), 2131886441, 0).show();
            }
            AppItem selected = this.pendingApp;
            AppLibrary library = this.libraryPage.recentView;
            if (selected != null) {
                boolean found = false;
                // library.apps is the recent list. Each package appears at most once, because an
                // existing entry is removed before the new one is put at the front.
                ArrayList source = library.apps;

                // Move the launched app to the front of the recent list
                for (Object item : source) {
                    AppItem existing = (AppItem) item;
                    if (existing.getPackageName().equals(selected.getPackageName())) {
                        // The loop breaks right after changing the list it is iterating. Without
                        // the break, the next step of the for-each would fail on the changed list.
                        source.remove(existing);
                        source.add(0, selected);
                        found = true;
                        break;
                    }
                }

                // An app not yet in the list is added at the front, so the list grows by one with
                // each first launch.
                if (!found) {
                    source.add(0, selected);
                }

                library.updateIcons();
            }

            // Only a launch started by a tap (homeState 1) zooms out. The state becomes 2 so that
            // setEditMode(true) knows to undo these transforms later.
            if (this.homeState == 1) {
                this.homeState = 2;
                PagedLayout pagedLayout = (PagedLayout) this.pages.get(this.currentPage);
                View background = this.wallpaperView;
                pagedLayout.animate().scaleX(0.86F).scaleY(0.86F).setDuration(350L)
                        .withEndAction(NoOpRunnable.INSTANCE).start();
                // The wallpaper is zoomed to 1.3 only while it is visible. A hidden wallpaper
                // keeps its scale, and the restore path in setEditMode relies on animateIcon for
                // it.
                if (background.getVisibility() == 0) {
                    background.animate().scaleX(1.3F).scaleY(1.3F).setDuration(350L).start();
                }

                // The dock shrinks to 0.8 and lifts by 1/50 of the smaller screen side. On a 1080
                // × 2340 screen that is 21.6 pixels.
                this.dock.animate().scaleX(0.8F).scaleY(0.8F)
                        .translationY(-LauncherUtils.getMinScreenSize(this.dock.getContext()) / 50.0F)
                        .setDuration(350L).start();
            }
        }

        // The touched item is cleared even when pendingApp is null, so a call with nothing to
        // launch still ends the current touch.
        if (this.touchedItem != null) {
            this.touchedItem = null;
        }
    }

    /**
     * Stores the app first, so it stays in pendingApp even when AppUtils.isAppLocked blocks the
     * launch here.
     */
    public final void onAppSelected(AppItem item) {
        this.pendingApp = item;
        if (!AppUtils.isAppLocked(this.getContext(), item)) {
            this.launchPendingApp();
        }
    }

    /**
     * The flag applies to the dock items and all pages. enabled == true also undoes the homeState
     * 2 or 3 launch transforms. enabled == false closes an open folder and leaves RING mode,
     * unless deletingApp is set.
     */
    public final void setEditMode(boolean enabled) {
        // The folder is closed only if it is attached to this layout and no uninstall is in
        // progress, so returning from the uninstall screen keeps the folder open.
        if (!enabled && !this.deletingApp && indexOfChild(folderView) != -1) {
            folderView.closeFolder();
        }

        this.editMode = enabled;

        // Handle dock items
        for (AppIconView cardItemView : dock.items) {
            cardItemView.onContentChanged(enabled);
        }

        // Handle pages
        for (PagedLayout view : (ArrayList<PagedLayout>) pages) {
            view.setTouchable(enabled);
        }

        // Going back to DEFAULT runs updateStatus, which hides the edit buttons and removes any
        // empty grid pages.
        if (!enabled && !this.deletingApp && statusMode == RingState.RING) {
            statusMode = RingState.DEFAULT;
            updateStatus();
        }

        if (enabled) {
            // Passing true ends the uninstall guard that uninstallApp set.
            this.deletingApp = false;

            if (this.homeState == 2) {
                this.homeState = 0;

                // Animate current page back
                try {
                    PagedLayout currentPageView = (PagedLayout) pages.get(currentPage);
                    // animateIcon is given the wallpaper view along with the page. An out-of-range
                    // currentPage is ignored so that the dock and the other pages are still
                    // restored.
                    currentPageView.animateIcon(wallpaperView);
                } catch (IndexOutOfBoundsException ignored) {
                }

                // Animate dock
                dock.animate()
                        .scaleX(1.0F)
                        .scaleY(1.0F)
                        .alpha(1.0F)
                        .translationY(0.0F)
                        .setDuration(550L)
                        .setInterpolator(new DecelerateInterpolator())
                        .start();

                // Animate other pages except current
                for (int i = 0; i < pages.size(); i++) {
                    // The current page was restored by animateIcon. The others are snapped back
                    // without animation, and only if their scale shows they were left shrunk.
                    if (i != currentPage) {
                        PagedLayout pageView = (PagedLayout) pages.get(i);
                        if (pageView.getScaleX() != 1.0F) {
                            pageView.setScaleX(1.0F);
                            pageView.setScaleY(1.0F);
                            pageView.setAlpha(1.0F);
                            pageView.setTranslationY(0.0F);
                        }
                    }
                }
            } else if (this.homeState == 3) {
                this.homeState = 0;

                // Animate dock from bottom
                dock.setTranslationY(AppUtils.getWidgetSizes(dock.getContext())[1] / 2.0F);

                dock.animate()
                        .translationY(0.0F)
                        .setInterpolator(new OvershootInterpolator(0.8F))
                        .setDuration(866L)
                        .start();

                // Animate current page icons
                PagedLayout currentPageView = (PagedLayout) pages.get(currentPage);

                if (currentPageView instanceof AppGridLayout) {
                    int i = 0;
                    // Each icon starts from its own wobble transform and animates back to the
                    // translation it had before. i cycles through the per-icon arrays: with arrays
                    // of length 4, the sixth icon (i = 5) uses entry 1.
                    for (AppIconView iconView : ((AppGridLayout) currentPageView).getArrLauncher()) {
                        // Store original position
                        float originalX = iconView.getTranslationX();
                        float originalY = iconView.getTranslationY();

                        // Set starting transformation for scale effect
                        float[] wobbleXs = iconView.offsetsX;
                        float offsetX = wobbleXs[i % wobbleXs.length] * 4.0F;
                        float baseScale = iconView.baseScale;
                        float[] wobbleYs = iconView.offsetsY;
                        // The vertical start offset is five times the array value and the
                        // horizontal one four times, both multiplied by baseScale. With an
                        // offsetsY value of 2 and baseScale 0.9, the icon starts 9 pixels off.
                        float offsetY = wobbleYs[i % wobbleYs.length] * 5.0F * baseScale;
                        iconView.setTranslationX(offsetX * baseScale);
                        iconView.setTranslationY(offsetY);
                        float[] wobbleSizes = iconView.scales;
                        iconView.setScaleX(wobbleSizes[i % wobbleSizes.length]);
                        iconView.setScaleY(wobbleSizes[i % wobbleSizes.length]);

                        // Animate back to original state
                        iconView.animate()
                                .scaleX(1.0F)
                                .scaleY(1.0F)
                                .alpha(1.0F)
                                .translationX(originalX)
                                .translationY(originalY)
                                .setDuration(866L)
                                .setInterpolator(new PathInterpolator(0.0F, 1.01F, 0.0F, 1.01F))
                                .start();
                        i++;
                    }
                }
            }
        }
    }

    /**
     * Removes grid pages that hold no items, one at a time. After each removal it breaks and calls
     * itself again, because the list it was iterating has changed. It returns once a full pass
     * finds no empty grid page. Non-grid pages are never removed.
     */
    public final void removeEmptyPages() {
        for (PagedLayout view : (ArrayList<PagedLayout>) pages) {
            if (view instanceof AppGridLayout) {
                AppGridLayout gridView = (AppGridLayout) view;
                if (gridView.isEmpty()) {
                    removePage(gridView);
                    removeEmptyPages();
                    break;
                }
            }
        }
    }

    /**
     * Refreshes every page. It then asks for a location-based weather update if any DefaultItem,
     * or any TimeTheme with style 7, appears on a grid page or the widget page and the last stored
     * update is at least two hours old.
     */
    public final void refreshWeather() {
        statusEnabled = true;
        boolean needsWeatherUpdate = false;

        for (PagedLayout pageView : (ArrayList<PagedLayout>) this.pages) {
            pageView.refreshAll();

            // needsWeatherUpdate only skips the scan. refreshAll still runs on every page after a
            // match is found.
            if (!needsWeatherUpdate && pageView instanceof AppGridLayout) {
                for (AppIconView iconView : ((AppGridLayout) pageView).getArrLauncher()) {
                    if (iconView.getApps() instanceof DefaultItem ||
                            (iconView.getApps() instanceof TimeTheme && ((TimeTheme) iconView.getApps()).getStyle() == 7)) {
                        needsWeatherUpdate = true;
                        break;
                    }
                }
            } else if (!needsWeatherUpdate && pageView instanceof HomePageView) {
                for (CardItemView iconView : ((HomePageView) pageView).getArrWidget()) {
                    if (iconView.getApps() instanceof DefaultItem ||
                            (iconView.getApps() instanceof TimeTheme && ((TimeTheme) iconView.getApps()).getStyle() == 7)) {
                        needsWeatherUpdate = true;
                        break;
                    }
                }
            }
        }

        if (needsWeatherUpdate) {
            // A missing "time_weather" value reads as -1, which makes the difference huge and
            // forces a request. Math.abs means a stored time more than two hours in the future
            // also triggers one.
            long lastUpdateTime = AppUtils.getPreferences(this.getContext()).getLong("time_weather", -1L);
            long timeSinceUpdate = Math.abs(lastUpdateTime - System.currentTimeMillis());

            // 7,200,000 ms is two hours. For example, a value stored 90 minutes ago gives
            // 5,400,000 and no request.
            if (timeSinceUpdate >= 7200000L) {
                PageController2 callback = new PageController2(this, 10);
                LauncherUtils.requestLocation(this.getContext(), callback);
            }
        }
    }

    /**
     * Opens folderItem's folder. The folder view is attached if needed, its drag state is reset,
     * and its card animates from the icon's on-screen position to a centered card while the
     * backdrop fades in. The source icon fades out and, outside the dock, grows toward the card.
     */
    public final void openFolder(FolderIconView folderItem) {
        FolderView folder = this.folderView;

        if (this.indexOfChild(folder) == -1) {
            // The folder view is inserted at the child index of dockMenu.firstCell in
            // dockMenu.homeLayout, which sets its stacking order among this layout's children.
            this.addView(folder, this.dockMenu.homeLayout.indexOfChild(this.dockMenu.firstCell),
                    new RelativeLayout.LayoutParams(-1, -1));
        }

        RingState currentStatus = this.statusMode;
        int windowHeight = this.getHeight();

        folder.dragInside = false;
        folder.dragDetector.dropIndex = -1;
        // Drag state 1 marks a freshly opened folder. handleDockDrag ignores moves outside the
        // card until the state changes.
        folder.dragDetector.state = 1;
        folder.viewHeight = windowHeight;
        folder.mode = currentStatus;
        folder.sourceIcon = folderItem;

        if (folder.backdrop == null) {
            folder.backdrop = this.blurView;
        }

        // Create title editor if it doesn't exist
        if (folder.indexOfChild(folder.titleEditor) == -1) {
            folder.titleEditor = new FolderTitleBar(folder.getContext());
            folder.titleEditor.setAlpha(0.0F);

            int screenWidth = folder.getResources().getDisplayMetrics().widthPixels;
            float width = screenWidth;
            RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                    (int) (75.0F * width / 100.0F),
                    screenWidth * 3 / 20);

            titleParams.addRule(14); // CENTER_HORIZONTAL
            titleParams.setMargins(0,
                    (windowHeight - (int) (width * 85.7F / 100.0F)) / 4,
                    0, 0);

            folder.addView(folder.titleEditor, titleParams);
        }

        // Set folder visibility
        if (folder.getAlpha() < 0.2F) {
            folder.setAlpha(1.0F);
        }

        // Reset backdrop alpha
        this.blurView.setAlpha(0.0F);

        // Update title text
        folder.titleEditor.setTextTitle(folderItem.getApps().getLabel());
        folder.titleEditor.setStatus(currentStatus == RingState.RING);

        int folderScreenWidth = folder.getResources().getDisplayMetrics().widthPixels;
        float folderWidth = folderScreenWidth;
        folder.origin = new int[2];
        folderItem.getLocationInWindow(folder.origin);

        // Calculate folder position
        folder.origin[0] = folder.origin[0] - (int) (24.6F * folderWidth / 100.0F);
        // The animation start point is the icon's window position moved left by 24.6% of the width
        // and up by 28%. An icon at (300, 1200) on a 1080-wide screen starts the card at (35,
        // 898).
        folder.origin[1] = folder.origin[1] - folderScreenWidth * 7 / 25;

        // Set card initial position
        folder.card.setTranslationX(folder.origin[0]);
        folder.card.setTranslationY(folder.origin[1]);

        // Get folder items
        ArrayList<AppItem> folderItems = ((AppFolder) folderItem.getApps()).apps;

        // Setup pager
        folder.pager.currentPage = 0;
        folder.pager.pageList = folderItems;
        folder.pager.layoutMode = currentStatus;
        // The pager is reset to page 0 and rebuilt from the folder's app list, so the folder
        // always opens on its first page.
        folder.pager.populatePages(folderItems);

        // Show backdrop
        if (this.blurView.getVisibility() == 8) {
            this.blurView.setVisibility(0);
        }

        // Animate backdrop
        this.blurView.animate()
                .setDuration(250L)
                .alpha(1.0F)
                .start();

        float height = windowHeight;

        // Animate card to final position
        folder.card.animate()
                .alpha(1.0F)
                .scaleX(1.0F)
                .scaleY(1.0F)
                .translationX(11.5F * folderWidth / 100.0F)
                .translationY((height - 85.7F * folderWidth / 100.0F) / 2.0F)
                .setDuration(250L)
                .start();

        // Animate title
        folder.titleEditor.animate()
                .alpha(1.0F)
                .setDuration(250L)
                .start();

        // Animate source icon
        boolean inDock = this.dock.items.contains(folderItem);
        ViewPropertyAnimator iconAnimator = folderItem.animate().alpha(0.0F);
        // Icons in the dock only fade. Icons on a page also grow 5.13 times and move toward the
        // card, so they appear to expand into the folder.
        if (!inDock) {
            iconAnimator
                    .scaleX(5.133333F)
                    .scaleY(5.133333F)
                    .translationX(38.7F * folderWidth / 100.0F)
                    .translationY(height - folderWidth * 110.6F / 100.0F);
        }
        iconAnimator.setDuration(250L).start();

        // Hide the edit buttons in ring mode
        if (this.statusMode == RingState.RING) {
            AppUtils.animateScale(this.closeButton, false);
            AppUtils.animateScale(this.doneButton, false);
        }
    }

    /**
     * Builds and animates the long-press menu for selectedView. It copies the icon into the
     * overlay at its current place, chooses menu entries by item type, adds up to four app
     * shortcuts, and places the menu above or below and left or right of the icon so it stays on
     * screen.
     */
    public final void showItemMenu(AppIconView selectedView, BlurImageView backgroundView) {
        // Fade out the widget page
        if (this.currentPage == 0) {
            // On the widget page the page itself fades out, and PageTask 1 runs once the fade
            // ends.
            this.widgetPage.animate()
                    .alpha(0.0F)
                    .setDuration(300L)
                    .withEndAction(new PageTask(this, 1))
                    .start();
        }

        // Add popup when not already added
        RelativeLayout parentLayout = this.rlAll;
        FolderOverlay menuOverlay = this.folderOverlay;

        if (parentLayout.indexOfChild(menuOverlay) == -1) {
            this.rlAll.addView(menuOverlay, -1, -1);
        }

        int windowHeight = this.getHeight();
        // The page index is stored both in the overlay and in a local. It later decides whether
        // widgets get the extra first entry and whether backgroundView is faded in.
        int pageIndex = menuOverlay.index = this.currentPage;
        menuOverlay.blurView = backgroundView;
        menuOverlay.item = selectedView;
        menuOverlay.menuContainer.removeAllViews();

        int screenWidth = menuOverlay.getResources().getDisplayMetrics().widthPixels;

        // Set menu background color
        int bgColor = Color.parseColor(
                AppUtils.isLauncherThemeEnabled(menuOverlay.getContext()) ? "#e0ffffff" : "#e0222222"
        );
        float width = screenWidth;
        menuOverlay.menuContainer.setBackground(
                LauncherUtils.createRoundedDrawable(4.0F * width / 25.0F, bgColor));

        // Configure icon size & position
        int baseIconSize = screenWidth * 17 / 100;
        LauncherItem iconData = selectedView.getApps();
        ImageView iconImageView = menuOverlay.iconView;
        int iconHeight;
        int iconWidth;

        if (iconData instanceof WidgetItem) {
            menuOverlay.iconSized = false;
            WidgetItem widgetItem = (WidgetItem) iconData;
            // Widget size depends on getArea(). Area 8 is 87.2% × 41.4% of the width, area 16 is
            // 87.2% square, and anything else is 41.4% square. On a 1080-pixel screen these are
            // 941 × 447, 941 × 941 and 447 × 447. The larger sizes use a slightly higher starting
            // scale.
            iconHeight = (int) (41.4F * width / 100.0F);

            menuOverlay.iconScale = 0.95169085F;

            if (widgetItem.getArea() == 8) {
                menuOverlay.iconScale = 0.9770642F;
                iconWidth = (int) (87.2F * width / 100.0F);
            } else {
                if (widgetItem.getArea() == 16) {
                    iconHeight = (int) (87.2F * width / 100.0F);
                    menuOverlay.iconScale = 0.9770642F;
                }
                iconWidth = iconHeight;
            }

            iconImageView.setLayoutParams(new RelativeLayout.LayoutParams(iconWidth, iconHeight));
            iconImageView.setPivotX(iconWidth / 2.0F);
            iconImageView.setPivotY(iconHeight / 2.0F);

            Drawable drawable = selectedView.getDrawableIm();

            if (drawable != null) {
                RequestBuilder<Drawable> request = Glide.with(iconImageView)
                        .as(Drawable.class)
                        .load(drawable);
                // The preview is loaded without disk caching, resized to the icon box and given
                // rounded corners of 1/18 of the width.
                DiskCacheStrategy cacheStrategy = DiskCacheStrategy.NONE;
                request.apply(new RequestOptions().diskCacheStrategy(cacheStrategy))
                        .apply(new RequestOptions().override(iconWidth, iconHeight).transform(new RoundedCorners(screenWidth / 18)))
                        .into(iconImageView);
            }
            iconImageView.setBackgroundColor(0);
        } else {
            menuOverlay.iconScale = 0.88235295F;

            // iconSized records that the icon view already has the app-icon size. This avoids
            // resetting its layout on every menu, and the widget path clears it so the size is set
            // again next time.
            if (!menuOverlay.iconSized) {
                menuOverlay.iconSized = true;
                iconImageView.setLayoutParams(new RelativeLayout.LayoutParams(baseIconSize, baseIconSize));
                iconImageView.setPivotX(baseIconSize / 2.0F);
                iconImageView.setPivotY(baseIconSize / 2.0F);
            }
            iconWidth = baseIconSize;
            iconHeight = iconWidth;
        }

        iconImageView.setScaleX(menuOverlay.iconScale);
        iconImageView.setScaleY(menuOverlay.iconScale);

        int[] selectedViewLocation = new int[2];
        selectedView.getLocation(selectedViewLocation);

        float iconOffset = width / 100.0F;
        // The copy is shifted up and left by 1% of the width from the item's location, and the
        // menu position below is measured from this shifted point.
        float centeredX = selectedViewLocation[0] - iconOffset;
        float centeredY = selectedViewLocation[1] - iconOffset;

        iconImageView.setTranslationX(centeredX);
        iconImageView.setTranslationY(centeredY);

        ArrayList<MenuEntry> menuEntries = new ArrayList<>();
        boolean isAppItem = iconData instanceof AppItem;

        // Apps get a base set of entries, minus two for the package matching the literal and minus
        // two more for system apps. Folders always get three. Other items get three, plus one at
        // the front when the menu is not on page 0.
        if (isAppItem) {
            AppItem appItem = (AppItem) iconData;

            if (!"com.dortanix.iphonelauncher".equals(appItem.getPackageName())) {
                menuEntries.add(new MenuEntry(2131886125, 2131231070));
                menuEntries.add(new MenuEntry(2131886309, 2131231066));
            }

            menuEntries.add(new MenuEntry(2131886220, 2131231059));

            if (!appItem.isSystem()) {
                menuEntries.add(new MenuEntry(2131886514, 2131231112));
                menuEntries.add(new MenuEntry(2131886481, 2131231103));
            }
        } else if (iconData instanceof AppFolder) {
            menuEntries.add(new MenuEntry(2131886485, 2131231105));
            menuEntries.add(new MenuEntry(2131886220, 2131231059));
            menuEntries.add(new MenuEntry(2131886482, 2131231103));
        } else {
            if (menuOverlay.index != 0) {
                menuEntries.add(new MenuEntry(2131886485, 2131231105));
            }

            menuEntries.add(new MenuEntry(2131886221, 2131231060));
            menuEntries.add(new MenuEntry(2131886220, 2131231059));
            menuEntries.add(new MenuEntry(2131886484, 2131231103));
        }

        int itemHeight = screenWidth / 10;
        // This is n rows of itemHeight plus n - 1 one-pixel dividers. On a 1080-pixel screen with
        // 5 entries it is 5 + 540 - 1 = 544.
        int totalHeight = menuEntries.size() + menuEntries.size() * itemHeight - 1;
        ArrayList<MenuEntry> shortcutEntries;

        if (isAppItem) {
            AppItem appItem = (AppItem) iconData;
            Context context = menuOverlay.getContext();
            String packageName = appItem.getPackageName();
            UserHandle user = appItem.user;
            shortcutEntries = new ArrayList<>();

            // Shortcuts are only queried on newer platforms, for apps with a UserHandle, and when
            // this launcher holds shortcut host permission. Dynamic, manifest and pinned shortcuts
            // are all included.
            if (Build.VERSION.SDK_INT >= 25 && user != null && ((LauncherApps) context.getSystemService("launcherapps")).hasShortcutHostPermission()) {
                LauncherApps.ShortcutQuery query = new LauncherApps.ShortcutQuery().setPackage(packageName);
                query.setQueryFlags(LauncherApps.ShortcutQuery.FLAG_MATCH_DYNAMIC | LauncherApps.ShortcutQuery.FLAG_MATCH_MANIFEST | LauncherApps.ShortcutQuery.FLAG_MATCH_PINNED);
                List<ShortcutInfo> shortcuts = ((LauncherApps) context.getSystemService("launcherapps"))
                        .getShortcuts(query, user);
                if (shortcuts != null && shortcuts.size() > 0) {
                    int added = 0;
                    // Walk the shortcuts from the end, at most four of them
                    for (int i = shortcuts.size() - 1; i >= 0; i--) {
                        ShortcutInfo info = shortcuts.get(i);
                        Drawable shortcutIcon = Build.VERSION.SDK_INT >= 25
                                ? ((LauncherApps) context.getSystemService("launcherapps"))
                                .getShortcutIconDrawable(info, context.getResources().getDisplayMetrics().densityDpi)
                                : null;
                        MenuEntry entry = new MenuEntry();
                        entry.shortcut = info;
                        entry.icon = shortcutIcon;
                        shortcutEntries.add(entry);
                        if (++added > 3) {
                            break;
                        }
                    }
                }
            }

            if (shortcutEntries.size() > 0) {
                int gap = screenWidth / 50;
                int shortcutHeight = shortcutEntries.size() * itemHeight + gap;
                // Adds the shortcut rows, the spacer gap (1/50 of the width) and the shortcut
                // count minus one. With two shortcuts on a 1080 screen: 2 + 216 + 21 - 1 = 238.
                totalHeight += shortcutEntries.size() + shortcutHeight - 1;
            }
        } else {
            shortcutEntries = null;
        }

        float menuY;

        // If the icon's center is in the upper half, the menu opens below it with its pivot on
        // top, and the shortcuts are put first. Otherwise the menu sits totalHeight above it with
        // its pivot on the bottom, and the shortcuts go last. Either way the shortcuts end up next
        // to the icon.
        if (selectedView.getHeight() / 2 + centeredY < windowHeight / 2) {
            menuY = centeredY + iconHeight + screenWidth / 50;
            menuOverlay.menuContainer.setPivotY(0.0F);

            if (shortcutEntries != null && shortcutEntries.size() > 0) {
                // A null entry stands for the spacer between the shortcuts and the fixed entries.
                // The render loop turns it into a thicker band with no divider.
                menuEntries.add(0, null);
                menuEntries.addAll(0, shortcutEntries);
            }
        } else {
            float pivotY = totalHeight;
            menuY = centeredY - screenWidth / 50 - pivotY;
            menuOverlay.menuContainer.setPivotY(pivotY);

            if (shortcutEntries != null && shortcutEntries.size() > 0) {
                menuEntries.add(null);
                menuEntries.addAll(shortcutEntries);
            }
        }
        int halfWidth = screenWidth / 2;
        float menuX = centeredX;
        float pivotX;

        if (centeredX < halfWidth) {
            float pivotBase;
            // A left-side icon narrow enough and within 35% of the width keeps its x position,
            // with the pivot at 8.5% of the width. Wider or more central icons move the menu to
            // 16.7% of the width, with the pivot at 33.35%.
            if (iconWidth <= halfWidth && !(centeredX > screenWidth * 7 / 20)) {
                pivotBase = width * 17.0F;
            } else {
                menuX = width * 16.7F / 100.0F;
                pivotBase = width * 66.7F;
            }
            pivotX = pivotBase / 200.0F;
        } else {
            // Right-side icons right-align the menu with the icon's right edge, taking the menu
            // width as 66.7% of the screen. For an icon at 800 that is 183 wide on a 1080 screen:
            // 800 + 183 - 720.4 = 262.6.
            menuX = centeredX + iconWidth - width * 66.7F / 100.0F;
            pivotX = width * 58.2F / 100.0F;
        }

        menuOverlay.menuContainer.setPivotX(pivotX);

        for (int index = 0; index < menuEntries.size(); ++index) {
            Context menuContext;

            if (menuEntries.get(index) != null) {
                menuContext = menuOverlay.getContext();
                MenuItemView menuItemView = new MenuItemView(menuContext);
                MenuEntry entry = menuEntries.get(index);

                menuItemView.overlay = menuOverlay;
                menuItemView.entry = entry;

                Drawable entryIcon = entry.icon;
                int entryIconRes = entry.iconRes;
                ImageView entryImageView = menuItemView.icon;
                TextView entryLabel = menuItemView.label;

                // An entry is treated as a shortcut when it has an icon or a ShortcutInfo. It uses
                // the shortcut's short label, or a fallback string when the label is null. It uses
                // the shortcut icon, or a fallback image when the icon is null.
                if (entryIcon != null || entry.shortcut != null) {
                    if (Build.VERSION.SDK_INT >= 25) {
                        CharSequence shortLabel = entry.shortcut.getShortLabel();
                        if (shortLabel != null) {
                            entryLabel.setText(shortLabel.toString());
                        } else {
                            entryLabel.setText(2131886554);
                        }
                    }

                    Drawable shortcutDrawable = entry.icon;
                    if (shortcutDrawable != null) {
                        entryImageView.setImageDrawable(shortcutDrawable);
                    } else {
                        entryImageView.setImageResource(2131231131);
                    }
                } else {
                    try {
                        entryLabel.setText(entry.labelRes);
                        entryImageView.setImageResource(entryIconRes);

                        // The entry with the icon resource that every branch adds last gets its
                        // own label colour. The other built-in icons are tinted only when the
                        // launcher theme is off.
                        if (entryIconRes == 2131231103) {
                            entryLabel.setTextColor(Color.parseColor("#ea4e3d"));
                        } else if (!AppUtils.isLauncherThemeEnabled(menuItemView.getContext())) {
                            entryImageView.setColorFilter(-1);
                        }
                    } catch (Resources.NotFoundException e) {
                        // An entry whose resources cannot be found is skipped entirely, so neither
                        // its row nor its divider is added.
                        continue;
                    }
                }

                menuOverlay.menuContainer.addView(menuItemView, -1,
                        menuOverlay.getResources().getDisplayMetrics().widthPixels / 10);

                // Each real entry except the very last gets a one-pixel divider under it.
                if (index < menuEntries.size() - 1) {
                    menuContext = menuOverlay.getContext();
                    View dividerView = new View(menuContext);
                    dividerView.setBackgroundColor(Color.parseColor("#70bfc2cc"));
                    menuOverlay.menuContainer.addView(dividerView, -1, 1);
                }
            } else {
                menuContext = menuOverlay.getContext();
                View spaceView = new View(menuContext);
                spaceView.setBackgroundColor(Color.parseColor("#e0bfc2cc"));
                menuOverlay.menuContainer.addView(spaceView, -1,
                        menuOverlay.getResources().getDisplayMetrics().widthPixels / 50);
            }
        }

        menuOverlay.menuContainer.setTranslationX(menuX);
        menuOverlay.menuContainer.setTranslationY(menuY);

        if (isAppItem) {
            iconImageView.setBackgroundColor(0);

            Drawable drawable = selectedView.getDrawableIm();
            if (drawable != null) {
                iconImageView.setImageDrawable(drawable);
            } else {
                // With no drawable on the view, the icon is loaded from the AppItem at the base
                // icon size.
                LauncherUtils.loadIconInto(iconImageView, (AppItem) iconData, baseIconSize);
            }
        } else if (iconData instanceof AppFolder) {
            Drawable drawable = selectedView.getDrawableIm();

            if (drawable != null) {
                iconImageView.setImageDrawable(drawable);
            } else {
                AppFolder folderItem = (AppFolder) iconData;
                MessageDispatcher callback = new MessageDispatcher(iconImageView, 5);
                Handler handler = new Handler(callback);
                FolderLoader loader = new FolderLoader(iconImageView, folderItem, handler, 11);
                // A folder with no ready drawable has its preview built by FolderLoader on a new
                // thread. The result goes to the Handler, which routes it through
                // MessageDispatcher to the icon view.
                new Thread(loader).start();
            }

            iconImageView.setBackground(((FolderIconView) selectedView).getBgFolder());
        }

        // The backdrop fades in only when the menu is not on page 0, since page 0 fades the widget
        // page out instead.
        if (backgroundView != null && pageIndex != 0) {
            if (backgroundView.getVisibility() == 8) {
                backgroundView.setVisibility(0);
            }
            backgroundView.animate().alpha(1.0F).setDuration(368L).start();
        }

        iconImageView.animate()
                .scaleY(1.0F)
                .scaleX(1.0F)
                .setDuration(368L)
                .setInterpolator(new OvershootInterpolator())
                .start();

        menuOverlay.menuContainer.animate()
                .scaleX(1.0F)
                .scaleY(1.0F)
                .alpha(1.0F)
                .setInterpolator(new OvershootInterpolator())
                .setDuration(368L)
                .start();
    }

    /**
     * Attaches the search overlay on its first use, giving it the library page's app list at that
     * moment. Later calls leave it as it is, so apps added afterwards are not handed to an overlay
     * already attached.
     */
    public final void showSearch() {
        RelativeLayout parentLayout = this.rlAll;
        SearchOverlay search = this.searchView;
        if (parentLayout.indexOfChild(search) == -1) {
            search.setData(this.libraryPage.getArrLibraryView());
            this.rlAll.addView(search, -1, -1);
        }
    }

    /**
     * Shows a bottom sheet over rlAll. The background view shrinks to 0.9 and lifts by 1/25 of the
     * width, while the sheet panel slides up from the background's height. FolderTask 1 runs when
     * the dim view has faded in.
     */
    public final void showSheet(app.folder.FolderView sheet, RelativeLayout background, boolean fromHome) {
        this.settingsPanel = sheet;
        sheet.animateOnShow = fromHome;
        sheet.hostHolder = this.settingsCallback;
        sheet.workspace = this;
        sheet.originView = background;
        if (this.getRlAll().indexOfChild(sheet) == -1) {
            this.getRlAll().addView(sheet, -1, -1);
        }
        background.animate().scaleX(0.9F).scaleY(0.9F)
                .translationY(-sheet.getResources().getDisplayMetrics().widthPixels / 25)
                .setDuration(300L).start();
        View panel = sheet.panel;
        panel.setTranslationY(background.getHeight());
        panel.animate().translationY(0.0F).setDuration(300L).setInterpolator(new DecelerateInterpolator(1.3F)).start();
        sheet.dimView.animate().alpha(1.0F).setDuration(300L).withEndAction(new FolderTask(sheet, 1)).start();
    }

    /**
     * Refreshes every copy of an updated package's launcher entry: allApps, the recent list, the
     * first matching category library, the first grid page that holds it, and every dock item.
     * Nothing happens if the package has no launcher activity.
     */
    public final void onPackageUpdated(String packageName) {
        AppItem appInfo = AppUtils.findLauncherActivity(this.getContext().getApplicationContext(), packageName);
        if (appInfo != null) {
            for (AppItem app : (ArrayList<AppItem>) this.allApps) {
                if (app.getPackageName().equals(appInfo.getPackageName())) {
                    this.allApps.remove(app);
                    // The old entry is removed and the new one appended, so the updated app moves
                    // to the end of allApps. The loop breaks at once because the list has just
                    // changed.
                    this.allApps.add(appInfo);
                    break;
                }
            }

            HomePager libraryPage = this.libraryPage;
            AppLibrary currentLibrary = libraryPage.recentView;
            if (currentLibrary != null) {
                currentLibrary.updateApp(appInfo);
            }

            for (AppLibrary library : (ArrayList<AppLibrary>) libraryPage.libraryViews) {
                // Only the first library whose category id equals the app's category is updated.
                if (library.getItemCategory() != null && appInfo.getCategory() == library.getItemCategory().id) {
                    library.updateApp(appInfo);
                    break;
                }
            }

            int i = 1;
            ArrayList pageList;

            while (true) {
                pageList = this.pages;
                // The scan covers grid indexes 1 to pages.size() - 2, skipping page 0 and the
                // final page. It stops at the first page where something was replaced, so a
                // package shown on two pages is updated only on the first.
                if (i >= pageList.size() - 1) {
                    break;
                }
                if (pageList.get(i) instanceof AppGridLayout) {
                    boolean check = false;

                    for (AppIconView cardItemView : (ArrayList<AppIconView>) ((AppGridLayout) pageList.get(i)).items) {
                        if (cardItemView instanceof FolderIconView) {
                            FolderIconView folderIconView = (FolderIconView) cardItemView;
                            // A FolderIconView holding a single AppItem is matched by package
                            // alone. One holding an AppFolder is matched by package and class, and
                            // only the first matching app in that folder is replaced.
                            if (folderIconView.getApps() instanceof AppItem) {
                                if (appInfo.getPackageName().equals(((AppItem) folderIconView.getApps()).getPackageName())) {
                                    folderIconView.setApps(appInfo);
                                    check = true;
                                }
                            } else if (folderIconView.getApps() instanceof AppFolder) {
                                for (AppItem app : (ArrayList<AppItem>) ((AppFolder) folderIconView.getApps()).apps) {
                                    if (app.getPackageName().equals(appInfo.getPackageName()) && app.getClassName().equals(appInfo.getClassName())) {
                                        folderIconView.replaceApp(appInfo);
                                        check = true;
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    if (check) {
                        break;
                    }
                }

                ++i;
            }

            // Every dock item is checked, unlike the pages, so the same package in several dock
            // slots is updated in all of them.
            for (AppIconView cardItemView : this.dock.items) {
                if (cardItemView.getApps() instanceof AppItem) {
                    if (((AppItem) cardItemView.getApps()).getPackageName().equals(appInfo.getPackageName())) {
                        cardItemView.setApps(appInfo);
                    }
                } else if (cardItemView.getApps() instanceof AppFolder) {
                    for (AppItem app : (ArrayList<AppItem>) ((AppFolder) cardItemView.getApps()).apps) {
                        if (app.getPackageName().equals(appInfo.getPackageName()) && app.getClassName().equals(appInfo.getClassName())) {
                            ((FolderIconView) cardItemView).replaceApp(appInfo);
                            break;
                        }
                    }
                }
            }

            // pageList still holds the pages list from the loop above, so the whole layout and the
            // dock are saved, but only in DEFAULT mode.
            if (this.statusMode == RingState.DEFAULT) {
                MyDatabase.putPageApps(this.getContext(), pageList, this.dock);
            }
        }
    }

    /**
     * Handles a drag over an open folder. It records the point, then sets the folder drag state by
     * zone: outside the card it schedules closing, at the card's left or right edge it schedules a
     * page flip, and in the middle it moves the dragged icon to the 3 × 3 cell under the finger.
     * It does nothing when no folder view is attached.
     */
    public final void handleDockDrag(float x, float y) {
        this.lastTouchX = x;
        this.lastTouchY = y;
        FolderView folderView = this.folderView;
        if (this.indexOfChild(folderView) != -1) {
            folderView.touchX = x;
            folderView.touchY = y;
            float overlayHeight = folderView.viewHeight;
            float screenWidth = folderView.getResources().getDisplayMetrics().widthPixels;
            // edgeMargin is the space above and below a centered card that is 85.7% of the width
            // tall. For 1080 × 2340 that is (2340 - 925.56) / 2 = 707.2.
            float edgeMargin = (overlayHeight - 85.7F * screenWidth / 100.0F) / 2.0F;
            FolderDragState dragState = folderView.dragDetector;
            PageAnimTask closeTask = dragState.closeTask;
            Handler handler = dragState.handler;
            PageAnimTask pageTask = dragState.nextPageTask;
            PageAnimTask prevPageTask = dragState.prevPageTask;
            ConsentRequestBuilder folder = dragState.reference;
            // Inside the open folder card
            if (x > 11.5F * screenWidth / 100.0F && x < 88.5F * screenWidth / 100.0F && y > edgeMargin && y < overlayHeight - edgeMargin) {
                handler.removeCallbacks(closeTask);
                int state = dragState.state;
                // States 1 (just opened) and 2 (left the card) mean the drag has only now come
                // inside. The dragged app is placed in the folder once, the dock and page markers
                // are updated, and the state becomes 5.
                if (state == 1 || state == 2) {
                    FolderView dockFolder = (FolderView) folder.target;
                    dockFolder.dragInside = true;
                    AppIconView anchorIcon = dockFolder.draggedApp;
                    FolderPager pager = dockFolder.pager;
                    if (anchorIcon != null) {
                        pager.isDragging = true;
                        ArrayList folderPages = pager.pages;
                        boolean missing = true;
                        // Searches every folder page for a view whose package and class both match
                        // the dragged app. A match becomes the pager's touchedView again instead
                        // of creating a duplicate.
                        for (FolderPage page : (ArrayList<FolderPage>) folderPages) {
                            Iterator<FolderIconView> iterator = page.getArrApps().iterator();
                            while (iterator.hasNext()) {
                                AppIconView appView = iterator.next();
                                if (((AppItem) appView.getApps()).getPackageName().equals(((AppItem) anchorIcon.getApps()).getPackageName())
                                        && ((AppItem) appView.getApps()).getClassName().equals(((AppItem) anchorIcon.getApps()).getClassName())) {
                                    missing = false;
                                    // Back in the card, its placeholder is the dragged app again.
                                    pager.touchedView = (FolderIconView) appView;
                                    break;
                                }
                            }
                            if (!missing) {
                                break;
                            }
                        }

                        if (missing) {
                            FolderPage page = (FolderPage) folderPages.get(pager.currentPage);
                            AppItem app = (AppItem) anchorIcon.getApps();
                            RingState mode = pager.layoutMode;
                            FolderPageCallback callback = new FolderPageCallback(pager);
                            FolderIconView appView = page.createAppView(app);
                            // A missing app gets a new, invisible view on the current folder page.
                            // It stays a placeholder that the reordering below moves around.
                            appView.setVisibility(4);
                            ArrayList iconList = page.items;
                            // A full page pushes its last icon to the next page
                            if (iconList.size() == 9) {
                                FolderIconView lastView = (FolderIconView) iconList.get(8);
                                callback.insertAppAt(0, lastView);
                                page.removeView(lastView);
                                iconList.remove(lastView);
                            }

                            page.placeApp(app, appView, mode);
                            pager.touchedView = appView;
                        }
                    }

                    AppIconView originalIcon = dockFolder.draggedApp;
                    if (originalIcon != null) {
                        // The owning layout is reached through the folder's listener, not through
                        // this. The dragged icon's marker is removed from its dock and the pages
                        // are told the app changed.
                        HomeLayout owner = ((PageController2) dockFolder.folderListener).homeLayout;
                        owner.dock.removeMarker(originalIcon);
                        String packageName = ((AppItem) originalIcon.getApps()).getPackageName();
                        String className = ((AppItem) originalIcon.getApps()).getClassName();
                        owner.dock.updateMarkers(packageName, className);

                        for (PagedLayout page : (ArrayList<PagedLayout>) owner.pages) {
                            if (page instanceof AppGridLayout) {
                                page.onAppChanged(originalIcon);
                                ((AppGridLayout) page).updateAppItem((AppItem) originalIcon.getApps());
                            }
                        }
                    }

                    dragState.state = 5;
                }

                // The left 18.5% of the width is the previous-page zone. Re-entering it while
                // already in state 3 returns early, so the flip task is posted only once per
                // visit.
                if (x < screenWidth * 18.5 / 100.0) {
                    if (dragState.state == 3) {
                        return;
                    }

                    dragState.state = 3;
                    pageTask = prevPageTask;
                } else {
                    // Between 18.5% and 81.5% is the cell zone. State 5 cancels both pending flips
                    // so the folder stays on its page while the icon is moved.
                    if (!(x > 81.5F * screenWidth / 100.0F)) {
                        dragState.state = 5;
                        handler.removeCallbacks(prevPageTask);
                        handler.removeCallbacks(pageTask);
                        float nTop = y - edgeMargin;
                        boolean isRow1;
                        // Rows are bands 15% of the width tall, measured from the card's top edge:
                        // 8–23, 32.4–47.4 and 55.8–70.8. The gaps between them select no row,
                        // which stops the icon from flickering between cells.
                        if (nTop > 8.0F * screenWidth / 100.0F && nTop < 23.0F * screenWidth / 100.0F) {
                            isRow1 = true;
                        } else {
                            isRow1 = false;
                        }

                        boolean isRow2;
                        if (nTop > 32.4F * screenWidth / 100.0F && nTop < 47.4F * screenWidth / 100.0F) {
                            isRow2 = true;
                        } else {
                            isRow2 = false;
                        }

                        boolean isRow3;
                        if (nTop > 55.8F * screenWidth / 100.0F && nTop < 70.8F * screenWidth / 100.0F) {
                            isRow3 = true;
                        } else {
                            isRow3 = false;
                        }

                        // Cell index in the 3x3 folder grid, -1 when between cells
                        int cell;
                        if (x > 19.5F * screenWidth / 100.0F && x < 34.5F * screenWidth / 100.0F) {
                            if (isRow1) {
                                cell = 0;
                            } else if (isRow2) {
                                cell = 3;
                            } else if (isRow3) {
                                cell = 6;
                            } else {
                                cell = -1;
                            }
                        } else if (x > 42.5F * screenWidth / 100.0F && x < 57.5F * screenWidth / 100.0F) {
                            if (isRow1) {
                                cell = 1;
                            } else if (isRow2) {
                                cell = 4;
                            } else if (isRow3) {
                                cell = 7;
                            } else {
                                cell = -1;
                            }
                        } else if (x > 65.5F * screenWidth / 100.0F && x < screenWidth * 80.5F / 100.0F) {
                            if (isRow1) {
                                cell = 2;
                            } else if (isRow2) {
                                cell = 5;
                            } else if (isRow3) {
                                cell = 8;
                            } else {
                                cell = -1;
                            }
                        } else {
                            cell = -1;
                        }

                        // Items are reordered only when the cell changes, so a stream of moves
                        // inside one cell lays out once. A cell past the page's item count appends
                        // the icon at the end instead.
                        if (cell != -1 && dragState.dropIndex != cell) {
                            dragState.dropIndex = cell;
                            FolderPager pager = ((FolderView) folder.target).pager;
                            FolderPage page = (FolderPage) pager.pages.get(pager.currentPage);
                            FolderIconView touchedView = pager.touchedView;
                            ArrayList items = page.items;
                            items.remove(touchedView);
                            if (cell < items.size()) {
                                items.add(cell, touchedView);
                            } else {
                                items.add(touchedView);
                            }

                            page.relayoutItems();
                        }
                        return;
                    }

                    // The right edge beyond 81.5% is the next-page zone. Like the left zone, it
                    // posts its flip task only when it first enters state 4.
                    if (dragState.state == 4) {
                        return;
                    }

                    dragState.state = 4;
                }

                // The chosen flip task runs after 650 ms unless a later move cancels it by
                // reaching the cell zone.
                handler.postDelayed(pageTask, 650L);
            } else if (dragState.state != 1) {
                handler.removeCallbacks(prevPageTask);
                handler.removeCallbacks(pageTask);
                if (dragState.state != 2) {
                    FolderView dockFolder = (FolderView) folder.target;
                    dockFolder.dragInside = false;
                    FolderPager pager = dockFolder.pager;
                    if (pager.isDragging) {
                        pager.touchedView = null;
                    }

                    dragState.state = 2;
                    handler.postDelayed(closeTask, 500L);
                }
            }
        }
    }

    /**
     * Applies statusMode. DEFAULT hides the edit buttons, restores navigation bar visibility,
     * removes empty grid pages and posts PageTask 2 after 250 ms. RING shows the buttons unless a
     * folder is open and appends a new empty grid page. Both modes then pass the status to the
     * dock and every page.
     */
    public final void updateStatus() {
        if (this.statusMode == RingState.DEFAULT) {
            AppUtils.animateScale(this.closeButton, false);
            AppUtils.animateScale(this.doneButton, false);

            AppUtils.applyNavigationBarVisibility((Activity) this.getContext());
            this.removeEmptyPages();

            PageTask task = new PageTask(this, 2);
            this.mainHandler.postDelayed(task, 250L);
        } else if (this.statusMode == RingState.RING) {
            if (indexOfChild(this.folderView) == -1) {
                AppUtils.animateScale(this.closeButton, true);
                AppUtils.animateScale(this.doneButton, true);
            }

            // Each switch into RING adds a page, and the next switch to DEFAULT removes it again
            // if it is still empty.
            this.addPageView();
        }

        this.dock.setStatus(this.statusMode);

        for (PagedLayout page : (ArrayList<PagedLayout>) this.pages) {
            page.setStatus(this.statusMode);
        }
    }

    /**
     * Completes a widget whose id has just been assigned. It goes onto the widget page on page 0,
     * or onto the current grid page. When that page is not a grid or has no room, it goes onto a
     * new page, which is then scrolled to.
     */
    public final void onWidgetBound(int widgetId) {
        this.widgetDragData.setItemId(widgetId);
        int page = this.currentPage;
        if (page == 0) {
            AppShortcutItem widgetData = this.widgetDragData;
            HomePageView homeWidgetPage = this.widgetPage;
            CardItemView widgetView = homeWidgetPage.createItemView(widgetData);
            if (widgetView != null) {
                ArrayList widgets = homeWidgetPage.widgets;
                widgets.add(widgetView);
                // The new card is laid out, gets the same drag handler kind (4) as other cards,
                // and the widget page's full card list is saved right away, whatever statusMode
                // is.
                homeWidgetPage.layoutWidgets(false);
                AppUtils.performHapticFeedback(homeWidgetPage);
                widgetView.startAnimation();
                widgetView.setOnDragListener(new DragHandler(widgetView, 4));
                MyDatabase.putPageWidget(homeWidgetPage.getContext(), widgets);
            }

            this.widgetDragData = null;
            return;
        }

        ArrayList pageList = this.pages;
        if (!(pageList.get(page) instanceof AppGridLayout)
                || !((AppGridLayout) pageList.get(this.currentPage)).addWidget(this.widgetDragData)) {
            this.addPageView();
            // The new page sits at pages.size() - 2 because addPageView keeps the final page last.
            // A duration of 0 lets scrollToPage split the scroll time over the pages it crosses.
            this.scrollToPage(pageList.size() - 2, 0);
            ((AppGridLayout) pageList.get(pageList.size() - 2)).addWidget(this.widgetDragData);
        }

        this.widgetDragData = null;
    }

    @Override
    public final void snapToPage() {
        // The return time is proportional to how far the page was dragged. A 270-pixel drag on a
        // 1080 screen gives 400 × 270 / 1080 = 100 ms. currentPage is unchanged, so the pages
        // settle back where they were.
        this.scrollDuration = (int) Math.abs(baseDuration * this.dragOffset / this.pageWidth);
        this.updatePageOffset();
        if (this.rlAll.indexOfChild(this.searchView) != -1) {
            this.searchView.hide();
        }
    }

    /**
     * Adds a newly installed app to allApps, to its category library, and to the last grid page,
     * or to a new page when that one is full. The grid layout is saved only in DEFAULT mode.
     */
    public final void addApp(AppItem item) {
        this.allApps.add(item);

        for (AppLibrary library : (ArrayList<AppLibrary>) this.libraryPage.libraryViews) {
            if (library.getItemCategory() == null || item.getCategory() != library.getItemCategory().id) {
                continue;
            }
            ArrayList apps = library.apps;
            apps.add(item);
            // The library reloads its icons only while it has fewer than seven apps and a list
            // view exists. Larger libraries just gain the entry without a reload.
            if (apps.size() < 7 && library.listView != null) {
                library.loadIcons();
            }
            break;
        }

        ArrayList pages = this.pages;
        AppGridLayout targetPage;
        // Needs at least three entries (widget page, one grid, final page) before a target page
        // exists. With fewer, a new page is always created.
        if (pages.size() > 2) {
            targetPage = (AppGridLayout) pages.get(pages.size() - 2);
        } else {
            targetPage = null;
        }

        if (targetPage != null && targetPage.getEmptyBox() > 0) {
            targetPage.createItemView(item);
            if (this.editMode) {
                this.scrollToPage(pages.size() - 2, 0);
            }
        } else {
            AppGridLayout pageView = this.addPageView();
            pageView.createItemView(item);
            // After the insert, the index pages.size() - 2 belongs to the new page. If the user
            // was on the final page, the new page is placed off to the left, currentPage moves up
            // to follow the final page, and pageRight steps back onto the new page.
            if (this.currentPage == pages.size() - 2) {
                pageView.setTranslationX(-this.screenWidth);
                ++this.currentPage;
                this.pageRight();
            } else {
                pageView.setTranslationX(this.screenWidth);
            }
        }

        if (this.statusMode == RingState.DEFAULT) {
            MyDatabase.putPageApps(this.getContext(), pages, null);
        }
    }

    /**
     * Ends a touch. On page 0 it keeps touchedItem while the widget page is not in DEFAULT and a
     * widget editor (basePage or folderEditOverlay) is attached, since that editor is still
     * working on it. On other pages only the contact selection is cleared here.
     */
    @Override
    public final void refresh() {
        AppIconView selectedItem = this.touchedItem;
        if (selectedItem instanceof ContactItemView) {
            ((ContactItemView) selectedItem).contactView.clickedContact = null;
        }

        if (this.currentPage == 0 && selectedItem != null) {
            if (this.widgetPage.getStatus() != RingState.DEFAULT) {
                if (this.basePage != null && this.rlAll.indexOfChild(this.basePage) != -1) {
                    return;
                }

                if (this.folderEditOverlay != null && this.rlAll.indexOfChild(this.folderEditOverlay) != -1) {
                    return;
                }
            }
            this.touchedItem = null;
        }
    }

    @Override
    public final void scrollVertical(float offset) {
        if (this.currentPage != 0) {
            AppIconView item = this.touchedItem;
            if (item != null) {
                if (item instanceof ContactItemView) {
                    ((ContactItemView) item).contactView.clickedContact = null;
                }

                this.touchedItem = null;
            }

            if (!this.libraryPage.isAppsShown() && this.statusMode == RingState.DEFAULT) {
                int page = this.currentPage;
                if (page != 0 && page != this.pages.size() - 1) {
                    this.showSearch();
                    if (this.blurView.getVisibility() == 8) {
                        this.blurView.setVisibility(0);
                    }

                    SearchOverlay search = this.searchView;
                    search.setTranslationY(offset);
                    float maxOffset = search.radius;
                    // The overlay moves by the raw offset, but its alpha uses the offset clamped
                    // to 0 through radius. With radius 300, a drag of 150 gives 0.5 and a drag of
                    // 400 gives 1.0.
                    if (offset > maxOffset) {
                        offset = maxOffset;
                    }

                    float alpha = (offset < 0.0F ? 0.0F : offset) / maxOffset;
                    search.setAlpha(alpha);
                    // The shared blur backdrop follows the same alpha only when the search state
                    // is not 0.
                    if (search.state != 0) {
                        search.resultsView.setAlpha(alpha);
                    }
                }
            }
        }
    }

    @Override
    public final void pageDown() {
        if (this.statusMode == RingState.DEFAULT) {
            int pageNum = this.currentPage;

            if (pageNum != 0 && pageNum != this.pages.size() - 1 && this.rlAll.indexOfChild(this.searchView) != -1) {
                this.searchView.hide();
            }
        }
    }

    /**
     * Finishes a widget-picker drop. It closes the settings sheet and the widget panel, which must
     * both exist, then places draggedApp using the same rules as onWidgetBound. draggedApp is not
     * cleared afterwards.
     */
    public final void onDropFinished() {
        this.settingsPanel.animateClose(true);
        this.widgetPanel.hide();
        WidgetItem item = this.draggedApp;
        if (item instanceof ContactList) {
            ((ContactList) item).trimContacts();
        }

        item = this.draggedApp;
        // Only these widget kinds are placed here. For any other WidgetItem the panels close and
        // nothing is added.
        if (item instanceof CalendarTheme || item instanceof ConversationItem || item instanceof PhotoSlideshow
                || item instanceof ClockTheme || item instanceof TimeTheme || item instanceof DefaultItem
                || item instanceof ContactList || item instanceof WorldClockItem || item instanceof MessageItem
                || item instanceof ChatTheme) {
            int page = this.currentPage;
            if (page == 0) {
                HomePageView homeWidgetPage = this.widgetPage;
                CardItemView card = homeWidgetPage.createItemView(item);
                if (card != null) {
                    ArrayList widgets = homeWidgetPage.widgets;
                    widgets.add(card);
                    homeWidgetPage.layoutWidgets(false);
                    AppUtils.performHapticFeedback(homeWidgetPage);
                    card.startAnimation();
                    card.setOnDragListener(new DragHandler(card, 4));
                    MyDatabase.putPageWidget(homeWidgetPage.getContext(), widgets);
                }
                return;
            }

            ArrayList allPages = this.pages;
            if (!(allPages.get(page) instanceof AppGridLayout)
                    || !((AppGridLayout) allPages.get(this.currentPage)).addWidget(this.draggedApp)) {
                this.addPageView();
                this.scrollToPage(allPages.size() - 2, 0);
                ((AppGridLayout) allPages.get(allPages.size() - 2)).addWidget(this.draggedApp);
            }
        }
    }

    /**
     * Rebuilds the dock area from scratch. The dock background, the dock and the page indicator
     * are removed and added back with fresh layout params. If the background was already attached,
     * all three go back at its old child index in that order, so pages stay under the dock.
     */
    public final void layoutDock() {
        IconImageView dockBackground = this.bottomBar;
        int index = this.indexOfChild(dockBackground);
        PageGrid dock = this.dock;
        if (this.indexOfChild(dock) != -1) {
            this.removeView(dock);
        }

        PageIndicatorLayout indicator = this.pageIndicator;
        if (this.indexOfChild(indicator) != -1) {
            this.removeView(indicator);
        }

        if (index != -1) {
            this.removeView(dockBackground);
        }

        boolean showNavigationBar = AppUtils.getPreferences(this.getContext()).getBoolean("show_navigation_bar", true);
        int[] screenSize = AppUtils.getWidgetSizes(this.getContext());
        float freeHeight = screenSize[1] - screenSize[2];
        int width = this.pageWidth;
        float widthF = width;
        // Free space below the icon rows: the second getWidgetSizes value minus the third, minus
        // 42.1% of the width, minus row × 24.4% of the width. With width 1080, a difference of
        // 2200 and 6 rows: 2200 - 454.7 - 1581.1 = 164.
        int bottomMargin = (int) (freeHeight - 0.421F * widthF - this.row * width * 0.244F);
        int naviSize = AppUtils.getPreferences(this.getContext()).getInt("size_navi", 0);
        int sideMargin = (int) (0.027F * widthF);
        int indicatorGap = width * 15 / 100;
        if (showNavigationBar) {
            // With the navigation bar shown and spare space above naviSize, the dock sits exactly
            // naviSize from the bottom. With more than twice that and at most six rows, the
            // indicator gap grows to 25% of the width. In the example, naviSize 60 gives a margin
            // of 60 and a gap of 270.
            if (bottomMargin > naviSize) {
                if (bottomMargin > naviSize * 2 && this.row <= 6) {
                    indicatorGap = width * 25 / 100;
                }
                bottomMargin = naviSize;
            } else {
                // When there is not enough spare space, the margin is computed again with 37.1%
                // instead of 42.1% and the indicator gap shrinks to 10% of the width.
                bottomMargin = (int) (screenSize[1] - screenSize[2] - 0.371F * widthF - this.row * width * 0.244F);
                indicatorGap = width / 10;
            }
        }

        RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(-1, -1);
        // The background's rules take the dock's id, which is why the constructor gives the dock a
        // fixed id.
        backgroundParams.addRule(6, dock.getId());
        backgroundParams.addRule(8, dock.getId());
        if (index != -1) {
            this.addView(dockBackground, index, backgroundParams);
            ++index;
        } else {
            this.addView(dockBackground, backgroundParams);
        }

        Bitmap wallpaper = this.wallpaperBitmap;
        if (wallpaper != null) {
            dockBackground.setWallpaper(wallpaper);
        }

        // The dock is 24.1% of the width tall with side margins of 2.7%. Without a navigation bar,
        // its bottom margin is the side margin, or 0 when "style_phone_8" is set.
        RelativeLayout.LayoutParams dockParams = new RelativeLayout.LayoutParams(-1, (int) (widthF * 0.241F));
        dockParams.addRule(12);
        if (showNavigationBar) {
            dockParams.setMargins(sideMargin, 0, sideMargin, bottomMargin);
        } else if (!AppUtils.getPreferences(this.getContext()).getBoolean("style_phone_8", false)) {
            dockParams.setMargins(sideMargin, 0, sideMargin, sideMargin);
        } else {
            dockParams.setMargins(sideMargin, 0, sideMargin, 0);
        }

        if (index != -1) {
            this.addView(dock, index, dockParams);
            ++index;
        } else {
            this.addView(dock, dockParams);
        }

        RelativeLayout.LayoutParams indicatorParams = new RelativeLayout.LayoutParams(-2, -2);
        indicatorParams.addRule(2, dock.getId());
        indicatorParams.addRule(14);
        // The indicator sits above the dock, centered, with a bottom margin of one fifth of the
        // indicator gap. A 270 gap gives 54 pixels.
        indicatorParams.setMargins(0, 0, 0, indicatorGap / 5);
        if (index != -1) {
            this.addView(indicator, index, indicatorParams);
        } else {
            this.addView(indicator, indicatorParams);
        }
    }

    public ArrayList<AppItem> getArrAllApp() {
        return this.allApps;
    }

    public PagerTouchListener getOnSwipeTouchListener() {
        return this.swipeListener;
    }

    /**
     * Maps currentPage to a grid page number. Page 0 reports 1 and the final page reports the last
     * grid index. With five entries, page 4 reports 3 and page 2 reports 2.
     */
    public int getPageShow() {
        int page = this.currentPage;
        if (page == 0) {
            return 1;
        }
        ArrayList pageList = this.pages;
        return page == pageList.size() - 1 ? pageList.size() - 2 : this.currentPage;
    }

    public int getPageShowReal() {
        return this.currentPage;
    }

    public RelativeLayout getRlAll() {
        return this.rlAll;
    }

    public RingState getStatusView() {
        return this.statusMode;
    }

    public SearchOverlay getViewSearch() {
        return this.searchView;
    }

    /**
     * True when the wallpaper view is gone, which loadWallpaper arranges whenever no wallpaper
     * bitmap could be loaded.
     */
    public boolean getWallpaperNull() {
        return this.wallpaperView.getVisibility() == 8;
    }

    /**
     * Passes a badge count for packageName to every FolderIconView on grid pages and in the dock.
     * Each view decides for itself whether the package concerns it.
     */
    public final void updateBadges(int count, String packageName) {

        for (PagedLayout pagedLayout : (ArrayList<PagedLayout>) this.pages) {
            if (pagedLayout instanceof AppGridLayout) {
                for (AppIconView iconView : (ArrayList<AppIconView>) ((AppGridLayout) pagedLayout).items) {
                    if (iconView instanceof FolderIconView) {
                        ((FolderIconView) iconView).setItemPage(count, packageName);
                    }
                }
            }
        }

        for (AppIconView dockItem : this.dock.items) {
            if (dockItem instanceof FolderIconView) {
                ((FolderIconView) dockItem).setItemPage(count, packageName);
            }
        }
    }

    @Override
    public final void pageUp() {
        if (this.statusMode == RingState.DEFAULT) {
            int pageNum = this.currentPage;
            if (pageNum != 0) {
                if (pageNum != this.pages.size() - 1) {
                    this.showSearch();
                    if (this.blurView.getVisibility() == 8) {
                        this.blurView.setVisibility(0);
                    }
                    this.searchView.show(this.currentPage);
                }
            }
        }
    }

    @Override
    public final void closeFolder() {
        try {
            NavigationService.instance.performGlobalAction(8);
        } catch (Exception e) {
            int homeActivityZeroDefault = HomeActivity.ZERO_DEFAULT;
            SharedPreferences.Editor pref = AppUtils.getPreferences(this.getContext()).edit();
            pref.putBoolean("double_click", false);
            pref.apply();

            String appName = this.getContext().getString(2131886127);
            String message = "Turn on accessibility for " + appName + " to use Turn screen off function";
            Toast.makeText(this.getContext(), message, 1).show();
        }
    }

    /**
     * Applies the current light or dark setting and wallpaper again. The dock background and dock
     * folders are updated, every page is refreshed, and the folder card and all search panels get
     * the new theme. A failure while theming the search panels is ignored.
     */
    public final void reloadTheme() {
        this.bottomBar.setWallpaper(this.wallpaperBitmap);

        for (AppIconView arrLauncher : this.dock.getArrLauncher()) {
            if (arrLauncher instanceof FolderIconView && arrLauncher.getApps() instanceof AppFolder) {
                FolderIconView folderIcon = (FolderIconView) arrLauncher;
                folderIcon.lightTheme = AppUtils.isLauncherThemeEnabled(this.getContext());
                // The second instanceof check guards the onFolderMoved call for folder icons whose
                // apps field is not yet an AppFolder.
                if (folderIcon.apps instanceof AppFolder) {
                    folderIcon.touchListener.onFolderMoved(folderIcon);
                }
            }
        }

        for (PagedLayout page : (ArrayList<PagedLayout>) this.pages) {
            page.refreshAll();
        }

        this.folderView.updateCardColor();
        SearchOverlay search = this.searchView;
        try {
            boolean lightTheme = AppUtils.isLauncherThemeEnabled(search.getContext());
            search.updateBackground(lightTheme);
            WebSearchLayout webSearch = search.appsView;
            if (webSearch != null) {
                webSearch.applyTheme(lightTheme);
            }
            AppSearchLayout appSearch = search.listAdapter;
            if (appSearch != null) {
                appSearch.applyTheme(lightTheme);
            }
            ContactSearchLayout contactSearch = search.loader;
            if (contactSearch != null) {
                contactSearch.applyTheme(lightTheme);
            }
            ResultsAdapter suggestions = search.resultsAdapter;
            if (suggestions != null) {
                suggestions.applyTheme(lightTheme);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void pageLeft() {
        int page = this.currentPage;
        RingState ringState = RingState.RING;
        if (page == 0 && this.widgetPage.getStatus() == ringState || this.libraryPage.isAppsShown()) {
            return;
        }

        RingState status = this.statusMode;
        ArrayList pageList = this.pages;
        if (status != ringState || this.currentPage != pageList.size() - 2) {
            float duration = baseDuration;
            int width = this.pageWidth;
            // The scroll time covers only the distance still left. On a 1080 screen with a
            // 540-pixel drag already done, the time is (1080 - 540) × 400 / 1080 = 200 ms.
            this.scrollDuration = (int) Math.abs((width - Math.abs(this.dragOffset)) * duration / width);
            // currentPage never goes beyond the final page, but updatePageOffset still runs there
            // and snaps the pages back.
            if (this.currentPage < pageList.size() - 1) {
                this.currentPage++;
            }

            this.updatePageOffset();
        }
    }

    /**
     * Removes a grid page only if it is empty, then renumbers the rest and updates the indicator.
     * If the removed page was on or to the left of the screen, the remaining pages are scrolled
     * again so one of them fills the view.
     */
    public final void removePage(AppGridLayout page) {
        if (page.isEmpty()) {
            ArrayList pageList = this.pages;
            pageList.remove(page);
            this.removeView(page);
            // If currentPage now equals the final index, it is moved back one so it points at the
            // same content page as before the removal.
            if (this.currentPage == pageList.size() - 1) {
                --this.currentPage;
            }

            this.pageIndicator.setMarkerCount(pageList.size());

            for (int i = 0; i < pageList.size(); ++i) {
                PagedLayout view = (PagedLayout) pageList.get(i);
                view.currentPage = i;
                view.pageCount = pageList.size();
            }

            // A page whose translation was more than a pixel to the right was not on screen, so
            // nothing moves.
            if (page.getTranslationX() > 1.0F) {
                return;
            }

            // Each branch moves currentPage by one and lets pageLeft or pageRight move it back.
            // The index ends up unchanged, but updatePageOffset animates the pages into their new
            // slots. Which branch runs depends on position, so the RING edge checks in those
            // methods do not block the step.
            if (this.currentPage < pageList.size() - 2) {
                --this.currentPage;
                this.pageLeft();
            } else {
                ++this.currentPage;
                this.pageRight();
            }
        }
    }

    @Override
    public final void scrollHorizontal(float offset) {
        int page = this.currentPage;
        RingState ringState = RingState.RING;
        if (page != 0 || this.widgetPage.getStatus() != ringState) {
            AppIconView icon = this.touchedItem;
            if (icon != null) {
                if (icon instanceof ContactItemView) {
                    ((ContactItemView) icon).contactView.clickedContact = null;
                }

                this.touchedItem = null;
            }

            if (!this.libraryPage.isAppsShown()) {
                RingState status = this.statusMode;
                ArrayList pageList = this.pages;
                if (status == ringState) {
                    if (this.currentPage == pageList.size() - 2 && offset < 0.0F) {
                        return;
                    }

                    if (this.currentPage == 1 && offset > 0.0F) {
                        return;
                    }
                }

                ImageView wallpaper = this.wallpaperView;
                if (wallpaper.getVisibility() == 0) {
                    int pageNow = this.currentPage;
                    // Panning needs more than three entries because the divisor is pages.size() -
                    // 3. With five entries and a 400-pixel range, page 2 sits at 200, and a
                    // full-width leftward drag adds another 200.
                    if (pageNow > 0 && pageNow < pageList.size() - 1 && pageList.size() > 3) {
                        int wallpaperWidth = wallpaper.getWidth();
                        View scrollTarget = this.scrollView;
                        int scrollRange = wallpaperWidth - scrollTarget.getWidth();
                        scrollTarget.scrollTo((int) ((this.currentPage - 1) * scrollRange / (pageList.size() - 3)
                                - (wallpaper.getWidth() - scrollTarget.getWidth()) * offset / (pageList.size() - 3) / scrollTarget.getWidth()), 0);
                    }
                }

                // Saved for pageLeft, pageRight and snapToPage, which use it to shorten or size
                // the settling animation.
                this.dragOffset = offset;

                for (PagedLayout pageScrollView : (ArrayList<PagedLayout>) pageList) {
                    pageScrollView.onScroll(offset, this.currentPage);
                    if (pageScrollView instanceof AppGridLayout) {
                        ((AppGridLayout) pageScrollView).applyIconBitmap(this.wallpaperBitmap, pageScrollView.getTranslationX(), 0);
                    }
                }
            }
        }
    }

    /**
     * Opens an editor for a widget. Most widget kinds get a card that flips from the widget's
     * place to the screen center in a DismissibleOverlay. Calendar, chat, time, message,
     * conversation and clock widgets instead get a full-screen BasePage bound to the card, or to
     * the bare item when widgetView is null.
     */
    public final void showPreviewAnimation(CardItemView widgetView, WidgetItem widgetItem) {
        boolean isCalendar = widgetItem instanceof CalendarTheme;
        ImageView closeButton = this.closeButton;
        RingState ringState = RingState.RING;
        FontTextView doneButton = this.doneButton;
        BlurImageView blurView = this.blurView;
        if (!isCalendar && !(widgetItem instanceof ChatTheme) && !(widgetItem instanceof TimeTheme)
                && !(widgetItem instanceof MessageItem) && !(widgetItem instanceof ConversationItem)
                && !(widgetItem instanceof ClockTheme)) {
            // The dismissible overlay is created once and reused, so its card is replaced on each
            // call and its host and callbacks are set only the first time.
            if (this.folderEditOverlay == null) {
                DismissibleOverlay overlay = new DismissibleOverlay(this.getContext());
                this.folderEditOverlay = overlay;
                PageController2 callback = new PageController2(this, 7);
                overlay.host = this;
                overlay.detailView = blurView;
                overlay.menuHost = callback;
            }

            if (this.rlAll.indexOfChild(this.folderEditOverlay) == -1) {
                if (this.statusMode == ringState) {
                    AppUtils.animateScale(closeButton, false);
                    AppUtils.animateScale(doneButton, false);
                }

                this.rlAll.addView(this.folderEditOverlay, -1, -1);
            }

            DismissibleOverlay dismissOverlay = this.folderEditOverlay;
            dismissOverlay.viewWidget = widgetView;
            widgetView.reset();
            int[] location = dismissOverlay.startLocation;
            widgetView.getLocation(location);
            int[] overlaySize = dismissOverlay.endLocation;
            overlaySize[0] = widgetView.cardView.getWidth();
            overlaySize[1] = widgetView.cardView.getHeight();
            int hostHeight = dismissOverlay.host.getHeight();
            int screenWidth = dismissOverlay.getResources().getDisplayMetrics().widthPixels;
            // Pick the editor card that matches the widget type
            if (widgetView instanceof ClockItemView) {
                dismissOverlay.card = ((ClockItemView) widgetView).getViewClock() instanceof ClockWidgetView
                        ? new FourCitiesCard(dismissOverlay.getContext())
                        : new LocationCard(dismissOverlay.getContext());
            } else if (widgetView instanceof ImageItemView) {
                // Only PhotoSlideshow sets a new card here. Other ImageItemViews keep
                // whatever card is already set.
                if (widgetView.getApps() instanceof PhotoSlideshow) {
                    dismissOverlay.card = new CityGridCard(dismissOverlay.getContext());
                }

                BaseCard card = dismissOverlay.card;
                HomeLayout host = dismissOverlay.host;
                card.cardHost = dismissOverlay.menuHost;
                card.navigator = host;
            } else {
                dismissOverlay.card = widgetView.getApps() instanceof DefaultItem
                        ? new WeatherCard(dismissOverlay.getContext())
                        : widgetView instanceof ContactItemView
                        ? new ItemListCard(dismissOverlay.getContext())
                        : new AppShortcutCard(dismissOverlay.getContext());
            }

            BaseCard previewCard = dismissOverlay.card;
            HomeLayout overlayHost = dismissOverlay.host;
            previewCard.cardHost = dismissOverlay.menuHost;
            previewCard.navigator = overlayHost;
            previewCard.setViewWidget(widgetView);
            int cardSize = dismissOverlay.size;
            dismissOverlay.addView(dismissOverlay.card, cardSize, cardSize);
            float pivot = cardSize / 2;
            dismissOverlay.card.setPivotX(pivot);
            dismissOverlay.card.setPivotY(pivot);
            float widgetWidth = overlaySize[0];
            float size = cardSize;
            // The card starts scaled to the widget's size and centered on it, since its pivot is
            // its center. With a 800-pixel card and a 400 × 200 widget at (100, 500): the scale is
            // 0.5 × 0.25 and the translation is (-100, 200).
            dismissOverlay.card.setScaleX(widgetWidth / size);
            dismissOverlay.card.setScaleY(overlaySize[1] / size);
            dismissOverlay.card.setTranslationX(location[0] - (cardSize - overlaySize[0]) / 2);
            dismissOverlay.card.setTranslationY(location[1] - (cardSize - overlaySize[1]) / 2);
            // The card starts turned -180 degrees and transparent while the widget turns to 180
            // and fades. Both animate over 600 ms, so the widget looks as if it flips into the
            // card.
            dismissOverlay.card.setRotationY(-180.0F);
            dismissOverlay.card.setAlpha(0.0F);
            widgetView.animate().translationX((screenWidth - widgetView.getWidth() / 2) / 2)
                    .translationY((hostHeight - widgetView.getHeight() / 2) / 2).rotationY(180.0F).alpha(0.0F)
                    .setDuration(600L).scaleX(size / overlaySize[0]).scaleY(size / overlaySize[1])
                    .setInterpolator(new DecelerateInterpolator(1.5F)).start();
            dismissOverlay.card.animate().translationX((screenWidth - cardSize) / 2).translationY((hostHeight - cardSize) / 2)
                    .rotationY(0.0F).scaleX(1.0F).scaleY(1.0F).alpha(1.0F).setDuration(600L)
                    .setInterpolator(new DecelerateInterpolator(1.5F)).start();
            // The blur backdrop fades in only away from page 0. The dim layer fades in on every
            // page.
            if (dismissOverlay.host.getPageShowReal() != 0) {
                if (dismissOverlay.detailView.getVisibility() == 8) {
                    dismissOverlay.detailView.setVisibility(View.VISIBLE);
                }

                dismissOverlay.detailView.setAlpha(0.0F);
                dismissOverlay.detailView.animate().alpha(1.0F).setDuration(600L).start();
            }

            dismissOverlay.dimView.animate().alpha(1.0F).setDuration(600L).start();
        } else {
            BasePage settingsPage;
            // Every widget type that reaches this branch except ClockTheme has its own test, so
            // clock widgets fall through to SwitchablePage 0.
            if (widgetItem instanceof ChatTheme) {
                settingsPage = new AlternatePage(this.getContext());
                settingsPage.iconView.setImageResource(2131230871);
                settingsPage.titleView.setText(2131886136);
                settingsPage.headerView.setBackgroundResource(2131231212);
                settingsPage.setTextToTab(new int[]{2131886137, 2131886544, 2131886289, 2131886135});
            } else if (isCalendar) {
                Context context = this.getContext();
                settingsPage = new AppPage(context, 0);
                settingsPage.iconView.setImageBitmap(LauncherUtils.createDrawableBitmap(150, context));
                settingsPage.titleView.setText(2131886140);
                settingsPage.headerView.setBackgroundResource(2131231215);
                settingsPage.setTextToTab(new int[]{2131886137, 2131886539, 2131886458, 2131886289});
            } else if (widgetItem instanceof TimeTheme) {
                settingsPage = new AppPage(this.getContext(), 1);
                settingsPage.iconView.setImageResource(2131231148);
                settingsPage.titleView.setText(2131886158);
                settingsPage.headerView.setBackgroundResource(2131231210);
                settingsPage.setTextToTab(new int[]{2131886137, 2131886510, 2131886289, 2131886290, 2131886544});
            } else if (widgetItem instanceof MessageItem) {
                settingsPage = new SwitchablePage(this.getContext(), 1);
            } else if (widgetItem instanceof ConversationItem) {
                settingsPage = new ReminderView(this.getContext());
            } else {
                settingsPage = new SwitchablePage(this.getContext(), 0);
            }

            // basePage holds the open editor so that refresh and handleBack can find it. Its
            // callback is PageController2 id 6.
            this.basePage = settingsPage;
            PageController2 callback = new PageController2(this, 6);
            settingsPage.host = this;
            settingsPage.blurView = blurView;
            settingsPage.resultCallback = callback;
            if (this.rlAll.indexOfChild(settingsPage) == -1) {
                // In RING mode the edit buttons shrink away before the editor covers them.
                if (this.statusMode == ringState) {
                    AppUtils.animateScale(closeButton, false);
                    AppUtils.animateScale(doneButton, false);
                }

                this.rlAll.addView(this.basePage, -1, -1);
            }

            if (widgetView != null) {
                this.basePage.bindCard(widgetView);
            } else {
                this.basePage.bindItem(widgetItem);
            }
        }
    }

    @Override
    public final void onClick() {
        int page = this.currentPage;
        RingState ringState = RingState.RING;
        if (page == 0 && this.widgetPage.getStatus() == ringState) {
            AppIconView item = this.touchedItem;
            if (item != null) {
                this.showPreviewAnimation((CardItemView) item, (WidgetItem) item.getApps());
                return;
            }
        }

        RingState status = this.statusMode;
        RingState defaultState = RingState.DEFAULT;
        if (status == defaultState) {
            AppIconView item = this.touchedItem;
            if (item == null) {
                return;
            }

            if (!(item instanceof FolderIconView) && !(item instanceof LibraryAppView)) {
                if (item instanceof CategoryItem) {
                    CategoryItem categoryItem = (CategoryItem) item;
                    String category = categoryItem.getCategory();
                    ArrayList<AppItem> arr = categoryItem.getArr();
                    // Only categories with more than three apps open the popup. Smaller ones do
                    // nothing on tap.
                    if (arr.size() > 3) {
                        HomePager library = this.libraryPage;
                        // The popup is built once, starting transparent at 0.3 scale. The
                        // library's pivot is set to its center at that time, so the library
                        // shrinks toward its middle.
                        if (this.libraryPopup == null) {
                            this.libraryPopup = new LibraryPopupView(this.getContext());
                            this.libraryPopup.setOnShowLibraryResult(this.libraryCallback);
                            library.setPivotX(library.getWidth() / 2.0F);
                            library.setPivotY(library.getHeight() / 2.0F);
                            this.libraryPopup.setAlpha(0.0F);
                            this.libraryPopup.setScaleX(0.3F);
                            this.libraryPopup.setScaleY(0.3F);
                        }

                        LibraryPopupView popup = this.libraryPopup;
                        popup.title.setText(category);
                        popup.listView.setArrApp(arr);
                        if (this.rlAll.indexOfChild(this.libraryPopup) == -1) {
                            this.rlAll.addView(this.libraryPopup, -1, -1);
                        }

                        // The popup grows in over 399 ms after a 100 ms delay, while the library
                        // fades to 0 and shrinks to 0.9 in 268 ms. AnimationCallback 1 is attached
                        // to the library's animation.
                        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(this.libraryPopup,
                                PropertyValuesHolder.ofFloat("alpha", 1.0F),
                                PropertyValuesHolder.ofFloat("scaleX", 1.0F),
                                PropertyValuesHolder.ofFloat("scaleY", 1.0F));
                        animator.setDuration(399L);
                        animator.setStartDelay(100L);
                        animator.setInterpolator(new PathInterpolator(0.02F, 0.11F, 0.13F, 1.0F));
                        animator.start();
                        if (library != null) {
                            ObjectAnimator libraryAnimator = ObjectAnimator.ofPropertyValuesHolder(library,
                                    PropertyValuesHolder.ofFloat("alpha", 0.0F),
                                    PropertyValuesHolder.ofFloat("scaleX", 0.9F),
                                    PropertyValuesHolder.ofFloat("scaleY", 0.9F));
                            libraryAnimator.setInterpolator(new PathInterpolator(0.0F, 0.0F, 0.58F, 1.0F));
                            libraryAnimator.addListener(new AnimationCallback(this, 1));
                            libraryAnimator.setDuration(268L);
                            library.setLayerType(2, null);
                            libraryAnimator.start();
                        }
                    }
                } else if (item instanceof CardItemView) {
                    AppIconView widgetView = item;
                    WidgetItem apps = (WidgetItem) widgetView.getApps();
                    // Clock and time widgets open the alarms screen. Chat widgets open battery
                    // saver settings on newer platforms. Calendar widgets open the calendar app,
                    // and a failure there is ignored without a message.
                    if (!(apps instanceof ClockTheme) && !(apps instanceof TimeTheme)) {
                        if (apps instanceof ChatTheme) {
                            Context context = this.getContext();
                            if (Build.VERSION.SDK_INT >= 22) {
                                try {
                                    Intent intent = new Intent("android.settings.BATTERY_SAVER_SETTINGS");
                                    intent.setFlags(268435456);
                                    context.startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    Toast.makeText(context, 2131886142, 0).show();
                                }
                            }
                        } else if (apps instanceof CalendarTheme) {
                            Context context = this.getContext();

                            try {
                                Intent intent = new Intent("android.intent.action.MAIN");
                                intent.addCategory("android.intent.category.APP_CALENDAR");
                                context.startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                            }
                        } else if (widgetView instanceof ContactItemView) {
                            ContactItemView contactView = (ContactItemView) widgetView;
                            String phoneClick = contactView.contactView.getPhoneClick();
                            // A contact card opens the contact by appending the stored value to
                            // the contacts content URI, then clears the clicked contact. An empty
                            // or null value does nothing.
                            if (phoneClick != null && !phoneClick.isEmpty()) {
                                Context context = contactView.getContext();
                                Intent intent = new Intent("android.intent.action.VIEW");
                                intent.setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, phoneClick));
                                context.startActivity(intent);
                                contactView.contactView.clickedContact = null;
                            }
                        }
                    } else {
                        Context context = this.getContext();

                        try {
                            Intent intent = new Intent("android.intent.action.SHOW_ALARMS");
                            intent.setFlags(268435456);
                            context.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(context, 2131886142, 0).show();
                        }
                    }
                }
            } else {
                LauncherItem apps = item.getApps();
                if (apps instanceof AppItem) {
                    // homeState 1 tells launchPendingApp that the launch came from a tap, which
                    // turns on the zoom-out animation.
                    this.homeState = 1;
                    this.onAppSelected((AppItem) apps);
                } else if (apps instanceof AppFolder) {
                    this.openFolder((FolderIconView) this.touchedItem);
                    return;
                }
            }
        } else if (status == ringState) {
            AppIconView item = this.touchedItem;
            // Tapping empty space in RING mode leaves it right away.
            if (item == null) {
                this.statusMode = defaultState;
                this.updateStatus();
                return;
            }

            if (item.getApps() instanceof AppFolder) {
                this.openFolder((FolderIconView) this.touchedItem);
                return;
            }

            AppIconView pending = this.touchedItem;
            if (pending instanceof CardItemView) {
                this.showPreviewAnimation((CardItemView) pending, (WidgetItem) pending.getApps());
                return;
            }
        }

        this.touchedItem = null;
    }

    @Override
    public final void pageRight() {
        if (!this.libraryPage.isAppsShown() && (this.statusMode != RingState.RING || this.currentPage != 1)) {
            float duration = baseDuration;
            int width = this.pageWidth;
            this.scrollDuration = (int) Math.abs((width - Math.abs(this.dragOffset)) * duration / width);
            int page = this.currentPage;
            if (page > 0) {
                this.currentPage = page - 1;
            }

            this.updatePageOffset();
        }
    }

    @Override
    public final void onLongPress() {
        int page = this.currentPage;
        RingState nextStatus = RingState.DEFAULT;
        RingState ringState = RingState.RING;
        BlurImageView backgroundView = this.blurView;
        if (page == 0) {
            AppUtils.performHapticFeedback(this);
            AppIconView item = this.touchedItem;
            HomePageView homeWidgetPage = this.widgetPage;
            if (item == null) {
                if (homeWidgetPage.getStatus() == ringState) {
                    homeWidgetPage.exitRingMode();
                } else {
                    homeWidgetPage.enterRingMode();
                }
            } else if (homeWidgetPage.getStatus() == nextStatus) {
                this.showItemMenu(this.touchedItem, backgroundView);
            } else {
                // In widget ring mode a touched item on page 0 is taken as a card. It is lifted
                // and remembered as the widget page's fading view.
                CardItemView widgetView = (CardItemView) this.touchedItem;
                widgetView.dragAway();
                homeWidgetPage.fadingView = widgetView;
            }
        } else {
            RingState status = this.statusMode;
            ArrayList pageList = this.pages;
            if (status == nextStatus) {
                AppUtils.performHapticFeedback(this);
                if (this.currentPage == pageList.size() - 1) {
                    return;
                }

                AppIconView item = this.touchedItem;
                if (item != null) {
                    this.showItemMenu(item, backgroundView);
                    return;
                }
                // A long press on empty space in DEFAULT switches to RING.
                nextStatus = ringState;
            } else {
                if (status != ringState) {
                    return;
                }

                AppUtils.performHapticFeedback(this);
                if (this.touchedItem != null) {
                    // In RING a touched icon starts a drag. Drop zones are shown first, then the
                    // drag is handed to the current page if the icon is its child, or to the
                    // dock's last slot if the dock holds it.
                    this.dockMenu.showDropZones();
                    this.touchedItem.dragAway();
                    if (((PagedLayout) pageList.get(this.currentPage)).indexOfChild(this.touchedItem) != -1) {
                        ((PagedLayout) pageList.get(this.currentPage)).beginDrag(this.touchedItem);
                    } else if (this.dock.items.contains(this.touchedItem)) {
                        AppIconView item = this.touchedItem;
                        PageGrid dock = this.dock;
                        dock.draggedView = item;
                        dock.addItem(item, dock.items.size(), true);
                    }

                    return;
                }
            }

            // Reached when entering RING from DEFAULT, or when a long press on empty space in RING
            // returns to DEFAULT.
            this.statusMode = nextStatus;
            this.updateStatus();
        }
    }

    /**
     * Steps one page at a time toward page, reposting itself on mainHandler until it arrives. When
     * duration is 0 the scroll time is split evenly across the pages crossed. It needs at least
     * three entries, and any exception stops the steps quietly.
     */
    public final void scrollToPage(final int page, int duration) {
        try {
            ArrayList pages = this.pages;
            if (pages.size() <= 2) {
                return;
            }

            int stepDelay = duration;
            if (duration == 0) {
                if (page != this.currentPage) {
                    // The per-step time is the base time divided by the distance. Going from page
                    // 1 to page 4 with base 400 gives 133 ms. baseDuration is set to 133 so that
                    // pageLeft animates each step that fast.
                    stepDelay = HomeLayout.baseDuration / Math.abs(page - this.currentPage);
                    HomeLayout.baseDuration = stepDelay;
                }
            }

            if (this.currentPage < page) {
                this.pageLeft();
            } else if (this.currentPage > page) {
                this.pageRight();
            }

            // Every repost carries the step time as duration, so it is split only once.
            // baseDuration goes back to 400 only when the target is reached. If a step is blocked,
            // the reposting continues and the shorter time stays in effect.
            if (this.currentPage != page) {
                final int delay = stepDelay;
                this.mainHandler.postDelayed(() -> scrollToPage(page, delay), stepDelay);
            } else {
                HomeLayout.baseDuration = 400;
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Loads the wallpaper image. On newer platforms it reads a fixed file in the first storage
     * volume's Download folder and, on success, shows it and starts WallpaperLoader 8 on a
     * background thread. If no bitmap loads, the dock background is cleared and the wallpaper
     * hidden. Older platforms first check storage read permission through Dexter.
     */
    public final void loadWallpaper() {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 33) {
            Context context = this.getContext();
            Bitmap bitmap;

            if (sdk >= 33) {
                try {
                    StorageManager storageManager = (StorageManager) context.getSystemService("storage");
                    StorageVolume volume = storageManager.getStorageVolumes().get(0);
                    File file = new File(volume.getDirectory().getPath() + "/Download/", "current334.jpeg");
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                } catch (Exception e) {
                    bitmap = null;
                }
            } else {
                bitmap = null;
            }
            ImageView wallpaper = this.wallpaperView;

            try {
                if (bitmap != null) {
                    wallpaper.setVisibility(View.VISIBLE);
                    wallpaper.setImageBitmap(bitmap);
                    new Thread(new WallpaperLoader(8, this, bitmap)).start();
                    return;
                }
                this.bottomBar.setWallpaper(null);
                wallpaper.setVisibility(View.GONE);
            } catch (Exception e) {
            }
        } else {
            Dexter.withContext(this.getContext()).withPermission("android.permission.READ_EXTERNAL_STORAGE").withListener(new PermissionResponseListener(this, 2)).check();
        }
    }

    public void setOrgResult(OrgListener listener) {
        this.orgListener = listener;
    }

    public void setRlAll(RelativeLayout layout) {
        this.rlAll = layout;
    }

    /**
     * Requests a home screen mode. While statusEnabled is false the request is turned into
     * DEFAULT. updateStatus always runs, even when the mode does not change.
     */
    public void setStatusView(RingState status) {
        if (!this.statusEnabled) {
            status = RingState.DEFAULT;
        }

        this.statusMode = status;
        this.updateStatus();
    }

    /**
     * Creates an empty grid page and slots it in before the final page, off-screen to the right.
     * It tells every page the new total and updates the indicator. Callers that want it visible
     * must scroll to it.
     */
    public final AppGridLayout addPageView() {
        AppGridLayout page = new AppGridLayout(this.getContext());
        page.setOnSwipeTouchListener(this.swipeListener);
        page.setRow(this.row);
        page.setTouchable(true);
        HomePager library = this.libraryPage;
        page.marTop = library.getMarTop();
        page.touchResult = this.pageCallback;
        // The page is added at the dock's child index, so it sits under the dock and the
        // indicator.
        this.addView(page, this.indexOfChild(this.dock), new RelativeLayout.LayoutParams(-1, -1));
        page.setTranslationX(this.screenWidth);
        // Every added page raises libraryPage.currentPage by one, whichever slot the page goes
        // into.
        library.currentPage++;
        ArrayList pageList = this.pages;
        pageList.add(pageList.size() - 1, page);
        // After the insert, the new page's own index is pages.size() - 2. setupLayout also gets
        // the new total and the current page.
        page.setupLayout(page.marTop, pageList.size() - 2, pageList.size(), this.currentPage);

        for (PagedLayout view : (ArrayList<PagedLayout>) pageList) {
            view.setAllPage(pageList.size());
        }

        this.pageIndicator.setMarkerCount(pageList.size());
        return page;
    }

    /**
     * Sets the uninstall guard and opens the system uninstall screen for the app's package. If no
     * activity can handle it, the exception is printed and the guard stays set until
     * setEditMode(true).
     */
    public final void uninstallApp(AppItem item) {
        this.deletingApp = true;
        Context context = this.getContext();

        try {
            context.startActivity(new Intent("android.intent.action.DELETE", Uri.parse("package:" + item.getPackageName())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Settles the layout on currentPage using scrollDuration. The wallpaper scroll animates to its
     * position for that page, the indicator moves, every page animates into place, and grid icons
     * get wallpaper offsets to match.
     */
    public final void updatePageOffset() {
        // Handle wallpaper scrolling
        if (this.wallpaperView.getVisibility() == 0) {
            // The wallpaper pans only for grid pages and only with more than three entries, which
            // also keeps the divisor pages.size() - 3 above zero. With a 400-pixel range and five
            // entries, pages 1, 2 and 3 sit at 0, 200 and 400.
            if (this.currentPage > 0 && this.currentPage < this.pages.size() - 1 && this.pages.size() > 3) {
                int totalWidth = this.wallpaperView.getWidth() - this.scrollView.getWidth();

                ObjectAnimator.ofInt(
                        this.scrollView,
                        "scrollX",
                        (this.currentPage - 1) * totalWidth / (this.pages.size() - 3)
                ).setDuration(this.scrollDuration).start();
            }
        }

        // Update page indicator position
        this.pageIndicator.setPageShow(this.currentPage);

        // Animate all pages
        for (PagedLayout pagedLayout : (ArrayList<PagedLayout>) this.pages) {
            pagedLayout.animateToPage(this.currentPage, this.scrollDuration);
        }

        // Update page backgrounds
        for (PagedLayout pagedLayout : (ArrayList<PagedLayout>) this.pages) {
            // Each grid page's icon background is offset by the page's translation at the moment
            // its animation starts.
            if (pagedLayout instanceof AppGridLayout) {
                ((AppGridLayout) pagedLayout).applyIconBitmap(this.wallpaperBitmap, 0.0F, (int) (-pagedLayout.getTranslationX()));
            }
        }
    }

    /**
     * Asks for confirmation before removing an icon. The title joins a string resource with the
     * quoted label, and the icon is passed to the dialog's callback, L0_2 id 25.
     */
    public final void confirmRemove(AppIconView iconView) {
        Context context = this.getContext();
        new ConfirmDialog(
                context,
                this.getContext().getString(2131886480)
                        + " \""
                        + iconView.getApps().getLabel()
                        + "\"?",
                this.getContext().getString(2131886192),
                this.getContext().getString(2131886483),
                new L0_2(this, iconView, 25, false)
        ).show();
    }

    /**
     * Same form as confirmRemove, but for a LauncherItem, using ActionDialog and L0_2 id 26.
     */
    public final void confirmDelete(LauncherItem item) {
        Context context = this.getContext();
        new ActionDialog(
                context,
                this.getContext().getString(2131886480)
                        + " \""
                        + item.getLabel()
                        + "\"?",
                this.getContext().getString(2131886193),
                this.getContext().getString(2131886480),
                new L0_2(this, item, 26, false)
        ).show();
    }

    /**
     * Back button handling. It closes the topmost open layer, in this order: widget editor page,
     * top edit panel, bottom edit panel, widget overlay, settings sheet, widget picker, search. On
     * the final page it then collapses the library, closes the category popup or goes back a page.
     * Otherwise it closes the item menu or the folder, or leaves RING. Each press closes one thing
     * only.
     */
    public final void handleBack() {
        if (this.basePage != null && this.rlAll.indexOfChild(this.basePage) != -1) {
            this.basePage.close();
        } else if (this.editWidgetTop != null && this.rlAll.indexOfChild(this.editWidgetTop) != -1) {
            this.editWidgetTop.dismiss();
        } else if (this.editWidgetBottom != null && this.rlAll.indexOfChild(this.editWidgetBottom) != -1) {
            this.editWidgetBottom.dismiss();
        } else if (this.folderEditOverlay != null && this.rlAll.indexOfChild(this.folderEditOverlay) != -1) {
            this.folderEditOverlay.dismiss();
        } else if (this.settingsPanel != null && this.rlAll.indexOfChild(this.settingsPanel) != -1) {
            this.settingsPanel.animateClose(false);
        } else if (this.rlAll.indexOfChild(this.widgetPanel) != -1) {
            this.widgetPanel.hide();
        } else if (this.rlAll.indexOfChild(this.searchView) != -1) {
            this.searchView.hide();
        } else if (this.currentPage == this.pages.size() - 1 && this.pages.size() > 2) {
            HomePager library = this.libraryPage;
            boolean appsVisible = false;
            // An open app list is only collapsed. The popup check and the page move wait for the
            // next back press.
            if (library.appsPanel.getVisibility() == View.VISIBLE) {
                appsVisible = true;
            }

            if (appsVisible) {
                library.collapse(true);
            }

            if (!appsVisible) {
                if (this.libraryPopup != null && this.rlAll.indexOfChild(this.libraryPopup) != -1) {
                    ((PageController2) this.libraryPopup.resultCallback).animateFadeIn();
                } else {
                    this.pageRight();
                }
            }
        } else {
            if (this.rlAll.indexOfChild(this.folderOverlay) != -1) {
                FolderOverlay overlay = this.folderOverlay;
                OverlayDismissTask task = new OverlayDismissTask(overlay, 1);
                overlay.close(task);
            } else if (this.indexOfChild(this.folderView) != -1) {
                this.folderView.closeFolder();
            } else if (this.statusMode == RingState.RING) {
                this.setStatusView(RingState.DEFAULT);
            }
        }
    }

    /**
     * Opens the widget picker sheet. The panel is built on first use, the current mode is stored
     * in its listener field, and the home screen switches to DEFAULT while the panel slides up.
     * Installed widget providers are listed on a background thread unless the current page is the
     * widget page.
     */
    public final void setupWidgetPicker() {
        if (this.widgetPanel == null) {
            this.widgetPanel = new AppWidgetPopupView(this.getContext());
        }

        OrgListener listener = this.orgListener;
        AppWidgetPopupView popupView = this.widgetPanel;
        // The home layout the picker uses is found through the activity behind orgListener, so
        // setOrgResult must have been called with a MultiTypeWrapper whose target is the
        // HomeActivity.
        HomeActivity activity = (HomeActivity) ((MultiTypeWrapper) listener).target;
        HomeLayout homeLayout = activity.homeView;
        List<AppWidgetProviderInfo> widgetProvider = activity.appWidgetManager.getInstalledProviders();

        popupView.controller = homeLayout;
        View panel = popupView.panel;
        panel.setTranslationY(homeLayout.getHeight());
        popupView.listener = homeLayout.getStatusView();
        homeLayout.setStatusView(RingState.DEFAULT);

        if (homeLayout.getRlAll().indexOfChild(popupView) == -1) {
            homeLayout.getRlAll().addView(popupView, -1, -1);
        }

        panel.animate()
                .translationY(0.0F)
                .setDuration(350L)
                .setInterpolator(new DecelerateInterpolator(1.3F))
                .start();

        popupView.dimView.animate()
                .alpha(1.0F)
                .setDuration(300L)
                .start();

        // Off page 0, ActionRunnable runs on a new thread with the provider list and posts its
        // result through MessageDispatcher 2 to the popup.
        if (homeLayout.getPageShowReal() != 0) {
            (new Thread(
                    new ActionRunnable(
                            popupView,
                            widgetProvider,
                            homeLayout,
                            new Handler(new MessageDispatcher(popupView, 2))
                    )
            )).start();
        } else {
            ArrayList items = popupView.items;
            items.clear();
            // On page 0 the item list is reset to a single null head entry, and the adapter's
            // shown items are rebuilt from its source list without querying providers.
            items.add(0, null);
            WidgetListAdapter widgetListAdapter = popupView.adapter;
            ArrayList shownItems = (ArrayList) widgetListAdapter.items;
            shownItems.clear();
            shownItems.addAll((ArrayList) widgetListAdapter.source);
            widgetListAdapter.notifyDataSetChanged();
        }
    }
}
