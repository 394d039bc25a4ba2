/*
 * Runs the launcher's settings screens under Robolectric and checks what each choice stores in the
 * shared preferences, which broadcast it sends and which activity it starts. Most tests open the
 * hub through hub(), which first launches the home screen and taps the launcher's own icon there.
 * Changes reach the launcher as broadcasts with the CHANGE action, and sent(code) picks them out
 * by their data_id_notification extra; the tests read code 0 after hiding an app, 1 after a
 * rename, 2 after an icon change, 3 after a category, 4 after a size, 5 after the theme, 6 after
 * the label colour, 7 after the navigation bar and 8 after the style switch. Activities that a
 * screen starts are only recorded, so tests launch the next screen themselves.
 */
package jobs;

import static host.PhoneHost.first;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import app.settings.SettingsDialog;
import com.bumptech.glide.e_2;
import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.p019ui.ActivityApplyTheme;
import com.dortanix.iphonelauncher.p019ui.language.LanguageActivity;
import com.dortanix.iphonelauncher.p019ui.layout.ActivityChangeLayout;
import com.dortanix.iphonelauncher.p019ui.main.MainActivity;
import com.dortanix.iphonelauncher.p019ui.main.meme.DoubleTapActivity;
import com.dortanix.iphonelauncher.p019ui.main.meme.HideNavigationActivity;
import com.dortanix.iphonelauncher.p019ui.main.meme.IntroActivity;
import com.dortanix.iphonelauncher.p019ui.main.meme.NavigationService;
import com.dortanix.iphonelauncher.p019ui.main.meme.SwitchView;
import com.dortanix.iphonelauncher.p019ui.main.meme.UtilitiesActivity;
import com.dortanix.iphonelauncher.p019ui.main.meme.WallpaperActivity;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import com.flask.colorpicker.ColorPickerView;
import com.sun.net.httpserver.HttpServer;
import com.yalantis.ucrop.UCrop;
import host.PhoneHost;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The jobs of the settings app. Accepting the policy, the seeded widget page and the splash
 * path on to the intro is host.StartTest.launcherIconLeadsThroughThePolicyToTheIntro.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
    /**
     * Action of every settings broadcast that sent() counts.
     */
    static final String CHANGE = "com.dortanix.iphonelauncher.setting_change";
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences the screens use, so values a screen saves can be asserted directly and
     * values put here before launch are seen by the screens.
     */
    final SharedPreferences prefs = AppUtils.getPreferences(app);

    /**
     * The home screen runs and hands its apps to the settings app when the launcher's own icon is
     * tapped; then the hub opens.
     */
    MainActivity hub() throws Exception {
        PhoneHost.installApps(app);
        HomeActivity home = (HomeActivity) PhoneHost.launch(PhoneHost.startIntent(app, "home")).get();
        PhoneHost.settle();
        // tap returns whether it found the label, so the test fails here if home shows no Launcher
        // icon.
        assertTrue(PhoneHost.tap(home, "Launcher"));
        PhoneHost.settle();
        // Robolectric records a started activity without running it, so the hub is launched by
        // hand.
        MainActivity hub = (MainActivity) PhoneHost.launch(new Intent(app, MainActivity.class)).get();
        PhoneHost.settle();
        return hub;
    }

    /** Taps the view showing the text, in the latest dialog while one is up, else in the activity. */
    static void tap(Activity activity, String text) throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog wins over the activity, so a label present in both is found in the
        // dialog.
        View root = (dialog != null && dialog.isShowing() ? dialog.getWindow() : activity.getWindow()).getDecorView();
        View view = PhoneHost.find(root, text);
        assertNotNull(text, view);
        // The found view is often a label inside a clickable row; the loop climbs to the first
        // clickable ancestor and stops at the top view if none is clickable.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        // performClick calls the click listener directly, without touch events.
        view.performClick();
        PhoneHost.settle();
    }

    /** A finger put down and lifted at x, y of the view; with a move to x2 in between when x2 differs. */
    static void touch(View view, float x, float x2, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // With x2 equal to x, no move is sent and the gesture is a plain tap; otherwise one move
        // at 50 ms drags to x2, and the lift happens there at 100 ms.
        if (x2 != x) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x2, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x2, y, 0));
    }

    /** The row of a settings list that shows the label. */
    static ViewGroup row(Activity activity, String label) {
        // The label's direct parent is taken as the row, so the label must sit right inside it.
        return (ViewGroup) PhoneHost.find(activity.getWindow().getDecorView(), label).getParent();
    }

    /** The setting_change broadcasts sent so far with the given code. */
    List<Intent> sent(int code) {
        List<Intent> found = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            // Broadcasts without the extra read as -1 and never match the codes 0 to 8 used here.
            if (CHANGE.equals(intent.getAction()) && intent.getIntExtra("data_id_notification", -1) == code) {
                found.add(intent);
            }
        }
        return found;
    }

    String started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Class name for an explicit intent, else the action and data joined by a space; with no
        // data the text ends in null, as in the home settings entry. Each call removes the start
        // it reports.
        return intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getDataString();
    }

    @Test
    public void introPagesLeadToTheLanguageChoice() throws Exception {
        IntroActivity intro = (IntroActivity) PhoneHost.launch(new Intent(app, IntroActivity.class)).get();
        PhoneHost.settle();
        ViewPager pager = intro.findViewById(R.id.view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(pager.getChildCount() > 0);
        // The first button is found by its string resource and the second by its literal text; the
        // two taps bring the pager from page 0 to page 2, the last of three.
        tap(intro, app.getString(R.string.label_next));
        tap(intro, "NEXT >");
        assertEquals(2, pager.getCurrentItem());
        // The last page's button starts the language screen and finishes the intro.
        tap(intro, "GET START >");
        assertEquals(LanguageActivity.class.getName(), started());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void chosenLanguageIsSavedAppliedAndOpensTheHub() throws Exception {
        Activity languages = PhoneHost.launch(new Intent(app, LanguageActivity.class)).get();
        PhoneHost.settle();
        try {
            // Choosing Spanish and pressing Done saves es, switches the app's configuration locale
            // and opens the hub.
            tap(languages, app.getString(R.string.lb_espanol));
            tap(languages, app.getString(R.string.done));
            assertEquals("es", prefs.getString("set_language", ""));
            assertEquals("es", app.getResources().getConfiguration().locale.getLanguage());
            assertEquals(MainActivity.class.getName(), started());
        } finally {
            // Resets the JVM default locale so a language applied in this test does not carry into
            // the tests that follow.
            Locale.setDefault(Locale.US);
        }
    }

    /**
     * The +es qualifier runs this test on a device set to Spanish, so the list shows Spanish in
     * its first row and Done alone saves es.
     */
    @Test
    @Config(qualifiers = "+es")
    public void deviceLanguageIsPreselectedAndSavedAsShown() throws Exception {
        Activity languages = PhoneHost.launch(new Intent(app, LanguageActivity.class)).get();
        PhoneHost.settle();
        try {
            RecyclerView list = languages.findViewById(R.id.recycler_view);
            assertEquals(app.getString(R.string.lb_espanol), ((TextView) PhoneHost.find(list.getChildAt(0), app.getString(R.string.lb_espanol))).getText());
            tap(languages, app.getString(R.string.done));
            assertEquals("es", prefs.getString("set_language", ""));
        } finally {
            Locale.setDefault(Locale.US);
        }
    }

    @Test
    public void hubButtonsOpenTheirScreensAndBackClosesThenAsksToExit() throws Exception {
        MainActivity hub = hub();
        // Each entry pairs a button label with what started() must return, a class name or an
        // action with its data; the label doubles as the assertion message, naming the failing
        // button.
        String[][] opens = {
            {"Set as default launcher", Settings.ACTION_HOME_SETTINGS + " null"},
            {"Allow notification badges", Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS + " null"},
            {"Utilities", UtilitiesActivity.class.getName()},
            {"Double tap to lock", DoubleTapActivity.class.getName()},
            {"Wallpapers", WallpaperActivity.class.getName()},
            {"Change layout", ActivityChangeLayout.class.getName()},
            {"More apps", Intent.ACTION_VIEW + " market://search?q=pub:Sample+Studio"},
            {"Website", Intent.ACTION_VIEW + " https://samplestudio.example"}};
        for (String[] button : opens) {
            tap(hub, button[0]);
            assertEquals(button[0], button[1], started());
        }
        // Share and privacy open a confirmation dialog first; its btn_ok leads on, starting a
        // chooser for share and closing the dialog for privacy.
        tap(hub, "Share app");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        tap(hub, "Privacy policy");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tap(hub, "Rate us");
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.ratingBar)).setRating(5);
        // A five-star rating sent with btnRate opens the store page for this package and closes
        // the dialog.
        rate.findViewById(R.id.btnRate).performClick();
        assertEquals(Intent.ACTION_VIEW + " market://details?id=" + app.getPackageName(), started());
        assertFalse(rate.isShowing());

        tap(hub, "Change icon");
        // The first back press removes the icon screen that Change icon attached to rootLayout;
        // the second, with nothing on top, asks to exit.
        hub.onBackPressed();
        PhoneHost.settle();
        assertEquals(-1, hub.rootLayout.indexOfChild(hub.introView));
        hub.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        // Yes in the exit dialog starts the home category intent and finishes the hub.
        exit.findViewById(R.id.btnYes).performClick();
        PhoneHost.settle();
        assertTrue(shadowOf(app).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(hub.isFinishing());
    }

    @Test
    public void restartLauncherSetsTheRelaunchAndEndsTheProcess() throws Exception {
        MainActivity hub = hub();
        tap(hub, "Restart launcher");
        // The current security manager is kept so it can be restored whatever the click does.
        SecurityManager before = System.getSecurityManager();
        final int[] exits = {0};
        // Installed only around the click: checkExit turns System.exit into a counted
        // SecurityException so the test JVM keeps running, while the empty checkPermission lets
        // every other check pass.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exits[0]++;
                throw new SecurityException("exit " + status);
            }
        });
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        } finally {
            System.setSecurityManager(before);
        }
        // Exactly one exit attempt was made by the confirm button.
        assertEquals(1, exits[0]);
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // The app schedules an alarm whose PendingIntent reopens HomeActivity; the shadow reads
        // the intent saved in it.
        assertEquals(HomeActivity.class.getName(), shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent().getComponent().getClassName());
        assertTrue(hub.isFinishing());
    }

    @Test
    public void layoutChangesAreSavedAndSentThenThemeIsAppliedBackToTheHub() throws Exception {
        // Light at day and dark at night, so that turning the automatic theme on changes nothing.
        prefs.edit().putBoolean("theme_launcher", LauncherUtils.isDaytime()).apply();
        MainActivity hub = hub();
        tap(hub, "Change layout");
        // Change layout is started for a result from the hub; its intent is launched by hand and
        // kept so the result can be delivered later.
        Intent open = shadowOf(hub).getNextStartedActivityForResult().intent;
        ActivityChangeLayout layout = (ActivityChangeLayout) PhoneHost.launch(open).get();
        PhoneHost.settle();
        View iconSize = layout.findViewById(123);
        View labelSize = layout.findViewById(124);
        // iconSize is dragged from its centre to its right end and labelSize from its centre to
        // its left end; the saved values land at 17 and 2.5, and the last code-4 broadcast carries
        // 2.5 because the label drag came second.
        touch(iconSize, iconSize.getWidth() / 2f, iconSize.getWidth(), iconSize.getHeight() / 2f);
        touch(labelSize, labelSize.getWidth() / 2f, 0, labelSize.getHeight() / 2f);
        assertEquals(17f, prefs.getFloat("icon_size", 0), 0.01f);
        assertEquals(2.5f, prefs.getFloat("label_size", 0), 0.01f);
        List<Intent> sizes = sent(4);
        assertEquals(2.5f, sizes.get(sizes.size() - 1).getFloatExtra("data_show_app", 0), 0.01f);

        SettingsDialog settings = first(layout.getWindow().getDecorView(), SettingsDialog.class);
        settings.colorPreview.performClick();
        PhoneHost.settle();
        AlertDialog colours = (AlertDialog) ShadowDialog.getLatestDialog();
        View wheel = first(colours.getWindow().getDecorView(), ColorPickerView.class);
        // A touch at 90% of the wheel's width, half-way down, picks a colour off its centre;
        // confirming saves it and sends one code-6 broadcast, and the check only requires the
        // colour to be neither 0 nor white.
        touch(wheel, wheel.getWidth() * 0.9f, wheel.getWidth() * 0.9f, wheel.getHeight() / 2f);
        colours.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        PhoneHost.settle();
        int colour = prefs.getInt("color_label", 0);
        assertTrue(colour != 0 && colour != Color.WHITE);
        assertEquals(1, sent(6).size());

        View notch = first(settings, SwitchView.class);
        // A touch at (5, 5) flips the notch switch on.
        touch(notch, 5, 5, 5);
        PhoneHost.settle();
        assertTrue(prefs.getBoolean("view_notch", false));
        tap(layout, "Dark");
        assertFalse(layout.isFinishing());
        // The switch animates as it is drawn; it takes touches again once at rest.
        Canvas frame = new Canvas(Bitmap.createBitmap(notch.getWidth(), notch.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 40; i++) {
            notch.draw(frame);
        }
        touch(notch, 5, 5, 5);
        PhoneHost.settle();
        assertFalse(prefs.getBoolean("view_notch", true));
        // This second Dark tap turns the launcher theme off, sends one code-5 broadcast and
        // finishes the screen, unlike the first.
        tap(layout, "Dark");
        assertFalse(AppUtils.isLauncherThemeEnabled(app));
        assertEquals(1, sent(5).size());
        assertTrue(layout.isFinishing());

        // Returning RESULT_OK to the hub finishes it and starts ActivityApplyTheme, which in turn
        // starts the hub again.
        shadowOf(hub).receiveResult(open, Activity.RESULT_OK, null);
        assertTrue(hub.isFinishing());
        assertEquals(ActivityApplyTheme.class.getName(), started());
        PhoneHost.launch(new Intent(app, ActivityApplyTheme.class));
        PhoneHost.settle();
        assertEquals(MainActivity.class.getName(), started());
    }

    @Test
    public void changedIconsAreSavedAndSentFromStockStyleAndCroppedPhoto() throws Exception {
        MainActivity hub = hub();
        tap(hub, "Change icon");
        // The icon screen lists nine apps, one row each.
        assertEquals(9, hub.introView.adapter.getItemCount());
        // The view with id 125 in the Calculator row sends the first code-2 broadcast, naming the
        // package and a file path that now exists.
        row(hub, "Calculator").findViewById(125).performClick();
        PhoneHost.settle();
        Intent reset = sent(2).get(0);
        assertEquals("com.android.calculator2", reset.getStringExtra("data_pkg"));
        assertTrue(new File(reset.getStringExtra("data_show_app")).exists());

        row(hub, "Calculator").findViewById(123).performClick();
        PhoneHost.settle();
        ViewGroup styles = first(hub.introView.banner, RecyclerView.class);
        // Picking the first stock style sends a second code-2 broadcast with data_icon_change 1.
        styles.getChildAt(0).performClick();
        PhoneHost.settle();
        assertEquals(1, sent(2).get(1).getIntExtra("data_icon_change", -1));

        row(hub, "Calculator").findViewById(123).performClick();
        PhoneHost.settle();
        // The option named by this string resource starts a pick for a result with request code 3.
        tap(hub, app.getString(2131886305));
        ShadowActivity.IntentForResult pick = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(3, pick.requestCode);
        // A solid red 50 by 50 PNG in the cache dir is returned as the picked image.
        File photo = new File(app.getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(hub).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // The pick result starts the uCrop screen with request code 69; its output URI says where
        // the cropped file is expected.
        ShadowActivity.IntentForResult crop = shadowOf(hub).getNextStartedActivityForResult();
        assertEquals(69, crop.requestCode);
        Uri cropped = crop.intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        // Writing an image to that path and returning the URI completes the crop the way the crop
        // library reports it.
        try (FileOutputStream out = new FileOutputStream(cropped.getPath())) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        shadowOf(hub).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, cropped));
        PhoneHost.settle();
        Intent custom = sent(2).get(2);
        assertEquals(0, custom.getIntExtra("data_icon_change", -1));
        // JPEG is lossy, so the centre pixel is checked against bounds, red above 240 and green
        // below 16, rather than equal to pure red.
        int pixel = BitmapFactory.decodeFile(custom.getStringExtra("data_show_app")).getPixel(25, 25);
        assertTrue(Color.red(pixel) > 240 && Color.green(pixel) < 16);
    }

    @Test
    public void renamedAppIsShownAndSent() throws Exception {
        MainActivity hub = hub();
        tap(hub, "Choose an app");
        // The overlay's first row is Calculator, whose label is the row's third child.
        assertEquals("Calculator", ((TextView) ((ViewGroup) hub.overlayView.recyclerView.getChildAt(0)).getChildAt(2)).getText().toString());
        // The view with id 123 in that row opens the rename dialog, whose text field takes the new
        // name.
        row(hub, "Calculator").findViewById(123).performClick();
        PhoneHost.settle();
        Dialog input = ShadowDialog.getLatestDialog();
        EditText field = first(input.getWindow().getDecorView(), EditText.class);
        field.setText("Sums");
        // Save is found in the dialog, which tap prefers while it shows; the code-1 broadcast
        // carries the new label and the package, and the list shows the new label.
        tap(hub, app.getString(R.string.save));
        Intent renamed = sent(1).get(0);
        assertEquals("Sums", renamed.getStringExtra("data_show_app"));
        assertEquals("com.android.calculator2", renamed.getStringExtra("data_pkg"));
        assertNotNull(PhoneHost.find(hub.overlayView, "Sums"));
    }

    @Test
    public void hiddenAppAndNewCategoryAreSentAndSaved() throws Exception {
        MainActivity hub = hub();
        tap(hub, "Hide apps");
        ((ViewGroup) row(hub, "Calculator")).getChildAt(0).performClick();
        PhoneHost.settle();
        // Clicking the first child of the Calculator row hides it: the code-0 broadcast has
        // data_show_app false, and the package is added to the hide_apps preference.
        Intent hidden = sent(0).get(0);
        assertFalse(hidden.getBooleanExtra("data_show_app", true));
        assertTrue(prefs.getString("hide_apps", "").contains("com.android.calculator2"));
        // Back leaves the hide screen so the hub's App categories button can be reached.
        hub.onBackPressed();
        PhoneHost.settle();

        tap(hub, "App categories");
        tap(hub, "Chrome");
        // The two taps by string resource complete the choice for Chrome; the code-3 broadcast
        // carries category 0, with -3 as a default so a missing extra cannot pass as 0.
        tap(hub, app.getString(2131886306));
        tap(hub, app.getString(2131886212));
        Intent category = sent(3).get(0);
        assertEquals(0, category.getIntExtra("data_show_app", -3));
        // The saved category list is JSON text; the check looks for Chrome's entry with its
        // package, class name and category 0.
        assertTrue(prefs.getString("all_category", "").contains("{\"pkg\":\"com.android.chrome\",\"className\":\"com.android.chrome.MainActivity\",\"category\":0}"));
    }

    @Test
    public void utilitiesAreSavedAndSent() throws Exception {
        UtilitiesActivity utilities = (UtilitiesActivity) PhoneHost.launch(new Intent(app, UtilitiesActivity.class)).get();
        PhoneHost.settle();
        // Each click toggles its setting: the style turns on and sends one code-8 broadcast, and
        // vibrate turns off.
        utilities.findViewById(R.id.cl_phone_8).performClick();
        utilities.findViewById(R.id.cl_vibrate).performClick();
        assertTrue(prefs.getBoolean("style_phone_8", false));
        assertEquals(1, sent(8).size());
        assertFalse(prefs.getBoolean("settings_vibrate", true));
        // The hide-navigation screen is started rather than toggled here, so it is launched by
        // hand; its compact check box saves show_navigation_bar false and sends one code-7
        // broadcast.
        utilities.findViewById(R.id.cl_hide_navigation).performClick();
        assertEquals(HideNavigationActivity.class.getName(), started());
        Activity navigation = PhoneHost.launch(new Intent(app, HideNavigationActivity.class)).get();
        navigation.findViewById(R.id.check_compact).performClick();
        assertFalse(prefs.getBoolean("show_navigation_bar", true));
        assertEquals(1, sent(7).size());
        utilities.findViewById(R.id.cl_reset_language).performClick();
        Intent language = shadowOf(app).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), language.getComponent().getClassName());
        // The language screen opened from utilities carries key_first false.
        assertFalse(language.getBooleanExtra("key_first", true));
    }

    @Test
    public void doubleTapAsksForTheServiceThenLocksTheScreenThroughIt() throws Exception {
        Activity doubleTap = PhoneHost.launch(new Intent(app, DoubleTapActivity.class)).get();
        PhoneHost.settle();
        View toggle = doubleTap.findViewById(R.id.switch_view);
        // Turning the toggle on saves double_click and starts the accessibility settings, where
        // the user can enable the service that locks the screen.
        touch(toggle, 5, 5, 5);
        assertTrue(prefs.getBoolean("double_click", false));
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS + " null", started());

        // The user turns the service on in the accessibility settings; the system connects it.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED, 1);
        // Both secure settings name this package's service, in package/class form, as enabled
        // before the service is created and connected.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
                app.getPackageName() + "/" + NavigationService.class.getName());
        NavigationService service = Robolectric.setupService(NavigationService.class);
        service.onServiceConnected();

        PhoneHost.installApps(app);
        HomeActivity home = (HomeActivity) PhoneHost.launch(PhoneHost.startIntent(app, "home")).get();
        PhoneHost.settle();
        View page = home.homeView;
        float x = page.getWidth() / 2f;
        float y = page.getHeight() * 0.6f;
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            // Four events 60 ms apart at one point, down at 0, up at 60, down at 120 and up at
            // 180, form a double tap at mid-width and 60% of the page's height.
            page.dispatchTouchEvent(MotionEvent.obtain(t, t + 60 * i, actions[i], x, y, 0));
        }
        PhoneHost.settle();
        // The double tap reached the connected service, which performed one lock-screen global
        // action.
        assertEquals(Arrays.asList(AccessibilityService.GLOBAL_ACTION_LOCK_SCREEN), shadowOf(service).getGlobalActionsPerformed());
    }

    @Test
    public void wallpaperListFromTheServerIsShownPreviewedAndSet() throws Exception {
        // Port 0 lets the system choose a free port; base is built from the port actually bound,
        // so the JSON links point back at this server.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The list holds one wallpaper, whose full image and thumbnail are served below as solid
        // blue and green PNGs.
        serve(server, "/list.json", ("[{\"url\":\"" + base + "/wall.png\",\"thumb\":\"" + base + "/thumb.png\"}]").getBytes("UTF-8"));
        serve(server, "/wall.png", png(Color.BLUE, 90, 160));
        serve(server, "/thumb.png", png(Color.GREEN, 30, 30));
        server.start();
        try {
            // The wallpaper screen reads its list URL from this preference, so it is set before
            // launch.
            prefs.edit().putString("wallpaper_url", base + "/list.json").apply();
            PhoneHost.installApps(app);

            WallpaperActivity wallpapers = (WallpaperActivity) PhoneHost.launch(new Intent(app, WallpaperActivity.class)).get();
            PhoneHost.settle();
            // Three items show though the list has one entry; the served one is at index 2, and
            // its thumbnail is green.
            assertEquals(3, wallpapers.adapter.getItemCount());
            ViewGroup cell = (ViewGroup) wallpapers.recyclerView.getChildAt(2);
            Bitmap thumb = e_2.h(((ImageView) cell.findViewById(R.id.imageView)).getDrawable());
            assertEquals(Color.GREEN, thumb.getPixel(thumb.getWidth() / 2, thumb.getHeight() / 2));

            // Tapping the cell shows the preview overlay; Done sets the blue image as the system
            // wallpaper, saves change_wallpaper above 0, writes a copy to Download and hides the
            // overlay.
            cell.performClick();
            PhoneHost.settle();
            assertEquals(View.VISIBLE, wallpapers.overlayLayout.getVisibility());
            wallpapers.findViewById(R.id.btn_done).performClick();
            PhoneHost.settle();
            Bitmap set = shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
            assertEquals(Color.BLUE, set.getPixel(set.getWidth() / 2, set.getHeight() / 2));
            assertTrue(prefs.getLong("change_wallpaper", 0) > 0);
            // A copy goes to the Download folder of the phone's primary storage volume.
            assertTrue(new File(Environment.getExternalStorageDirectory(), "Download/current334.jpeg").length() > 0);
            assertEquals(View.GONE == wallpapers.overlayLayout.getVisibility() || View.INVISIBLE == wallpapers.overlayLayout.getVisibility(), true);
        } finally {
            // stop(0) shuts the server at once, also when an assertion fails.
            server.stop(0);
        }
    }

    static void serve(HttpServer server, String path, byte[] body) {
        // Each path answers every request with status 200 and the fixed body; the content length
        // is sent first, and closing the body stream ends the exchange.
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
    }

    /**
     * Encodes a solid-colour bitmap of the given size as PNG bytes, so a pixel read after decoding
     * shows that colour.
     */
    static byte[] png(int colour, int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }
}
