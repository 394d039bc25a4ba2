package jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import app.cards.WeatherCard;
import app.itemview.BackgroundItemView;
import app.theme.DefaultItem;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import host.PhoneHost;

/**
 * Job 7 of the widget issue: the weather widget as far as its own code goes. Its weather data
 * comes from hidden text (MyApp.signatureText, empty here) and the animations from a placeholder
 * server, so neither is fetched: the location, the unit and the animation switch are.
 */
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetJobsTest extends WidgetPageHelper {
    @Test
    public void weatherCardSwitchesTheUnitAndTheAnimation() throws Exception {
        widgetPage(new DefaultItem(2, 2, "Weather", 3));
        BackgroundItemView widget = (BackgroundItemView) layout.widgetPage.widgets.get(0);
        WeatherCard card = (WeatherCard) tapWidget(0);
        assertEquals("C°", card.unitButton.getText().toString());
        card.unitButton.performClick();
        assertEquals("F°", card.unitButton.getText().toString());
        assertFalse(AppUtils.getPreferences(app).getBoolean("temp_value", true));

        // Without animation files, offline: the card closes and says so.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        card.weatherIcon.performClick();
        PhoneHost.settle();
        assertEquals(app.getString(2131886439), ShadowToast.getTextOfLatestToast());
        assertEquals(-1, layout.getRlAll().indexOfChild(layout.folderEditOverlay));
        assertFalse(AppUtils.getPreferences(app).getBoolean("anim_weather", false));

        // With animation files the switch turns the animated background on.
        for (int frame = 0; frame < 3; frame++) {
            try (FileOutputStream out = new FileOutputStream(new File(LauncherUtils.getAnimDir(app), "frame" + frame + ".png"))) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        card = (WeatherCard) tapWidget(0);
        card.weatherIcon.performClick();
        assertTrue(AppUtils.getPreferences(app).getBoolean("anim_weather", false));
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
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        PhoneHost.settle();
        assertEquals("", AppUtils.getPreferences(app).getString("location_lat", ""));

        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        PhoneHost.settle();
        assertEquals("27.7", AppUtils.getPreferences(app).getString("location_lat", ""));
        assertEquals("85.3", app.getSharedPreferences("sharedpreferences", 0).getString("location_lon", ""));
    }
}
