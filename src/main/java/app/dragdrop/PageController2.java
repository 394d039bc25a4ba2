/*
 * Reacts to launcher events for one HomeLayout, whose views and state it reads and rewrites
 * directly instead of keeping its own. Page selection and scroll progress scale the home page
 * beside the library page, together with the dock, page indicator and bottom bar; the mode field
 * decides which page that is. The drag-and-drop callbacks merge a dragged app into folders,
 * highlight folder targets and bind app widget host views. They share HomeLayout.touchedItem as
 * the dragged icon, which several methods clear when a drop or overlay ends. onLoaded builds the
 * whole home screen after apps load, and the location callbacks resolve a city name and start a
 * weather load thread.
 */
package app.dragdrop;

import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.PathInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.cards.SecondaryInfoCard;
import app.compat.ApiCompat;
import app.compat.MultiTypeWrapper;
import app.dispatch.DispatchRunnable;
import app.grid.AppGridLayout;
import app.grid.HomePageView;
import app.grid.HomePager;
import app.grid.PageListener;
import app.grid.PagedLayout;
import app.itemview.AppIconView;
import app.itemview.AppWidgetItemView;
import app.itemview.BackgroundItemView;
import app.itemview.BitmapFolderIconView;
import app.itemview.CardItemView;
import app.itemview.ClockItemView;
import app.itemview.ContactItemView;
import app.itemview.FolderIconView;
import app.itemview.ImageItemView;
import app.itemview.ItemTouchCallback;
import app.itemview.SpinningIconView;
import app.itemview.WidgetItemView;
import app.launcher.ui.WidgetListAdapter;
import app.launcher.ui2.ClickableImageView;
import app.launcher.ui2.PageIndicatorLayout;
import app.launcher.ui2.SearchTextWatcher;
import app.search.HideOnClickListener;
import app.search.SearchGestureListener;
import app.search.SearchHost;
import app.search.SearchOverlay;
import app.search.VoiceSearchClickListener;
import app.theme.AppShortcutItem;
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
import search.AppSearchLayout;
import search.ContactSearchLayout;
import search.ResultsAdapter;
import search.WebSearchLayout;

import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.database.MyDatabase;
import com.dortanix.iphonelauncher.database.item.ItemDataApp;
import com.dortanix.iphonelauncher.database.item.ItemDataFolder;
import com.dortanix.iphonelauncher.database.item.ItemDataSave;
import com.dortanix.iphonelauncher.itemapp.AppFolder;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import com.dortanix.iphonelauncher.utils.LoadCallback;
import com.dortanix.iphonelauncher.utils.StringsCallback;
import com.dortanix.iphonelauncher.widget.W_weather.utils.WeatherLoadTask;
import com.dortanix.iphonelauncher.widget.editwidget.SearchPanel;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import options.OptionItem;
import dock.PageGrid;
import dock.ScrollCallback;
import folder.FolderListener;
import lock.LockedApp;
import home.HomeCallback;
import library.AppListView;
import library.AppsCallback;
import library.AppLibrary;
import themes.ThemeListener;
import touch.WidgetTouchResult;
import widgethost.AppWidgetHost2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

/**
 * One instance serves as the callback for the dock, the grids and the library views. Each callback
 * dereferences fields of homeLayout such as pages, dock, rlAll and libraryPage, so those must be
 * set before the callback runs.
 */
public final class PageController2 implements AppsCallback, SearchHost, HomeCallback, FolderListener, LoadCallback, ThemeListener, StringsCallback, ItemTouchCallback, PageListener, ScrollCallback {
    
      /**
       * Chooses the behaviour of onPageSelected and onScrollProgress. A value of 14 scales the
       * page at fixed index 1; any other value scales the page just before the library page.
       */
      public final int mode;
      /**
       * The layout whose views and state every callback reads and changes; it is set once, in the
       * constructor.
       */
      public final HomeLayout homeLayout;

    
      /**
       * Stores the layout and mode only; nothing is built until the callbacks arrive.
       */
      public PageController2(final HomeLayout homeLayout, final int mode) {
        this.mode = mode;
        this.homeLayout = homeLayout;
      }

    /**
     * Shrinks the home page beside the library, with the dock, indicator and bottom bar, to 0.9
     * when the library side is selected, and restores them to 1.0 when that neighbour page is
     * selected. Each change is a 168 ms animation. Any other index leaves the scales as they are,
     * so the views keep whatever scale onScrollProgress last set.
     */
    @Override
    public void onPageSelected(int index) {
        switch (this.mode) {
            case 14:
                try {
                    // A non-null list with fewer than two pages skips the animation, since there
                    // is no page at index 1 to scale.
                    if (this.homeLayout.pages == null || this.homeLayout.pages.size() >= 2) {
                        AnimatorSet animatorSet;
                        try {
                            final View bottomBar = this.homeLayout.bottomBar;
                            final PageIndicatorLayout pageIndicator = this.homeLayout.pageIndicator;
                            final View dock = (PageGrid) this.homeLayout.dock;
                            final ArrayList<PagedLayout> pages = this.homeLayout.pages;
                            // In mode 14, selecting index 0 shrinks page 1 and the bars to 90
                            // percent, and selecting index 1 brings them back to full size.
                            if (index == 0) {
                                animatorSet = new AnimatorSet();
                                animatorSet.playTogether(
                                        ObjectAnimator.ofFloat(pages.get(1), "scaleX", 0.9f),
                                        ObjectAnimator.ofFloat(dock, "scaleX", 0.9f),
                                        ObjectAnimator.ofFloat(pageIndicator, "scaleX", 0.9f),
                                        ObjectAnimator.ofFloat(bottomBar, "scaleX", 0.9f),
                                        ObjectAnimator.ofFloat(pages.get(1), "scaleY", 0.9f),
                                        ObjectAnimator.ofFloat(dock, "scaleY", 0.9f),
                                        ObjectAnimator.ofFloat(pageIndicator, "scaleY", 0.9f),
                                        ObjectAnimator.ofFloat(bottomBar, "scaleY", 0.9f));
                                animatorSet.setDuration(168L);
                                animatorSet.start();
                            } else if (index == 1) {
                                animatorSet = new AnimatorSet();
                                animatorSet.playTogether(
                                        ObjectAnimator.ofFloat(pages.get(1), "scaleX", 1.0f),
                                        ObjectAnimator.ofFloat(dock, "scaleX", 1.0f),
                                        ObjectAnimator.ofFloat(pageIndicator, "scaleX", 1.0f),
                                        ObjectAnimator.ofFloat(bottomBar, "scaleX", 1.0f),
                                        ObjectAnimator.ofFloat(pages.get(1), "scaleY", 1.0f),
                                        ObjectAnimator.ofFloat(dock, "scaleY", 1.0f),
                                        ObjectAnimator.ofFloat(pageIndicator, "scaleY", 1.0f),
                                        ObjectAnimator.ofFloat(bottomBar, "scaleY", 1.0f));
                                animatorSet.setDuration(168L);
                                animatorSet.start();
                            }
                        } catch (Exception ignored) {
                        }
                    }
                } catch (Exception ignored) {
                }
                break;
            default:
                // This is the position of the library page in pages, and the page scaled is the
                // one just before it. Example: for pages [grid, grid, grid, library], index2 = 3,
                // so page 2 is scaled.
                final int index2 = this.homeLayout.pages.indexOf(this.homeLayout.libraryPage);
                final View bottomBar2 = this.homeLayout.bottomBar;
                final PageIndicatorLayout pageIndicator2 = this.homeLayout.pageIndicator;
                final View dock2 = (PageGrid) this.homeLayout.dock;
                final ArrayList<PagedLayout> pages2 = this.homeLayout.pages;
                // Selecting the library itself shrinks its left neighbour and the bars to 0.9.
                if (index == index2) {
                    final AnimatorSet animatorSet2 = new AnimatorSet();
                    animatorSet2.playTogether(ObjectAnimator.ofFloat(pages2.get(index2 - 1), "scaleX", 0.9f), ObjectAnimator.ofFloat(dock2, "scaleX", 0.9f), ObjectAnimator.ofFloat(pageIndicator2, "scaleX", 0.9f), ObjectAnimator.ofFloat(bottomBar2, "scaleX", 0.9f), ObjectAnimator.ofFloat(pages2.get(index2 - 1), "scaleY", 0.9f), ObjectAnimator.ofFloat(dock2, "scaleY", 0.9f), ObjectAnimator.ofFloat(pageIndicator2, "scaleY", 0.9f), ObjectAnimator.ofFloat(bottomBar2, "scaleY", 0.9f));
                    animatorSet2.setDuration(168L);
                    animatorSet2.start();
                } else if (index == index2 - 1) {
                    final AnimatorSet animatorSet3 = new AnimatorSet();
                    animatorSet3.playTogether(ObjectAnimator.ofFloat(pages2.get(index2 - 1), "scaleX", 1.0f), ObjectAnimator.ofFloat(dock2, "scaleX", 1.0f), ObjectAnimator.ofFloat(pageIndicator2, "scaleX", 1.0f), ObjectAnimator.ofFloat(bottomBar2, "scaleX", 1.0f), ObjectAnimator.ofFloat(pages2.get(index2 - 1), "scaleY", 1.0f), ObjectAnimator.ofFloat(dock2, "scaleY", 1.0f), ObjectAnimator.ofFloat(pageIndicator2, "scaleY", 1.0f), ObjectAnimator.ofFloat(bottomBar2, "scaleY", 1.0f));
                    animatorSet3.setDuration(168L);
                    animatorSet3.start();
                    break;
                }
                break;
        }
    }

