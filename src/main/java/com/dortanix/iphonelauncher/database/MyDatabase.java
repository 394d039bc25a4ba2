/*
 * Saves and restores the home screen layout as Gson JSON strings in shared preferences.
 * putPageApps writes each grid page's items under "page_N" with its occupancy matrix under
 * "matrix_N", the page count under "all_page" and the dock under "view_bot". putPageWidget and
 * putAllCategory write "page_widget" and "all_category". Every writer works on a new background
 * thread, so a save is not yet stored when the call returns. Readers return null when their key is
 * missing or blank, and decodeApp and decodeFolder rebuild saved entries by matching them against
 * the installed apps.
 */
package com.dortanix.iphonelauncher.database;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dortanix.iphonelauncher.database.item.ItemDataApp;
import com.dortanix.iphonelauncher.database.item.ItemDataFolder;
import com.dortanix.iphonelauncher.database.item.ItemDataSave;
import com.dortanix.iphonelauncher.database.item.ItemLibrary;
import com.dortanix.iphonelauncher.itemapp.AppFolder;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.utils.AppUtils;

import dock.PageGrid;
import app.grid.AppGridLayout;
import app.grid.PagedLayout;
import app.itemview.AppIconView;
import app.itemview.CardItemView;
import app.itemview.FolderIconView;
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

import java.util.ArrayList;

