/*
 * Robolectric tests that start the launcher's home activity on a simulated phone, send it system
 * and launcher broadcasts, and check that the home screen, App Library and saved preferences
 * follow. The events are notification posts and removals, package changes, the launcher's own
 * setting-change broadcast, screen and time broadcasts, and legacy shortcut broadcasts. Helpers
 * launch or relaunch the home through PhoneHost, find icons by their visible label, and join the
 * saved layout strings. The tests settle the host after sending events and before asserting, so
 * queued receivers and layout work have run. The controller field is shared, so restart() only
 * works after home() has set it.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.widget.RelativeLayout;
import app.itemview.AppIconView;
import app.itemview.FolderIconView;
import app.itemview.SpinningIconView;
import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.p018rm.MyApp;
import com.dortanix.iphonelauncher.service.MyServiceNotification;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import host.PhoneHost;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import library.AppLibrary;
import model.AppEntry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs driven by system events: notification badges, package changes, settings broadcasts, screen and time. */
@RunWith(RobolectricTestRunner.class)
public class SystemEventJobsTest {
    /**
     * The Robolectric application; broadcasts sent through it reach receivers the home registers,
     * and its preferences are the ones the home saves to.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Set by home() and replaced by restart(); calling restart() before home() dereferences null.
     */
    ActivityController<? extends Activity> controller;

    /**
     * Installs the test apps before launching, so the first layout already holds them, then
     * settles so icons exist before any lookup.
     */
    HomeActivity home() throws Exception {
        PhoneHost.installApps(app);
        controller = PhoneHost.launch(PhoneHost.startIntent(app, "home"));
        PhoneHost.settle();
        return (HomeActivity) controller.get();
    }

    /** The home activity ends, and the phone starts it again. */
    HomeActivity restart() throws Exception {
        // Full teardown first, so the next launch is a new instance that must rebuild its state
        // from what was saved.
        controller.pause().stop().destroy();
        controller = PhoneHost.launch(PhoneHost.startIntent(app, "home"));
        PhoneHost.settle();
        return (HomeActivity) controller.get();
    }

