/*
 * Keeps the launcher's home screen in step with outside broadcasts, with the int mode given at
 * construction choosing which family of intents onReceive acts on. Mode 0 handles the launcher's
 * own badge broadcast: it refreshes, clears or sets notification counts. Mode 1 handles package
 * broadcasts, editing the allApps list, the dock, every page and any open folder. Every other mode
 * handles setting changes, screen on and off, time broadcasts and any other registered action,
 * which reloads the wallpaper. All branches reach the same shared state through activity.homeView
 * (allApps, dock, pages, libraryPage), and most editing paths then save the page and dock layout
 * or the categories through MyDatabase.
 */
package app.receiver;

import app.dragdrop.HomeLayout;
import app.dragdrop.PageTask;
import app.dragdrop.RingState;
import folder.FolderPager;
import folder.FolderView;
import app.grid.AppGridLayout;
import app.grid.HomePager;
import app.grid.PagedLayout;
import app.itemview.AppIconView;
import app.itemview.BitmapFolderIconView;
import app.itemview.FolderIconView;
import app.itemview.SpinningIconView;
import library.AppLibrary;
import badge.NotificationInfo;
import dock.PageGrid;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.UserHandle;
import android.util.TypedValue;
import android.view.View;

import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.database.MyDatabase;
import com.dortanix.iphonelauncher.itemapp.AppFolder;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Both fields are final, so one instance serves a single event family for its whole life; a second
 * family needs a second instance built with another mode.
 */
public final class HomeEventReceiver extends BroadcastReceiver {

    /**
     * 0 selects badge handling and 1 selects package handling; any other value selects the
     * settings, screen, time and wallpaper handling in the default branch.
     */
    public final int mode;
    /**
     * onReceive reads homeView, screenOn, resumed and isDestroyed() from this activity and writes
     * screenOn, so the receiver must not outlive the activity it was built with.
     */
    public final HomeActivity activity;

    public HomeEventReceiver(HomeActivity activity, int mode) {
        super();
        this.mode = mode;
        this.activity = activity;
    }

