/*
 * Drives the weather widget on a Robolectric home screen built by WidgetPageHelper: a 2x2 weather
 * item is placed and tapped open, and results are read from shared preferences, toasts, dialogs
 * and the widget's own views. The first test is one ordered sequence that shares the same card and
 * network state: unit toggle, an offline tap that must fail, an online tap against a local HTTP
 * server that fetches three frames, then a tap that turns the animation on. The second test moves
 * location from denied to granted through screen-on broadcasts, then adds a weather widget from
 * the panel. PhoneHost.settle follows each click whose effects the next assert reads.
 */
package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import app.cards.WeatherCard;
import app.dialog.ConfirmDialog;
import app.dialog.LoadingDialog;
import app.itemview.BackgroundItemView;
import app.theme.DefaultItem;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import host.PhoneHost;

/**
 * The weather widget as far as its own code goes. Its weather data
 * comes from hidden text (MyApp.signatureText, empty here), so no weather loads: the location, the
 * unit and the animation switch, whose frames come from a local server, are.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetJobsTest extends WidgetPageHelper {
    @Test
    public void weatherCardSwitchesTheUnitAndTheAnimation() throws Exception {
        // The page holds just this item, so index 0 is its view both in widgets and for tapWidget.
        widgetPage(new DefaultItem(2, 2, "Weather", 3));
        BackgroundItemView widget = (BackgroundItemView) layout.widgetPage.widgets.get(0);
        WeatherCard card = (WeatherCard) tapWidget(0);
        assertEquals("C°", card.unitButton.getText().toString());
        card.unitButton.performClick();
        assertEquals("F°", card.unitButton.getText().toString());
        // The default passed is true, so reading false proves the click wrote the preference.
        assertFalse(AppUtils.getPreferences(app).getBoolean("temp_value", true));

        // Without animation files, offline: the card closes and says so.
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the connection can be restored for the online part after being cleared here.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network is how the offline case is produced.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        card.weatherIcon.performClick();
        PhoneHost.settle();
        assertEquals(app.getString(2131886439), ShadowToast.getTextOfLatestToast());
        // An index of -1 means the overlay holding the card is no longer in the root layout, that
        // is, the card closed.
        assertEquals(-1, layout.getRlAll().indexOfChild(layout.folderEditOverlay));
        // Still false: without frames the switch is not turned on.
        assertFalse(AppUtils.getPreferences(app).getBoolean("anim_weather", false));

        // Online, the frames that the list names are fetched into the animation folder; then the
        // loading dialog closes and the card shows the switch, off.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        // The list is a JSON array of three frame URLs on the same server, one per line.
        SettingsJobsTest.serve(server, "/list.txt", ("[\"" + base + "/frame0.png\",\n\"" + base + "/frame1.png\",\n\"" + base + "/frame2.png\"]").getBytes("UTF-8"));
        for (int frame = 0; frame < 3; frame++) {
            // Each frame is an 8 by 8 blue PNG.
            SettingsJobsTest.serve(server, "/frame" + frame + ".png", SettingsJobsTest.png(Color.BLUE, 8, 8));
        }
        server.start();
        // Must be written before the tap, since the card reads this address to find the list.
        AppUtils.getPreferences(app).edit().putString("weather_animations_url", base + "/list.txt").apply();
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Reopened because the offline tap closed the previous card.
        card = (WeatherCard) tapWidget(0);
        card.weatherIcon.performClick();
        PhoneHost.settle();
        // Stopped only after settle, so the three downloads have finished; 0 means no wait.
        server.stop(0);
        // Three files, one for each URL in the list.
        assertEquals(3, new File(LauncherUtils.getAnimDir(app)).list().length);
        assertFalse(home.loadingDialog.isShowing());
        // Compared by the resource id the icon's drawable was created from.
        assertEquals(2131231229, shadowOf(card.weatherIcon.getDrawable()).getCreatedFromResId());

        // With animation files the switch turns the animated background on.
        card = (WeatherCard) tapWidget(0);
        // Now that frames exist, the same click flips the preference to true instead of failing.
        card.weatherIcon.performClick();
        assertTrue(AppUtils.getPreferences(app).getBoolean("anim_weather", false));
        // Closing the card applies the change; after settle the widget's background is an
        // AnimationDrawable built from the three files and running.
        layout.folderEditOverlay.performClick();
        PhoneHost.settle();
        AnimationDrawable animation = (AnimationDrawable) widget.backgroundView.getBgDrawable();
        assertEquals(3, animation.getNumberOfFrames());
        assertTrue(animation.isRunning());
    }

    @Test
    public void weatherWidgetTakesTheLocationOnceAllowed() throws Exception {
        widgetPage(new DefaultItem(2, 2, "Weather", 3));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(27.7);
        here.setLongitude(85.3);
        // Robolectric's location shadow returns this GPS fix as the last known position.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        // Screen-on makes the widget try to read the location; without permission nothing is
        // stored, so the default "" comes back.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        PhoneHost.settle();
        assertEquals("", AppUtils.getPreferences(app).getString("location_lat", ""));

        // Both fine and coarse permission are granted before the second broadcast.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        PhoneHost.settle();
        // Coordinates are stored as strings; longitude is read straight from the preferences file
        // named "sharedpreferences".
        assertEquals("27.7", AppUtils.getPreferences(app).getString("location_lat", ""));
        assertEquals("85.3", app.getSharedPreferences("sharedpreferences", 0).getString("location_lon", ""));

        // Adding a weather widget: after "Finding your location…" the load fails (its data is
        // hidden), the searching dialog closes and "Location is off" shows.
        layout.widgetPage.addImage.performClick();
        PhoneHost.settle();
        View label = PhoneHost.find(layout.widgetPanel, app.getString(R.string.weather));
        // The add control is found by the weather label's view id plus 100.
        layout.widgetPanel.findViewById(label.getId() + 100).performClick();
        PhoneHost.settle();
        // No LoadingDialog that was shown may still be showing after settle.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown instanceof LoadingDialog && shown.isShowing());
        }
        // The latest dialog is the ConfirmDialog asking to turn location on.
        ConfirmDialog dialog = (ConfirmDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.enable_location_title), dialog.title);
        assertTrue(dialog.isShowing());
    }
}
