package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import app.cards.CityGridCard;
import app.cards.FourCitiesCard;
import app.cards.ItemListCard;
import app.cards.LocationCard;
import app.cards.WeatherCard;
import app.dragdrop.HomeLayout;
import app.home.ui.AlternatePage;
import app.home.ui.AppPage;
import app.home.ui.BasePage;
import app.home.ui.ReminderView;
import app.home.ui.SwitchablePage;
import app.itemview.CardItemView;
import app.launcher.ui.ColorAdapter;
import app.launcher.ui2.LockableScrollView;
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
import background.ItemInfo;
import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.database.item.ItemDataSave;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.google.gson.Gson;
import host.PhoneHost;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4 of the widget issue: in edit mode a tap flips a widget to its editor; Save applies, saves and redraws. */
@RunWith(RobolectricTestRunner.class)
public class WidgetEditJobsTest {
    final Application app = RuntimeEnvironment.getApplication();
    HomeActivity home;
    HomeLayout layout;

    /** The HOME start with these widgets saved on page 0, swiped to page 0 and put in edit mode. */
    void widgetPage(WidgetItem... widgets) throws Exception {
        PhoneHost.installApps(app);
        ArrayList<ItemDataSave> saved = new ArrayList<>();
        for (WidgetItem widget : widgets) {
            ItemDataSave entry = new ItemDataSave();
            for (Field field : ItemDataSave.class.getFields()) {
                if (field.getType() == widget.getClass()) {
                    field.set(entry, widget);
                }
            }
            saved.add(entry);
        }
        AppUtils.getPreferences(app).edit().putString("page_widget", new Gson().toJson(saved)).commit();
        home = (HomeActivity) PhoneHost.launch(PhoneHost.startIntent(app, "home")).get();
        PhoneHost.settle();
        layout = home.homeView;
        swipe(100, 650, 700);
        press(700, 215, 800);
        assertEquals(0, layout.currentPage);
    }

    static void touch(Activity activity, int action, long down, float x, float y) {
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    void press(float x, float y, long millis) throws Exception {
        long down = SystemClock.uptimeMillis();
        touch(home, MotionEvent.ACTION_DOWN, down, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        touch(home, MotionEvent.ACTION_UP, down, x, y);
        PhoneHost.settle();
    }

    void swipe(float fromX, float toX, float y) throws Exception {
        long down = SystemClock.uptimeMillis();
        touch(home, MotionEvent.ACTION_DOWN, down, fromX, y);
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            touch(home, MotionEvent.ACTION_MOVE, down, fromX + (toX - fromX) * step / 10, y);
        }
        touch(home, MotionEvent.ACTION_UP, down, toX, y);
        PhoneHost.settle();
    }

    /** Taps the n-th widget of page 0, scrolling the list to it first; returns the editor that opened. */
    View tapWidget(int n) throws Exception {
        CardItemView widget = (CardItemView) layout.widgetPage.widgets.get(n);
        int[] at = new int[2];
        widget.getLocationOnScreen(at);
        if (at[1] + widget.getHeight() > 1200) {
            first(layout.widgetPage, LockableScrollView.class).scrollBy(0, at[1] - 300);
            PhoneHost.settle();
            widget.getLocationOnScreen(at);
        }
        press(at[0] + widget.getWidth() / 2, at[1] + widget.getHeight() / 3, 50);
        if (layout.basePage != null && layout.getRlAll().indexOfChild(layout.basePage) != -1) {
            return layout.basePage;
        }
        return layout.folderEditOverlay != null && layout.getRlAll().indexOfChild(layout.folderEditOverlay) != -1
                ? layout.folderEditOverlay.card : null;
    }

    static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = first(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static Bitmap shown(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    @Test
    public void eachWidgetInEditModeFlipsToItsOwnEditor() throws Exception {
        WorldClockItem oneCity = new WorldClockItem("City");
        oneCity.setStyle(1);
        widgetPage(new CalendarTheme(2, 2, "Calendar", 1), new ChatTheme(2, 2, "Battery", 2), new TimeTheme("Time"),
                new ClockTheme("Clock"), new MessageItem("Countdown"), new ConversationItem("Since"), new PhotoSlideshow("Photos"),
                new ContactList("Contacts"), new WorldClockItem("Cities"), oneCity, new DefaultItem(2, 2, "Weather", 3));
        Object[][] editors = {{AppPage.class, 2131886140}, {AlternatePage.class, 2131886136}, {AppPage.class, 2131886158},
            {SwitchablePage.class, 2131886122}, {SwitchablePage.class, 2131886204}, {ReminderView.class, 2131886208},
            {CityGridCard.class}, {ItemListCard.class}, {FourCitiesCard.class}, {LocationCard.class}, {WeatherCard.class}};
        for (int n = 0; n < editors.length; n++) {
            View editor = tapWidget(n);
            assertNotNull("widget " + n, editor);
            assertEquals(editors[n][0], editor.getClass());
            if (editor instanceof BasePage) {
                assertEquals(app.getString((Integer) editors[n][1]), ((BasePage) editor).titleView.getText().toString());
                ((BasePage) editor).close();
            } else {
                layout.folderEditOverlay.performClick();
            }
            PhoneHost.settle();
            assertTrue(layout.getRlAll().indexOfChild(editor) == -1 && editor.getParent() == null);
        }
    }

    @Test
    public void saveAppliesTheEditSavesItAndTheWidgetRedraws() throws Exception {
        widgetPage(new CalendarTheme(2, 2, "Calendar", 1), new ChatTheme(2, 2, "Battery", 2), new TimeTheme("Time"),
                new ClockTheme("Clock"), new MessageItem("Countdown"), new ConversationItem("Since"));
        for (int n = 0; n < 6; n++) {
            CardItemView widget = (CardItemView) layout.widgetPage.widgets.get(n);
            Bitmap before = shown(widget.icon);
            BasePage page = (BasePage) tapWidget(n);
            ColorAdapter colors = (ColorAdapter) page.recyclerView.getAdapter();
            int color = ((ItemInfo) colors.displayItems.get(3)).colors.color1;
            page.recyclerView.getChildAt(3).findViewById(com.dortanix.iphonelauncher.R.id.icon).performClick();
            assertFalse("not applied before Save", new Gson().toJson(widget.getApps()).contains("\"color1\":" + color));
            page.headerView.performClick();
            PhoneHost.settle();
            assertTrue(new Gson().toJson(widget.getApps()).contains("\"color1\":" + color));
            assertTrue(AppUtils.getPreferences(app).getString("page_widget", "").contains("\"color1\":" + color));
            assertFalse("widget " + n + " redrawn", before.sameAs(shown(widget.icon)));
        }
    }
}
