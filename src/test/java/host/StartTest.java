/*
 * Drives the app with PhoneHost's helpers in two separate tests: one follows the launcher icon
 * from the splash through the policy screen, checks what accepting the policy stores in
 * preferences, then goes on through the splash again to the intro; the other installs PhoneHost's
 * apps and looks for their labels on the home screen. Each step launches an activity, settles, and
 * only then reads the next started activity of this app.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.p019ui.main.meme.IntroActivity;
import com.dortanix.iphonelauncher.p019ui.splash.ActivityPolicy;
import com.dortanix.iphonelauncher.p019ui.splash.SplashActivity;
import com.dortanix.iphonelauncher.utils.AppUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The two starts of the manifest: the launcher icon and the HOME intent, from fresh preferences. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherIconLeadsThroughThePolicyToTheIntro() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = PhoneHost.launch(PhoneHost.startIntent(app, "launcher")).get();
        assertTrue(splash instanceof SplashActivity);
        PhoneHost.settle();
        // Settling first lets whatever the splash posts to the main looper run; nextOwnActivity
        // returns null when no activity of this app has been started yet, and next.getComponent()
        // would then throw.
        Intent next = PhoneHost.nextOwnActivity(app);
        assertEquals(ActivityPolicy.class.getName(), next.getComponent().getClassName());

        Activity policy = PhoneHost.launch(next).get();
        PhoneHost.settle();
        // The three taps go in this order, each settled before the next, because tap returns false
        // while no view on top shows the text.
        for (int text : new int[] {R.string.label_get_started, R.string.policy_agree, R.string.policy_accept}) {
            assertTrue(PhoneHost.tap(policy, app.getString(text)));
            PhoneHost.settle();
        }
        SharedPreferences preferences = AppUtils.getPreferences(app);
        assertTrue(preferences.getBoolean("apply_policy", false));
        String widgets = preferences.getString("page_widget", "");
        assertTrue(widgets, widgets.contains("itemWidgetCalendar") && widgets.contains("itemWidgetBattery"));
        // The screen's size, which the home lays its dock and indicator out by.
        View screen = policy.findViewById(android.R.id.content);
        assertEquals(screen.getWidth(), preferences.getInt("width_s", 0));
        assertEquals(screen.getHeight(), preferences.getInt("height_s", 0));

        // nextOwnActivity skips activities of other packages, so only this app's next screen is
        // checked.
        next = PhoneHost.nextOwnActivity(app);
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        PhoneHost.launch(next);
        PhoneHost.settle();
        next = PhoneHost.nextOwnActivity(app);
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeIntentShowsTheInstalledApps() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Without installApps, the package manager and LauncherApps would list only the launcher,
        // so neither label could appear.
        PhoneHost.installApps(app);
        Activity home = PhoneHost.launch(PhoneHost.startIntent(app, "home")).get();
        PhoneHost.settle();
        assertTrue(home instanceof HomeActivity);
        View root = home.getWindow().getDecorView();
        // find falls back to views scrolled off the screen, so this checks that the label is in
        // the view tree, not that it is on screen.
        assertNotNull(PhoneHost.find(root, "Calculator"));
        assertNotNull(PhoneHost.find(root, "Notes"));
    }
}