    /**
     * Android calls onReceive on the main thread unless the receiver was registered with another
     * handler, so the view changes below assume they run on the UI thread.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // mode 0: notification badges, 1: package changes, other: screen, time and setting events
        switch (mode) {
            // Badge branch; this is the only branch that checks for a null intent before reading
            // it.
            case 0:
                if (intent == null) {
                    return;
                }
                String action = intent.getAction();
                // Any action other than the launcher's change-notification action is ignored, and
                // the null check comes first so equals is never called on null.
                if (action == null || !action.equals("com.dortanix.iphonelauncher.change_notification")) {
                    return;
                }
                // -1 is the default used when the extra is missing, and it aborts. Values 1, 2 and
                // 3 are handled below; any other value falls through to the break and does
                // nothing.
                int actionData = intent.getIntExtra("action_data", -1);
                if (actionData == -1) {
                    return;
                }
                // Value 1 reloads every count from AppUtils.getNotificationCounts and pushes each
                // one to updateBadges by package name. A null or empty list changes nothing, so
                // badges of packages missing from the list keep their old counts here.
                if (actionData == 1) {
                    ArrayList<NotificationInfo> notifications = AppUtils.getNotificationCounts(activity);
                    if (notifications != null && notifications.size() != 0) {
                        for (NotificationInfo notification : notifications) {
                            activity.homeView.updateBadges(notification.count, notification.packageName);
                        }
                    }
                } else if (actionData == 2) {
                    // Value 2 clears notifications on folder icons only, first on every
                    // AppGridLayout page and then in the dock. Plain app icons and page types
                    // other than AppGridLayout are not visited.
                    HomeLayout homeLayout = activity.homeView;
                    for (PagedLayout pagedLayout : (ArrayList<PagedLayout>) homeLayout.pages) {
                        if (pagedLayout instanceof AppGridLayout) {
                            AppGridLayout appGridLayout = (AppGridLayout) pagedLayout;
                            for (AppIconView appIconView : (ArrayList<AppIconView>) appGridLayout.items) {
                                if (appIconView instanceof FolderIconView) {
                                    FolderIconView folderIconView = (FolderIconView) appIconView;
                                    folderIconView.clearNotifications();
                                }
                            }
                        }
                    }
                    // The dock is not one of the pages, so it needs its own pass after the page
                    // loop.
                    for (AppIconView appIconView : homeLayout.dock.items) {
                        if (appIconView instanceof FolderIconView) {
                            FolderIconView folderIconView = (FolderIconView) appIconView;
                            folderIconView.clearNotifications();
                        }
                    }
                } else if (actionData == 3) {
                    // Value 3 sets one package's badge. The count comes from data_id_notification
                    // and is 0 when that extra is missing. A missing package name skips the
                    // update.
                    String pkg = intent.getStringExtra("data_pkg");
                    int i = intent.getIntExtra("data_id_notification", 0);
                    if (pkg != null) {
                        activity.homeView.updateBadges(i, pkg);
                    }
                }
                break;
            // Package branch. It returns before doing anything if the intent has no action, if
            // homeView has not been built yet, or if the activity is already destroyed.
            case 1:
                String action2 = intent.getAction();
                if (action2 == null || activity.homeView == null || activity.isDestroyed()) {
                    return;
                }
                // The package name is the scheme-specific part of the data URI; for example
                // "package:com.example.app" yields "com.example.app".
                String changedPkg = intent.getData().getSchemeSpecificPart();
                // EXTRA_REPLACING is true when the removal or addition is part of an app update,
                // not a true uninstall or first install.
                boolean v = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
                // A component change inside a package only refreshes that package's views; the
                // lists are left as they are.
                if (Intent.ACTION_PACKAGE_CHANGED.equals(action2)) {
                    activity.homeView.onPackageUpdated(changedPkg);
                } else if (Intent.ACTION_PACKAGE_REMOVED.equals(action2)) {
                    // During an update Android sends a removal with EXTRA_REPLACING before the
                    // matching addition, so acting here would drop the app's icons only to add
                    // them back. The addition branch handles the update instead.
                    if (v) {
                        return;
                    }
                    HomeLayout homeLayout = activity.homeView;
                    // An explicit iterator is needed because removing from allApps inside a
                    // for-each loop would throw ConcurrentModificationException.
                    for (Iterator<AppItem> appIt = ((ArrayList<AppItem>) homeLayout.allApps).iterator(); appIt.hasNext(); ) {
                        AppItem item = appIt.next();
                        if (item.getPackageName().equals(changedPkg)) {
                            // Every entry with this package is removed through the iterator.
                            appIt.remove();
                        }
                    }
                    // Passes null for the class name, where the hide-activity path further down
                    // passes a specific class to the same method.
                    homeLayout.dock.removeApp(changedPkg, null);
                    ArrayList<PagedLayout> pages = homeLayout.pages;
                    // Each page, whatever its type, gets the package removal through its own
                    // removeApp.
                    for (PagedLayout page : pages) {
                        page.removeApp(changedPkg);
                    }
                    // The folder view is open only while it is a child of homeLayout. An open
                    // folder's pager is rebuilt from its own pageList: views are cleared first,
                    // then pages repopulated, then snapped. With one page or none left, the folder
                    // is closed instead.
                    FolderView folderView = homeLayout.folderView;
                    if (homeLayout.indexOfChild(folderView) != -1) {
                        FolderPager folderPager = folderView.pager;
                        if (folderPager.pageList.size() <= 1) {
                            ((FolderView) folderPager.host).closeFolder();
                        } else {
                            folderPager.removeAllViews();
                            folderPager.populatePages(folderPager.pageList);
                            folderPager.snapToPage();
                        }
                    }
                    // Only in RingState.DEFAULT is an empty grid page removed, and only the first
                    // one found, since the loop breaks at once. Removing inside the for-each and
                    // then continuing would throw ConcurrentModificationException, so a second
                    // empty page stays until a later event.
                    if (homeLayout.statusMode == RingState.DEFAULT) {
                        for (PagedLayout page : pages) {
                            if (page instanceof AppGridLayout && ((AppGridLayout) page).isEmpty()) {
                                homeLayout.removePage((AppGridLayout) page);
                                break;
                            }
                        }
                        // The PageTask runs on mainHandler 250 ms later, after the current removal
                        // work has finished. It is posted even when no page was removed.
                        homeLayout.mainHandler.postDelayed(new PageTask(homeLayout, 0), 250);
                    }
                } else {
                    // Any other action, ACTION_PACKAGE_ADDED among them, lands here. An addition
                    // that is part of an update only refreshes the package's views and returns,
                    // which pairs with the skipped replacing removal above.
                    if (v) {
                        activity.homeView.onPackageUpdated(changedPkg);
                        return;
                    }
                    // The lookup uses the application context. A null result, for a package with
                    // no activity it can find, adds nothing.
                    AppItem item2 = AppUtils.findLauncherActivity(activity.homeView.getContext().getApplicationContext(), changedPkg);
                    if (item2 != null) {
                        activity.homeView.addApp(item2);
                    }
                }
                break;
            // Settings, screen, time and wallpaper branch. It needs both an action and a built
            // homeView before any sub-case runs.
            default:
                String action3 = intent.getAction();
                if (action3 == null) {
                    return;
                }
                HomeLayout homeLayout = activity.homeView;
                if (homeLayout == null) {
                    return;
                }

                switch (action3) {
                    case "com.dortanix.iphonelauncher.setting_change":
                        // This local variable shadows the mode field, so from here on mode means
                        // the setting sub-mode. It is read from the data_id_notification extra and
                        // is 0 when the extra is missing, which selects the show or hide case
                        // below.
                        int mode = intent.getIntExtra("data_id_notification", 0);
                        // Sub-mode 4 reads a float from data_show_app, and -1 marks it as missing.
                        // A value below 10 sets every label's text size as that percent of the
                        // icon's screenWidth: 3.5 on a 1080 px screen gives 3.5 * 1080 / 100 =
                        // 37.8 px. A value of 10 or more resizes folder icons only and leaves
                        // plain icons unchanged.
                        if (mode == 4) {
                            float width = intent.getFloatExtra("data_show_app", -1f);
                            if (width != -1) {
                                homeLayout = activity.homeView;
                                for (AppIconView appIconView : homeLayout.dock.items) {
                                    if (width < 10) {
                                        float size = (width * appIconView.screenWidth) / 100;
                                        appIconView.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                                    } else if (appIconView instanceof FolderIconView) {
                                        ((FolderIconView) appIconView).resize(width);
                                    }
                                }
                                // Grid pages get the same rule as the dock. Other page types are
                                // skipped.
                                for (PagedLayout appGridLayout : (ArrayList<PagedLayout>) homeLayout.pages) {
                                    if (appGridLayout instanceof AppGridLayout) {
                                        for (AppIconView appIconView : (ArrayList<AppIconView>) ((AppGridLayout) appGridLayout).items) {
                                            if (width < 10) {
                                                float size = (width * appIconView.screenWidth) / 100;
                                                appIconView.label.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                                            } else if (appIconView instanceof FolderIconView) {
                                                ((FolderIconView) appIconView).resize(width);
                                            }
                                        }
                                    }
                                }
                            }
                        } else if (mode == 5) {
                            // Sub-mode 5 only reloads the theme.
                            activity.homeView.reloadTheme();
                        } else if (mode == 6) {
                            // Sub-mode 6 applies the color_label preference, white by default, to
                            // grid icon labels and library titles. The preference is read again
                            // for each page from that page's context.
                            for (PagedLayout appGridLayout : (ArrayList<PagedLayout>) activity.homeView.pages) {
                                if (appGridLayout instanceof AppGridLayout) {
                                    AppGridLayout appGridLayout3 = (AppGridLayout) appGridLayout;
                                    int themeCode = AppUtils.getPreferences(appGridLayout3.getContext()).getInt("color_label", Color.WHITE);
                                    for (AppIconView appIconView : (ArrayList<AppIconView>) appGridLayout3.items) {
                                        appIconView.label.setTextColor(themeCode);
                                    }
                                } else if (appGridLayout instanceof HomePager) {
                                    HomePager libraryPage = (HomePager) appGridLayout;
                                    int themeCode = AppUtils.getPreferences(libraryPage.getContext()).getInt("color_label", Color.WHITE);
                                    for (AppLibrary library : libraryPage.libraryViews) {
                                        library.title.setTextColor(themeCode);
                                    }
                                }
                            }
                        } else if (mode == 7) {
                            // Sub-mode 7 only lays out the dock again.
                            HomeLayout homeLayout2 = activity.homeView;
                            if (homeLayout2 != null) {
                                homeLayout2.layoutDock();
                            }
                        } else if (mode == 8) {
                            HomeLayout homeLayout2 = activity.homeView;
                            if (homeLayout2 != null) {
                                // Sub-mode 8 hands the cached wallpaperBitmap to the bottom bar.
                                // The dock is laid out again only when show_navigation_bar is
                                // false; that preference defaults to true.
                                homeLayout2.bottomBar.setWallpaper(homeLayout2.wallpaperBitmap);
                                if (!AppUtils.getPreferences(activity.homeView.getContext()).getBoolean("show_navigation_bar", true)) {
                                    HomeLayout homeLayout2b = activity.homeView;
                                    homeLayout2b.layoutDock();
                                }
                            }
                        } else {
                            // Sub-modes 0 to 3 act on one activity and need both its package and
                            // class names, so either one missing aborts. Any sub-mode outside 0 to
                            // 8 passes this check and then matches nothing.
                            String pkg = intent.getStringExtra("data_pkg");
                            String className = intent.getStringExtra("data_class_name");
                            if (pkg == null || className == null) {
                                return;
                            }
                            // Sub-mode 0 shows or hides one activity. The boolean data_show_app is
                            // true to show it and false to hide it.
                            if (mode == 0) {
                                boolean isAdd = intent.getBooleanExtra("data_show_app", false);
                                if (isAdd) {
                                    homeLayout = activity.homeView;
                                    AppItem item4 = null;
                                    Context context2 = homeLayout.getContext().getApplicationContext();
                                    // Below Android O the launcher activities are found through
                                    // the PackageManager. From O on they are read from
                                    // LauncherApps for every user profile, which also records the
                                    // profile on the new item.
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                                        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
                                        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                                        // Only MAIN/LAUNCHER activities are matched, and the first
                                        // one whose package and class both match exactly is used.
                                        List<ResolveInfo> resolveInfos = context2.getPackageManager().queryIntentActivities(mainIntent, 0);
                                        if (resolveInfos != null) {
                                            for (final ResolveInfo resolveInfo : resolveInfos) {
                                                ActivityInfo activityInfo = resolveInfo.activityInfo;
                                                String packageName = activityInfo.packageName;
                                                String className2 = activityInfo.name;
                                                if (packageName.equals(pkg) && className2.equals(className)) {
                                                    item4 = AppUtils.createAppItem(context2, resolveInfo);
                                                    break;
                                                }
                                            }
                                        }
                                    } else {
                                        LauncherApps launcher = (LauncherApps) context2.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                                        // The label lets the break leave both loops at once, so
                                        // the search stops at the first match across all profiles.
                                        profiles:
                                        for (UserHandle profile : launcher.getProfiles()) {
                                            for (final LauncherActivityInfo lai : launcher.getActivityList(null, profile)) {
                                                String packageName = lai.getComponentName().getPackageName();
                                                String className2 = lai.getName();
                                                if (packageName.equals(pkg) && className2.equals(className)) {
                                                    // The system flag is the FLAG_SYSTEM bit of the
                                                    // ApplicationInfo flags. The category comes from
                                                    // AppUtils.getAppCategory.
                                                    item4 = new AppItem(context2, lai.getLabel().toString(), packageName, className2, lai.getIcon(0), (lai.getApplicationInfo().flags & ApplicationInfo.FLAG_SYSTEM) != 0, AppUtils.getAppCategory(lai.getApplicationInfo(), packageName));
                                                    // Stores the profile the activity was found under on
                                                    // the item.
                                                    item4.user = profile;
                                                    break profiles;
                                                }
                                            }
                                        }
                                    }
                                    // If no activity matched, nothing is added. The return that
                                    // follows means this show path never reaches the layout save
                                    // at the end of the hide path.
                                    if (item4 != null) {
                                        homeLayout.addApp(item4);
                                    }
                                    return;
                                }
                                // Hide path. The first allApps entry matching both names is only
                                // noted inside the loop and removed after it, which avoids
                                // ConcurrentModificationException.
                                homeLayout = activity.homeView;
                                AppItem item5 = null;
                                for (AppItem item : (ArrayList<AppItem>) homeLayout.allApps) {
                                    if (item.getPackageName().equals(pkg) && item.getClassName().equals(className)) {
                                        item5 = item;
                                        break;
                                    }
                                }
                                if (item5 != null) {
                                    homeLayout.allApps.remove(item5);
                                }
                                PageGrid dock = homeLayout.dock;
                                // Here the dock removal names the class, so only this activity's
                                // icon is targeted, not the whole package.
                                dock.removeApp(pkg, className);
                                ArrayList<PagedLayout> pages = homeLayout.pages;
                                // Every page gets onQueryChanged with the package and class,
                                // whatever its type.
                                for (PagedLayout page : pages) {
                                    page.onQueryChanged(pkg, className);
                                }
                                // As with package removal, at most one empty grid page is removed
                                // per event, and it is removed after the loop ends so the pages
                                // list is never changed while being iterated.
                                AppGridLayout appGridLayout5 = null;
                                for (PagedLayout page : pages) {
                                    if (page instanceof AppGridLayout && ((AppGridLayout) page).isEmpty()) {
                                        appGridLayout5 = (AppGridLayout) page;
                                        break;
                                    }
                                }
                                if (appGridLayout5 != null) {
                                    homeLayout.removePage(appGridLayout5);
                                }
                                // Saves the pages and dock to the database so the hidden activity
                                // stays gone after a restart.
                                MyDatabase.putPageApps(homeLayout.getContext(), pages, dock);
                            } else if (mode == 1) {
                                // Sub-mode 1 renames an activity. The new label is the
                                // data_show_app string, and a null or empty label aborts without
                                // changing anything.
                                String label = intent.getStringExtra("data_show_app");
                                if (label == null || label.isEmpty()) {
                                    return;
                                }
                                homeLayout = activity.homeView;
                                // Only the first allApps entry matching both names is renamed.
                                for (AppItem item : (ArrayList<AppItem>) homeLayout.allApps) {
                                    if (item.getPackageName().equals(pkg) && item.getClassName().equals(className)) {
                                        item.setLabelChange(label);
                                        break;
                                    }
                                }

                                // Dock pass. Folder icons are asked to rename the activity if they
                                // hold it. The loop ends at the first plain icon that matches, so
                                // dock entries after it are not visited.
                                PageGrid dock = homeLayout.dock;
                                for (AppIconView appIconView : dock.items) {
                                    if (appIconView.getApps() instanceof AppItem) {
                                        AppItem apps = (AppItem) appIconView.getApps();
                                        if (apps.getPackageName().equals(pkg) && apps.getClassName().equals(className)) {
                                            apps.setLabelChange(label);
                                            break;
                                        }
                                    } else if (appIconView.getApps() instanceof AppFolder) {
                                        ((AppFolder) appIconView.getApps()).updateLabel(pkg, className, label);
                                    }
                                }

                                ArrayList<PagedLayout> pages = homeLayout.pages;
                                PagedLayout page;
                                for (Iterator it = pages.iterator(); it.hasNext(); page = null) {
                                    page = (PagedLayout) it.next();
                                    if (page instanceof AppGridLayout) {
                                        AppGridLayout appGridLayout = (AppGridLayout) page;
                                        // On grid pages a matching plain icon also calls
                                        // updateLabel so the view shows the new text. Folders get
                                        // the same updateLabel call as in the dock.
                                        for (AppIconView appIconView : (ArrayList<AppIconView>) appGridLayout.items) {
                                            if (appIconView.getApps() instanceof AppItem) {
                                                AppItem apps = (AppItem) appIconView.getApps();
                                                if (apps.getPackageName().equals(pkg) && apps.getClassName().equals(className)) {
                                                    apps.setLabelChange(label);
                                                    appIconView.updateLabel();
                                                    break;
                                                }
                                            } else if (appIconView.getApps() instanceof AppFolder) {
                                                ((AppFolder) appIconView.getApps()).updateLabel(pkg, className, label);
                                            }
                                        }
                                    } else if (page instanceof HomePager) {
                                        // Each library renames its first matching entry. Only the
                                        // item's label is changed here, not any view.
                                        HomePager libraryPage = (HomePager) page;
                                        for (AppLibrary library : libraryPage.libraryViews) {
                                            for (AppItem item : library.apps) {
                                                if (item.getPackageName().equals(pkg) && item.getClassName().equals(className)) {
                                                    item.setLabelChange(label);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                }
                                // Saves the renamed labels with the pages and dock.
                                MyDatabase.putPageApps(homeLayout.getContext(), pages, dock);
                            } else if (mode == 2) {
                                // Sub-mode 2 changes an activity's icon. The icon path comes from
                                // data_show_app and may be null, and the icon kind comes from
                                // data_icon_change, which is 0 when missing.
                                String pathIcon = intent.getStringExtra("data_show_app");
                                homeLayout = activity.homeView;
                                int status = intent.getIntExtra("data_icon_change", 0);
                                for (AppItem item : (ArrayList<AppItem>) homeLayout.allApps) {
                                    if (item.getPackageName().equals(pkg) && item.getClassName().equals(className)) {
                                        item.setPathIcon(pathIcon);
                                        item.setAppIconChange(status);
                                        break;
                                    }
                                }
                                PagedLayout page;
                                ArrayList<PagedLayout> pages;
                                PageGrid dock = homeLayout.dock;
                                // A matching plain dock icon cannot simply be updated: its view is
                                // swapped for a new one of the right class. The index is taken
                                // before removal so the new view goes back into the same slot. The
                                // break right after the swap is needed because dock.items was
                                // changed under the live iterator, and the next call to next()
                                // would throw ConcurrentModificationException.
                                Iterator<AppIconView> it = dock.items.iterator();
                                ArrayList<AppIconView> icons = dock.items;
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    } else {
                                        AppIconView appIconView = it.next();
                                        if (appIconView.getApps() instanceof AppItem) {
                                            AppItem apps = (AppItem) appIconView.getApps();
                                            if (apps.getPackageName().equals(pkg) && apps.getClassName().equals(className)) {
                                                apps.setPathIcon(pathIcon);
                                                apps.setAppIconChange(status);
                                                int indexOf = icons.indexOf(appIconView);
                                                icons.remove(appIconView);
                                                dock.removeView(appIconView);
                                                FolderIconView appIconView3;
                                                // The kind is read back from the item, where it was
                                                // just set from status: 1 gives a SpinningIconView,
                                                // 2 a BitmapFolderIconView and any other value a
                                                // plain FolderIconView.
                                                if (apps.getAppIconChange() == 1) {
                                                    appIconView3 = new SpinningIconView(dock.getContext());
                                                } else if (apps.getAppIconChange() == 2) {
                                                    appIconView3 = new BitmapFolderIconView(dock.getContext());
                                                } else {
                                                    appIconView3 = new FolderIconView(dock.getContext());
                                                }
                                                appIconView3.setItemTouchResult(dock.listener);
                                                // Dock icons are rebuilt with their labels hidden
                                                // and the dock's touch listener.
                                                appIconView3.hideLabel();
                                                appIconView3.setApps(apps);
                                                dock.addItem(appIconView3, indexOf, false);
                                                break;
                                            }
                                        } else if (appIconView.getApps() instanceof AppFolder) {
                                            // A folder icon is refreshed only when its folder
                                            // reports through updateIcon that it held the
                                            // activity.
                                            AppFolder apps = (AppFolder) appIconView.getApps();
                                            if (apps.updateIcon(status, pkg, className, pathIcon)) {
                                                ((FolderIconView) appIconView).refreshFolder();
                                            }
                                        }
                                    }
                                }
                                pages = homeLayout.pages;
                                for (Iterator it2 = pages.iterator(); it2.hasNext(); page = null) {
                                    page = (PagedLayout) it2.next();
                                    if (page instanceof AppGridLayout) {
                                        AppGridLayout appGridLayout = (AppGridLayout) page;
                                        ArrayList<AppIconView> itemss = appGridLayout.items;
                                        Iterator<AppIconView> it3 = itemss.iterator();
                                        while (it3.hasNext()) {
                                            AppIconView appIconView = it3.next();
                                            if (appIconView.getApps() instanceof AppItem) {
                                                AppItem apps = (AppItem) appIconView.getApps();
                                                if (apps.getPackageName().equals(pkg) && apps.getClassName().equals(className)) {
                                                    apps.setPathIcon(pathIcon);
                                                    apps.setAppIconChange(status);
                                                    // The grid swap mirrors the dock swap but keeps the
                                                    // label. The new view takes the old view's list
                                                    // index, its translation through moveTo, the page's
                                                    // touch handler and the color_label color. The break
                                                    // again protects the iterator over the items list
                                                    // that was just changed.
                                                    int indexOf = itemss.indexOf(appIconView);
                                                    itemss.remove(appIconView);
                                                    appGridLayout.removeView(appIconView);
                                                    FolderIconView appIconView2;
                                                    if (apps.getAppIconChange() == 1) {
                                                        appIconView2 = new SpinningIconView(appGridLayout.getContext());
                                                    } else if (apps.getAppIconChange() == 2) {
                                                        appIconView2 = new BitmapFolderIconView(appGridLayout.getContext());
                                                    } else {
                                                        appIconView2 = new FolderIconView(appGridLayout.getContext());
                                                    }
                                                    appIconView2.setItemTouchResult(appGridLayout.touchResult);
                                                    appIconView2.setApps(apps);
                                                    appIconView2.label.setTextColor(AppUtils.getPreferences(appGridLayout.getContext()).getInt("color_label", Color.WHITE));
                                                    itemss.add(indexOf, appIconView2);
                                                    appIconView2.moveTo(appIconView.getTranX(), appIconView.getTranY(), false);
                                                    float f = appGridLayout.screenWidth;
                                                    // The two int arguments are the cell width and
                                                    // height, 0.23 and 0.244 of the screen width,
                                                    // truncated. A width of 1080 gives 248 and 263.
                                                    appGridLayout.addView(appIconView2, (int) (0.23f * f), (int) (f * 0.244f));
                                                    break;
                                                }
                                            } else if (appIconView.getApps() instanceof AppFolder) {
                                                AppFolder apps = (AppFolder) appIconView.getApps();
                                                if (apps.updateIcon(status, pkg, className, pathIcon)) {
                                                    ((FolderIconView) appIconView).refreshFolder();
                                                }
                                            }
                                        }
                                    } else if (page instanceof HomePager) {
                                        // In libraries only the item is updated. The library's
                                        // icons are redrawn only when the item sits among its
                                        // first seven entries (index 0 to 6): with loadIcons if it
                                        // has a list view, otherwise with updateIcons.
                                        HomePager libraryPage = (HomePager) page;
                                        Iterator<AppLibrary> it3 = libraryPage.libraryViews.iterator();
                                        while (it3.hasNext()) {
                                            AppLibrary library = it3.next();
                                            Iterator<AppItem> it4 = library.apps.iterator();
                                            while (true) {
                                                if (!it4.hasNext()) {
                                                    break;
                                                } else {
                                                    AppItem item = it4.next();
                                                    if (item.getPackageName().equals(pkg) && item.getClassName().equals(className)) {
                                                        item.setPathIcon(pathIcon);
                                                        item.setAppIconChange(status);
                                                        int index = library.apps.indexOf(item);
                                                        if (index < 7) {
                                                            if (library.listView != null) {
                                                                library.loadIcons();
                                                            } else {
                                                                library.updateIcons();
                                                            }
                                                        }
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Saves the changed icon settings with the pages and dock.
                                MyDatabase.putPageApps(homeLayout.getContext(), pages, dock);
                            } else if (mode == 3) {
                                // Sub-mode 3 moves an activity to another category. -3 is the
                                // default for a missing extra and skips the change.
                                int valueCategory = intent.getIntExtra("data_show_app", -3);
                                if (valueCategory != -3) {
                                    homeLayout = activity.homeView;
                                    AppItem item = null;
                                    // The first allApps match gets the new category and is kept
                                    // for the library pass. Without a match, neither the libraries
                                    // nor the database are touched.
                                    for (AppItem app : (ArrayList<AppItem>) homeLayout.allApps) {
                                        if (app.getPackageName().equals(pkg) && app.getClassName().equals(className)) {
                                            app.setCategory(valueCategory);
                                            item = app;
                                            break;
                                        }
                                    }
                                    if (item != null) {
                                        // Each library with a category removes the item if the
                                        // category id differs, and the one whose id matches
                                        // appends it. Libraries whose getItemCategory() is null
                                        // are skipped.
                                        HomePager libraryPage = homeLayout.libraryPage;
                                        Iterator<AppLibrary> it = libraryPage.libraryViews.iterator();
                                        while (it.hasNext()) {
                                            AppLibrary appLibrary = it.next();
                                            if (appLibrary.getItemCategory() != null) {
                                                if (appLibrary.getItemCategory().id != item.getCategory()) {
                                                    appLibrary.removeApp(item.getPackageName(), item.getClassName());
                                                } else {
                                                    appLibrary.apps.add(item);
                                                    // Icons are loaded at once only while the library
                                                    // holds fewer than 7 apps and has a list view.
                                                    if (appLibrary.apps.size() < 7 && appLibrary.listView != null) {
                                                        appLibrary.loadIcons();
                                                    }
                                                }
                                            }
                                        }
                                        // Saves the categories of the whole allApps list, not just
                                        // the changed item.
                                        MyDatabase.putAllCategory(homeLayout.getContext(), homeLayout.allApps);
                                    }
                                }
                            }
                        }
                        break;
                    // screenOn is set before the destroyed check, so the flag is kept even when
                    // the rest is skipped. With no break after refreshWeather, control falls
                    // through into the time cases, so turning the screen on also resumes the
                    // pages.
                    case Intent.ACTION_SCREEN_ON:
                        activity.screenOn = true;
                        if (activity.isDestroyed()) {
                            return;
                        }
                        activity.homeView.refreshWeather();
                    case Intent.ACTION_TIME_CHANGED:
                    case Intent.ACTION_TIME_TICK:
                        // Time broadcasts (ACTION_TIME_TICK arrives once a minute) do nothing
                        // while the screen is off. A SCREEN_ON that fell through skips this check.
                        if (!action3.equals(Intent.ACTION_SCREEN_ON)) {
                            if (!activity.screenOn) {
                                return;
                            }
                        }
                        homeLayout.getClass();
                        // Any exception from a page's onResume or from the theme check is
                        // swallowed. It also stops the remaining pages and the theme check for
                        // this event without any report.
                        try {
                            for (PagedLayout pager : (ArrayList<PagedLayout>) homeLayout.pages) {
                                pager.onResume();
                            }
                            // When view_notch is on (off by default), the launcher theme follows
                            // the time of day. It is stored and reloaded only when
                            // LauncherUtils.isDaytime() differs from the current setting, so in
                            // most ticks nothing changes.
                            if (AppUtils.getPreferences(homeLayout.getContext()).getBoolean("view_notch", false)) {
                                boolean daytime = LauncherUtils.isDaytime();
                                if (daytime != AppUtils.isLauncherThemeEnabled(homeLayout.getContext())) {
                                    AppUtils.setLauncherTheme(homeLayout.getContext(), daytime);
                                    homeLayout.reloadTheme();
                                }
                            }
                        } catch (Exception e) {
                        }
                        break;
                    // screenOn is cleared before the early return, so time ticks stop even when
                    // the reset below is skipped. The reset runs only when the activity is not
                    // destroyed and resumed is false.
                    case Intent.ACTION_SCREEN_OFF:
                        activity.screenOn = false;
                        if (activity.isDestroyed() || activity.resumed) {
                            return;
                        }
                        homeLayout = activity.homeView;
                        homeLayout.dock.getClass();
                        // statusEnabled is turned off and homeState set to 3 before the pages are
                        // checked, so these hold even with exactly two pages.
                        homeLayout.statusEnabled = false;
                        homeLayout.homeState = 3;
                        ArrayList<PagedLayout> pages = homeLayout.pages;
                        // With exactly two pages nothing more happens. Otherwise handleBack runs,
                        // a hidden widget page is shown at full alpha, and the view moves only
                        // from an end page. With five pages, currentPage 0 calls pageLeft and
                        // currentPage 4 hides a shown library apps panel and calls pageRight,
                        // while pages 1 to 3 stay put.
                        if (pages.size() != 2) {
                            homeLayout.handleBack();
                            View widgetPage = homeLayout.widgetPage;
                            if (widgetPage.getVisibility() == View.GONE) {
                                widgetPage.setVisibility(View.VISIBLE);
                                widgetPage.setAlpha(1.0f);
                            }
                            int indexPager = homeLayout.currentPage;
                            if (indexPager == 0) {
                                homeLayout.pageLeft();
                            } else if (indexPager == pages.size() - 1) {
                                HomePager libraryPage = homeLayout.libraryPage;
                                if (libraryPage.isAppsShown()) {
                                    libraryPage.appsPanel.setVisibility(View.GONE);
                                }
                                homeLayout.pageRight();
                            }
                            pages.get(homeLayout.currentPage).getClass();
                        }
                        break;
                    // Any other action this receiver was registered for reloads the wallpaper.
                    default:
                        homeLayout.loadWallpaper();
                }
        }
    }
}
