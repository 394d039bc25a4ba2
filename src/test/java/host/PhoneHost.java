package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.IncrementalStatesInfo;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherActivityInfoInternal;
import android.content.pm.LauncherApps;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.AlarmClock;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * The phone that the app runs on here: Robolectric boots the app from its manifest (the
 * Application, then the launcher activity, the HOME activity or a named one), with a few launchable
 * apps installed. It follows each activity of this app that a screen starts, prints each screen's
 * activity with its texts and views, and saves a screenshot of it under target/screens.
 *
 * <p>Run it with {@code mvn -Pstart test} (see the README): {@code -Dstart.at=home} or
 * {@code -Dstart.at=<activity class>} picks the start, {@code -Dstart.tap="text|text"} taps the
 * views showing those texts, in order, as they appear.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneLauncherApps.class)
public class PhoneHost {
    /** Launchable apps that the phone has besides the launcher: package and label. */
    static final String[][] APPS = {
        {"com.android.chrome", "Chrome"}, {"com.google.android.gm", "Gmail"},
        {"com.google.android.apps.maps", "Maps"}, {"com.android.camera", "Camera"},
        {"com.android.dialer", "Phone"}, {"com.android.mms", "Messages"},
        {"com.android.calculator2", "Calculator"}, {"com.example.notes", "Notes"}};

    /**
     * The phone's own screens for what the app asks of the system or of other apps: package,
     * action, and the data scheme or type that each takes.
     */
    static final String[][] SCREENS = {
        {"android", Intent.ACTION_CHOOSER, null},
        // The permission screen, under the package that Robolectric's PackageManager names for it.
        {"org.robolectric.permissioncontroller", PackageManager.ACTION_REQUEST_PERMISSIONS, null},
        {"com.android.settings", Settings.ACTION_APPLICATION_DETAILS_SETTINGS, "package"},
        {"com.android.settings", Settings.ACTION_HOME_SETTINGS, null},
        {"com.android.settings", Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, null},
        {"com.android.settings", Settings.ACTION_ACCESSIBILITY_SETTINGS, null},
        {"com.android.settings", Settings.ACTION_LOCATION_SOURCE_SETTINGS, null},
        {"com.android.settings", Settings.ACTION_BATTERY_SAVER_SETTINGS, null},
        {"com.android.settings", AppWidgetManager.ACTION_APPWIDGET_BIND, null},
        {"com.android.packageinstaller", Intent.ACTION_DELETE, "package"},
        {"com.android.documentsui", Intent.ACTION_GET_CONTENT, "image/*"},
        {"com.google.android.apps.photos", Intent.ACTION_PICK, "image/*"},
        {"com.google.android.googlequicksearchbox", RecognizerIntent.ACTION_RECOGNIZE_SPEECH, null},
        {"com.android.chrome", Intent.ACTION_VIEW, "http"},
        {"com.android.chrome", Intent.ACTION_VIEW, "https"},
        {"com.android.vending", Intent.ACTION_VIEW, "market"},
        {"com.android.contacts", Intent.ACTION_VIEW, "content"},
        {"com.android.contacts", Intent.ACTION_SEARCH, ContactsContract.Contacts.CONTENT_TYPE},
        {"com.android.dialer", Intent.ACTION_DIAL, "tel"},
        {"com.android.mms", Intent.ACTION_VIEW, "sms"},
        {"com.android.deskclock", AlarmClock.ACTION_SHOW_ALARMS, null}};

    static final int MAX_SCREENS = 12;

    /** The phone's own wallpaper, drawn behind a window that shows it. */
    static final int WALLPAPER = 0xff2a4d7a;