    /**
     * When the item is an app, it goes to homeLayout.uninstallApp. Any other item is not passed
     * on; the icon view goes to confirmRemove instead.
     */
    @Override
    public void onIconOpen(final AppIconView appIconView, final LauncherItem launcherItem) {
        if (launcherItem instanceof AppItem) {
            this.homeLayout.uninstallApp((AppItem) launcherItem);
        } else {
            this.homeLayout.confirmRemove(appIconView);
        }
    }

    /**
     * Lights up a folder icon as a drop target while an app icon is dragged over it. The
     * folderView check keeps this from happening while a folder view is attached, and the AppItem
     * check skips drags of folders or widgets.
     */
    @Override
    public void onFolderFocused(final FolderIconView folderIconView) {
        if (this.homeLayout.indexOfChild(this.homeLayout.folderView) == -1 && this.homeLayout.touchedItem != null && this.homeLayout.touchedItem.getApps() instanceof AppItem) {
            // Removes the pending leftEdgeTask from the dock menu handler, so that task does not
            // run while the icon rests over the folder.
            this.homeLayout.dockMenu.handler.removeCallbacks(this.homeLayout.dockMenu.leftEdgeTask);
            folderIconView.highlight.setVisibility(View.VISIBLE);
            // The highlight is made visible and scaled to 1 over 150 ms; onFolderClosed hides it
            // again.
            folderIconView.highlight.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
        }
    }

    /**
     * Scales the same views as onPageSelected, but continuously during a scroll. It takes 1 - n,
     * runs it through a cubic Bezier PathInterpolator, multiplies the result by 0.1 and subtracts
     * that from 1, so the scale stays between 0.9 and 1.0. Worked: n = 1 gives an interpolation of
     * 0 and a scale of 1.0; n = 0 gives 1 and a scale of 0.9. Values in between follow the curve,
     * not a straight line.
     */
    @Override
    public void onScrollProgress(final float n) {
        switch (this.mode) {
            case 14:
                final float n2 = 1.0f - n;
                // A new interpolator is built on every call. The control points only shape the
                // curve; its end points are fixed at (0,0) and (1,1).
                final float interpolation = 1.0f - new PathInterpolator(0.35f, 0.19f, 0.84f, 0.56f).getInterpolation(n2) * 0.1f;
                try {
                    final PagedLayout pagedLayout = this.homeLayout.pages.get(1);
                    final View bottomBar = this.homeLayout.bottomBar;
                    final View pageIndicator = this.homeLayout.pageIndicator;
                    final View dock = (PageGrid) this.homeLayout.dock;
                    // Exceptions are swallowed, so if page 1 is missing or a bar is null, the
                    // views are simply not scaled on this call.
                    pagedLayout.setScaleX(interpolation);
                    this.homeLayout.pages.get(1).setScaleY(interpolation);
                    dock.setScaleX(interpolation);
                    dock.setScaleY(interpolation);
                    pageIndicator.setScaleY(interpolation);
                    pageIndicator.setScaleX(interpolation);
                    bottomBar.setScaleY(interpolation);
                    bottomBar.setScaleX(interpolation);
                } catch (Exception ignored) {
                }
                break;
            default:
                final View bottomBar2 = this.homeLayout.bottomBar;
                final View pageIndicator2 = this.homeLayout.pageIndicator;
                final View dock2 = (PageGrid) this.homeLayout.dock;
                // This is the index of the page before the library. If libraryPage is not in the
                // list, the index is -2, pages3.get throws, and the catch below absorbs the
                // exception.
                final int index = this.homeLayout.pages.indexOf(this.homeLayout.libraryPage) + -1;
                final float n3 = 1.0f - n;
                final float interpolation2 = 1.0f - new PathInterpolator(0.35f, 0.19f, 0.84f, 0.56f).getInterpolation(n3) * 0.1f;
                final ArrayList<PagedLayout> pages3 = this.homeLayout.pages;
                try {
                    pages3.get(index).setScaleX(interpolation2);
                    pages3.get(index).setScaleY(interpolation2);
                    dock2.setScaleX(interpolation2);
                    dock2.setScaleY(interpolation2);
                    pageIndicator2.setScaleY(interpolation2);
                    pageIndicator2.setScaleX(interpolation2);
                    bottomBar2.setScaleY(interpolation2);
                    bottomBar2.setScaleX(interpolation2);
                } catch (Exception ignored) {
                }
                break;
        }
    }

    /**
     * A dropped widget item is only forwarded to confirmDelete on the layout; nothing is removed
     * here.
     */
    @Override
    public void onAppDropped(final WidgetItem widgetItem) {
        this.homeLayout.confirmDelete(widgetItem);
    }

    /**
     * Receives a location array: index 0 is latitude and index 1 is longitude, the same order
     * onFinished reads from location_lat and location_lon. An array with fewer than two elements
     * throws ArrayIndexOutOfBoundsException.
     */
    @Override
    public void onResult(final String[] array) {
        LauncherUtils.getCityName(this.homeLayout.getContext(), array[0], array[1]);
        // The pair is saved through AppUtils before the weather load starts.
        AppUtils.saveLocation(this.homeLayout.getContext(), array[0], array[1]);
        final Context context = this.homeLayout.getContext();
        final String s = array[0];
        final String s2 = array[1];
        // The weather load runs on a new plain thread, so this callback returns at once; the task
        // is built with no arguments.
        new Thread(new WeatherLoadTask()).start();
    }

    /**
     * Recomputes the folder icon's background from the wallpaper bitmap. It passes the current
     * page index and the total page count, with zero for the last two arguments.
     */
    @Override
    public void onFolderMoved(final FolderIconView folderIconView) {
        folderIconView.pickBackgroundColor(this.homeLayout.wallpaperBitmap, this.homeLayout.currentPage, this.homeLayout.pages.size(), 0.0f, 0);
    }

    /**
     * Hides the folder highlight when the drag leaves, unless folderView is attached to
     * homeLayout.
     */
    @Override
    public void onFolderClosed(final FolderIconView folderIconView) {
        if (this.homeLayout.indexOfChild(this.homeLayout.folderView) == -1) {
            folderIconView.hideHighlight();
        }
    }

    /**
     * Records the pressed icon as the drag item; the folder callbacks and hideDragViews later read
     * and clear it.
     */
    @Override
    public void onItemClicked(final AppIconView touchedItem) {
        this.homeLayout.touchedItem = touchedItem;
    }

    /**
     * An edit-mode change on page 0 clears the remembered item; on other pages the item stays set.
     */
    @Override
    public void onEditModeChanged() {
        if (this.homeLayout.currentPage == 0) {
            this.homeLayout.touchedItem = null;
        }
    }

    /**
     * Whatever the method name suggests, the argument is an app widget id, which is released from
     * the activity's AppWidgetHost; nothing happens if the host is null. The activity is reached
     * by unwrapping orgListener as a MultiTypeWrapper whose target is the HomeActivity.
     */
    @Override
    public void onPageChanged(final int appWidgetId) {
        final AppWidgetHost widgetHost = ((HomeActivity) ((MultiTypeWrapper) this.homeLayout.orgListener).target).widgetHost;
        if (widgetHost != null) {
            widgetHost.deleteAppWidgetId(appWidgetId);
        }
    }

