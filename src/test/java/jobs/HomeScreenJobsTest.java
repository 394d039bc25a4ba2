/*
 * Launches the home activity under Robolectric, with PhoneLauncherApps as a shadow, and checks its
 * jobs through touches, drag events, Back key events and dialog clicks: the saved layout coming
 * back, launching and locked apps, the long-press menus, edit mode, dragging items, removal, the
 * Home intent, and double tap to lock the screen. start keeps the controller, activity and
 * HomeLayout in fields, which every helper reads. touch stores the down time of the last
 * ACTION_DOWN so that later moves and ups belong to the same gesture, and idle advances the main
 * looper so long presses and delayed work fire. Results are read back from the views, from
 * layoutText and from page 0 as MyDatabase returns it.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import app.dragdrop.HomeLayout;
import app.dragdrop.RingState;
import app.grid.AppGridLayout;
import app.grid.PagedLayout;
import app.itemview.AppIconView;
import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.itemapp.AppFolder;
import com.dortanix.iphonelauncher.p019ui.main.meme.NavigationService;
import com.dortanix.iphonelauncher.utils.AppUtils;
import host.PhoneHost;
import host.PhoneLauncherApps;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs of the home screen (HomeActivity, HomeLayout), driven through touches on its views. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneLauncherApps.class)
public class HomeScreenJobsTest {
    final Application app = RuntimeEnvironment.getApplication();
    ActivityController<? extends android.app.Activity> controller;
    HomeActivity home;
    HomeLayout layout;
    /**
     * Set only on ACTION_DOWN and reused by each later event until the next down, so one gesture
     * shares one down time.
     */
    long downTime;

    /**
     * Installs nothing itself: each test installs its apps first, and after controller.destroy a
     * second call gives a fresh activity that has to restore what was saved.
     */
    HomeActivity start() throws Exception {
        controller = PhoneHost.launch(PhoneHost.startIntent(app, "home"));
        PhoneHost.settle();
        home = (HomeActivity) controller.get();
        layout = home.homeView;
        return home;
    }

    void touch(int action, float x, float y) {
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.uptimeMillis();
        }
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        home.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static float[] center(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new float[] {location[0] + view.getWidth() / 2f, location[1] + view.getHeight() / 2f};
    }

    /** Presses the point for the given time, then lets go: a tap, or a long press past 500 ms. */
    void press(float[] point, long millis) throws Exception {
        touch(MotionEvent.ACTION_DOWN, point[0], point[1]);
        idle(millis);
        touch(MotionEvent.ACTION_UP, point[0], point[1]);
        // Settles after the lift so that any launch, menu or mode change is in place before the
        // caller asserts.
        PhoneHost.settle();
    }

    /**
     * Ten moves 30 ms apart along a straight line, each a tenth of the way; from (600, 600) to
     * (100, 600) that is 50 px per step, 500 px over 300 ms.
     */
    void swipe(float fromX, float fromY, float toX, float toY) throws Exception {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        for (int step = 1; step <= 10; step++) {
            idle(30);
            touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10);
        }
        touch(MotionEvent.ACTION_UP, toX, toY);
        PhoneHost.settle();
    }

    /** The home item (page or dock) that shows the label. */
    AppIconView item(String label) {
        List<AppIconView> all = new ArrayList<>(layout.dock.items);
        for (PagedLayout page : layout.pages) {
            if (page instanceof AppGridLayout) {
                all.addAll(((AppGridLayout) page).getArrLauncher());
            }
        }
        // Dock items are searched first, so a label shown both in the dock and on a page yields
        // the dock's view; non-grid pages are skipped, and null means no item shows the label.
        for (AppIconView view : all) {
            if (label.contentEquals(view.label.getText())) {
                return view;
            }
        }
        return null;
    }

    float[] iconOf(String label) {
        return center(item(label).icon);
    }

    /** Where each item stands: the dock in order, then each grid page's items with their cells. */
    String layoutText() {
        StringBuilder text = new StringBuilder("dock:");
        for (AppIconView view : layout.dock.items) {
            text.append(view.getApps().getLabel()).append(',');
        }
        for (PagedLayout page : layout.pages) {
            if (page instanceof AppGridLayout) {
                text.append("|page:");
                for (AppIconView view : ((AppGridLayout) page).getArrLauncher()) {
                    // Positions are the view's tran values cut to int, so two texts match only
                    // when every item sits at the same whole-pixel offsets in the same order.
                    text.append(view.label.getText()).append('@').append((int) view.getTranX()).append(',')
                            .append((int) view.getTranY()).append(' ');
                }
            }
        }
        return text.toString();
    }

    /**
     * A full down and then up of the Back key, sent to the activity as a hardware key press would
     * arrive.
     */
    void back() {
        home.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
    }

    /**
     * Clicks the view that shows the text in the most recently shown dialog; if find returns null,
     * performClick throws.
     */
    void tapInDialog(String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        PhoneHost.find(dialog.getWindow().getDecorView(), text).performClick();
        PhoneHost.settle();
    }

    /**
     * These events carry no local state and are not followed by a looper idle, so callers idle for
     * themselves.
     */
    void drag(View target, int action, float x, float y) {
        DragEvent event = DragEventBuilder.newBuilder().setAction(action).setX(x).setY(y).build();
        target.dispatchDragEvent(event);
    }

    /** Robolectric plays an endless animation only once, so a wiggled icon stays turned. */
    static boolean wiggles(AppIconView view) {
        // Needs both conditions: the RING state and a rotation that differs from zero.
        return view.state == RingState.RING && view.getRotation() != 0f;
    }

    /**
     * The first start records the layout text. The activity is then destroyed and one more app
     * installed; the second start must show the same text followed by a new page for that app,
     * with two dots. A 2000x1000 bitmap, wider than the screen, is set by hand as the wallpaper
     * image so that turning pages can scroll it.
     */
    @Test
    public void laterStartRestoresTheSavedLayoutAndASwipeTurnsPagesOverTheWallpaper() throws Exception {
        PhoneHost.installApps(app);
        start();
        // The first start: a dialer, a browser, messaging and a camera in the dock, Google apps in
        // a folder, one grid page with one dot.
        String saved = layoutText();
        assertTrue(saved, saved.startsWith("dock:Phone,Chrome,Messages,Camera,|"));
        assertEquals(2, ((AppFolder) item("Google").getApps()).apps.size());
        assertEquals(1, layout.pageIndicator.markers.size());
        controller.pause().stop().destroy();
        PhoneHost.installApp(app, "com.example.weather", "Weather", 0);
        start();
        // The saved dock and page come back from MyDatabase as they were; an app that is new gets
        // a page of its own, and the indicator has a dot for each grid page.
        assertTrue(layoutText(), layoutText().startsWith(saved + "|page:Weather@"));
        assertEquals(2, layout.pageIndicator.markers.size());
        assertTrue((home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER) != 0);
        // The launcher's own wallpaper, as loadWallpaper shows it from its file (which this JVM's
        // BitmapFactory cannot open), wider than the screen.
        layout.wallpaperView.setImageBitmap(android.graphics.Bitmap.createBitmap(2000, 1000, android.graphics.Bitmap.Config.ARGB_8888));
        layout.wallpaperView.setVisibility(View.VISIBLE);
        PhoneHost.settle();
        swipe(600, 600, 100, 600);
        assertEquals(2, layout.currentPage);
        assertEquals(1, layout.pageIndicator.currentPage);
        assertEquals(0f, layout.pages.get(2).getTranslationX(), 1f);
        // The scroll follows the page: past zero on page 2, and back to exactly 0 on page 1.
        assertTrue(layout.scrollView.getScrollX() > 0);
        swipe(100, 600, 600, 600);
        assertEquals(1, layout.currentPage);
        assertEquals(0f, layout.pages.get(1).getTranslationX(), 1f);
        assertEquals(0, layout.scrollView.getScrollX());
        assertEquals("Search", layout.pageIndicator.viewTitle.getText().toString());
    }

    @Test
    public void tapLaunchesTheAppUnlessItIsLocked() throws Exception {
        PhoneHost.installApps(app);
        AppUtils.getPreferences(app).edit().putString("password_lock_app", "1234")
                .putString("lock_apps", "[{\"packageName\":\"com.example.notes\",\"className\":\"com.example.notes.MainActivity\"}]")
                .apply();
        start();
        press(iconOf("Notes"), 50);
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("com.example.notes", layout.pendingApp.getPackageName());
        press(iconOf("Calculator"), 50);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(new ComponentName("com.android.calculator2", "com.android.calculator2.MainActivity"), started.getComponent());
        // The launch zooms the page out; coming back home brings it back for the next tap.
        assertEquals(0.86f, layout.pages.get(1).getScaleX(), 0.01f);
        controller.pause().stop();
        PhoneHost.settle();
        controller.restart().start().resume();
        PhoneHost.settle();
        assertEquals(1f, layout.pages.get(1).getScaleX(), 0.01f);
        press(iconOf("Calculator"), 50);
        assertEquals(started.getComponent(), shadowOf(app).getNextStartedActivity().getComponent());
    }

    @Test
    public void longPressMenuRowsDoWhatTheySay() throws Exception {
        PhoneHost.installApps(app);
        LauncherApps launcherApps = app.getSystemService(LauncherApps.class);
        // Granting the shortcut host permission and adding one dynamic shortcut gives the Notes
        // menu its New note row.
        shadowOf(launcherApps).setHasShortcutHostPermission(true);
        shadowOf(launcherApps).addDynamicShortcut(new android.content.pm.ShortcutInfo.Builder(app.createPackageContext("com.example.notes", 0), "new_note")
                .setShortLabel("New note").setActivity(new ComponentName("com.example.notes", "com.example.notes.MainActivity"))
                .setIntent(new Intent(Intent.ACTION_VIEW)).build());
        start();
        String[][] rows = {{"App info", "android.settings.APPLICATION_DETAILS_SETTINGS"},
            {"Share App", Intent.ACTION_CHOOSER}, {"Delete App", Intent.ACTION_DELETE}};
        for (String[] row : rows) {
            // Each system row is checked by the action of the intent it starts, and the menu
            // overlay must be gone afterwards.
            press(iconOf("Notes"), 800);
            PhoneHost.tap(home, row[0]);
            PhoneHost.settle();
            Intent started = shadowOf(app).getNextStartedActivity();
            assertEquals(row[0], row[1], started.getAction());
            assertEquals(-1, layout.rlAll.indexOfChild(layout.folderOverlay));
        }
        press(iconOf("Notes"), 800);
        PhoneHost.tap(home, "New note");
        PhoneHost.settle();
        // Launching the shortcut goes through PhoneLauncherApps, which records its id.
        assertEquals("new_note", PhoneLauncherApps.launchedShortcut);
        press(iconOf("Notes"), 800);
        PhoneHost.tap(home, "Remove from Home");
        PhoneHost.settle();
        tapInDialog("Remove from Home");
        assertNull(item("Notes"));
        assertFalse(savedPage().contains("com.example.notes"));
    }

    /**
     * Turns page 0 as MyDatabase returns it into JSON so tests can search it; it is a substring
     * search, so a match in any field counts.
     */
    String savedPage() {
        return new com.google.gson.Gson().toJson(com.dortanix.iphonelauncher.database.MyDatabase.getPage(app, 0));
    }

    @Test
    public void folderAndWidgetMenuRowsRenameEditAndRemove() throws Exception {
        PhoneHost.installApps(app);
        start();
        // Rename on a folder opens it in edit mode with its title to type in; the name shows on
        // home once it closes and is saved when edit mode ends.
        press(iconOf("Google"), 800);
        PhoneHost.tap(home, "Rename");
        PhoneHost.settle();
        assertEquals(RingState.RING, layout.statusMode);
        assertTrue(layout.folderView.titleEditor.getEdtTitle().hasFocus());
        layout.folderView.titleEditor.getEdtTitle().setText("Work");
        // The first Back closes the folder and the second leaves edit mode, which saves the new
        // name.
        back();
        PhoneHost.settle();
        back();
        PhoneHost.settle();
        assertNotNull(item("Work"));
        assertTrue(savedPage().contains("Work"));
        // A widget on a grid page: Rename asks for the name, Edit Widget opens its settings page,
        // Remove Widget asks to confirm.
        ((AppGridLayout) layout.pages.get(1)).addWidget(new app.theme.CalendarTheme(2, 2, "Calendar", 7));
        PhoneHost.settle();
        press(iconOf("Calendar"), 800);
        PhoneHost.tap(home, "Rename");
        PhoneHost.settle();
        // The rename dialog must have focus on its text field, which getCurrentFocus returns.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) dialog.getCurrentFocus()).setText("Days");
        tapInDialog("Save");
        assertNotNull(item("Days"));
        assertTrue(savedPage().contains("Days"));
        controller.pause().stop().destroy();
        start();
        // After a restart the renamed widget comes back as a CardItemView.
        assertTrue(item("Days") instanceof app.itemview.CardItemView);
        press(iconOf("Days"), 800);
        PhoneHost.tap(home, "Edit Widget");
        PhoneHost.settle();
        // Edit Widget adds basePage to rlAll, and Back takes it away again.
        assertNotEquals(-1, layout.rlAll.indexOfChild(layout.basePage));
        back();
        PhoneHost.settle();
        assertEquals(-1, layout.rlAll.indexOfChild(layout.basePage));
        press(iconOf("Days"), 800);
        PhoneHost.tap(home, "Remove Widget");
        PhoneHost.settle();
        tapInDialog("Remove");
        assertNull(item("Days"));
        press(iconOf("Work"), 800);
        PhoneHost.tap(home, "Remove Folder");
        PhoneHost.settle();
        tapInDialog("Remove from Home");
        assertNull(item("Work"));
        assertFalse(savedPage().contains("Work"));
    }

    @Test
    public void editModeWigglesWithDeleteBadgesUntilDoneOrBack() throws Exception {
        PhoneHost.installApps(app);
        start();
        // With Utilities' vibrate switch off, the long press gives no haptic feedback.
        AppUtils.getPreferences(app).edit().putBoolean("settings_vibrate", false).apply();
        press(new float[] {360, 800}, 800);
        assertEquals(-1, shadowOf(layout).lastHapticFeedbackPerformed());
        AppIconView notes = item("Notes");
        assertEquals(RingState.RING, layout.statusMode);
        assertTrue(wiggles(notes));
        assertEquals(View.VISIBLE, notes.badge.getVisibility());
        // Edit mode adds an empty page to drop on, with its dot; leaving it takes both away.
        assertEquals(2, layout.pageIndicator.markers.size());
        PhoneHost.tap(home, "Done");
        PhoneHost.settle();
        assertEquals(RingState.DEFAULT, layout.statusMode);
        assertEquals(1, layout.pageIndicator.markers.size());
        assertFalse(wiggles(notes));
        AppUtils.getPreferences(app).edit().putBoolean("settings_vibrate", true).apply();
        // A long press on Notes opens its menu, which offers Edit Home Screen as a second way into
        // edit mode.
        press(iconOf("Notes"), 800);
        assertEquals(HapticFeedbackConstants.LONG_PRESS, shadowOf(layout).lastHapticFeedbackPerformed());
        PhoneHost.tap(home, "Edit Home Screen");
        PhoneHost.settle();
        assertEquals(RingState.RING, layout.statusMode);
        assertTrue(wiggles(notes));
        back();
        PhoneHost.settle();
        assertEquals(RingState.DEFAULT, layout.statusMode);
        assertEquals(View.GONE, notes.badge.getVisibility());
        // A tap on empty space leaves it too.
        press(new float[] {360, 800}, 800);
        press(new float[] {360, 800}, 50);
        assertEquals(RingState.DEFAULT, layout.statusMode);
    }

    /**
     * In edit mode: long-presses the item and drags it over the points (taken once the drop zones
     * show; a third value holds the point that long), letting go at the last.
     */
    @SafeVarargs
    final void dragItem(String label, java.util.function.Supplier<float[]>... points) throws Exception {
        View root = home.getWindow().getDecorView();
        float[] point = iconOf(label);
        touch(MotionEvent.ACTION_DOWN, point[0], point[1]);
        idle(800);
        // An 800 ms hold lets the long press start the item's drag, and STARTED is then sent at
        // the same point.
        drag(root, DragEvent.ACTION_DRAG_STARTED, point[0], point[1]);
        for (java.util.function.Supplier<float[]> next : points) {
            point = next.get();
            drag(root, DragEvent.ACTION_DRAG_LOCATION, point[0], point[1]);
            idle(point.length > 2 ? (long) point[2] : 50);
        }
        drag(root, DragEvent.ACTION_DROP, point[0], point[1]);
        drag(root, DragEvent.ACTION_DRAG_ENDED, point[0], point[1]);
        // The finger is lifted only after DRAG_ENDED, which closes the touch gesture that the long
        // press began.
        touch(MotionEvent.ACTION_UP, point[0], point[1]);
        PhoneHost.settle();
    }

    /**
     * Centre of the dock menu's target cell at this index in its cells list.
     */
    float[] cell(int index) {
        return center(layout.dockMenu.cells.get(index));
    }

    @Test
    public void dragMovesIconsToAnotherCellPageOrTheDockAndTheLayoutComesBack() throws Exception {
        PhoneHost.installApps(app);
        start();
        press(new float[] {360, 800}, 800);
        dragItem("Notes", () -> cell(6));
        assertEquals(cell(6)[0], iconOf("Notes")[0], 90);
        assertEquals(cell(6)[1], iconOf("Notes")[1], 90);
        // Out of the dock onto the page, and from the page into the dock, which then has room.
        dragItem("Camera", () -> center(layout.dock), () -> cell(9));
        assertFalse(layout.dock.items.contains(item("Camera")));
        assertEquals(cell(9)[0], iconOf("Camera")[0], 90);
        dragItem("Calculator", () -> center(layout.dock));
        assertTrue(layout.dock.items.contains(item("Calculator")));
        assertEquals(View.VISIBLE, item("Calculator").getVisibility());
        // Held on the right edge, Notes goes along to the next page.
        dragItem("Notes", () -> new float[] {center(layout.dockMenu.rightEdge)[0], 640, 700}, () -> cell(0));
        assertEquals(2, layout.currentPage);
        assertTrue(((AppGridLayout) layout.pages.get(2)).getArrLauncher().contains(item("Notes")));
        PhoneHost.tap(home, "Done");
        PhoneHost.settle();
        String moved = layoutText();
        assertTrue(moved, moved.contains("Calculator") && moved.split("\\|").length == 3);
        controller.pause().stop().destroy();
        start();
        assertEquals(moved, layoutText());
    }

    @Test
    public void aWidgetDraggedOverTheBottomRowOfAFiveRowPageKeepsItsCells() throws Exception {
        PhoneHost.installApps(app);
        start();
        AppGridLayout page = (AppGridLayout) layout.pages.get(1);
        page.addWidget(new app.theme.CalendarTheme(2, 2, "Calendar", 7));
        PhoneHost.settle();
        // The length of the first matrix column gives the page five rows.
        assertEquals(5, page.matrixApp[0].length);
        press(new float[] {360, 800}, 800);
        // A 2x2 widget has no room at row 4: the drop is refused and the widget keeps its block.
        dragItem("Calendar", () -> cell(16));
        // Counts the matrix entries holding 4; the widget's block must still fill four of them
        // after the refused drop.
        int widgetCells = 0;
        for (int[] column : page.matrixApp) {
            for (int cell : column) {
                widgetCells += cell == 4 ? 1 : 0;
            }
        }
        assertEquals(4, widgetCells);
    }

    @Test
    public void deleteBadgeConfirmsRemovingAFolderAndUninstallsAnApp() throws Exception {
        PhoneHost.installApps(app);
        start();
        press(new float[] {360, 800}, 800);
        press(center(item("Google").badge), 50);
        tapInDialog("Cancel");
        assertNotNull(item("Google"));
        press(center(item("Google").badge), 50);
        tapInDialog("Remove from Home");
        assertNull(item("Google"));
        press(center(item("Notes").badge), 50);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        assertEquals("package:com.example.notes", started.getDataString());
        PhoneHost.tap(home, "Done");
        PhoneHost.settle();
        String saved = savedPage();
        assertTrue(saved, saved.contains("com.example.notes") && !saved.contains("Google"));
    }

    @Test
    public void homeButtonAndBackCloseWhatIsOpen() throws Exception {
        PhoneHost.installApps(app);
        start();
        Intent homeIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME);
        press(iconOf("Notes"), 800);
        // newIntent hands the HOME intent to the running activity, as a press of Home does when
        // the launcher is already in front; here it must close the long-press menu.
        controller.newIntent(homeIntent);
        PhoneHost.settle();
        assertEquals(-1, layout.rlAll.indexOfChild(layout.folderOverlay));
        // In edit mode with a folder open, Home closes both at once; Back closes one at a time.
        press(new float[] {360, 800}, 800);
        press(iconOf("Google"), 50);
        assertNotEquals(-1, layout.indexOfChild(layout.folderView));
        controller.newIntent(homeIntent);
        PhoneHost.settle();
        assertEquals(-1, layout.indexOfChild(layout.folderView));
        assertEquals(RingState.DEFAULT, layout.statusMode);
        press(new float[] {360, 800}, 800);
        press(iconOf("Google"), 50);
        back();
        PhoneHost.settle();
        assertEquals(-1, layout.indexOfChild(layout.folderView));
        assertEquals(RingState.RING, layout.statusMode);
        back();
        PhoneHost.settle();
        assertEquals(RingState.DEFAULT, layout.statusMode);
        // A downward swipe from the middle of the page opens the search view.
        swipe(360, 500, 360, 900);
        assertNotEquals(-1, layout.rlAll.indexOfChild(layout.searchView));
        controller.newIntent(homeIntent);
        PhoneHost.settle();
        assertEquals(-1, layout.rlAll.indexOfChild(layout.searchView));
        // From the widget page and from the App Library, Home comes back to the first grid page.
        swipe(100, 600, 600, 600);
        assertEquals(0, layout.currentPage);
        controller.newIntent(homeIntent);
        PhoneHost.settle();
        assertEquals(1, layout.currentPage);
        swipe(600, 600, 100, 600);
        assertEquals(2, layout.currentPage);
        controller.newIntent(homeIntent);
        PhoneHost.settle();
        assertEquals(1, layout.currentPage);
    }

    /**
     * Two 40 ms taps with 80 ms between them, well inside the platform's double-tap timeout.
     */
    void doubleTap(float x, float y) throws Exception {
        touch(MotionEvent.ACTION_DOWN, x, y);
        idle(40);
        touch(MotionEvent.ACTION_UP, x, y);
        idle(80);
        touch(MotionEvent.ACTION_DOWN, x, y);
        idle(40);
        touch(MotionEvent.ACTION_UP, x, y);
        PhoneHost.settle();
    }

    @Test
    public void doubleTapTurnsTheScreenOffThroughTheAccessibilityService() throws Exception {
        PhoneHost.installApps(app);
        AppUtils.getPreferences(app).edit().putBoolean("double_click", true).apply();
        start();
        NavigationService service = Robolectric.setupService(NavigationService.class);
        service.onServiceConnected();
        // With double tap on, a single tap still launches, once no second tap can follow.
        press(iconOf("Calculator"), 50);
        assertEquals("com.android.calculator2", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        doubleTap(360, 800);
        assertEquals(List.of(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN), shadowOf(service).getGlobalActionsPerformed());
        // Without the service it asks for accessibility and turns the setting off; then a double
        // tap does nothing.
        NavigationService.instance = null;
        doubleTap(360, 800);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Turn on accessibility"));
        assertFalse(AppUtils.getPreferences(app).getBoolean("double_click", true));
        service.onServiceConnected();
        doubleTap(360, 800);
        assertEquals(1, shadowOf(service).getGlobalActionsPerformed().size());
        assertEquals(RingState.DEFAULT, layout.statusMode);
        NavigationService.instance = null;
    }
}
