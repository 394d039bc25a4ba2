/*
 * Scrolling settings panel that turns taps on its buttons into actions. bindViews must run once
 * the layout is inflated: it makes this view the click listener of each button and gives the
 * native ad view its Activity. onClick records the tapped id and then takes one of three paths. It
 * can route through the MainActivityCallback held in settingResult to show an interstitial and
 * then a LayoutSwitcher step or an Intent; it can open a store, web or system-settings page; or it
 * can build a dialog whose buttons get their own listeners. Storage-dependent entries first call
 * checkStoragePermission, which may start a runtime request and end the tap. restartLauncher
 * schedules HomeActivity and ends the process.
 */
package app.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.Toast;

import com.karumi.dexter.Dexter;
import com.dortanix.iphonelauncher.HomeActivity;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.p018rm.nativenew.ViewNative;
import com.dortanix.iphonelauncher.p019ui.main.MainActivity;
import com.dortanix.iphonelauncher.p019ui.main.meme.BounceScrollView;
import com.dortanix.iphonelauncher.p019ui.main.meme.DoubleTapActivity;
import com.dortanix.iphonelauncher.p019ui.main.meme.UtilitiesActivity;
import com.dortanix.iphonelauncher.p019ui.main.meme.WallpaperActivity;
import com.dortanix.iphonelauncher.service.MyServiceNotification;
import androidx.core.content.ContextCompat;
import app.launcher.misc.DismissDialogListener;
import app.launcher.misc.LayoutSwitcher;
import app.launcher.misc.MainActivityCallback;
import app.launcher.misc.PermissionResponseListener;
import app.launcher.misc.SettingResultCallback;

public final class SettingsMenuView extends BounceScrollView implements View.OnClickListener {

    /**
     * Must be a MainActivityCallback, because most branches of onClick cast it without a check;
     * another implementation throws ClassCastException there, and null fails at its first use.
     */
    public SettingResultCallback settingResult;
    public ViewGroup container;
    /**
     * Id of the most recent tap, stored before the switch, so it is kept even when a branch
     * returns early for a missing permission.
     */
    public int lastClickedId;
    /**
     * Holds the share or privacy dialog built most recently; the rate and language dialogs are
     * kept only in locals.
     */
    public Dialog dialog;

