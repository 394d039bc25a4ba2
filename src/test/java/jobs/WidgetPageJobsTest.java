package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.appwidget.AppWidgetHost;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import app.dragdrop.HomeLayout;
import app.dragdrop.RingState;
import app.grid.AppGridLayout;
import app.grid.HomePageView;
import app.itemview.AppWidgetItemView;
import app.itemview.CardItemView;
import app.theme.AppShortcutItem;
import app.theme.CalendarTheme;
import app.theme.ChatTheme;
import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.p019ui.splash.ActivityPolicy;
import com.dortanix.iphonelauncher.utils.AppUtils;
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
import widgethost.AppWidgetHost2;

/** Issue 15, jobs 1-3: the widget page, the add-widget sheet and other apps' widgets. */
@RunWith(RobolectricTestRunner.class)
public class WidgetPageJobsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private HomeActivity home;
    private HomeLayout layout;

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

    /** A finger drawn across the screen from (x1, y) to (x2, y). */
    private void swipe(float x1, float x2, float y) throws Exception {
        long down = SystemClock.uptimeMillis();
        touch(MotionEvent.ACTION_DOWN, x1, y, down);
        for (int i = 1; i <= 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y, down);
        }
        touch(MotionEvent.ACTION_UP, x2, y, down);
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
        swipe(100, 650, 700);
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
        // The "Edit" button under the list enters edit mode too, and "+" opens the add-widget sheet.
        tap(app.getString(R.string.edit_done));
        assertEquals(RingState.RING, page.getStatus());
        page.addImage.performClick();
        PhoneHost.settle();
        assertNotNull(PhoneHost.find(layout.widgetPanel, app.getString(R.string.countdown)));
    }
}