    /** True when some App Library box holds the package. */
    static boolean inLibrary(HomeActivity home, String pkg) {
        // Visits every library box and each item in it, and returns on the first package match.
        for (AppLibrary library : home.homeView.libraryPage.libraryViews) {
            for (AppItem item : library.apps) {
                if (item.getPackageName().equals(pkg)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The icon (an app or a folder) that shows the given label, or null. */
    static FolderIconView icon(HomeActivity home, String label) {
        // The label's parent is cast, so a label inside any view that is not a FolderIconView
        // throws ClassCastException rather than returning null.
        View text = PhoneHost.find(home.getWindow().getDecorView(), label);
        return text == null ? null : (FolderIconView) text.getParent();
    }

    static StatusBarNotification notification(String pkg, int id) {
        // Uses the package as both package and op package, with a fixed uid and no tag, so only
        // the id tells two notifications of one app apart; ids 1 and 3 for Notes give two distinct
        // keys.
        return new StatusBarNotification(pkg, pkg, id, null, 10001, 0, 0, new Notification(), Process.myUserHandle(), 0L);
    }

    static Intent packageIntent(String action, String pkg) {
        // A package-scheme URI, the same data shape system package broadcasts carry.
        return new Intent(action, Uri.fromParts("package", pkg, null));
    }

    static Intent setting(int code, String pkg) {
        // The code chooses which setting changed, and the new value travels in data_show_app, with
        // a type that depends on the code: boolean for 0, String for 1 and 2, int for 3, float for
        // 4. A null package sends a look-wide change with no target app.
        Intent intent = new Intent("com.dortanix.iphonelauncher.setting_change").putExtra("data_id_notification", code);
        return pkg == null ? intent : intent.putExtra("data_pkg", pkg).putExtra("data_class_name", pkg + ".MainActivity");
    }

    String saved() {
        // Joins the dock string ("view_bot") with pages 0 to 4, so contains and split checks see
        // the whole saved layout; a missing key adds an empty string.
        StringBuilder all = new StringBuilder(AppUtils.getPreferences(app).getString("view_bot", ""));
        for (int page = 0; page < 5; page++) {
            all.append(AppUtils.getPreferences(app).getString("page_" + page, ""));
        }
        return all.toString();
    }

    @Test
    public void badgesFollowPostedAndRemovedNotifications() throws Exception {
        HomeActivity home = home();
        MyServiceNotification service = Robolectric.setupService(MyServiceNotification.class);
        StatusBarNotification notes = notification("com.example.notes", 1);
        StatusBarNotification mail = notification("com.google.android.gm", 2);
        // Each notification is added to the shadow's active list before its callback, so the
        // service sees it as active when counting; Notes gets two and Gmail one.
        for (StatusBarNotification posted : new StatusBarNotification[] {notes, mail, notification("com.example.notes", 3)}) {
            shadowOf(service).addActiveNotification(posted);
            service.onNotificationPosted(posted);
        }
        PhoneHost.settle();
        FolderIconView notesIcon = icon(home, "Notes");
        assertEquals(View.VISIBLE, notesIcon.countLabel.getVisibility());
        assertEquals("2", notesIcon.countLabel.getText().toString());
        FolderIconView folder = icon(home, "Google");
        // Gmail sits inside the Google folder, so the folder's badge reports its count.
        assertEquals("1", folder.countLabel.getText().toString());

        // Cancelling removes Gmail from the active list before the removal callback, so the
        // recount finds zero and the badge hides rather than showing 0.
        service.cancelNotification(mail.getKey());
        service.onNotificationRemoved(mail);
        PhoneHost.settle();
        assertEquals(View.GONE, folder.countLabel.getVisibility());
        assertEquals(View.VISIBLE, notesIcon.countLabel.getVisibility());
    }

    @Test
    public void appsInstalledChangedAndRemovedFollowOnTheHomeScreen() throws Exception {
        HomeActivity home = home();
        // The returned ActivityInfo is kept so its label can be changed later in place.
        ActivityInfo weather = PhoneHost.installApp(app, "com.example.weather", "Weather", 0);
        app.sendBroadcast(packageIntent(Intent.ACTION_PACKAGE_ADDED, "com.example.weather"));
        PhoneHost.settle();
        assertNotNull(icon(home, "Weather"));
        assertTrue(inLibrary(home, "com.example.weather"));
        assertTrue(saved().contains("com.example.weather"));

        // An update (removed, then added, both replacing) keeps the one icon.
        app.sendBroadcast(packageIntent(Intent.ACTION_PACKAGE_REMOVED, "com.example.weather").putExtra(Intent.EXTRA_REPLACING, true));
        app.sendBroadcast(packageIntent(Intent.ACTION_PACKAGE_ADDED, "com.example.weather").putExtra(Intent.EXTRA_REPLACING, true));
        PhoneHost.settle();
        // Splitting on the quoted package gives two pieces when it is saved exactly once, so a
        // replacing remove and add must neither drop nor duplicate the icon.
        assertEquals(2, saved().split("\"com.example.weather\"").length);
        weather.nonLocalizedLabel = "Forecast";
        // The label is edited first, so the CHANGED broadcast makes the home reload it and show
        // "Forecast".
        app.sendBroadcast(packageIntent(Intent.ACTION_PACKAGE_CHANGED, "com.example.weather"));
        PhoneHost.settle();
        assertNotNull(icon(home, "Forecast"));

        // The package is deleted before the broadcast, so the package manager no longer lists it
        // when the home reacts.
        shadowOf(app.getPackageManager()).deletePackage("com.example.weather");
        app.sendBroadcast(packageIntent(Intent.ACTION_PACKAGE_REMOVED, "com.example.weather"));
        PhoneHost.settle();
        assertNull(icon(home, "Forecast"));
        assertFalse(inLibrary(home, "com.example.weather"));
        assertFalse(saved().contains("com.example.weather"));
    }

    @Test
    public void aRemovedPackageLeavesNoneOfItsLauncherActivities() throws Exception {
        // Two launcher activities in one package, each giving its own item in allApps.
        PhoneHost.installApp(app, "com.example.maps", "com.example.maps.MapActivity", "Maps", 0);
        PhoneHost.installApp(app, "com.example.maps", "com.example.maps.TransitActivity", "Transit", 0);
        HomeActivity home = home();
        assertEquals(2, countOf(home, "com.example.maps"));
        shadowOf(app.getPackageManager()).deletePackage("com.example.maps");
        app.sendBroadcast(packageIntent(Intent.ACTION_PACKAGE_REMOVED, "com.example.maps"));
        PhoneHost.settle();
        assertEquals(0, countOf(home, "com.example.maps"));
    }

    /**
     * Counts items, one per launcher activity, not packages; the cast is unchecked.
     */
    static int countOf(HomeActivity home, String pkg) {
        int count = 0;
        for (AppItem item : (ArrayList<AppItem>) home.homeView.allApps) {
            count += item.getPackageName().equals(pkg) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void settingChangesOfOneAppApplyLiveAndAreSaved() throws Exception {
        HomeActivity home = home();
        // Code 0 with false hides the app from the grid, the library and the saved layout; true
        // brings it back.
        app.sendBroadcast(setting(0, "com.example.notes").putExtra("data_show_app", false));
        PhoneHost.settle();
        assertNull(icon(home, "Notes"));
        assertFalse(inLibrary(home, "com.example.notes"));
        assertFalse(saved().contains("com.example.notes"));
        app.sendBroadcast(setting(0, "com.example.notes").putExtra("data_show_app", true));
        PhoneHost.settle();
        assertNotNull(icon(home, "Notes"));

        // Code 1 renames the app, and the new label is also written to the saved layout.
        app.sendBroadcast(setting(1, "com.android.calculator2").putExtra("data_show_app", "Sums"));
        PhoneHost.settle();
        assertNotNull(icon(home, "Sums"));
        assertTrue(saved().contains("Sums"));

        // Code 3 files the app under a category; the loop keeps the first app of the box whose
        // category id matches.
        app.sendBroadcast(setting(3, "com.example.notes").putExtra("data_show_app", ApplicationInfo.CATEGORY_PRODUCTIVITY));
        PhoneHost.settle();
        String filed = "";
        for (AppLibrary library : home.homeView.libraryPage.libraryViews) {
            if (library.getItemCategory() != null && library.getItemCategory().id == ApplicationInfo.CATEGORY_PRODUCTIVITY) {
                filed = library.apps.get(0).getPackageName();
            }
        }
        assertEquals("com.example.notes", filed);
        // all_category stores the class name from setting() with the category id;
        // CATEGORY_PRODUCTIVITY is 7.
        assertTrue(AppUtils.getPreferences(app).getString("all_category", "").contains("notes.MainActivity\",\"category\":7"));

        // A 20x20 magenta PNG serves as the custom icon, so its colour can be found later in the
        // folder preview.
        File file = new File(app.getFilesDir(), "icon.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap photo = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
            photo.eraseColor(Color.MAGENTA);
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // One app on the grid, one in the dock and one inside the Google folder, so each place
        // that holds icons is covered.
        for (String pkg : new String[] {"com.example.notes", "com.android.dialer", "com.google.android.gm"}) {
            app.sendBroadcast(setting(2, pkg).putExtra("data_show_app", file.getPath()).putExtra("data_icon_change", 0));
        }
        PhoneHost.settle();
        assertEquals(file.getPath(), ((AppItem) icon(home, "Notes").getApps()).getPathIcon());
        String dockIcon = null;
        for (AppIconView view : home.homeView.dock.items) {
            if (((AppItem) view.getApps()).getPackageName().equals("com.android.dialer")) {
                dockIcon = ((AppItem) view.getApps()).getPathIcon();
            }
        }
        assertEquals(file.getPath(), dockIcon);
        // Three saved occurrences of the file name split the layout into four pieces.
        assertEquals(4, saved().split(file.getName()).length);
        // The Google folder's preview shows Gmail's new icon, as the grid does.
        Bitmap preview = ((BitmapDrawable) icon(home, "Google").icon.getDrawable()).getBitmap();
        // Either of the two sampled spots being magenta passes.
        assertTrue(preview.getPixel(75, 75) == Color.MAGENTA || preview.getPixel(225, 75) == Color.MAGENTA);

        // In a later session the settings' lists get the saved names and icons from the home.
        assertTrue(PhoneHost.tap(restart(), "Launcher"));
        HashMap<String, AppEntry> listed = new HashMap<>();
        for (AppEntry entry : ((MyApp) app).appItems) {
            listed.put(entry.packageName, entry);
        }
        assertEquals("Sums", listed.get("com.android.calculator2").labelChange);
        assertEquals(file.getPath(), listed.get("com.google.android.gm").pathIcon);
    }

    @Test
    public void settingChangesOfTheLookApplyLive() throws Exception {
        HomeActivity home = home();
        // Code 4 sets label size as a percent of screen width; 5 on a 1080 px screen gives 54 px,
        // checked within 0.5.
        app.sendBroadcast(setting(4, null).putExtra("data_show_app", 5f));
        // The colour preference is written before the settle that runs code 6's receiver, which
        // reads it from preferences.
        AppUtils.getPreferences(app).edit().putInt("color_label", Color.RED).apply();
        app.sendBroadcast(setting(6, null));
        PhoneHost.settle();
        FolderIconView notes = icon(home, "Notes");
        assertEquals(5f * notes.screenWidth / 100, notes.label.getTextSize(), 0.5f);
        assertEquals(Color.RED, notes.label.getCurrentTextColor());
        // Code 2 with data_icon_change 2 rebuilds the icon, and its label must keep the chosen
        // colour.
        app.sendBroadcast(setting(2, "com.example.notes").putExtra("data_icon_change", 2));
        PhoneHost.settle();
        assertEquals(Color.RED, icon(home, "Notes").label.getCurrentTextColor());

        // Code 5 applies theme_launcher false, which gives the light blur colour; code 7 applies
        // the hidden navigation bar.
        AppUtils.getPreferences(app).edit().putBoolean("theme_launcher", false).apply();
        app.sendBroadcast(setting(5, null));
        AppUtils.getPreferences(app).edit().putBoolean("show_navigation_bar", false).apply();
        app.sendBroadcast(setting(7, null));
        PhoneHost.settle();
        assertEquals(app.getColor(R.color.colorBlurLight), home.homeView.folderView.card.getCardBackgroundColor().getDefaultColor());
        RelativeLayout.LayoutParams dock = (RelativeLayout.LayoutParams) home.homeView.dock.getLayoutParams();
        // With the bar hidden the dock sits at 2.7% of page width; a 1000 px page gives a 27 px
        // margin.
        assertEquals((int) (0.027f * home.homeView.pageWidth), dock.bottomMargin);

        // Code 8 with style_phone_8 on drops the dock margin to 0.
        AppUtils.getPreferences(app).edit().putBoolean("style_phone_8", true).apply();
        app.sendBroadcast(setting(8, null));
        PhoneHost.settle();
        assertEquals(0, ((RelativeLayout.LayoutParams) home.homeView.dock.getLayoutParams()).bottomMargin);
        // A home started afterwards shows the chosen label colour.
        assertEquals(Color.RED, icon(restart(), "Notes").label.getCurrentTextColor());
    }

    @Test
    public void badgesOfNotificationsShownBeforeTheHomeLoads() throws Exception {
        // Listing the service as an enabled listener lets the home treat notification access as
        // granted when it loads.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                app.getPackageName() + "/" + MyServiceNotification.class.getName());
        MyServiceNotification service = Robolectric.setupService(MyServiceNotification.class);
        shadowOf(service).addActiveNotification(notification("com.android.calculator2", 1));
        // The notification is active before the home exists, so the badge must come from the load,
        // not from a post callback.
        service.onListenerConnected();
        HomeActivity home = home();
        assertEquals("1", icon(home, "Calculator").countLabel.getText().toString());
    }

    @Test
    public void screenOffLeavesTheWidgetPageAndTicksResumeOnlyWhileOn() throws Exception {
        // A system-flagged clock app shows as a SpinningIconView, whose face is redrawn on time
        // ticks.
        PhoneHost.installApp(app, "com.android.deskclock", "Clock", ApplicationInfo.FLAG_SYSTEM);
        HomeActivity home = home();
        SpinningIconView clock = (SpinningIconView) icon(home, "Clock");
        home.homeView.scrollToPage(0, 0);
        PhoneHost.settle();
        // Paused while on the widget page (page 0); screen off must move the home to page 1.
        controller.pause();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        PhoneHost.settle();
        assertEquals(1, home.homeView.currentPage);

        controller.resume();
        PhoneHost.settle();
        // The drawable is compared by reference: a tick after screen off leaves the same object,
        // and screen on draws a new one.
        Object face = clock.icon.getDrawable();
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Only the main looper's queued work runs here, not a full settle.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(face == clock.icon.getDrawable());
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(face == clock.icon.getDrawable());
    }

    @Test
    public void timeTickSwitchesTheAutomaticTheme() throws Exception {
        HomeActivity home = home();
        // view_notch is turned on and the theme set opposite to the time of day, so a tick must
        // flip theme_launcher to match isDaytime and recolour the folder card.
        boolean day = LauncherUtils.isDaytime();
        AppUtils.getPreferences(app).edit().putBoolean("view_notch", true).putBoolean("theme_launcher", !day).apply();
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        PhoneHost.settle();
        assertEquals(day, AppUtils.isLauncherThemeEnabled(app));
        assertEquals(app.getColor(day ? R.color.colorBlurDark : R.color.colorBlurLight),
                home.homeView.folderView.card.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void legacyShortcutBroadcastsPlaceAndRemoveAnAppIcon() throws Exception {
        HomeActivity home = home();
        PhoneHost.installApp(app, "com.example.radio", "Radio", 0);
        Intent radio = new Intent(Intent.ACTION_MAIN).setClassName("com.example.radio", "com.example.radio.MainActivity");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com"));
        // A web link, then the radio twice: the link opens no app and the repeat finds the icon
        // already placed, so one icon results.
        for (Intent target : new Intent[] {link, radio, radio}) {
            // Sent with the shortcut permission, so only receivers holding it get the broadcast.
            app.sendBroadcast(new Intent("com.android.launcher.action.INSTALL_SHORTCUT")
                    .putExtra(Intent.EXTRA_SHORTCUT_INTENT, target).putExtra(Intent.EXTRA_SHORTCUT_NAME, "My radio"),
                    "com.android.launcher.permission.INSTALL_SHORTCUT");
        }
        PhoneHost.settle();
        // One occurrence of the name splits into two pieces, so the count comes out as 1.
        assertEquals(1, saved().split("My radio").length - 1);
        assertNotNull(icon(home, "My radio"));

        // The uninstall broadcast removes both the icon and every saved trace of the package.
        app.sendBroadcast(new Intent("com.android.launcher.action.UNINSTALL_SHORTCUT")
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, radio).putExtra(Intent.EXTRA_SHORTCUT_NAME, "My radio"),
                "com.android.launcher.permission.UNINSTALL_SHORTCUT");
        PhoneHost.settle();
        assertNull(icon(home, "My radio"));
        assertFalse(saved().contains("com.example.radio"));

        // Installed again, the shortcut places the icon again, and the App Library keeps one entry.
        app.sendBroadcast(new Intent("com.android.launcher.action.INSTALL_SHORTCUT")
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, radio).putExtra(Intent.EXTRA_SHORTCUT_NAME, "My radio"),
                "com.android.launcher.permission.INSTALL_SHORTCUT");
        PhoneHost.settle();
        assertNotNull(icon(home, "My radio"));
        int entries = 0;
        // Placing the icon again must not add a second App Library entry for the package.
        for (AppItem item : (ArrayList<AppItem>) home.homeView.allApps) {
            entries += item.getPackageName().equals("com.example.radio") ? 1 : 0;
        }
        assertEquals(1, entries);
    }
}