    /**
     * Schedules HomeActivity with an RTC alarm 100 ms ahead and then ends the process with
     * System.exit. FLAG_CANCEL_CURRENT replaces any pending intent left under the same request
     * code. Any exception, such as a null alarm service, is swallowed before exit is reached, and
     * the process keeps running.
     */
    public static void restartLauncher(Context context) {
        try {
            Intent intent = new Intent(context, HomeActivity.class);
            PendingIntent pendingIntent;
            // FLAG_IMMUTABLE exists only from API 23, so older releases get the intent without it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                pendingIntent = PendingIntent.getActivity(context, 123456, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);
            }else{
                pendingIntent = PendingIntent.getActivity(context, 123456, intent, PendingIntent.FLAG_CANCEL_CURRENT);
            }
            AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // The alarm has to be set before exit; with System.exit first nothing would be
            // scheduled to start HomeActivity again.
            mgr.set(AlarmManager.RTC, System.currentTimeMillis() + 100, pendingIntent);
            System.exit(0);

        } catch (Exception ignored) {
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View v) {

        lastClickedId = v.getId();
        switch (lastClickedId) {
            case R.id.btn_change_wallpaper: {
                // The cast assumes settingResult is a MainActivityCallback; its activity field
                // serves as both the permission checker and the interstitial host.
                MainActivityCallback mainCallback = (MainActivityCallback) settingResult;
                MainActivity mainActivity = mainCallback.activity;
                // The page opens only once the app list is loaded; until then the activity shows
                // its permission or default-launcher dialog instead.
                if (!mainActivity.requestStoragePermission()) {
                    // Each entry passes its own int to LayoutSwitcher: 2 here, 4 for icon pack, 1
                    // for image files, 3 for video files and 0 for auto video.
                    MainActivity.showInterstitial(mainActivity, new LayoutSwitcher(mainCallback, 2));
                }
                break;
            }
            case R.id.btn_icon_pack: {
                MainActivityCallback mainCallback = (MainActivityCallback) settingResult;
                LayoutSwitcher action = new LayoutSwitcher(mainCallback, 4);
                MainActivity.showInterstitial(mainCallback.activity, action);
                break;
            }
            case R.id.btn_utilities: {
                SettingResultCallback callback3 = this.settingResult;
                Intent intent3 = new Intent(getContext(), UtilitiesActivity.class);
                ((MainActivityCallback) callback3).showInterstitialThen(intent3);
                break;
            }
            case R.id.btn_more_app:
                try {
                    // Tries the Play Store market scheme first; on a device with no handler for
                    // it, ActivityNotFoundException switches to the web listing.
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Sample+Studio")));
                } catch (ActivityNotFoundException e) {
                    getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Sample+Studio")));
                }
                break;
            case R.id.btn_other_lin:
                getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://samplestudio.example")));
                break;
            case R.id.btn_image_files: {
                MainActivityCallback mainCallback = (MainActivityCallback) settingResult;
                MainActivity mainActivity = mainCallback.activity;
                if (!mainActivity.requestStoragePermission()) {
                    MainActivity.showInterstitial(mainActivity, new LayoutSwitcher(mainCallback, 1));
                }
                break;
            }
            case R.id.btn_video_files: {
                MainActivityCallback mainCallback = (MainActivityCallback) settingResult;
                MainActivity mainActivity = mainCallback.activity;
                if (!mainActivity.requestStoragePermission()) {
                    MainActivity.showInterstitial(mainActivity, new LayoutSwitcher(mainCallback, 3));
                }
                break;
            }
            case R.id.btn_video_auto: {
                // Below Android 10, this returns false while write access is missing and a request
                // has just started, so the tap ends here and the user has to tap again after
                // granting.
                if (!checkStoragePermission()) {
                    return;
                }
                MainActivityCallback mainCallback = (MainActivityCallback) settingResult;
                MainActivity mainActivity = mainCallback.activity;
                // This entry passes two checks, checkStoragePermission above and then the
                // activity's requestStoragePermission, and it opens only when the second returns
                // false.
                if (!mainActivity.requestStoragePermission()) {
                    MainActivity.showInterstitial(mainActivity, new LayoutSwitcher(mainCallback, 0));
                }
                break;
            }
            case R.id.btn_image_auto:
                if (!checkStoragePermission()) {
                    return;
                }
                SettingResultCallback callback = this.settingResult;
                Intent intent = new Intent(getContext(), WallpaperActivity.class);
                ((MainActivityCallback) callback).showInterstitialThen(intent);
                break;
            case R.id.btn_double_tap:
                SettingResultCallback callback2 = this.settingResult;
                Intent intent2 = new Intent(getContext(), DoubleTapActivity.class);
                ((MainActivityCallback) callback2).showInterstitialThen(intent2);
                break;
            case R.id.btnSetDefaultLauncher:
                // getContext must be an Activity here, or the cast throws.
                Activity home = (Activity) getContext();
                try {
                    // sAdsShown is set before the settings screen opens, so it stays set even when
                    // the launch fails and falls into the catch.
                    MainActivity.sAdsShown = true;
                    String defaultLauncherName = home.getString(R.string.app_name);
                    Toast.makeText(home, "Select " + defaultLauncherName, Toast.LENGTH_LONG).show();
                    // ACTION_HOME_SETTINGS opens the system choice of home app, with
                    // HomeActivity's flattened ComponentName under the settings fragment-args key;
                    // if nothing handles it, the catch shows a fallback toast naming the app.
                    home.startActivity(new Intent(Settings.ACTION_HOME_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(":settings:fragment_args_key", new ComponentName(home, HomeActivity.class).flattenToString()));
                } catch (Exception ignored) {
                    // Duration 1 equals Toast.LENGTH_LONG.
                    Toast.makeText(home, "Select Launcher and then " + home.getString(R.string.app_name), 1).show();
                }
                break;
            case R.id.btn_alow_notification:
                try {
                    MainActivity.sAdsShown = true;
                    // Opens the notification-listener access screen with MyServiceNotification's
                    // component under the same key; a failure is ignored and leaves only the
                    // sAdsShown change.
                    getContext().startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra(":settings:fragment_args_key", new ComponentName(getContext(), MyServiceNotification.class).flattenToString()));
                } catch (Exception ignored) { }
                break;
            case R.id.btn_share_app:
                // Theme_Dialog with a transparent ColorDrawable window background lets the
                // layout's own background show in place of the theme's frame.
                dialog = new Dialog(getContext(), android.R.style.Theme_Dialog);
                Dialog dialog2 = dialog;
                dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog2.setContentView(R.layout.layout_share_dialog);
                // Each dialog button gets its own int: ActionClickListener takes 0 for share and 1
                // for privacy, and DismissDialogListener takes 2 to 6 across the four dialogs.
                dialog2.findViewById(R.id.btn_ok).setOnClickListener(new ActionClickListener(this, dialog2, 0));
                dialog2.findViewById(R.id.tvCancel).setOnClickListener(new DismissDialogListener(dialog2, 3));
                dialog2.show();
                // Sized after show: the width is 90% of the screen, so 1080 px gives 972 px, and
                // -2 is WRAP_CONTENT for the height.
                dialog2.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9), -2);
                break;
            case R.id.btn_privacy_policy:
                dialog = new Dialog(getContext(), android.R.style.Theme_Dialog);
                Dialog dialog3 = dialog;
                dialog3.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                dialog3.setContentView(R.layout.dialog_policy);
                dialog3.findViewById(R.id.btn_ok).setOnClickListener(new ActionClickListener(this, dialog3, 1));
                dialog3.findViewById(R.id.tvCancel).setOnClickListener(new DismissDialogListener(dialog3, 4));
                dialog3.show();
                dialog3.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9), -2);
                break;
            case R.id.btnRate:
                Dialog dialog4 = new Dialog(getContext(), android.R.style.Theme_Dialog);
                dialog4.setContentView(R.layout.layout_rate);
                dialog4.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                RatingBar ratingBar = dialog4.findViewById(R.id.ratingBar);
                // The dialog layout reuses the btnRate id, but findViewById on the dialog searches
                // only the dialog's views, so this listener lands on the dialog's button and not
                // on the panel's.
                dialog4.findViewById(R.id.btnRate).setOnClickListener(new DialogClickListener(this, ratingBar, dialog4, 1));
                dialog4.findViewById(R.id.tvNo).setOnClickListener(new DismissDialogListener(dialog4, 5));
                dialog4.findViewById(R.id.tvLater).setOnClickListener(new DismissDialogListener(dialog4, 6));
                dialog4.show();
                dialog4.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.9), -2);
                break;
            case R.id.btn_multi_lang:
                Dialog dialog1 = new Dialog(getContext(), android.R.style.Theme_Dialog);
                dialog1.setContentView(R.layout.dialog_language);
                dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                CheckBox cbWhatsapp = dialog1.findViewById(R.id.cbWhatsapp);
                // The checkbox goes to DialogClickListener with mode 0, while the rate dialog
                // passes its RatingBar with mode 1.
                dialog1.findViewById(R.id.btn_confirm).setOnClickListener(new DialogClickListener(this, cbWhatsapp, dialog1, 0));
                dialog1.findViewById(R.id.tvCancel).setOnClickListener(new DismissDialogListener(dialog1, 2));
                dialog1.show();
                // This dialog is narrower at 80% of the width, so 1080 px gives 864 px.
                dialog1.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.8), -2);
                break;
        }
    }

    public void setSettingResult(SettingResultCallback settingResult) {
        this.settingResult = settingResult;
    }

    /**
     * Returns true on Android 10 and later without asking, because only earlier releases check
     * WRITE_EXTERNAL_STORAGE. When that check fails, it starts a Dexter request whose answer goes
     * to PermissionResponseListener with code 1, and it returns false at once, before the user
     * answers.
     */
    public final boolean checkStoragePermission() {
        Context context = getContext();
        boolean isGranted = true;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            isGranted = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        }
        if (!isGranted) {
            Dexter.withContext(getContext())
                    .withPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .withListener(new PermissionResponseListener(SettingsMenuView.this, 1))
                    .check();
        }
        return isGranted;
    }

    /**
     * Must run after the children exist; each id has to be in the layout and getContext has to be
     * an Activity, or the lookup or the cast throws. Every id registered here has a case in
     * onClick.
     */
    public final void bindViews() {
        container = (ViewGroup) findViewById(R.id.container);
        ViewNative mAdView = (ViewNative) findViewById(R.id.layout_native);
        mAdView.setActivity((Activity) getContext());
        findViewById(R.id.btn_privacy_policy).setOnClickListener(this);
        findViewById(R.id.btn_multi_lang).setOnClickListener(this);
        findViewById(R.id.btnSetDefaultLauncher).setOnClickListener(this);
        findViewById(R.id.btn_icon_pack).setOnClickListener(this);
        findViewById(R.id.btn_image_auto).setOnClickListener(this);
        findViewById(R.id.btn_video_auto).setOnClickListener(this);
        findViewById(R.id.btn_more_app).setOnClickListener(this);
        findViewById(R.id.btnRate).setOnClickListener(this);
        findViewById(R.id.btn_share_app).setOnClickListener(this);
        findViewById(R.id.btn_alow_notification).setOnClickListener(this);
        findViewById(R.id.btn_change_wallpaper).setOnClickListener(this);
        findViewById(R.id.btn_utilities).setOnClickListener(this);
        findViewById(R.id.btn_other_lin).setOnClickListener(this);
        findViewById(R.id.btn_image_files).setOnClickListener(this);
        findViewById(R.id.btn_double_tap).setOnClickListener(this);
        findViewById(R.id.btn_video_files).setOnClickListener(this);
    }

    /**
     * Inflation constructor that sets nothing up, so bindViews and setSettingResult have to be
     * called before taps are handled.
     */
    public SettingsMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