    /**
     * Binds a live app widget view into an AppWidgetItemView whose item is an AppShortcutItem. The
     * item id serves as the app widget id; a host view is created, bound, placed in the card and
     * given size options. onLoaded calls this through the page callback for each restored
     * AppWidgetItemView. Nothing happens when the activity has no widgetHost.
     */
    @Override
    public void onDragStarted(final AppWidgetItemView appWidgetItemView) {
        final HomeActivity homeActivity = (HomeActivity) ((MultiTypeWrapper) this.homeLayout.orgListener).target;
        if (homeActivity.widgetHost != null) {
            final AppShortcutItem appShortcutItem = (AppShortcutItem) appWidgetItemView.getApps();
            // The item id is narrowed from long to the int widget id; values beyond the int range
            // would wrap.
            final int itemId = (int) appShortcutItem.getItemId();
            final AppWidgetProviderInfo appWidgetInfo = homeActivity.appWidgetManager.getAppWidgetInfo(itemId);
            // The host view is created with the application context and the provider info looked
            // up for this id, then bound to the same id.
            final AppWidgetHost2 hostView = (AppWidgetHost2) homeActivity.widgetHost.createView(homeActivity.getApplicationContext(), itemId, appWidgetInfo);
            hostView.setAppWidget(itemId, appWidgetInfo);
            appWidgetItemView.widgetHost = hostView;
            hostView.setItemTouchResult(new WidgetTouchResult(appWidgetItemView));
            // The -1, -1 sizes are MATCH_PARENT, so the widget fills the card.
            appWidgetItemView.cardView.addView(hostView, -1, -1);
            hostView.post(new DispatchRunnable(27, appWidgetItemView, hostView));
            // The size options give the provider its allowed range: the full icon-area size is the
            // maximum and a quarter of it the minimum. Example: iconSizes {800, 400} gives a
            // minimum of 200 x 100 and a maximum of 800 x 400.
            final int[] iconSizes = LauncherUtils.getIconSizes(appShortcutItem.getArea(), homeActivity);
            final Bundle bundle = new Bundle();
            bundle.putInt("appWidgetMinWidth", iconSizes[0] / 4);
            bundle.putInt("appWidgetMaxWidth", iconSizes[0]);
            bundle.putInt("appWidgetMinHeight", iconSizes[1] / 4);
            bundle.putInt("appWidgetMaxHeight", iconSizes[1]);
            homeActivity.appWidgetManager.updateAppWidgetOptions(itemId, bundle);
            // Touches on the widget go to the home view's swipe touch listener, so swipes that
            // start on the widget reach the home view's swipe handling.
            appWidgetItemView.getAppWidgetHostView().setOnTouchListener(homeActivity.homeView.getOnSwipeTouchListener());
        }
    }

    /**
     * Reads back the saved latitude and longitude, resolves a city name from them and starts a
     * weather load thread.
     */
    @Override
    public void onFinished() {
        final String[] location = new String[2];
        final Context context = this.homeLayout.getContext();
        // Latitude comes from the preferences returned by AppUtils.getPreferences, and longitude
        // from the file opened with mode 0 (MODE_PRIVATE). A missing key yields the default passed
        // to each getString call.
        location[0] = AppUtils.getPreferences(context).getString("location_lat", "");
        location[1] = context.getSharedPreferences("sharedpreferences", 0).getString("location_lon", "");
        this.homeLayout.getContext();
        LauncherUtils.getCityName(this.homeLayout.getContext(), location[0], location[1]);
        new Thread(new WeatherLoadTask()).start();
    }

