package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import app.itemview.AppIconView;
import app.itemview.BitmapFolderIconView;
import app.itemview.FolderIconView;
import app.itemview.SpinningIconView;
import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import host.PhoneHost;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowValueAnimator;

/** Live clock and calendar app icons on the home screen and in folders. */
@RunWith(RobolectricTestRunner.class)
public class LiveIconJobsTest {
    final Application app = RuntimeEnvironment.getApplication();

    /** The shown icon of the app with this label, in the shown views under root. */
    static AppIconView icon(View root, String label) {
        View text = PhoneHost.find(root, label);
        while (text != null && !(text instanceof AppIconView)) {
            text = (View) text.getParent();
        }
        return (AppIconView) text;
    }

    static Bitmap shown(AppIconView icon) {
        return ((BitmapDrawable) icon.icon.getDrawable()).getBitmap();
    }

    @Test
    public void clockAndCalendarIconsLiveOnHomeAndInFolders() throws Exception {
        PhoneHost.installApps(app);
        PhoneHost.installApp(app, "com.android.deskclock", "Clock", ApplicationInfo.FLAG_SYSTEM);
        PhoneHost.installApp(app, "com.android.calendar", "Calendar", ApplicationInfo.FLAG_SYSTEM);
        PhoneHost.installApp(app, "com.google.android.deskclock", "Google Clock", ApplicationInfo.FLAG_SYSTEM);
        PhoneHost.installApp(app, "com.google.android.calendar", "Google Calendar", ApplicationInfo.FLAG_SYSTEM);
        ActivityController<? extends Activity> controller = PhoneHost.launch(PhoneHost.startIntent(app, "home"));
        HomeActivity home = (HomeActivity) controller.get();
        PhoneHost.settle();
        View root = home.getWindow().getDecorView();
        SpinningIconView clock = (SpinningIconView) icon(root, "Clock");
        BitmapFolderIconView calendar = (BitmapFolderIconView) icon(root, "Calendar");
        int size = app.getResources().getDisplayMetrics().widthPixels * 15 / 100;
        assertTrue(shown(calendar).sameAs(LauncherUtils.createDrawableBitmap(size, app)));

        // The second hand turns once a minute, without end, while home is shown, and a finished
        // turn redraws the face for the new minute. (Robolectric ends an endless animation after
        // two turns, and the start's clock has passed those, so home is left and shown again.)
        // Showing home again also draws the calendar icon anew, for a new day.
        Bitmap day = shown(calendar);
        controller.pause().resume();
        assertNotSame(day, shown(calendar));
        assertTrue(clock.spinAnimator.isRunning());
        assertEquals(60000, clock.spinAnimator.getDuration());
        assertEquals(ValueAnimator.INFINITE, ((ShadowValueAnimator) Shadow.extract(clock.spinAnimator)).getActualRepeatCount());
        Bitmap face = shown(clock);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(360, clock.spinImage.getRotation(), 0);
        assertNotSame(face, shown(clock));

        FolderIconView folder = (FolderIconView) icon(root, "Google");
        int[] at = new int[2];
        folder.icon.getLocationOnScreen(at);
        long down = SystemClock.uptimeMillis();
        WidgetPageHelper.touch(home, MotionEvent.ACTION_DOWN, down, at[0] + 10, at[1] + 10);
        WidgetPageHelper.touch(home, MotionEvent.ACTION_UP, down, at[0] + 10, at[1] + 10);
        PhoneHost.settle();
        View folderView = (View) home.homeView.folderView;
        assertNotNull(folderView.getParent());
        assertTrue(icon(folderView, "Google Clock") instanceof SpinningIconView);
        assertTrue(icon(folderView, "Google Calendar") instanceof BitmapFolderIconView);
        assertTrue(shown(icon(folderView, "Google Calendar")).sameAs(LauncherUtils.createDrawableBitmap(size, app)));
    }
}
