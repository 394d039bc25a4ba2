/*
 * Handles the weather animation switch. When the directory from getAnimDir has files, it flips the
 * "anim_weather" preference (default false), marks the card for refresh and redraws its icon.
 * Otherwise it closes the folder edit overlay and records the card as the active widget. If a
 * network is connected it starts a WeatherLinkLoader thread; if not, it shows a short toast.
 */
package app.cards;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.location.LocationRequest;
import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import com.dortanix.iphonelauncher.utils.MessageHandlerCallback;
import com.dortanix.iphonelauncher.utils.WeatherLinkLoader;
import app.compat.MultiTypeWrapper;
import app.dragdrop.HomeLayout;
import app.receiver.CallbackAdapter;

import java.io.File;
import java.util.ArrayList;

public final class WeatherAnimToggleListener implements View.OnClickListener {
    public final WeatherCard card;

    public WeatherAnimToggleListener(WeatherCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        WeatherCard card = this.card;
        Context animContext = card.getContext();
        LocationRequest request = LauncherUtils.locationRequest;
        // listFiles returns null when the path is not a readable directory, so a missing directory
        // takes the same branch as an empty one.
        File[] files = (new File(LauncherUtils.getAnimDir(animContext))).listFiles();
        if (files != null && files.length != 0) {
            card.needsRefresh = true;
            Context context = card.getContext();
            boolean animateOn = !AppUtils.getPreferences(card.getContext()).getBoolean("anim_weather", false);
            AppUtils.getPreferences(context).edit().putBoolean("anim_weather", animateOn).apply();
            card.refreshUnits();
        } else {
            HomeLayout dragDropLayout = card.cardHost.homeLayout;
            dragDropLayout.folderEditOverlay.dismiss();
            dragDropLayout.activeWidgetView = card;
            MultiTypeWrapper wrapper = (MultiTypeWrapper)dragDropLayout.orgListener;
            HomeActivity activity = (HomeActivity) wrapper.target;
            // The HomeActivity is reached through the layout's orgListener, which must be a
            // MultiTypeWrapper whose target is that activity.
            ConnectivityManager cm = (ConnectivityManager)activity.getSystemService("connectivity");
            if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected()) {
                activity.loadingDialog.showMessage(2131886217);
                activity.pendingCount = 0;
                CallbackAdapter callback = new CallbackAdapter(wrapper, 0);
                ArrayList outList = new ArrayList();
                // Created on the clicking thread, so messages the loader thread sends to it are
                // handled on this thread's looper, by a callback that holds outList.
                Handler handler = new Handler(new MessageHandlerCallback(callback, outList));
                (new Thread(new WeatherLinkLoader(activity, outList, handler))).start();
            } else {
                Toast.makeText(activity, 2131886439, 0).show();
            }
        }
    }
}
