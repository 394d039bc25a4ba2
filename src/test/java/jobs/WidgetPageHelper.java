/*
 * Drives the home activity as a person would for the widget tests, under Robolectric. widgetPage
 * saves the given widgets as JSON in preferences, launches home and sets the home and layout
 * fields, so every other instance method must run after it. Each gesture sends synthetic touch
 * events through the window's decor view, idles the main looper between them, then settles.
 * pickAndCrop answers two activity results in order: the gallery chooser first, then uCrop.
 */
package jobs;

import static host.PhoneHost.first;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import app.dragdrop.HomeLayout;
import app.itemview.CardItemView;
import app.launcher.ui2.LockableScrollView;
import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.database.item.ItemDataSave;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.google.gson.Gson;
import com.yalantis.ucrop.UCrop;
import host.PhoneHost;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The home screen driven as a person does, for the widget jobs' tests: touches, the widget page, the gallery and uCrop. */
public abstract class WidgetPageHelper {
    final Application app = RuntimeEnvironment.getApplication();
    HomeActivity home;
    HomeLayout layout;

    /** The HOME start with these widgets saved on page 0, swiped to page 0 and put in edit mode (if any). */
    void widgetPage(WidgetItem... widgets) throws Exception {
        PhoneHost.installApps(app);
        ArrayList<ItemDataSave> saved = new ArrayList<>();
        for (WidgetItem widget : widgets) {
            ItemDataSave entry = new ItemDataSave();
            // Stores the widget in each public field whose declared type is exactly the widget's
            // runtime class. A widget whose class matches no field is saved as an empty entry.
            for (Field field : ItemDataSave.class.getFields()) {
                if (field.getType() == widget.getClass()) {
                    field.set(entry, widget);
                }
            }
            saved.add(entry);
        }
        // commit writes synchronously, so the activity launched next reads this list.
        AppUtils.getPreferences(app).edit().putString("page_widget", new Gson().toJson(saved)).commit();
        home = (HomeActivity) PhoneHost.launch(PhoneHost.startIntent(app, "home")).get();
        PhoneHost.settle();
        layout = home.homeView;
        if (widgets.length > 0) {
            // A rightward swipe shows page 0, and the 800 ms hold is a long press. The assertion
            // checks only the page.
            swipe(100, 650, 700);
            press(700, 215, 800);
            assertEquals(0, layout.currentPage);
        }
    }

    static void touch(Activity activity, int action, long down, float x, float y) {
        // Every event of one gesture shares the same down time, while the event time is now.
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
    }

    void press(float x, float y, long millis) throws Exception {
        long down = SystemClock.uptimeMillis();
        touch(home, MotionEvent.ACTION_DOWN, down, x, y);
        // Advancing the clock with the finger down lets long-press timers fire before the up
        // event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        touch(home, MotionEvent.ACTION_UP, down, x, y);
        PhoneHost.settle();
    }

    void swipe(float fromX, float toX, float y) throws Exception {
        long down = SystemClock.uptimeMillis();
        touch(home, MotionEvent.ACTION_DOWN, down, fromX, y);
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            // Ten moves 16 ms apart. For example, swipe(100, 650, 700) sends its fifth move at x =
            // 100 + 550 * 5 / 10 = 375.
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
        // A widget whose bottom is below y = 1200 is scrolled up by its top minus 300, so the top
        // lands near y = 300. A top at 1500 scrolls by 1200. The location is then read again.
        if (at[1] + widget.getHeight() > 1200) {
            first(layout.widgetPage, LockableScrollView.class).scrollBy(0, at[1] - 300);
            PhoneHost.settle();
            widget.getLocationOnScreen(at);
        }
        // Taps at the horizontal centre, a third of the way down, with a short 50 ms hold.
        press(at[0] + widget.getWidth() / 2, at[1] + widget.getHeight() / 3, 50);
        // The editor is basePage when it is attached, otherwise the folder overlay's card,
        // otherwise null.
        if (layout.basePage != null && layout.getRlAll().indexOfChild(layout.basePage) != -1) {
            return layout.basePage;
        }
        return layout.folderEditOverlay != null && layout.getRlAll().indexOfChild(layout.folderEditOverlay) != -1
                ? layout.folderEditOverlay.card : null;
    }

    static Bitmap shown(ImageView view) {
        // Throws ClassCastException if the drawable is not a BitmapDrawable.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /**
     * Answers the gallery and then uCrop as they would: a picked photo, then the file uCrop was
     * given.
     */
    String pickAndCrop(int galleryCode, int cropCode) throws Exception {
        PhoneHost.settle();
        IntentForResult gallery = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, gallery.intent.getAction());
        assertEquals(galleryCode, gallery.requestCode);
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        IntentForResult crop = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(cropCode, crop.requestCode);
        assertEquals(photo, crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        // The output Uri is taken from the crop request and sent back, so the returned path is the
        // file the code under test asked uCrop to write.
        Uri output = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        shadowOf(home).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        PhoneHost.settle();
        return output.getPath();
    }
}
