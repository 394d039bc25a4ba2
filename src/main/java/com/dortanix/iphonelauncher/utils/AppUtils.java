/*
 * Static helpers for the launcher. They build AppItem records for installed launcher activities,
 * assign each app a category, and read and write settings kept in one private preferences file,
 * either as plain values or as Gson JSON. Each setter and getter pair uses the same key, so a
 * getter returns what its matching setter stored; for example, saveWidgetSizes and getWidgetSizes
 * share the width_s, height_s and noti_s order. Other helpers set the window's system UI flags
 * around showing or hiding the soft keyboard, scale views in and out, and start a background
 * folder load whose results come back through a Handler.
 */
package com.dortanix.iphonelauncher.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Process;
import android.os.UserHandle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import anim.ViewRunnable;
import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import app.dialog.SystemUiVisibilityListener;
import com.google.gson.Gson;
import tasks.FolderLoader;
import lock.LockedApp;
import options.OptionItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Every member is static, and the class is abstract, so it is used only through its static
 * methods.
 */
public abstract class AppUtils {

    /**
     * Passes the number, unescaped, to whichever app handles VIEW on an sms: URI; startActivity
     * throws ActivityNotFoundException if no app does.
     */
    public static void sendSms(Context context, String number) {
        context.startActivity(new Intent("android.intent.action.VIEW").setData(Uri.parse("sms:" + number)));
    }

    /**
     * Returns the first launcher activity whose package equals packageName, or null if none
     * matches. From API 26 it searches every user profile that LauncherApps reports; below that it
     * queries the MAIN/LAUNCHER activities of the current user only. If one package has several
     * launcher activities, the first one listed wins.
     */
    public static AppItem findLauncherActivity(Context context, String packageName) {
        if (Build.VERSION.SDK_INT >= 26) {
            LauncherApps launcherApps = (LauncherApps)context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
            Iterator profiles = launcherApps.getProfiles().iterator();
            while(profiles.hasNext()) {
                UserHandle user = (UserHandle)profiles.next();
                // A null package asks for every launcher activity in this profile, so the package
                // match is done by hand below.
                Iterator activities = launcherApps.getActivityList(null, user).iterator();
                while(activities.hasNext()) {
                    LauncherActivityInfo info = (LauncherActivityInfo)activities.next();
                    String infoPackage = info.getComponentName().getPackageName();
                    if (infoPackage.equals(packageName)) {
                        // Bit 0x1 of ApplicationInfo.flags is FLAG_SYSTEM, so the boolean marks
                        // system apps; getIcon(0) lets the system choose the icon density.
                        AppItem item = new AppItem(context, info.getLabel().toString(), infoPackage, info.getName(), info.getIcon(0), (info.getApplicationInfo().flags & 0x1) != 0, getAppCategory(info.getApplicationInfo(), infoPackage));
                        // Records which profile the match came from; createAppItem sets the
                        // caller's own profile instead.
                        item.user = user;
                        return item;
                    }
                }
            }
        } else {
            Intent intent = new Intent("android.intent.action.MAIN", null);
            intent.addCategory("android.intent.category.LAUNCHER");
            List resolveInfos = context.getPackageManager().queryIntentActivities(intent, 0);
            if (resolveInfos != null) {
                Iterator iterator = resolveInfos.iterator();
                while(iterator.hasNext()) {
                    ResolveInfo resolveInfo = (ResolveInfo)iterator.next();
                    if (resolveInfo.activityInfo.packageName.equals(packageName)) {
                        return createAppItem(context, resolveInfo);
                    }
                }
            }
        }

        return null;
    }

    /**
     * Builds an AppItem from a resolved launcher activity, loading its label and icon through the
     * PackageManager and using the same system-flag and category rules as findLauncherActivity.
     * The user is always the calling process's own profile, because ResolveInfo carries no
     * profile.
     */
    public static AppItem createAppItem(Context context, ResolveInfo resolveInfo) {
        String packageName = resolveInfo.activityInfo.packageName;
        AppItem item = new AppItem(context, resolveInfo.loadLabel(context.getPackageManager()).toString(), packageName, resolveInfo.activityInfo.name, resolveInfo.loadIcon(context.getPackageManager()), (resolveInfo.activityInfo.applicationInfo.flags & 0x1) != 0, getAppCategory(resolveInfo.activityInfo.applicationInfo, packageName));
        item.user = Process.myUserHandle();
        return item;
    }

    /**
     * FolderLoader fills items on a new thread and signals the handler, whose ListDeliveryHandler
     * hands that same list to the callback. Handler(Callback) binds to the calling thread's
     * Looper, so this must be called from a thread that has one.
     */
    public static void startLoading(Context context, ListCallback callback) {
        ArrayList<Object> items = new ArrayList<Object>();
        Handler handler = new Handler(new ListDeliveryHandler(callback, items));
        (new Thread(new FolderLoader(context, items, handler, 10))).start();
    }