    /**
     * Completes a drop of the dragged app onto an icon. If the target is a SpinningIconView or
     * BitmapFolderIconView, a new FolderIconView holding both apps replaces it on its grid.
     * Otherwise the app joins the target's folder, or the target's single app is wrapped into a
     * new folder with it. Afterwards every page is told the item changed, the dock ends the drag
     * and touchedItem is cleared. Nothing happens while folderView is attached or when the dragged
     * item is not an app.
     */
    @Override
    public void onFolderAdded(final FolderIconView folderIconView) {
        if (this.homeLayout.indexOfChild(this.homeLayout.folderView) == -1) {
            final PageGrid dock = this.homeLayout.dock;
            final ArrayList<PagedLayout> pages = this.homeLayout.pages;
            // When locked is set, the dock markers and each grid's entry for the dragged app are
            // refreshed before the merge.
            if (this.homeLayout.touchedItem != null && this.homeLayout.locked && this.homeLayout.touchedItem.getApps() instanceof AppItem) {
                dock.updateMarkers(((AppItem) this.homeLayout.touchedItem.getApps()).getPackageName(), ((AppItem) this.homeLayout.touchedItem.getApps()).getClassName());
                for (final PagedLayout pagedLayout : pages) {
                    if (pagedLayout instanceof AppGridLayout) {
                        ((AppGridLayout) pagedLayout).updateAppItem((AppItem) this.homeLayout.touchedItem.getApps());
                    }
                }
            }
            if (this.homeLayout.touchedItem != null && this.homeLayout.touchedItem.getApps() instanceof AppItem) {
                if (folderIconView instanceof SpinningIconView || folderIconView instanceof BitmapFolderIconView) {
                    // Replace the drop target on its grid with a new folder holding both apps
                    for (final PagedLayout pagedLayout2 : pages) {
                        if (pagedLayout2 instanceof AppGridLayout) {
                            final AppGridLayout appGridLayout = (AppGridLayout) pagedLayout2;
                            // The dragged icon is cast to FolderIconView; its app becomes the
                            // second entry of the new folder.
                            final AppIconView folderIconView2 = (FolderIconView) this.homeLayout.touchedItem;
                            if (appGridLayout.indexOfChild(folderIconView) != -1) {
                                final FolderIconView folderIconView3 = new FolderIconView(appGridLayout.getContext());
                                folderIconView3.setItemTouchResult(appGridLayout.touchResult);
                                // The new folder starts with the target's app first and the
                                // dragged app second; its title comes from a string resource.
                                final AppFolder apps = new AppFolder((AppItem) folderIconView.getApps(), appGridLayout.getContext().getString(2131886433));
                                apps.apps.add((AppItem) folderIconView2.getApps());
                                folderIconView3.setApps(apps);
                                // The folder is 23 percent of screen width wide and 24.4 percent
                                // high. Example: 1080 px gives 248 x 263 px.
                                appGridLayout.addView(folderIconView3, (int) (appGridLayout.screenWidth * 0.23), (int) (appGridLayout.screenWidth * 0.244f));
                                // The new folder takes the target's current translation, with
                                // false as the third argument, the same value used when restoring
                                // saved positions.
                                folderIconView3.moveTo(folderIconView.getTranslationX(), folderIconView.getTranslationY(), false);
                                folderIconView3.onContentChanged(appGridLayout.touchable);
                                folderIconView3.startAnimation();
                                appGridLayout.touchResult.onFolderMoved(folderIconView3);
                                // The new view takes the old one's index in items, so the grid's
                                // item order does not change.
                                final ArrayList items = appGridLayout.items;
                                final int index = items.indexOf(folderIconView);
                                items.remove(folderIconView);
                                items.add(index, folderIconView3);
                                // The old view is detached from the grid only after the swap.
                                appGridLayout.removeView(folderIconView);
                            }
                        }
                    }
                } else {
                    final AppItem apps2 = (AppItem) this.homeLayout.touchedItem.getApps();
                    final LauncherItem apps3 = folderIconView.getApps();
                    // A target that already holds a folder just gains the app and redraws its
                    // previews.
                    if (apps3 instanceof AppFolder) {
                        final AppFolder appFolder = (AppFolder) apps3;
                        appFolder.apps.add(apps2);
                        folderIconView.loadPreviews(appFolder);
                    } else if (apps3 instanceof AppItem) {
                        final AppFolder appFolder2 = new AppFolder((AppItem) apps3, folderIconView.getContext().getString(2131886433));
                        appFolder2.apps.add(apps2);
                        folderIconView.setApps(appFolder2);
                        folderIconView.touchListener.onFolderMoved(folderIconView);
                    }
                    // When the icon is in the RING state and its badge is GONE (8), the badge is
                    // shown and scaled to 1 over 200 ms.
                    if (folderIconView.state == RingState.RING) {
                        final ImageView badge = folderIconView.badge;
                        if (badge.getVisibility() == 8) {
                            badge.setVisibility(View.VISIBLE);
                            badge.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).start();
                        }
                    }
                }
                // Each entry in pages, the library page included, receives onAppChanged with the
                // dragged icon.
                final Iterator<PagedLayout> iterator3 = pages.iterator();
                while (iterator3.hasNext()) {
                    iterator3.next().onAppChanged(this.homeLayout.touchedItem);
                }
                // Once the dock ends the drag and touchedItem is cleared, later folder callbacks
                // in this drag find no app and do nothing.
                dock.endDrag(this.homeLayout.touchedItem);
                this.homeLayout.touchedItem = null;
            }
        }
    }

    /**
     * If an app is being dragged when a folder finishes its close animation, the folder is opened
     * again. The dragged icon, cast to FolderIconView, is then passed to folderView.setViewDrag.
     */
    @Override
    public void onFolderCloseAnimated(final FolderIconView folderIconView) {
        if (this.homeLayout.touchedItem != null && this.homeLayout.touchedItem.getApps() instanceof AppItem) {
            this.homeLayout.openFolder(folderIconView);
            final FolderIconView folderIconView2 = (FolderIconView) this.homeLayout.touchedItem;
            this.homeLayout.folderView.setViewDrag(folderIconView2);
        }
    }

    /**
     * Builds the home screen once apps are loaded, in this order: dismiss the loading dialog;
     * measure the status bar and row count; fill the dock and grid pages from the database or a
     * default layout; append the library page and lay out every page; fill the library; add the
     * buttons, drop cells and search overlay. It then loads the wallpaper, sends a local broadcast
     * if this app is an enabled notification listener, and restores the widget page. Later steps
     * read pages, dock and row as earlier steps set them.
     */
    @Override
    public void onLoaded(final ArrayList list, final ArrayList list2) {
        final HomeActivity homeActivity = (HomeActivity) ((MultiTypeWrapper) this.homeLayout.orgListener).target;
        // The dialog is only touched while the activity is not destroyed.
        if (!homeActivity.isDestroyed() && homeActivity.loadingDialog.isShowing()) {
            homeActivity.loadingDialog.cancel();
        }
        // widgetSizes holds the width, height and status bar height. A zero width means nothing
        // has been saved yet, so the sizes are measured now and stored.
        final int[] widgetSizes = AppUtils.getWidgetSizes(this.homeLayout.getContext());
        int statusBarHeight;
        if (widgetSizes[0] == 0) {
            final Rect rect = new Rect();
            final Window window = ((Activity) this.homeLayout.getContext()).getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rect);
            final int top = rect.top;
            // The status bar height is the distance between the top of the visible frame and the
            // top of the content view; Math.abs keeps it non-negative.
            statusBarHeight = Math.abs(window.findViewById(android.R.id.content).getTop() - top);
            widgetSizes[0] = this.homeLayout.getWidth();
            widgetSizes[1] = this.homeLayout.getHeight();
            widgetSizes[2] = statusBarHeight;
            // A measured height of zero falls back to the platform status_bar_height dimension, or
            // to 0 when that resource is not found.
            if (statusBarHeight == 0) {
                final Resources resources = this.homeLayout.getContext().getResources();
                final int identifier = resources.getIdentifier("status_bar_height", "dimen", "android");
                if (identifier > 0) {
                    statusBarHeight = resources.getDimensionPixelSize(identifier);
                } else {
                    statusBarHeight = 0;
                }
                widgetSizes[2] = statusBarHeight;
            }
            AppUtils.saveWidgetSizes(widgetSizes, this.homeLayout.getContext());
        } else {
            // Saved sizes are reused, with the same resource fallback when the stored height is
            // zero; the corrected value is not saved again.
            statusBarHeight = widgetSizes[2];
            if (statusBarHeight == 0) {
                final Resources resources2 = this.homeLayout.getContext().getResources();
                final int identifier2 = resources2.getIdentifier("status_bar_height", "dimen", "android");
                if (identifier2 > 0) {
                    statusBarHeight = resources2.getDimensionPixelSize(identifier2);
                } else {
                    statusBarHeight = 0;
                }
                widgetSizes[2] = statusBarHeight;
            }
        }
        // Row count: take the height left after the status bar, subtract 44.8 percent of page
        // width, and divide by a row pitch of 24.4 percent of page width. Example: height 2340,
        // status bar 80 and width 1080 give (2260 - 483.84) / 263.52 = 6.74, so 6 rows. A result
        // of zero or less falls back to 6.
        final float usableHeight = this.homeLayout.getHeight() - statusBarHeight;
        final int pageWidth = this.homeLayout.pageWidth;
        final float pageWidthF = pageWidth;
        if ((this.homeLayout.row = (int) ((usableHeight - 44.8f * pageWidthF / 100.0f) / (pageWidth * 24.4 / 100.0))) <= 0) {
            this.homeLayout.row = 6;
        }
        // -1 means no saved layout and sends control to the default-layout branch. Any other value
        // is the number of saved grid pages.
        final int allPage = MyDatabase.getAllPage(this.homeLayout.getContext());
        final ArrayList<PagedLayout> pages = this.homeLayout.pages;
        final PageController2 pageCallback = this.homeLayout.pageCallback;
        final PagerTouchListener swipeListener = this.homeLayout.swipeListener;
        final PageGrid dock = this.homeLayout.dock;
        if (allPage != -1) {
            // allApps receives every loaded app, including hidden ones that are later removed from
            // list.
            this.homeLayout.allApps.addAll(list);
            final ArrayList<ItemDataSave> bot = MyDatabase.getBot(this.homeLayout.getContext());
            // The dock reports to the page callback, the same object each grid gets as
            // touchResult.
            dock.listener = pageCallback;
            if (bot != null) {
                // Each saved dock entry is an app or a folder; an entry whose decode against the
                // loaded list returns null is dropped.
                for (final ItemDataSave itemDataSave : bot) {
                    if (itemDataSave != null) {
                        final ItemDataApp itemDataApp = itemDataSave.itemDataApp;
                        if (itemDataApp != null) {
                            final AppItem decodeApp = MyDatabase.decodeApp(itemDataApp, list);
                            if (decodeApp != null) {
                                dock.addItem(decodeApp);
                            }
                            continue;
                        }
                        final ItemDataFolder itemDataFolder = itemDataSave.itemDataFolder;
                        if (itemDataFolder != null) {
                            final AppFolder decodeFolder = MyDatabase.decodeFolder(itemDataFolder, list);
                            if (decodeFolder != null) {
                                dock.addItem(decodeFolder);
                            }
                        }
                    }
                }
            }
            // Each saved page gets its own AppGridLayout, configured like pages created later:
            // swipe listener, row count, touchable, top margin and callback.
            for (int page = 0; page < allPage; page++) {
                final AppGridLayout appGridLayout = new AppGridLayout(this.homeLayout.getContext());
                appGridLayout.setOnSwipeTouchListener(swipeListener);
                appGridLayout.setRow(this.homeLayout.row);
                appGridLayout.setTouchable(true);
                appGridLayout.marTop = statusBarHeight;
                appGridLayout.touchResult = pageCallback;
                this.homeLayout.addView(appGridLayout, -1, -1);
                // position counts every saved entry on the page, whether or not it decodes, so
                // each item keeps its saved slot index even when an earlier entry is dropped.
                final ArrayList<ItemDataSave> pageItems = MyDatabase.getPage(this.homeLayout.getContext(), page);
                if (pageItems != null) {
                    int position = -1;
                    for (final ItemDataSave itemDataSave2 : pageItems) {
                        position++;
                        final ItemDataApp itemDataApp = itemDataSave2.itemDataApp;
                        if (itemDataApp != null) {
                            final AppItem decodeApp2 = MyDatabase.decodeApp(itemDataApp, list);
                            if (decodeApp2 != null) {
                                // Apps and folders are placed by slot index and then moved to
                                // their saved x and y.
                                appGridLayout.addItemView(decodeApp2, position, page).moveTo(itemDataSave2.positionX, itemDataSave2.positionY, false);
                            }
                        } else {
                            final ItemDataFolder itemDataFolder = itemDataSave2.itemDataFolder;
                            if (itemDataFolder != null) {
                                final AppFolder decodeFolder2 = MyDatabase.decodeFolder(itemDataFolder, list);
                                if (decodeFolder2 != null) {
                                    appGridLayout.addItemView(decodeFolder2, position, page).moveTo(itemDataSave2.positionX, itemDataSave2.positionY, false);
                                }
                            } else {
                                // The widget fields are tried in this order, and the first
                                // non-null one is used.
                                LauncherItem launcherItem = itemDataSave2.itemWidgetBattery;
                                if (launcherItem == null) {
                                    launcherItem = itemDataSave2.itemWidgetCalendar;
                                }
                                if (launcherItem == null) {
                                    launcherItem = itemDataSave2.itemWidgetClock;
                                }
                                if (launcherItem == null) {
                                    launcherItem = itemDataSave2.itemWidgetColorClock;
                                }
                                if (launcherItem == null) {
                                    launcherItem = itemDataSave2.itemWidgetPhoto;
                                }
                                if (launcherItem == null) {
                                    launcherItem = itemDataSave2.itemWidgetWeather;
                                }
                                if (launcherItem == null) {
                                    launcherItem = itemDataSave2.itemWidgetSystem;
                                }
                                if (launcherItem == null) {
                                    launcherItem = itemDataSave2.itemWidgetContact;
                                }
                                if (launcherItem == null) {
                                    launcherItem = itemDataSave2.itemWidgetCountdown;
                                }
                                if (launcherItem == null) {
                                    launcherItem = itemDataSave2.itemWidgetDayCounter;
                                }
                                if (launcherItem == null) {
                                    launcherItem = itemDataSave2.itemWidgetAnalog;
                                }
                                if (launcherItem != null) {
                                    CardItemView itemView;
                                    // A widget is restored only if the page has free space for its
                                    // area; otherwise it is skipped.
                                    if (appGridLayout.hasFreeSpace(launcherItem.getArea())) {
                                        // The item class picks the card view. The six classes in
                                        // this test share ImageItemView, and any class not matched
                                        // below gets no view and is skipped.
                                        if (!(launcherItem instanceof CalendarTheme) && !(launcherItem instanceof ChatTheme) && !(launcherItem instanceof PhotoSlideshow) && !(launcherItem instanceof TimeTheme) && !(launcherItem instanceof MessageItem) && !(launcherItem instanceof ConversationItem)) {
                                            if (launcherItem instanceof WorldClockItem) {
                                                itemView = new ClockItemView(appGridLayout.getContext());
                                            } else if (launcherItem instanceof DefaultItem) {
                                                itemView = new BackgroundItemView(appGridLayout.getContext());
                                            } else if (launcherItem instanceof AppShortcutItem) {
                                                itemView = new AppWidgetItemView(appGridLayout.getContext());
                                            } else if (launcherItem instanceof ContactList) {
                                                itemView = new ContactItemView(appGridLayout.getContext());
                                            } else if (!(launcherItem instanceof ClockTheme)) {
                                                itemView = null;
                                            } else {
                                                itemView = new WidgetItemView(appGridLayout.getContext());
                                            }
                                        } else {
                                            itemView = new ImageItemView(appGridLayout.getContext());
                                        }
                                        if (itemView != null) {
                                            itemView.setApps(launcherItem);
                                            itemView.onContentChanged(true);
                                            itemView.setItemTouchResult(appGridLayout.touchResult);
                                            // The view is added to items and then to the grid with
                                            // its item's size.
                                            appGridLayout.items.add(itemView);
                                            appGridLayout.addItemWithSize(itemView);
                                            // App widget cards need a live host view, which
                                            // onDragStarted on the page callback creates and
                                            // binds.
                                            if (itemView instanceof AppWidgetItemView) {
                                                appGridLayout.touchResult.onDragStarted((AppWidgetItemView) itemView);
                                            }
                                        }
                                    } else {
                                        itemView = null;
                                    }
                                    if (itemView != null) {
                                        itemView.moveTo(itemDataSave2.positionX, itemDataSave2.positionY, false);
                                    }
                                }
                            }
                        }
                    }
                }
                // Only the first page plays its pending entry animations, all together after a 500
                // ms delay.
                if (page == 0) {
                    appGridLayout.animatorSet.playTogether(appGridLayout.pendingAnimations);
                    appGridLayout.animatorSet.setStartDelay(500L);
                    appGridLayout.animatorSet.start();
                }
                // The page's matrix is loaded from the database before the page is added to pages.
                appGridLayout.setMatrixApp(MyDatabase.getMatrix(this.homeLayout.getContext(), page));
                pages.add(appGridLayout);
            }
            // Hidden apps are removed from list by package and class name. Each inner loop stops
            // right after removing one match, so its iterator is not used after the list changes;
            // the outer loop stops once list is empty.
            final int size = list.size();
            final ArrayList hiddenApps = AppUtils.getHiddenApps(this.homeLayout.getContext());
            if (size > 0 && hiddenApps != null && hiddenApps.size() > 0) {
                for (final LockedApp hiddenApp : (ArrayList<LockedApp>) hiddenApps) {
                    if (list.isEmpty()) {
                        break;
                    }
                    for (final AppItem appItem4 : (ArrayList<AppItem>) list) {
                        if (appItem4.getPackageName().equals(hiddenApp.packageName) && appItem4.getClassName().equals(hiddenApp.className)) {
                            list.remove(appItem4);
                            break;
                        }
                    }
                }
            }
            // Apps not yet saved on any page go onto new pages after the saved ones
            if (list.size() > 0) {
                for (int l = 0; l < list.size(); ++l) {
                    // A new page is started for the first remaining app, and whenever the page
                    // returned by the helper call has no free space for the app's area. The app is
                    // then created on that page.
                    if (l == 0 || !((AppGridLayout) com.google.android.gms.ads.identifier.a.f(1, pages)).hasFreeSpace(((AppItem) list.get(l)).getArea())) {
                        final AppGridLayout appGridLayout = new AppGridLayout(this.homeLayout.getContext());
                        appGridLayout.setOnSwipeTouchListener(swipeListener);
                        appGridLayout.setRow(this.homeLayout.row);
                        appGridLayout.setTouchable(true);
                        appGridLayout.marTop = statusBarHeight;
                        appGridLayout.touchResult = pageCallback;
                        this.homeLayout.addView(appGridLayout, -1, -1);
                        pages.add(appGridLayout);
                    }
                    ((AppGridLayout) com.google.android.gms.ads.identifier.a.f(1, pages)).createItemView((LauncherItem) list.get(l));
                }
                // The extended page set and the dock are written back to the database.
                MyDatabase.putPageApps(this.homeLayout.getContext(), pages, dock);
            }
        } else {
            // allApps and list are now the same object, so later changes to list also show in
            // allApps.
            this.homeLayout.allApps = list;
            // Default dock: dialer, browser, messaging and camera
            final List<String> dialers = Arrays.asList(new String[] { "com.android.incallui", "com.google.android.dialer", "com.android.dialer", "com.samsung.android.dialer" });
            final List<String> browsers = Arrays.asList(new String[] { "com.sec.android.app.sbrowser", "com.huawei.browser", "com.android.browser", "com.vivo.browser", "com.android.chrome" });
            final List<String> messaging = Arrays.asList(new String[] { "com.google.android.apps.messaging", "com.samsung.android.messaging", "com.android.mms" });
            final List<String> cameras = Arrays.asList(new String[] { "com.android.camera2", "com.android.camera", "com.huawei.camera", "com.sec.android.app.camera" });
            final ArrayList<List<String>> defaultGroups = new ArrayList<>();
            defaultGroups.add(dialers);
            defaultGroups.add(browsers);
            defaultGroups.add(messaging);
            defaultGroups.add(cameras);
            final ArrayList<String> dockPackages = new ArrayList<>();
            int groupIndex = 0;
            // Each group adds at most one app to the dock, so the default dock holds at most four
            // apps, in group order.
            for (final List<String> group : defaultGroups) {
                // For group 1, the labelled loop walks the group's packages in the outer loop. A
                // package earlier in the group therefore wins, even when a later one comes first
                // in list.
                if (groupIndex == 1) {
                    // Browsers are picked in the order of preference of the list
                    browserSearch:
                    for (final String s : group) {
                        for (int i = 0; i < list.size(); ++i) {
                            final AppItem appItem = (AppItem) list.get(i);
                            if (s.equals(appItem.getPackageName())) {
                                dock.addItem(appItem);
                                dockPackages.add(appItem.getPackageName());
                                break browserSearch;
                            }
                        }
                    }
                } else {
                    // For the other groups, the first app in list order whose package is in the
                    // group is taken.
                    for (int j = 0; j < list.size(); ++j) {
                        final AppItem appItem2 = (AppItem) list.get(j);
                        if (group.contains(appItem2.getPackageName())) {
                            dock.addItem(appItem2);
                            dockPackages.add(appItem2.getPackageName());
                            break;
                        }
                    }
                }
                groupIndex++;
            }
            // Apps outside the dock whose package contains the fragment tested below are gathered
            // into this folder. After the loop the folder is placed on the page at index 1, and
            // everything is saved.
            final AppFolder appFolder = new AppFolder("Google");
            int n = 0;
            for (int k = 0; k < list.size(); ++k) {
                final String packageName = ((AppItem) list.get(k)).getPackageName();
                if (!dockPackages.contains(packageName)) {
                    if (packageName.contains("com.google.android")) {
                        final AppItem appItem3 = (AppItem) list.get(k);
                        appFolder.apps.add(appItem3);
                    } else {
                        // A new page starts at the first placed app, again at the fourth (n == 3),
                        // and whenever the current page is full. Example: the first new page holds
                        // three apps, and the next begins with the fourth.
                        if (n == 0 || n == 3 || !((AppGridLayout) com.google.android.gms.ads.identifier.a.f(1, pages)).hasFreeSpace(((AppItem) list.get(k)).getArea())) {
                            final AppGridLayout appGridLayout = new AppGridLayout(this.homeLayout.getContext());
                            appGridLayout.setOnSwipeTouchListener(swipeListener);
                            appGridLayout.setRow(this.homeLayout.row);
                            appGridLayout.setTouchable(true);
                            appGridLayout.marTop = statusBarHeight;
                            appGridLayout.touchResult = pageCallback;
                            this.homeLayout.addView(appGridLayout, -1, -1);
                            pages.add(appGridLayout);
                        }
                        ++n;
                        ((AppGridLayout) com.google.android.gms.ads.identifier.a.f(1, pages)).createItemView((LauncherItem) list.get(k));
                    }
                }
            }
            ((AppGridLayout) pages.get(1)).createItemView(appFolder);
            MyDatabase.putPageApps(this.homeLayout.getContext(), pages, dock);
        }
        // The library page is appended last. That is why onPageSelected and onScrollProgress treat
        // the page before it as the last home page.
        final HomePager libraryPage = this.homeLayout.libraryPage;
        pages.add(libraryPage);
        // Every page gets its index and the final page count. Grid pages use their own stored top
        // margin; other pages use the status bar height.
        for (int i = 0; i < pages.size(); i++) {
            final PagedLayout pagedLayout = pages.get(i);
            if (pagedLayout instanceof AppGridLayout) {
                final AppGridLayout appGridLayout = (AppGridLayout) pagedLayout;
                final int size = pages.size();
                appGridLayout.setupLayout(appGridLayout.marTop, i, size, 1);
            } else {
                pagedLayout.setupLayout(statusBarHeight, i, pages.size(), 1);
            }
        }
        final ArrayList allApps = this.homeLayout.allApps;
        final AppListView appList = libraryPage.appList;
        // The library list is set up on the first load; on later loads the adapter is only reset
        // with an empty string.
        if (appList.apps == null) {
            appList.apps = allApps;
            final WidgetListAdapter adapter = appList.adapter = new WidgetListAdapter(allApps, appList);
            final RecyclerView recyclerView = appList.recyclerView;
            recyclerView.setAdapter(adapter);
            // Orientation 1 is VERTICAL, and false means the layout is not reversed.
            recyclerView.setLayoutManager(new LinearLayoutManager(appList.getContext(), 1, false));
        } else {
            appList.adapter.reset("");
        }
        // The anchor view has id 4440 and is centered horizontally (rule 14, CENTER_HORIZONTAL), 6
        // percent of screen width wide. The category views sit on either side of it, and their ids
        // let the layout rules refer to each view.
        final ArrayList categories = AppUtils.getSortOptions(libraryPage.getContext());
        final View anchor = new View(libraryPage.getContext());
        anchor.setId(4440);
        final int screenWidth = libraryPage.screenWidth;
        // Example: screenWidth 1080 gives an anchor 64 px wide.
        final int anchorWidth = screenWidth * 6 / 100;
        final int anchorHeight = (int) libraryPage.getResources().getDimension(2131165184);
        final RelativeLayout.LayoutParams anchorParams = new RelativeLayout.LayoutParams(anchorWidth, anchorHeight);
        anchorParams.addRule(14);
        final ViewGroup contentLayout = libraryPage.contentLayout;
        contentLayout.addView(anchor, anchorParams);
        final int labelColor = AppUtils.getPreferences(libraryPage.getContext()).getInt("color_label", -1);
        // Category views are laid out two per row, on either side of the anchor
        View rowAbove = anchor;
        // Category views take the ids 4441 + i.
        for (int i = 0; i < categories.size(); i++) {
            final AppLibrary appsView = new AppLibrary(libraryPage.getContext());
            final TextView title = appsView.title;
            title.setTextColor(labelColor);
            libraryPage.libraryViews.add(appsView);
            appsView.setId(i + 4441);
            // The option with id -2 becomes the recent view and is filled through setData. Every
            // other option collects the apps in allApps whose category equals its id.
            if (((OptionItem) categories.get(i)).id == -2) {
                appsView.setData(pageCallback);
                libraryPage.recentView = appsView;
            } else {
                final OptionItem category = (OptionItem) categories.get(i);
                appsView.category = category;
                title.setText(category.label);
                appsView.callback = pageCallback;
                for (final AppItem appItem : (ArrayList<AppItem>) allApps) {
                    if (appItem.getCategory() == category.id) {
                        appsView.apps.add(appItem);
                    }
                }
                appsView.loadIcons();
            }
            // Each view is two fifths of screen width wide and 47 percent high, with a top margin
            // of one fortieth. Example: 1080 px gives 432 x 507 with a 27 px margin.
            final int viewWidth = screenWidth * 2 / 5;
            final int viewHeight = screenWidth * 47 / 100;
            final RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(viewWidth, viewHeight);
            viewParams.setMargins(0, screenWidth / 40, 0, 0);
            // Even i goes on the start side of the anchor (rule 16, START_OF) and odd i on the end
            // side (rule 17, END_OF), both below rowAbove (rule 3, BELOW). rowAbove moves to each
            // odd view, so the next pair forms a new row. Example: five views give rows {0,1},
            // {2,3}, {4}.
            if (i % 2 == 0) {
                viewParams.addRule(16, anchor.getId());
                viewParams.addRule(3, rowAbove.getId());
            } else {
                viewParams.addRule(17, anchor.getId());
                viewParams.addRule(3, rowAbove.getId());
                rowAbove = appsView;
            }
            contentLayout.addView(appsView, viewParams);
            // The last view also becomes rowAbove, so with an odd count the spacer still goes
            // below the final view.
            if (i == categories.size() - 1) {
                rowAbove = appsView;
            }
        }
        // A spacer a quarter of screen width high sits below the last row.
        final View spacer = new View(libraryPage.getContext());
        final RelativeLayout.LayoutParams spacerParams = new RelativeLayout.LayoutParams(-1, screenWidth / 4);
        spacerParams.addRule(3, rowAbove.getId());
        contentLayout.addView(spacer, spacerParams);
        // Each dock app is moved to the front of the recent view's list, replacing any entry with
        // the same package, so the last dock app ends up first. Example: dock A, B, C gives C, B,
        // A followed by the rest.
        for (final AppIconView dockItem : dock.getArrLauncher()) {
            if (dockItem.getApps() instanceof AppItem) {
                final AppItem dockApp = (AppItem) dockItem.getApps();
                final AppLibrary recentView = libraryPage.recentView;
                if (dockApp != null) {
                    final ArrayList recentApps = recentView.apps;
                    // The break right after removal means the iterator is not used once the list
                    // has changed.
                    final Iterator iterator = recentApps.iterator();
                    while (true) {
                        if (!iterator.hasNext()) {
                            recentApps.add(0, dockApp);
                            break;
                        }
                        final AppItem recentApp = (AppItem) iterator.next();
                        if (recentApp.getPackageName().equals(dockApp.getPackageName())) {
                            recentApps.remove(recentApp);
                            recentApps.add(0, dockApp);
                            break;
                        }
                    }
                    recentView.updateIcons();
                }
            }
        }
        // Page 1 becomes the current page once the dock is laid out.
        this.homeLayout.layoutDock();
        this.homeLayout.currentPage = 1;
        // blurView is added after the pages, so it is drawn above them.
        this.homeLayout.addView(this.homeLayout.blurView, -1, -1);
        final ViewGroup rlAll = this.homeLayout.rlAll;
        final HomePageView widgetPage = this.homeLayout.widgetPage;
        rlAll.addView(widgetPage, -1, -1);
        this.homeLayout.rlAll.addView(libraryPage, -1, -1);
        // The close and done buttons are 3/20 of page width wide and 6.4 percent high, inset by
        // 1/25 of page width and placed below the status bar. Done is pinned to the end (rule 21,
        // ALIGN_PARENT_END). Example: 1080 px gives 162 x 69 with a 43 px inset.
        final int buttonWidth = pageWidth * 3 / 20;
        final int buttonHeight = (int) (pageWidthF * 6.4f / 100.0f);
        final ViewGroup.MarginLayoutParams leftParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        final int buttonMargin = pageWidth / 25;
        leftParams.setMargins(buttonMargin, statusBarHeight, 0, 0);
        this.homeLayout.addView(this.homeLayout.closeButton, leftParams);
        final RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        rightParams.addRule(21);
        rightParams.setMargins(0, statusBarHeight, buttonMargin, 0);
        this.homeLayout.addView(this.homeLayout.doneButton, rightParams);
        // The indicator gets one marker per entry in pages, the library page included.
        final int pageCount = pages.size();
        this.homeLayout.pageIndicator.setMarkerCount(pageCount);
        // Hidden drop cells over the home grid, plus the left and right page edges
        final DragState dragHelper = this.homeLayout.dockMenu;
        final HomeLayout host = dragHelper.homeLayout;
        final float widthPx = host.getContext().getResources().getDisplayMetrics().widthPixels;
        final float margin = 0.04f * widthPx;
        final int cellWidth = (int) (0.1f * widthPx);
        final float cellHeight = 0.244f * widthPx;
        // The cells form a grid of row rows by 4 columns. The margin is 4 percent of width, each
        // cell is 10 percent wide and 24.4 percent high, and the columns share the width left
        // after both margins. Example: 1080 px gives margin 43.2, cell 108 x 263 and column pitch
        // 248.4, so column 2 of row 1 sits at x 540 and y 263.52 + status bar + 43.2.
        final float columnWidth = (widthPx - margin * 2.0f) / 4.0f;
        for (int rowIndex = 0; rowIndex < host.row; rowIndex++) {
            for (int column = 0; column < 4; column++) {
                final View cell = new View(host.getContext());
                // Each cell has its own CellDragListener on the drag state.
                cell.setOnDragListener(new CellDragListener(dragHelper, 1));
                host.addView(cell, cellWidth, (int) cellHeight);
                cell.setTranslationX(column * columnWidth + margin);
                cell.setTranslationY(rowIndex * cellHeight + (statusBarHeight + margin));
                dragHelper.cells.add(cell);
                // Cells start GONE (8), and firstCell keeps the first cell created.
                cell.setVisibility(8);
                if (dragHelper.firstCell == null) {
                    dragHelper.firstCell = cell;
                }
            }
        }
        // The edge strips start at the same top as the first row of cells, are 6 percent of width
        // wide and span every row; the right strip is pinned to the end (rule 21).
        final float edgeTop = statusBarHeight + margin;
        final View leftEdge = dragHelper.leftEdge;
        leftEdge.setTranslationY(edgeTop);
        final View rightEdge = dragHelper.rightEdge;
        rightEdge.setTranslationY(edgeTop);
        final int edgeWidth = (int) (widthPx * 0.06f);
        final int edgeHeight = (int) (cellHeight * host.row);
        host.addView(leftEdge, edgeWidth, edgeHeight);
        final RelativeLayout.LayoutParams rightEdgeParams = new RelativeLayout.LayoutParams(edgeWidth, edgeHeight);
        rightEdgeParams.addRule(21);
        host.addView(rightEdge, rightEdgeParams);
        // The search overlay has cancel text at the end, a bar to its start holding the search
        // icon, text field and voice button, and a scroll view below it holding the result
        // sections. Example sizes for 1080 px: padding 21, bar height 99, icon padding 32.
        final SearchOverlay searchView = this.homeLayout.searchView;
        final int widthPixels = searchView.getResources().getDisplayMetrics().widthPixels;
        final int padding = widthPixels / 50;
        final float width = widthPixels;
        final int barHeight = (int) (9.2f * width / 100.0f);
        final TextM cancelButton = new TextM(searchView.getContext());
        // Id 121 is the anchor that the bar and scroll view rules refer to.
        cancelButton.setId(121);
        cancelButton.setOnClickListener(new HideOnClickListener(searchView));
        cancelButton.setText(2131886141);
        cancelButton.setTextColor(-1);
        // Unit 0 is pixels, so the text size is 3.5 percent of screen width; gravity 16 centers
        // the text vertically.
        cancelButton.setTextSize(0, 3.5f * width / 100.0f);
        cancelButton.setGravity(16);
        cancelButton.setPadding(padding, 0, padding, 0);
        final RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(-2, barHeight);
        // The cancel text sits below the status bar with padding above and below it.
        cancelParams.setMargins(0, statusBarHeight + padding, 0, padding);
        cancelParams.addRule(21);
        searchView.addView(cancelButton, cancelParams);
        (searchView.backgroundLayout = new LinearLayout(searchView.getContext())).setOrientation(0);
        searchView.backgroundLayout.setGravity(17);
        searchView.updateBackground(AppUtils.isLauncherThemeEnabled(searchView.getContext()));
        final RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(-1, barHeight);
        // The bar aligns its top with the cancel text (rule 6, ALIGN_TOP) and ends at the cancel
        // text's start (rule 16).
        barParams.addRule(6, cancelButton.getId());
        barParams.addRule(16, cancelButton.getId());
        barParams.setMargins(padding, 0, 0, 0);
        searchView.addView(searchView.backgroundLayout, barParams);
        final int iconPadding = widthPixels * 3 / 100;
        final ClickableImageView searchIcon = new ClickableImageView(searchView.getContext(), null);
        searchIcon.setImageResource(2131231108);
        searchIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        searchView.backgroundLayout.addView(searchIcon, barHeight, barHeight);
        (searchView.searchField = new EditText(searchView.getContext())).setMaxLines(1);
        searchView.searchField.setTextColor(-1);
        // The ApiCompat call is made only on API level 29 and above.
        if (Build.VERSION.SDK_INT >= 29) {
            ApiCompat.hideTextCursor(searchView.searchField);
        }
        searchView.searchField.setGravity(16);
        searchView.searchField.setHint(2131886499);
        // The hint color is white with alpha 0xaa.
        searchView.searchField.setHintTextColor(Color.parseColor("#aaffffff"));
        searchView.searchField.setBackgroundColor(0);
        searchView.searchField.setTextSize(0, width * 3.4f / 100.0f);
        searchView.backgroundLayout.addView(searchView.searchField, new LinearLayout.LayoutParams(0, -1, 1.0f));
        searchView.searchField.addTextChangedListener(new SearchTextWatcher(searchView, 8));
        // The voice button is stored in the appsAdapter field and its image resource in spacing;
        // clicks on it go to VoiceSearchClickListener.
        final ClickableImageView voiceButton = searchView.appsAdapter = new ClickableImageView(searchView.getContext(), null);
        searchView.spacing = 2131231087;
        voiceButton.setImageResource(2131231087);
        searchView.appsAdapter.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        searchView.backgroundLayout.addView(searchView.appsAdapter, barHeight, barHeight);
        searchView.appsAdapter.setOnClickListener(new VoiceSearchClickListener(searchView));
        // The scroll view fills its viewport, hides its scroll bar and sits below the cancel text
        // (rule 3).
        final ScrollView scrollView = new ScrollView(searchView.getContext());
        scrollView.setFillViewport(true);
        scrollView.setVerticalScrollBarEnabled(false);
        final RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(-1, -1);
        scrollParams.addRule(3, cancelButton.getId());
        searchView.addView(scrollView, scrollParams);
        // Overscroll on the scroll view is handled through the wrapper by an
        // OverScrollTouchHandler with 2.0f as its argument and reported to a
        // SearchGestureListener.
        final MultiTypeWrapper scrollAdapter = new MultiTypeWrapper(scrollView, 11);
        new OverScrollTouchHandler(scrollAdapter, 2.0f).listener = new SearchGestureListener(searchView);
        final LinearLayout resultsLayout = new LinearLayout(searchView.getContext());
        // A LayoutTransition animates the sections as they are added, removed or change
        // visibility.
        resultsLayout.setLayoutTransition(new LayoutTransition());
        resultsLayout.setOrientation(1);
        scrollView.addView(resultsLayout, -1, -1);
        (searchView.listAdapter = new AppSearchLayout(searchView.getContext())).setId(122);
        searchView.listAdapter.setSearchResult(searchView.hostController);
        resultsLayout.addView(searchView.listAdapter, -1, -2);
        (searchView.resultsAdapter = new ResultsAdapter(searchView.getContext())).setId(124);
        searchView.resultsAdapter.setVisibility(8);
        final ViewGroup.MarginLayoutParams suggestionParams = new LinearLayout.LayoutParams(-1, -2);
        suggestionParams.setMargins(padding, widthPixels / 20, padding, 0);
        resultsLayout.addView(searchView.resultsAdapter, suggestionParams);
        (searchView.appsView = new WebSearchLayout(searchView.getContext())).setId(123);
        searchView.resultsAdapter.setSearchResult(searchView.hostController);
        final ViewGroup.MarginLayoutParams webParams = new LinearLayout.LayoutParams(-1, -2);
        webParams.setMargins(0, padding, 0, 0);
        resultsLayout.addView(searchView.appsView, webParams);
        (searchView.loader = new ContactSearchLayout(searchView.getContext())).setId(125);
        searchView.loader.setContactResult(new SearchGestureListener(searchView));
        final ViewGroup.MarginLayoutParams contactParams = new LinearLayout.LayoutParams(-1, -2);
        contactParams.setMargins(0, padding, 0, 0);
        resultsLayout.addView(searchView.loader, contactParams);
        // touchArea is added last and fills the rest of the results column.
        resultsLayout.addView(searchView.touchArea, -1, -1);
        this.homeLayout.loadWallpaper();
        final Context activity = (HomeActivity) ((MultiTypeWrapper) this.homeLayout.orgListener).target;
        // If this package appears in the enabled_notification_listeners secure setting, a local
        // broadcast with data_service 3 is sent within the app.
        final String listeners = Settings.Secure.getString(activity.getContentResolver(), "enabled_notification_listeners");
        if (listeners != null && listeners.contains(activity.getPackageName())) {
            final Intent intent = new Intent("com.dortanix.iphonelauncher.action_notification");
            intent.putExtra("data_service", 3);
            LocalBroadcastManager.getInstance(activity.getApplicationContext()).sendBroadcast(intent);
        }
        // Saved widgets for the widget page try the widget fields in their own order, which
        // differs from the grid-page order above.
        final ArrayList<ItemDataSave> arrWidget = MyDatabase.getArrWidget(widgetPage.getContext());
        if (arrWidget != null && arrWidget.size() != 0) {
            final ArrayList widgets = widgetPage.widgets;
            for (final ItemDataSave itemDataSave : arrWidget) {
                WidgetItem widgetItem = itemDataSave.itemWidgetWeather;
                if (widgetItem == null) {
                    widgetItem = itemDataSave.itemWidgetClock;
                }
                if (widgetItem == null) {
                    widgetItem = itemDataSave.itemWidgetBattery;
                }
                if (widgetItem == null) {
                    widgetItem = itemDataSave.itemWidgetColorClock;
                }
                if (widgetItem == null) {
                    widgetItem = itemDataSave.itemWidgetCalendar;
                }
                if (widgetItem == null) {
                    widgetItem = itemDataSave.itemWidgetPhoto;
                }
                if (widgetItem == null) {
                    widgetItem = itemDataSave.itemWidgetContact;
                }
                if (widgetItem == null) {
                    widgetItem = itemDataSave.itemWidgetCountdown;
                }
                if (widgetItem == null) {
                    widgetItem = itemDataSave.itemWidgetDayCounter;
                }
                if (widgetItem == null) {
                    widgetItem = itemDataSave.itemWidgetAnalog;
                }
                if (widgetItem != null) {
                    final CardItemView widgetView = widgetPage.createItemView(widgetItem);
                    if (widgetView != null) {
                        widgets.add(widgetView);
                        // Each restored widget card gets a DragHandler, so drag events on it reach
                        // that handler.
                        widgetView.setOnDragListener(new DragHandler(widgetView, 4));
                    }
                }
            }
            // The widget page is laid out once, after all cards are created, and only if at least
            // one card was added.
            if (widgets.size() > 0) {
                widgetPage.layoutWidgets(false);
            }
        }
    }

    /**
     * Animates libraryPopup to alpha 0 and scale 0.3 over 368 ms on an eased curve; single-value
     * holders start from the view's current values. The view uses a hardware layer (2) during the
     * animation, and an AnimationCallback built with code 0 receives the animator's events.
     */
    public void animateFadeIn() {
        final ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(this.homeLayout.libraryPopup, PropertyValuesHolder.ofFloat("alpha", 0.0f), PropertyValuesHolder.ofFloat("scaleX", 0.3f), PropertyValuesHolder.ofFloat("scaleY", 0.3f));
        objectAnimator.setInterpolator(new PathInterpolator(0.33f, 0.89f, 0.55f, 1.0f));
        objectAnimator.addListener(new AnimationCallback(this, 0));
        objectAnimator.setDuration(368L);
        this.homeLayout.libraryPopup.setLayerType(2, null);
        objectAnimator.start();
    }

    /**
     * Ends a drag. folderOverlay is removed from rlAll if attached, and touchedItem is cleared.
     * The blur is hidden on pages other than 0 only when no folder view, folder edit overlay or
     * basePage is attached, so the blur stays while any of them is open.
     */
    public void hideDragViews() {
        if (this.homeLayout.rlAll.indexOfChild((View)this.homeLayout.folderOverlay) != -1) {
            this.homeLayout.rlAll.removeView((View) this.homeLayout.folderOverlay);
        }
        this.homeLayout.touchedItem = null;
        if (this.homeLayout.currentPage != 0 && this.homeLayout.indexOfChild(this.homeLayout.folderView) == -1 && this.homeLayout.rlAll.indexOfChild((View)this.homeLayout.folderEditOverlay) == -1 && this.homeLayout.rlAll.indexOfChild(this.homeLayout.basePage) == -1) {
            this.homeLayout.blurView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears overlays. On page 0 the widget page is made visible and faded to alpha 1 over 268 ms;
     * on other pages a visible blur (0 is VISIBLE) is hidden. The search view is then detached and
     * touchedItem cleared. Any exception silently skips the remaining steps.
     */
    public void resetHomeOverlay() {
        try {
            if (this.homeLayout.currentPage == 0) {
                this.homeLayout.widgetPage.setVisibility(View.VISIBLE);
                this.homeLayout.widgetPage.animate().alpha(1.0f).setDuration(268L).start();
            } else if (this.homeLayout.blurView.getVisibility() == 0) {
                this.homeLayout.blurView.setVisibility(View.GONE);
            }
            if (this.homeLayout.rlAll.indexOfChild((View)this.homeLayout.searchView) != -1) {
                this.homeLayout.rlAll.removeView((View)this.homeLayout.searchView);
            }
            this.homeLayout.touchedItem = null;
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the edit panel. The panel is created once and attached to rlAll only when it is not
     * already a child, since adding a view that already has a parent throws. Each call resets the
     * host, callback and search text, then slides the panel up from the layout's bottom edge over
     * 350 ms on a decelerating curve.
     */
    public void showEditWidget(final SecondaryInfoCard mClickItem) {
        if (this.homeLayout.editWidgetTop == null) {
            this.homeLayout.editWidgetTop = new SearchPanel(this.homeLayout.getContext(), 0);
        }
        final SearchPanel editWidgetTop = this.homeLayout.editWidgetTop;
        if (this.homeLayout.getRlAll().indexOfChild(editWidgetTop) == -1) {
            this.homeLayout.getRlAll().addView(editWidgetTop, -1, -1);
        }
        editWidgetTop.host = this.homeLayout;
        editWidgetTop.dismissCallback = mClickItem;
        editWidgetTop.searchField.setText("");
        final View panel = editWidgetTop.panel;
        panel.setTranslationY((float)this.homeLayout.getHeight());
        panel.animate().translationY(0.0f).setDuration(350L).setInterpolator(new DecelerateInterpolator(1.3f)).start();
    }

    /**
     * Turns on scrolling for every app widget host view, both on the grid pages and on the widget
     * page.
     */
    public void enableWidgetScroll() {
        for (final PagedLayout pagedLayout : this.homeLayout.pages) {
            if (pagedLayout instanceof AppGridLayout) {
                for (final Object item : ((AppGridLayout) pagedLayout).items) {
                    if (item instanceof AppWidgetItemView) {
                        ((AppWidgetItemView) item).getAppWidgetHostView().setScrollEna(true);
                    }
                }
            }
        }
        for (final Object widget : this.homeLayout.widgetPage.widgets) {
            if (widget instanceof AppWidgetItemView) {
                ((AppWidgetItemView) widget).getAppWidgetHostView().setScrollEna(true);
            }
        }
    }
}