    public static void main(String[] args) {
        Result result = new JUnitCore().run(PhoneHost.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        installApps(app);
        List<String> steps = new ArrayList<>();
        String stepOption = System.getProperty("start.tap", "");
        if (!stepOption.isEmpty()) {
            steps.addAll(Arrays.asList(stepOption.split("\\|")));
        }
        File screens = new File("target/screens");
        screens.mkdirs();
        for (File old : screens.listFiles()) {
            old.delete();
        }
        Deque<ActivityController<? extends Activity>> backStack = new ArrayDeque<>();
        ActivityController<? extends Activity> current = launch(startIntent(app, System.getProperty("start.at", "launcher")));
        for (int screen = 1; current != null && screen <= MAX_SCREENS; screen++) {
            settle();
            while (!steps.isEmpty() && act(current, steps.get(0))) {
                steps.remove(0);
                settle();
            }
            show(current.get(), new File(screens, screen + "-" + current.get().getClass().getSimpleName() + ".png"));
            Intent next = nextOwnActivity(app);
            if (next != null) {
                current.pause().stop();
                if (current.get().isFinishing()) {
                    current.destroy();
                } else {
                    backStack.push(current);
                }
                current = launch(next);
            } else if (current.get().isFinishing() && !backStack.isEmpty()) {
                current = back(current, backStack.pop());
            } else {
                current = null;
            }
        }
    }

    /** The finished activity hands its result to the one below it, which comes back on screen. */
    static ActivityController<? extends Activity> back(ActivityController<? extends Activity> finished,
            ActivityController<? extends Activity> below) {
        finished.pause().stop().destroy();
        try {
            shadowOf(below.get()).receiveResult(finished.getIntent(), shadowOf(finished.get()).getResultCode(),
                    shadowOf(finished.get()).getResultIntent());
        } catch (RuntimeException notForResult) {
            // It was started without asking for a result.
        }
        return below.restart().resume();
    }

    /** The launcher's MAIN/LAUNCHER or MAIN/HOME intent as the manifest resolves it, or a named activity. */
    public static Intent startIntent(Context context, String at) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (at.equals("launcher")) {
            return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        if (at.equals("home")) {
            intent.addCategory(Intent.CATEGORY_HOME).setPackage(context.getPackageName());
            ResolveInfo home = context.getPackageManager().resolveActivity(intent, 0);
            return intent.setClassName(context, home.activityInfo.name);
        }
        return intent.setClassName(context, at.startsWith(".") ? context.getPackageName() + at : at);
    }

    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> activity = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(activity, intent).setup();
    }