    /**
     * Returns the list stored by saveHiddenApps; an unset or empty value gives a new empty list,
     * not null.
     */
    public static ArrayList getHiddenApps(Context context) {
        String json = getPreferences(context).getString("hide_apps", "");
        if (json.isEmpty()) {
            return new ArrayList();
        } else {
            return (ArrayList)(new Gson()).fromJson(json, new MyShare$2().getType());
        }
    }

    // Values follow the ApplicationInfo.CATEGORY_* constants; older systems use a fixed package table.
    public static int getAppCategory(ApplicationInfo info, String packageName) {
        // This starting value is returned unchanged for the two packages excluded on API 26+, and
        // for group 14 on older systems.
        int category = 6;
        // The second switch maps 26 to group 25, so the one package case that sets no index ends
        // with category 3.
        int appIndex = 26;
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26+ these two packages keep 6; every other package takes the category from
            // its ApplicationInfo, which is -1 when the app declares none.
            if (!packageName.equals("com.google.android.apps.mapslite") && !packageName.equals("com.google.android.apps.maps")) {
                category = info.category;
            }
        } else {
            // This value is used unchanged only when appIndex is 18, which the second switch
            // leaves alone; group 17 then gives category 4.
            int groupIndex = 17;
            // First table: package name to an index from 0 to 25; an unlisted package gets -1.
            switch (packageName) {
                case "com.google.android.youtube":
                    appIndex = 0;
                    break;
                case "com.google.android.googlequicksearchbox":
                    appIndex = 1;
                    break;
                case "vn.spaceshare.coworkingspace":
                    appIndex = 2;
                    break;
                case "com.zing.zalo":
                    appIndex = 3;
                    break;
                case "com.google.android.apps.docs.editors.docs":
                    appIndex = 4;
                    break;
                case "com.google.android.apps.mapslite":
                    appIndex = 5;
                    break;
                case "com.google.android.apps.messaging":
                    appIndex = 6;
                    break;
                case "com.google.android.apps.safetyhub":
                    appIndex = 7;
                    break;
                case "com.google.android.deskclock":
                    appIndex = 8;
                    break;
                case "com.google.android.gm":
                    appIndex = 9;
                    break;
                case "com.google.android.apps.tachyon":
                    appIndex = 10;
                    break;
                case "com.google.android.apps.playconsole":
                    appIndex = 11;
                    break;
                case "com.google.android.dialer":
                    appIndex = 12;
                    break;
                case "com.google.android.apps.nbu.files":
                    appIndex = 13;
                    break;
                case "com.google.android.apps.docs":
                    appIndex = 14;
                    break;
                case "com.google.android.apps.maps":
                    appIndex = 15;
                    break;
                case "com.google.android.contacts":
                    appIndex = 16;
                    break;
                case "com.google.android.calculator":
                    appIndex = 17;
                    break;
                case "com.android.chrome":
                    appIndex = 18;
                    break;
                case "com.google.android.videos":
                    appIndex = 19;
                    break;
                case "com.google.android.apps.photos":
                    appIndex = 20;
                    break;
                case "com.google.android.calendar":
                    appIndex = 21;
                    break;
                case "com.facebook.katana":
                    appIndex = 22;
                    break;
                case "com.aicore.spectrolizer":
                    appIndex = 23;
                    break;
                case "com.google.android.keep":
                    appIndex = 24;
                    break;
                case "com.google.android.apps.youtube.music":
                    appIndex = 25;
                    break;
                case "com.google.android.GoogleCamera":
                    break;
                default:
                    appIndex = -1;
                    break;
            }
            // Second table: index to group. Indexes 0 to 4 keep their value, 5 and 15 both map to
            // 14, and every other index maps to one less (18 through the starting 17). An index of
            // -1 ends in group -1.
            switch (appIndex) {
                case 0:
                    groupIndex = 0;
                    break;
                case 1:
                    groupIndex = 1;
                    break;
                case 2:
                    groupIndex = 2;
                    break;
                case 3:
                    groupIndex = 3;
                    break;
                case 4:
                    groupIndex = 4;
                    break;
                case 5:
                case 15:
                    groupIndex = 14;
                    break;
                case 6:
                    groupIndex = 5;
                    break;
                case 7:
                    groupIndex = 6;
                    break;
                case 8:
                    groupIndex = 7;
                    break;
                case 9:
                    groupIndex = 8;
                    break;
                case 10:
                    groupIndex = 9;
                    break;
                case 11:
                    groupIndex = 10;
                    break;
                case 12:
                    groupIndex = 11;
                    break;
                case 13:
                    groupIndex = 12;
                    break;
                case 14:
                    groupIndex = 13;
                    break;
                case 16:
                    groupIndex = 15;
                    break;
                case 17:
                    groupIndex = 16;
                    break;
                case 18:
                    break;
                case 19:
                    groupIndex = 18;
                    break;
                case 20:
                    groupIndex = 19;
                    break;
                case 21:
                    groupIndex = 20;
                    break;
                case 22:
                    groupIndex = 21;
                    break;
                case 23:
                    groupIndex = 22;
                    break;
                case 24:
                    groupIndex = 23;
                    break;
                case 25:
                    groupIndex = 24;
                    break;
                case 26:
                    groupIndex = 25;
                    break;
                default:
                    groupIndex = -1;
                    break;
            }
            // Third table: group to returned category. Examples: index 0 gives group 0 and
            // category 2; index 9 gives group 8 and category 4; index 23 gives group 22 and
            // category 1; an unlisted package gives -1 throughout.
            switch (groupIndex) {
                case 0:
                case 18:
                    category = 2;
                    break;
                case 1:
                case 2:
                case 4:
                case 6:
                case 7:
                case 10:
                case 11:
                case 12:
                case 13:
                case 16:
                case 20:
                case 23:
                    category = 7;
                    break;
                case 3:
                case 5:
                case 8:
                case 9:
                case 15:
                case 17:
                case 21:
                    category = 4;
                    break;
                // Group 14 keeps the starting 6.
                case 14:
                    break;
                case 19:
                case 25:
                    category = 3;
                    break;
                case 22:
                case 24:
                    category = 1;
                    break;
                default:
                    category = -1;
                    break;
            }
        }
        return category;
    }

    /**
     * Ten options in a fixed order: id -2 first, then ids 0 to 7, then -1 last. Each label is a
     * string resource resolved for the current locale.
     */
    public static ArrayList getSortOptions(Context context) {
        ArrayList<Object> options = new ArrayList<Object>();
        options.add(new OptionItem(-2, context.getString(2131886524)));
        options.add(new OptionItem(0, context.getString(2131886306)));
        options.add(new OptionItem(1, context.getString(2131886132)));
        options.add(new OptionItem(2, context.getString(2131886556)));
        options.add(new OptionItem(3, context.getString(2131886319)));
        options.add(new OptionItem(4, context.getString(2131886520)));
        options.add(new OptionItem(5, context.getString(2131886434)));
        options.add(new OptionItem(6, context.getString(2131886366)));
        options.add(new OptionItem(7, context.getString(2131886476)));
        options.add(new OptionItem(-1, context.getString(2131886553)));
        return options;
    }

    /**
     * Unlike getHiddenApps, an unset value returns null, so callers must check for null before
     * using the list.
     */
    public static ArrayList getNotificationCounts(HomeActivity activity) {
        String json = getPreferences(activity).getString("count_noti", "");
        return json.isEmpty() ? null : (ArrayList)(new Gson()).fromJson(json, new MyShare$4().getType());
    }

    public static void loadWeatherData(Context context) {
        String json = getPreferences(context).getString("data_weather", "");
        if (!json.isEmpty()) {
            (new Gson()).fromJson(json, new MyShare$5().getType());
        }
    }

    /**
     * Returns 15 until a size has been stored under icon_size.
     */
    public static float getIconSize(Context context) {
        return getPreferences(context).getFloat("icon_size", 15.0F);
    }

    /**
     * Every setting in this file lives in this one file; mode 0 is MODE_PRIVATE.
     */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("sharedpreferences", 0);
    }

    /** The home screen's haptic feedback, which Utilities' vibrate switch turns off. */
    public static void performHapticFeedback(View view) {
        // The setting defaults to true, so feedback plays until it is stored as false; constant 0
        // is HapticFeedbackConstants.LONG_PRESS.
        if (getPreferences(view.getContext()).getBoolean("settings_vibrate", true)) {
            view.performHapticFeedback(0);
        }
    }

    /**
     * Returns width, height and the noti value in that order, each 0 until saveWidgetSizes has
     * run; it opens the same file that getPreferences returns.
     */
    public static int[] getWidgetSizes(Context context) {
        return new int[]{context.getSharedPreferences("sharedpreferences", 0).getInt("width_s", 0), context.getSharedPreferences("sharedpreferences", 0).getInt("height_s", 0), context.getSharedPreferences("sharedpreferences", 0).getInt("noti_s", 0)};
    }

    /**
     * Defaults to true until setLauncherTheme stores a value.
     */
    public static boolean isLauncherThemeEnabled(Context context) {
        return getPreferences(context).getBoolean("theme_launcher", true);
    }

    /**
     * For an Activity context it first reapplies the navigation-bar setting through
     * applyNavigationBarVisibility, then hides the keyboard; any other context only hides it.
     */
    public static void hideKeyboard(Context context, EditText editText) {
        if (context instanceof Activity) {
            applyNavigationBarVisibility((Activity)context);
        }

        InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Flag 2 is HIDE_NOT_ALWAYS, so a keyboard that was shown with SHOW_FORCED stays up.
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 2);
        }

    }

    /**
     * With show_navigation_bar on (the default), 0x600 lays content out behind the status and
     * navigation bars while leaving them visible. With it off, 0x1702 also hides the navigation
     * bar, using sticky immersive mode and a stable layout. Each branch installs a
     * SystemUiVisibilityListener on the decor view, with mode 3 or mode 2 respectively.
     */
    public static void applyNavigationBarVisibility(Activity activity) {
        if (getPreferences(activity).getBoolean("show_navigation_bar", true)) {
            activity.getWindow().getDecorView().setSystemUiVisibility(0x600);
            View decorView = activity.getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView, 3));
        } else {
            activity.getWindow().getDecorView().setSystemUiVisibility(0x1702);
            View decorView = activity.getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView, 2));
        }

    }

    /**
     * True only when a lock password is set and the stored lock_apps JSON has an entry whose
     * package and class name both equal the item's. The list is re-read and parsed on every call,
     * and an unset list counts as no locks.
     */
    public static boolean isAppLocked(Context context, AppItem item) {
        if (!getPreferences(context).getString("password_lock_app", "").isEmpty()) {
            String json = getPreferences(context).getString("lock_apps", "");
            ArrayList lockedApps = json.isEmpty() ? null : (ArrayList)(new Gson()).fromJson(json, new MyShare$3().getType());
            if (lockedApps != null && lockedApps.size() != 0) {
                Iterator iterator = lockedApps.iterator();

                while(iterator.hasNext()) {
                    LockedApp lockedApp = (LockedApp)iterator.next();
                    if (lockedApp.packageName.equals(item.getPackageName()) && lockedApp.className.equals(item.getClassName())) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Resolves the HOME intent with MATCH_DEFAULT_ONLY (65536) and compares the chosen activity's
     * package with this app's, so it is true only when this app is the default home.
     */
    public static boolean isDefaultLauncher(Context context) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.HOME");
        return packageManager.resolveActivity(intent, 65536).activityInfo.packageName.equals(context.getPackageName());
    }

    /**
     * Showing makes the view visible first, then scales it from its current scale to 1 over 200
     * ms. Hiding scales it to 0 over 200 ms and runs ViewRunnable with mode 1 when the animation
     * ends. A show does not reset the scale first, so it grows from wherever a previous hide left
     * it.
     */
    public static void animateScale(View view, boolean show) {
        if (show) {
            view.setVisibility(View.VISIBLE);
            view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200L).start();
        } else {
            ViewPropertyAnimator animator = view.animate().scaleX(0.0f).scaleY(0.0f).setDuration(200L);
            animator.withEndAction(new ViewRunnable(view, 1)).start();
        }
    }

    public static void saveHiddenApps(Context context, ArrayList hiddenApps) {
        // A null list is stored as an empty string, which getHiddenApps reads back as an empty
        // list.
        getPreferences(context).edit().putString("hide_apps", hiddenApps == null ? "" : (new Gson()).toJson(hiddenApps)).apply();
    }

    /**
     * Coordinates are stored as the strings passed in; the two keys are applied as separate edits
     * to the same file.
     */
    public static void saveLocation(Context context, String latitude, String longitude) {
        getPreferences(context).edit().putString("location_lat", latitude).apply();
        context.getSharedPreferences("sharedpreferences", 0).edit().putString("location_lon", longitude).apply();
    }

    /**
     * Expects at least three entries, stored in the order that getWidgetSizes returns them.
     */
    public static void saveWidgetSizes(int[] sizes, Context context) {
        getPreferences(context).edit().putInt("width_s", sizes[0]).putInt("height_s", sizes[1]).putInt("noti_s", sizes[2]).apply();
    }

    public static void setLauncherTheme(Context context, boolean enabled) {
        getPreferences(context).edit().putBoolean("theme_launcher", enabled).apply();
    }

    /**
     * Unlike hideKeyboard, an Activity context always gets the visible-navigation flags 0x600 and
     * listener mode 3, whatever show_navigation_bar holds.
     */
    public static void showKeyboard(Context context, EditText editText) {
        if (context instanceof Activity) {
            Activity activity = (Activity)context;
            activity.getWindow().getDecorView().setSystemUiVisibility(0x600);
            View decorView = activity.getWindow().getDecorView();
            decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView, 3));
        }

        InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Flag 1 is SHOW_IMPLICIT, so a later HIDE_NOT_ALWAYS request can dismiss the
            // keyboard.
            inputMethodManager.showSoftInput(editText, 1);
        }

    }
}