public class MyDatabase {
    /**
     * Resets the saved layout. "all_page" goes back to -1, the value getAllPage returns when
     * nothing was saved, and the page and matrix keys 0 to 99, the widgets and the dock are
     * blanked so their readers return null. "all_category" is kept.
     */
    public static void clearCache(Context context) {
        AppUtils.getPreferences(context).edit().putInt("all_page", -1).apply();
        // The same 100 slots bound the cleanup of leftover pages in putPageApps.
        for (int i = 0; i < 100; i++) {
            context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).edit().putString(
                    "page_" + i,
                    ""
            ).apply();
            context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).edit().putString(
                    "matrix_" + i,
                    ""
            ).apply();
        }
        context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).edit().putString(
                "page_widget",
                ""
        ).apply();
        context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).edit().putString(
                "view_bot",
                ""
        ).apply();
    }

    /**
     * Returns the occupancy matrix saved for that page index, or null when none was saved. The
     * anonymous TypeToken subclass carries the int[][] type to Gson.
     */
    public static int[][] getMatrix(Context context, int page) {
        String string = AppUtils.getPreferences(context).getString("matrix_" + page, "");
        if (string.isEmpty()){
            return null;
        }
        return new Gson().fromJson(string,
                new TypeToken<int[][]>() {
                }.getType());
    }

    /**
     * -1 means no layout was saved or it was cleared. Otherwise this is the number of grid pages
     * the last putPageApps wrote, so valid page indexes run from 0 to that count minus one.
     */
    public static int getAllPage(Context context) {
        return AppUtils.getPreferences(context)
                .getInt(
                        "all_page",
                        -1
                );
    }

    /**
     * Converts each app to an ItemLibrary and stores the list as JSON under "all_category". The
     * list is read on the new thread after this method returns, so the caller hands it over and
     * leaves it unchanged until then.
     */
    public static void putAllCategory(
            Context context, ArrayList<AppItem> allCategory
    ) {
        new Thread(() -> {
            ArrayList<ItemLibrary> appAllItems = new ArrayList<>();
            for (AppItem allCategorys : allCategory) {
                appAllItems.add(new ItemLibrary(allCategorys));
            }
            AppUtils.getPreferences(context).edit().putString(
                    "all_category",
                    new Gson().toJson(appAllItems)
            )
                    .apply();
        }).start();
    }

    /**
     * Null when the library was never saved; otherwise a new list of ItemLibrary entries, not
     * AppItems.
     */
    public static ArrayList<ItemLibrary> getAllCategory(Context context) {
        String string = AppUtils.getPreferences(context).getString(
                "all_category",
                ""
        );
        if (string.isEmpty()) {
            return null;
        } else {
            return new Gson().fromJson(string,
                    new TypeToken<ArrayList<ItemLibrary>>() {
                    }.getType());
        }
    }

    /**
     * Each card becomes an ItemDataSave through make, keeping its position and widget data, and
     * the list is stored under "page_widget".
     */
    public static void putPageWidget(Context context,
                                     ArrayList<CardItemView> arrWidget
    ) {
        new Thread(() -> {
            ArrayList<ItemDataSave> arrD = new ArrayList<>();
            for (CardItemView s : arrWidget) {
                arrD.add(make(s));
            }
            AppUtils.getPreferences(context).edit().putString(
                    "page_widget",
                    new Gson().toJson(arrD)
            ).apply();
        }).start();
    }

    /**
     * Either argument may be null. Pages are saved only when arrView is given and the dock only
     * when pageGrid is, so one can be stored without touching the other.
     */
    public static void putPageApps(
            Context context, ArrayList<PagedLayout> arrView, PageGrid pageGrid
    ) {
        new Thread(() -> {
            // i1 counts only grid pages, so the saved indexes stay contiguous. For arrView
            // [non-grid page, grid, grid], the grids go to page_0 and page_1 and all_page becomes
            // 2.
            int i1 = 0;
            if (arrView != null) {
                // Items that are neither an app, a folder nor a widget repeat the last saved entry
                ItemDataSave lastSave = null;
                for (int i = 0; i < arrView.size(); i++) {
                    if (arrView.get(i) instanceof AppGridLayout) {
                        ArrayList<ItemDataSave> arrApp = new ArrayList<>();
                        // Each icon keeps its position from getTranX and getTranY next to its
                        // data, in the order getArrLauncher returns them.
                        for (AppIconView iv : ((AppGridLayout) arrView.get(
                                i)).getArrLauncher()) {
                            if (iv.getApps() instanceof AppItem) {
                                ItemDataSave itemDataSave = new ItemDataSave();
                                itemDataSave.positionX = iv.getTranX();
                                itemDataSave.positionY = iv.getTranY();
                                itemDataSave.itemDataApp = makeApp((AppItem) iv.getApps());
                                arrApp.add(itemDataSave);
                            } else {
                                if (iv.getApps() instanceof AppFolder) {
                                    // A folder must be shown by a FolderIconView, or this cast
                                    // throws ClassCastException.
                                    lastSave = makeFolder((FolderIconView) iv);
                                } else if (iv instanceof CardItemView) {
                                    lastSave = make((CardItemView) iv);
                                }
                                // lastSave carries over from one page to the next. Before any
                                // folder or card has been seen it is still null, and null is
                                // written.
                                arrApp.add(lastSave);
                            }
                        }
                        // A page's matrix and its item list share the index i1.
                        AppUtils.getPreferences(context).edit().putString(
                                "matrix_" + i1,
                                new Gson().toJson(((AppGridLayout) arrView.get(
                                        i)).getMatrixApp())
                        ).apply();
                        context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE).edit()
                                .putString("page_" + i1, new Gson().toJson(arrApp)).apply();
                        i1++;
                    }
                }
                // Stores the number of grid pages saved, which getAllPage reads back.
                AppUtils.getPreferences(context).edit().putInt(
                        "all_page",
                        i1
                ).apply();
                // Blanks leftover pages from an earlier, longer layout and stops at the first
                // page_ slot that is already empty. With 2 pages now and 4 before, page_2 and
                // page_3 and their matrices are cleared, and the loop stops at page_4. This relies
                // on saved pages being contiguous from 0.
                for (int i = i1; i < 100; i++) {
                    String string = context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)
                            .getString("page_" + i, "");
                    if (!string.isEmpty()) {
                        context.getSharedPreferences("sharedpreferences",
                                Context.MODE_PRIVATE)
                                .edit()
                                .putString("page_" + i, "")
                                .apply();
                        context.getSharedPreferences("sharedpreferences",
                                Context.MODE_PRIVATE)
                                .edit()
                                .putString(
                                        "matrix_" + i, ""
                                )
                                .apply();
                    } else {
                        break;
                    }
                }
            }
            // The dock keeps only apps and folders; any other item in it is not saved.
            if (pageGrid != null) {
                ArrayList<ItemDataSave> arrApp = new ArrayList<>();
                for (AppIconView iv : pageGrid.getArrLauncher()) {
                    if (iv.getApps() instanceof AppItem) {
                        ItemDataSave itemDataSave = new ItemDataSave();
                        itemDataSave.positionX = iv.getTranX();
                        itemDataSave.positionY = iv.getTranY();
                        itemDataSave.itemDataApp = makeApp((AppItem) iv.getApps());
                        arrApp.add(itemDataSave);
                    } else if (iv.getApps() instanceof AppFolder) {
                        arrApp.add(makeFolder((FolderIconView) iv));
                    }
                }
                AppUtils.getPreferences(context).edit().putString(
                        "view_bot",
                        new Gson().toJson(arrApp)
                ).apply();
            }
        }).start();
    }

    /**
     * Copies the fields that identify and customise an app. The icon drawable is not stored;
     * decodeApp restores it from the installed app.
     */
    private static ItemDataApp makeApp(AppItem apps) {
        ItemDataApp appInfo = new ItemDataApp();
        // The user-set label is stored here, while decodeApp takes the default label from the
        // installed entry.
        appInfo.label = apps.getLabelChange();
        appInfo.pkg = apps.getPackageName();
        appInfo.pathIcon = apps.getPathIcon();
        appInfo.className = apps.getClassName();
        appInfo.appIconChange = apps.getAppIconChange();
        return appInfo;
    }

    /**
     * Null when no widgets were saved; otherwise the ItemDataSave list stored by putPageWidget.
     */
    public static ArrayList<ItemDataSave> getArrWidget(Context ctx) {
        String string = AppUtils.getPreferences(ctx).getString(
                "page_widget",
                ""
        );
        if (string.isEmpty()) {
            return null;
        } else {
            return new Gson().fromJson(string,
                    new TypeToken<ArrayList<ItemDataSave>>() {
                    }.getType());
        }
    }

    /**
     * Returns the items of one saved grid page in the order putPageApps wrote them. It returns
     * null for an index with nothing saved, or one blanked by clearCache or by the cleanup loop.
     */
    public static ArrayList<ItemDataSave> getPage(Context context, int page) {
        String string = AppUtils.getPreferences(context).getString("page_" + page, "");
        if (string.isEmpty()){
            return null;
        }
        return new Gson().fromJson(string,
                new TypeToken<ArrayList<ItemDataSave>>() {
                }.getType());
    }

    public static ArrayList<ItemDataSave> getBot(Context context) {
        String string = AppUtils.getPreferences(context).getString("view_bot", "");
        if (string.isEmpty()) {
            return null;
        } else {
            return new Gson().fromJson(string,
                    new TypeToken<ArrayList<ItemDataSave>>() {
                    }.getType());
        }
    }

    /**
     * Saves a card's position and puts its item in the one ItemDataSave field that matches its
     * type. The first matching instanceof wins, so at most one widget field is set. An item of
     * none of the listed types keeps only its position.
     */
    private static ItemDataSave make(CardItemView apps) {
        ItemDataSave itemDataSave = new ItemDataSave();
        itemDataSave.positionX = apps.getTranX();
        itemDataSave.positionY = apps.getTranY();
        if (apps.getApps() instanceof ChatTheme) {
            itemDataSave.itemWidgetBattery = (ChatTheme) apps.getApps();
        } else if (apps.getApps() instanceof CalendarTheme) {
            itemDataSave.itemWidgetCalendar = (CalendarTheme) apps.getApps();
        } else if (apps.getApps() instanceof WorldClockItem) {
            itemDataSave.itemWidgetClock = (WorldClockItem) apps.getApps();
        } else if (apps.getApps() instanceof TimeTheme) {
            itemDataSave.itemWidgetColorClock = (TimeTheme) apps.getApps();
        } else if (apps.getApps() instanceof PhotoSlideshow) {
            itemDataSave.itemWidgetPhoto = (PhotoSlideshow) apps.getApps();
        } else if (apps.getApps() instanceof AppShortcutItem) {
            itemDataSave.itemWidgetSystem = (AppShortcutItem) apps.getApps();
        } else if (apps.getApps() instanceof ContactList) {
            itemDataSave.itemWidgetContact = (ContactList) apps.getApps();
        } else if (apps.getApps() instanceof DefaultItem) {
            itemDataSave.itemWidgetWeather = (DefaultItem) apps.getApps();
        } else if (apps.getApps() instanceof MessageItem) {
            itemDataSave.itemWidgetCountdown = (MessageItem) apps.getApps();
        } else if (apps.getApps() instanceof ConversationItem) {
            itemDataSave.itemWidgetDayCounter = (ConversationItem) apps.getApps();
        } else if (apps.getApps() instanceof ClockTheme) {
            itemDataSave.itemWidgetAnalog = (ClockTheme) apps.getApps();
        }
        return itemDataSave;
    }

    /**
     * Stores a folder icon's label and each contained app through makeApp. An icon whose item is
     * not an AppFolder is stored as a single app instead.
     */
    private static ItemDataSave makeFolder(FolderIconView folderIconView) {
        ItemDataSave itemDataSave = new ItemDataSave();
        itemDataSave.positionX = folderIconView.getTranX();
        itemDataSave.positionY = folderIconView.getTranY();
        if (folderIconView.getApps() instanceof AppFolder) {
            ItemDataFolder apps1 = new ItemDataFolder();
            apps1.label = ((AppFolder) folderIconView.getApps()).getLabel();
            ArrayList<ItemDataApp> arrFolder = new ArrayList<>();
            for (Object item : ((AppFolder) folderIconView.getApps())
                    .apps) {
                // Every item in a folder must be an AppItem, or this cast throws.
                arrFolder.add(makeApp((AppItem) item));
            }
            apps1.arrApp = arrFolder;
            itemDataSave.itemDataFolder = apps1;
        } else {
            itemDataSave.itemDataApp = makeApp((AppItem) folderIconView.getApps());
        }
        return itemDataSave;
    }

    /**
     * Rebuilds an app from saved data only if appPackage holds an installed entry with the same
     * package and class; otherwise it returns null, so apps uninstalled since the save drop out.
     * On a match, the saved copy takes the installed entry's icon, system flag, user, image,
     * default label and category.
     */
    public static AppItem decodeApp(
            ItemDataApp app,
            ArrayList<AppItem> appPackage
    ) {
        AppItem appItem2 = new AppItem(app);
        for (AppItem item : appPackage) {
            if (item.getPackageName().equals(
                    appItem2.getPackageName()) && item.getClassName().equals(
                    appItem2.getClassName())
            ) {
                appItem2.icon = item.icon != null ? item.icon :
                        null;
                appItem2.setSystem(item.isSystem());
                appItem2.user = item.user;
                appItem2.setImage(item.getImage());
                appItem2.setLabel(item.getLabel());
                appItem2.setCategory(item.getCategory());
                // The installed entry (the home's app list) takes the saved name and icon.
                item.setLabelChange(appItem2.getLabelChange());
                item.setPathIcon(appItem2.getPathIcon());
                item.setAppIconChange(appItem2.getAppIconChange());
                // Removing the matched entry uses it up, so a later decode of the same app against
                // the same list returns null and each installed app is placed at most once.
                // Returning right after the removal stops the for-each loop from running on over
                // the changed list.
                appPackage.remove(item);
                return appItem2;
            }
        }
        return null;
    }

    /**
     * Builds a folder from its saved label and the apps that decodeApp can match, skipping the
     * rest. A folder left with no apps yields null instead of an empty folder; for example, a
     * folder of two apps that were both uninstalled returns nothing.
     */
    public static AppFolder decodeFolder(
            ItemDataFolder dataFolder,
            ArrayList<AppItem> appPackage
    ) {
        AppFolder folder = new AppFolder(dataFolder.label);
        for (ItemDataApp d : dataFolder.arrApp) {
            AppItem appItem2 = decodeApp(d, appPackage);
            if (appItem2 != null) {
                folder.apps.add(appItem2);
            }
        }
        if (folder.apps.size() == 0) {
            return null;
        }
        return folder;
    }
}
