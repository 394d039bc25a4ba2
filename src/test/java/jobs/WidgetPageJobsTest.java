package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import app.dragdrop.HomeLayout;
import app.dragdrop.RingState;
import app.grid.AppGridLayout;
import app.grid.HomePageView;
import app.itemview.AppWidgetItemView;
import app.itemview.CardItemView;
import app.storage.PhotoPickerView;
import app.theme.AppShortcutItem;
import app.theme.CalendarTheme;
import app.theme.ChatTheme;
import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.p019ui.splash.ActivityPolicy;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.yalantis.ucrop.UCrop;
import host.PhoneHost;
import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.AppWidgetProviderInfoBuilder;
import org.robolectric.shadows.DragEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import sheet.PreviewSheet;
import widgethost.AppWidgetHost2;

/** The widget page, the add-widget sheet and other apps' widgets. */
@RunWith(RobolectricTestRunner.class)
public class WidgetPageJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HomeActivity home;
    private HomeLayout layout;
    private AppWidgetProviderInfo provider;

    /** Accepting the policy seeds the widget page; HOME then opens the launcher on page 1. */
    private void startHome(boolean acceptPolicy) throws Exception {
        PhoneHost.installApps(app);
        if (acceptPolicy) {
            ActivityPolicy policy = (ActivityPolicy) PhoneHost.launch(PhoneHost.startIntent(app, ActivityPolicy.class.getName())).get();
            PhoneHost.settle();
            for (int text : new int[] {R.string.label_get_started, R.string.policy_agree, R.string.policy_accept}) {
                assertTrue(PhoneHost.tap(policy, app.getString(text)));
                PhoneHost.settle();
            }
            while (PhoneHost.nextOwnActivity(app) != null) {
            }
        }
        home = (HomeActivity) PhoneHost.launch(PhoneHost.startIntent(app, "home")).get();
        PhoneHost.settle();
        layout = home.homeView;
    }

    private void touch(int action, float x, float y, long downTime) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
        home.getWindow().getDecorView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** A finger drawn across the screen from (x1, y1) to (x2, y2). */
    private void swipe(float x1, float y1, float x2, float y2) throws Exception {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x1, y1, down);
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, down);
        }
        touch(MotionEvent.ACTION_UP, x2, y2, down);
        PhoneHost.settle();
    }

    private void longPress(View view) throws Exception {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        longPress(at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
    }

    private void longPress(float x, float y) throws Exception {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x, y, down);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        touch(MotionEvent.ACTION_UP, x, y, down);
        PhoneHost.settle();
    }

    /** Hands a drag event to the view's drag listener, as the window does for enter and end. */
    private static void drag(View view, int action) {
        DragEvent event = DragEventBuilder.newBuilder().setAction(action).build();
        ReflectionHelpers.callInstanceMethod(View.class, view, "callDragEventHandler", ClassParameter.from(DragEvent.class, event));
    }

    private void tap(String text) throws Exception {
        assertTrue(text, PhoneHost.tap(home, text));
        PhoneHost.settle();
    }

    private String savedWidgets() {
        return AppUtils.getPreferences(app).getString("page_widget", "");
    }

    @Test
    public void widgetPageShowsTheSeededWidgetsAndIsEdited() throws Exception {
        startHome(true);
        swipe(100, 700, 650, 700);
        assertEquals(0, layout.currentPage);
        HomePageView page = layout.widgetPage;
        assertEquals(2, page.widgets.size());
        CardItemView calendar = (CardItemView) page.widgets.get(0);
        CardItemView battery = (CardItemView) page.widgets.get(1);
        assertTrue(calendar.getApps() instanceof CalendarTheme);
        assertTrue(battery.getApps() instanceof ChatTheme);
        // Both cards show the bitmaps their renderers drew: the calendar wide, the battery square.
        assertEquals(1107, ((BitmapDrawable) calendar.icon.getDrawable()).getBitmap().getWidth());
        assertEquals(512, ((BitmapDrawable) battery.icon.getDrawable()).getBitmap().getWidth());

        // A long press on empty space enters edit mode: the cards wiggle and show their badges.
        longPress(360, 1200);
        assertEquals(RingState.RING, page.getStatus());
        assertEquals(RingState.RING, calendar.state);
        assertEquals(View.VISIBLE, battery.badge.getVisibility());
        assertEquals(View.VISIBLE, page.addImage.getVisibility());

        // Dragging the battery over the calendar puts it first; the order is saved when it ends.
        longPress(battery);
        assertEquals(battery, page.fadingView);
        drag(calendar, DragEvent.ACTION_DRAG_ENTERED);
        drag(page.ringLayout, DragEvent.ACTION_DRAG_ENDED);
        PhoneHost.settle();
        assertEquals(battery, page.widgets.get(0));
        assertEquals(View.VISIBLE, battery.getVisibility());
        assertTrue(savedWidgets(), savedWidgets().indexOf("itemWidgetBattery") < savedWidgets().indexOf("itemWidgetCalendar"));

        // The calendar's badge asks first, then removes it and saves the page.
        calendar.badge.performClick();
        PhoneHost.settle();
        ShadowDialog.getLatestDialog().findViewById(123).performClick();
        PhoneHost.settle();
        assertEquals(1, page.widgets.size());
        assertEquals(-1, page.dragLayout.indexOfChild(calendar));
        assertFalse(savedWidgets().contains("itemWidgetCalendar"));

        tap(app.getString(R.string.done));
        assertEquals(RingState.DEFAULT, page.getStatus());
        assertEquals(RingState.DEFAULT, battery.state);
        // Out of edit mode the page is swiped away to the apps and back.
        swipe(650, 700, 100, 700);
        assertEquals(1, layout.currentPage);
        swipe(100, 700, 650, 700);
        assertEquals(0, layout.currentPage);
        // The "Edit" button under the list enters edit mode too, and "+" opens the add-widget sheet.
        tap(app.getString(R.string.edit_done));
        assertEquals(RingState.RING, page.getStatus());
        page.addImage.performClick();
        PhoneHost.settle();
        assertNotNull(PhoneHost.find(layout.widgetPanel, app.getString(R.string.countdown)));
    }

    /** The card of the add-widget sheet's built-in list whose title is the given text. */
    private View previewCard(int title) {
        View label = PhoneHost.find(layout.widgetPanel, app.getString(title));
        assertNotNull(app.getString(title), label);
        return layout.widgetPanel.findViewById(label.getId() + 100);
    }

    @Test
    public void addWidgetSheetPreviewsEachKindInThreeSizesAndAddsItToTheWidgetPage() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.READ_CONTACTS);
        startHome(false);
        swipe(100, 700, 650, 700);
        tap(app.getString(R.string.edit_done));
        HomePageView page = layout.widgetPage;
        // Each built-in kind opens its sheet with a preview on each of its three size cards, and
        // "Add app" puts it on the widget page. The calendar is swiped to its large size first.
        int[] kinds = {R.string.countdown, R.string.clock, R.string.days_since, R.string.calendar,
                R.string.photos, R.string.chat, R.string.world_clock, R.string.contacts};
        for (int kind : kinds) {
            page.addImage.performClick();
            PhoneHost.settle();
            previewCard(kind).performClick();
            PhoneHost.settle();
            app.folder.FolderView sheet = layout.settingsPanel;
            for (int size = 0; size < 3; size++) {
                assertTrue(app.getString(kind) + " " + size, sheet.getCard(size).getChildCount() > 0);
            }
            if (kind == R.string.photos) {
                // A slideshow needs a photo: the gallery's pick is cropped, then listed.
                ((ViewGroup) sheet.findViewById(11111)).getChildAt(0).performClick();
                ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
                assertEquals(3, pick.requestCode);
                shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
                ShadowActivity.IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
                assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
                shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
                PhoneHost.settle();
                assertEquals(1, ((PhotoPickerView) sheet).photoPaths.size());
            }
            if (kind == R.string.calendar) {
                assertEquals(1, sheet.currentPage);
                swipe(600, 700, 100, 700);
                assertEquals(2, sheet.currentPage);
            }
            tap(app.getString(R.string.add_app));
            assertEquals(-1, layout.getRlAll().indexOfChild(sheet));
            assertEquals(-1, layout.getRlAll().indexOfChild(layout.widgetPanel));
            assertEquals(RingState.RING, ((CardItemView) page.widgets.get(page.widgets.size() - 1)).state);
        }
        List<String> added = new ArrayList<>();
        for (Object widget : page.widgets) {
            added.add(((CardItemView) widget).getApps().getClass().getSimpleName() + ((CardItemView) widget).getApps().getArea());
        }
        assertEquals(kinds.length, added.size());
        assertTrue(added.toString(), added.contains("CalendarTheme16"));
        // The saved page comes back as it was when the launcher starts again.
        layout = ((HomeActivity) PhoneHost.launch(PhoneHost.startIntent(app, "home")).get()).homeView;
        PhoneHost.settle();
        List<String> restored = new ArrayList<>();
        for (Object widget : layout.widgetPage.widgets) {
            restored.add(((CardItemView) widget).getApps().getClass().getSimpleName() + ((CardItemView) widget).getApps().getArea());
        }
        assertEquals(added, restored);
    }

    /** The Notes app's widgets: count of them, the last one (provider) with a configure screen if asked. */
    private AppGridLayout openPickerOnHomePage(boolean configure, int count) throws Exception {
        startHome(false);
        for (int i = 0; i < count; i++) {
            ActivityInfo receiver = new ActivityInfo();
            receiver.packageName = "com.example.notes";
            receiver.name = "com.example.notes.NoteWidget" + i;
            receiver.applicationInfo = new ApplicationInfo();
            receiver.applicationInfo.packageName = receiver.packageName;
            provider = AppWidgetProviderInfoBuilder.newBuilder().setProviderInfo(receiver).build();
            provider.provider = new ComponentName(receiver.packageName, receiver.name);
            provider.configure = configure && i == count - 1 ? new ComponentName(receiver.packageName, "com.example.notes.Setup") : null;
            if (provider.configure != null) {
                shadowOf(app.getPackageManager()).addActivityIfNotPresent(provider.configure);
                shadowOf(app.getPackageManager()).addIntentFilterForActivity(provider.configure, new IntentFilter(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE));
            }
            shadowOf(AppWidgetManager.getInstance(app)).addInstalledProvider(provider);
        }
        // HOME shows page 1: a long press on empty space enters edit mode, and "+" opens the sheet.
        assertEquals(1, layout.currentPage);
        longPress(360, 900);
        assertEquals(RingState.RING, layout.statusMode);
        layout.closeButton.performClick();
        PhoneHost.settle();
        return (AppGridLayout) layout.pages.get(1);
    }

    @Test
    public void addWidgetSheetOnAHomePageSearchesAppsAndKeepsThePremiumGate() throws Exception {
        AppUtils.getPreferences(app).edit().putBoolean("pay", false).commit();
        AppGridLayout grid = openPickerOnHomePage(false, 1);
        ArrayList<?> shown = (ArrayList<?>) layout.widgetPanel.adapter.items;
        // The built-in card, then one row for each app that offers widgets.
        assertEquals(2, shown.size());
        assertNull(shown.get(0));
        // Search lists the apps whose name matches; Cancel brings the whole list back.
        layout.widgetPanel.searchBar.searchView.touchArea.performClick();
        layout.widgetPanel.searchBar.searchView.editText.setText("NOT");
        PhoneHost.settle();
        assertEquals(1, shown.size());
        assertEquals("Notes", ((app.folder.WidgetGroup) shown.get(0)).app.getLabel());
        layout.widgetPanel.searchBar.searchView.editText.setText("xyz");
        assertEquals(0, shown.size());
        tap(app.getString(R.string.cancel));
        assertEquals(2, shown.size());

        // Unpaid, a premium kind (the clock) only offers Premium; a free one (the battery) is added.
        int items = grid.items.size();
        previewCard(R.string.clock).performClick();
        PhoneHost.settle();
        tap(app.getString(R.string.add_app));
        assertNotNull(PhoneHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app.getString(R.string.get_premium)));
        assertEquals(items, grid.items.size());
        ShadowDialog.getLatestDialog().dismiss();
        home.onBackPressed();
        PhoneHost.settle();
        previewCard(R.string.chat).performClick();
        PhoneHost.settle();
        tap(app.getString(R.string.add_app));
        assertEquals(items + 1, grid.items.size());
        assertTrue(((CardItemView) grid.items.get(items)).getApps() instanceof ChatTheme);
    }

    /** Taps the row of the add-widget sheet's list that shows the text. */
    private void tapRow(String text) throws Exception {
        View view = PhoneHost.find(layout.widgetPanel, text);
        for (int i = 0; view == null && i < 5; i++) {
            swipe(360, 1100, 360, 500);
            view = PhoneHost.find(layout.widgetPanel, text);
        }
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        PhoneHost.settle();
    }

    @Test
    public void systemWidgetIsBoundConfiguredAndPlaced() throws Exception {
        AppGridLayout grid = openPickerOnHomePage(true, 1);
        shadowOf(AppWidgetManager.getInstance(app)).setAllowedToBindAppWidgets(true);
        shadowOf(home.widgetHost).setAppWidgetIdToAllocate(7);
        int items = grid.items.size();
        // The app's row opens a sheet with the widget's preview; Add binds a new id to it through
        // the app's host and opens the widget's configure screen.
        tapRow("Notes");
        assertTrue(layout.settingsPanel instanceof PreviewSheet);
        tap(app.getString(R.string.add_app));
        assertEquals(provider.provider, AppWidgetManager.getInstance(app).getAppWidgetInfo(7).provider);
        ShadowActivity.IntentForResult configure = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(51, configure.requestCode);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE, configure.intent.getAction());
        assertEquals(provider.configure, configure.intent.getComponent());
        assertEquals(7, configure.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // Configured, the widget is placed on the page in the host's own view.
        shadowOf(home).receiveResult(configure.intent, Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7));
        PhoneHost.settle();
        assertEquals(items + 1, grid.items.size());
        AppWidgetItemView placed = (AppWidgetItemView) grid.items.get(items);
        assertEquals(7, ((AppShortcutItem) placed.getApps()).getItemId());
        AppWidgetHost2 hostView = placed.getAppWidgetHostView();
        assertEquals(7, hostView.getAppWidgetId());
        assertEquals(hostView, placed.cardView.getChildAt(placed.cardView.getChildCount() - 1));
    }

    @Test
    public void systemWidgetAsksToBindAndACancelledSetupReleasesTheId() throws Exception {
        AppGridLayout grid = openPickerOnHomePage(true, 2);
        shadowOf(home.widgetHost).setAppWidgetIdToAllocate(9);
        int items = grid.items.size();
        // An app with two widgets shows their previews to choose from first.
        tapRow("Notes");
        ViewGroup card = (ViewGroup) PhoneHost.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Notes").getParent();
        ((ViewGroup) card.getChildAt(1)).getChildAt(1).findViewById(R.id.install_icon).performClick();
        PhoneHost.settle();
        assertEquals(provider, ((PreviewSheet) layout.settingsPanel).providerInfo);
        tap(app.getString(R.string.add_app));
        // The launcher may not bind on its own: the system asks the person (request 50).
        ShadowActivity.IntentForResult bind = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(50, bind.requestCode);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_BIND, bind.intent.getAction());
        assertEquals(9, bind.intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        assertEquals(provider.provider, bind.intent.getParcelableExtra(AppWidgetManager.EXTRA_APPWIDGET_PROVIDER));
        shadowOf(AppWidgetManager.getInstance(app)).bindAppWidgetId(9, provider.provider);
        shadowOf(home).receiveResult(bind.intent, Activity.RESULT_OK, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 9));
        ShadowActivity.IntentForResult configure = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(51, configure.requestCode);
        // The configure screen is left: the id goes back to the system and nothing is placed.
        List<Integer> deleted = new ArrayList<>();
        Class<?> service = Class.forName("com.android.internal.appwidget.IAppWidgetService", false, AppWidgetHost.class.getClassLoader());
        ReflectionHelpers.setStaticField(AppWidgetHost.class, "sService", Proxy.newProxyInstance(service.getClassLoader(),
                new Class<?>[] {service}, (proxy, method, args) -> {
                    if (method.getName().equals("deleteAppWidgetId")) {
                        deleted.add((Integer) args[1]);
                    }
                    return null;
                }));
        try {
            shadowOf(home).receiveResult(configure.intent, Activity.RESULT_CANCELED, new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 9));
            PhoneHost.settle();
        } finally {
            ReflectionHelpers.setStaticField(AppWidgetHost.class, "sService", null);
        }
        assertEquals(List.of(9), deleted);
        assertEquals(items, grid.items.size());
    }
}