    /** The next activity of this app that was started; others (system screens) are printed and passed by. */
    public static Intent nextOwnActivity(Application app) {
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            ComponentName component = next.getComponent();
            if (component != null && component.getPackageName().equals(app.getPackageName())) {
                return next;
            }
            System.out.println("  started outside the app: " + next);
        }
        return null;
    }

    /** Runs the main looper and lets the app's own threads finish, moving the clock on a few seconds. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(40);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        }
    }

    /**
     * One step of the person's: a tap on the view showing a text, "hold:text" (a long press),
     * "swipe:left", "swipe:right", "swipe:up" or "swipe:down" (across the screen), "type:text" (into
     * the focused field), "back" or "home"; false when the screen doesn't offer it yet.
     */
    static boolean act(ActivityController<? extends Activity> controller, String step) {
        Activity activity = controller.get();
        View window = window(activity);
        float width = window.getWidth();
        float height = window.getHeight();
        if (step.equals("back")) {
            activity.onBackPressed();
        } else if (step.equals("home")) {
            Intent home = startIntent(activity, "home");
            if (activity.getComponentName().equals(home.getComponent())) {
                controller.newIntent(home);
            } else {
                activity.startActivity(home);
            }
        } else if (step.startsWith("swipe:")) {
            String way = step.substring(6);
            float fromX = way.equals("left") ? width * 0.85f : way.equals("right") ? width * 0.15f : width / 2;
            float fromY = way.equals("up") ? height * 0.8f : way.equals("down") ? height * 0.3f : height / 2;
            float toX = way.equals("left") ? width * 0.15f : way.equals("right") ? width * 0.85f : width / 2;
            float toY = way.equals("up") ? height * 0.2f : way.equals("down") ? height * 0.8f : height / 2;
            touch(window, fromX, fromY, toX, toY, 300);
        } else if (step.startsWith("type:")) {
            View field = activity.getCurrentFocus() instanceof EditText ? activity.getCurrentFocus() : field(window);
            if (field == null) {
                return false;
            }
            ((EditText) field).setText(step.substring(5));
        } else {
            boolean hold = step.startsWith("hold:");
            View view = find(window, hold ? step.substring(5) : step);
            if (view == null) {
                return false;
            }
            press(window, view, hold ? 1000 : 80);
        }
        System.out.println("  " + step);
        return true;
    }

    /** Touches the view on top whose text is the given one, as a finger does; false when the screen has none. */
    public static boolean tap(Activity activity, String text) {
        View window = window(activity);
        View view = find(window, text);
        if (view == null) {
            return false;
        }
        press(window, view, 80);
        return true;
    }

    /** The first text field that shows on the screen. */
    static View field(View view) {
        if (view instanceof EditText && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = field(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The window on top: the latest dialog while it shows, else the activity's. */
    static View window(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    static void press(View window, View view, long millis) {
        if (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent(); // a label: the finger lands on the item that it names
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        touch(window, x, y, x, y, millis);
    }

    /** A finger put down at one point, moved to the other over the given time, and lifted. */
    static void touch(View window, float fromX, float fromY, float toX, float toY, long millis) {
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int step = 1; step <= 10; step++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 10));
            float x = fromX + (toX - fromX) * step / 10;
            float y = fromY + (toY - fromY) * step / 10;
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE, x, y, 0));
        }
    }

    /**
     * The view showing the text that lies on top, as a finger finds it (on the screen, drawn last);
     * else the first one off the screen (scrolled away); or null.
     */
    public static View find(View view, String text) {
        View onTop = find(view, text, true);
        return onTop != null ? onTop : find(view, text, false);
    }

    static View find(View view, String text, boolean onTop) {
        if (view.getVisibility() != View.VISIBLE || onTop && (view.getAlpha() == 0 || !view.getGlobalVisibleRect(new Rect()))) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(onTop ? group.getChildCount() - 1 - i : i), text, onTop);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view of the class in the tree under view, or null. */
    public static <T extends View> T first(View view, Class<T> type) {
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

    static void show(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        print(root, "  ");
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if ((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SHOW_WALLPAPER) != 0) {
                canvas.drawColor(WALLPAPER);
            }
            root.draw(canvas);
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screenshot: " + png);
        }
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() >>> 24 == 0x7f || view.getId() >>> 24 == 0x01) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        } else if (view.getId() > 0) {
            line.append(" #").append(view.getId());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * Installs the launchable apps in the package manager, and lists them in LauncherApps with this
     * launcher's own, as a phone has them. Like a phone, it has a primary storage volume and
     * refuses to start an activity that nothing declares.
     */
    public static void installApps(Context context) {
        shadowOf((Application) context.getApplicationContext()).checkActivities(true);
        File storage = Environment.getExternalStorageDirectory();
        new File(storage, Environment.DIRECTORY_DOWNLOADS).mkdirs();
        shadowOf(context.getSystemService(StorageManager.class)).addStorageVolume(new StorageVolumeBuilder(
                "primary", storage, "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).build());
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        list(context, (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE),
                context.getPackageManager().resolveActivity(launcher, 0).activityInfo);
        for (String[] app : APPS) {
            installApp(context, app[0], app[1], 0);
        }
        for (String[] screen : SCREENS) {
            ComponentName component = new ComponentName(screen[0], screen[0] + "." + screen[1].substring(screen[1].lastIndexOf('.') + 1));
            shadowOf(context.getPackageManager()).addActivityIfNotPresent(component).exported = true;
            boolean type = screen[2] != null && screen[2].contains("/");
            IntentFilter filter = type ? IntentFilter.create(screen[1], screen[2]) : new IntentFilter(screen[1]);
            filter.addCategory(Intent.CATEGORY_DEFAULT);
            if (screen[2] != null && !type) {
                filter.addDataScheme(screen[2]);
            }
            shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
        }
    }

    /** Installs one launchable app (its ApplicationInfo flags given), in the package manager and LauncherApps. */
    public static ActivityInfo installApp(Context context, String packageName, String label, int flags) {
        return installApp(context, packageName, packageName + ".MainActivity", label, flags);
    }

    /** As above, with the launcher activity's class name; a second call adds a second activity. */
    public static ActivityInfo installApp(Context context, String packageName, String className, String label, int flags) {
        ApplicationInfo applicationInfo = new ApplicationInfo();
        applicationInfo.packageName = packageName;
        applicationInfo.nonLocalizedLabel = label;
        applicationInfo.enabled = true;
        applicationInfo.flags = flags;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.applicationInfo = applicationInfo;
        shadowOf(context.getPackageManager()).installPackage(packageInfo);
        ComponentName component = new ComponentName(packageName, className);
        ActivityInfo activityInfo = shadowOf(context.getPackageManager()).addActivityIfNotPresent(component);
        activityInfo.nonLocalizedLabel = label;
        activityInfo.applicationInfo = applicationInfo;
        activityInfo.exported = true;
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
        list(context, (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE), activityInfo);
        return activityInfo;
    }

    static void list(Context context, LauncherApps launcherApps, ActivityInfo activityInfo) {
        LauncherActivityInfoInternal internal = new LauncherActivityInfoInternal(
                activityInfo, new IncrementalStatesInfo(false, 1f, 0L), Process.myUserHandle());
        LauncherActivityInfo info = ReflectionHelpers.callConstructor(LauncherActivityInfo.class,
                ClassParameter.from(Context.class, context),
                ClassParameter.from(LauncherActivityInfoInternal.class, internal));
        shadowOf(launcherApps).addActivity(Process.myUserHandle(), info);
    }
}
