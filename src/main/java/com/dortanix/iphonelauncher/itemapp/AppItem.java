/*
 * Models one launchable app and produces its icon bitmap. An item is built in one of three ways. A
 * package scan with a Drawable uses a lower-cased package-name table to pick a bundled replacement
 * image and gives clock or calendar packages a live-icon mode. The other two sources are an
 * AppEntry record and a saved ItemDataApp. loadIcon then picks its source in this order: live
 * mode, a user-chosen image file, the bundled image clipped to a rounded square, the adaptive icon
 * made at construction, then a fallback sticker. Package and class name are final and identify the
 * app.
 */
package com.dortanix.iphonelauncher.itemapp;

import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.UserHandle;

import model.AppEntry;
import app.watchface.ClockFaces;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.database.item.ItemDataApp;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import com.google.gson.annotations.SerializedName;

public final class AppItem extends LauncherItem {
    /**
     * Together with className this is the pair AppFolder matches on; both are final and set only
     * by the constructors.
     */
    @SerializedName("pkg")
    private final String packageName;

    @SerializedName("className")
    private final String className;

    /**
     * User label override kept apart from the base label; AppItem(ItemDataApp) puts the saved
     * label here and passes an empty base label.
     */
    @SerializedName("labelChange")
    private String labelChange;

    /**
     * File path of a user-chosen icon; loadIcon tries to decode it before the bundled image.
     */
    @SerializedName("pathIcon")
    private String pathIcon;

    /**
     * Resource for a bundled replacement icon; 0 means none, which makes the scanning constructor
     * build icon from the system drawable instead.
     */
    @SerializedName("image")
    private int image;

    /**
     * Live-icon mode checked first by loadIcon; any value other than 1 or 2 falls through to the
     * static icon sources.
     */
    @SerializedName("appIconChange")
    private int appIconChange;

    @SerializedName("category")
    private int category;

    /**
     * Set only by the scanning constructor or setSystem; in the constructor it gates the clock and
     * calendar name check.
     */
    @SerializedName("system")
    private boolean system;

    @SerializedName("notificationCount")
    private int notificationCount;

    /**
     * Adaptive icon built only when no bundled image matched; it stays null otherwise and in the
     * other two constructors.
     */
    public Bitmap icon;
    public UserHandle user;

    /**
     * packageName must be non-null because it is lower-cased at once; labelChange and pathIcon
     * stay null and notificationCount starts at 0.
     */
    public AppItem(Context context, String label, String packageName, String className, Drawable drawable, boolean system, int category) {
        super(0, label);
        this.className = className;
        this.packageName = packageName;
        this.system = system;
        // Matches the lower-cased package name against fixed names; an unmatched name leaves image
        // at 0. Several packages share one drawable, e.g. each listed calculator package maps to
        // the same calculator image.
        switch (packageName.toLowerCase()) {
            case "com.facebook.katana":
            case "com.facebook.lite":
                this.image = R.drawable.facebook;
                break;
            case "com.instagram.android":
                this.image = R.drawable.instargram_ios;
                break;
            case "com.discord":
                this.image = R.drawable.discord_ios;
                break;
            case "flipboard.app":
                this.image = R.drawable.flipboard;
                break;
            case "com.snapchat.android":
                this.image = R.drawable.snapchat;
                break;
            case "com.twitter.android":
                this.image = R.drawable.twitter;
                break;
            case "org.telegram.messenger":
                this.image = R.drawable.telegram;
                break;
            case "com.whatsapp":
                this.image = R.drawable.whatsapp;
                break;
            case "com.viber.voip":
                this.image = R.drawable.viber;
                break;
            case "com.pinterest":
                this.image = R.drawable.pinterest;
                break;
            case "jp.naver.line.android":
                this.image = R.drawable.line_ios;
                break;
            case "com.google.android.apps.chromecast.app":
            case "com.xiaomi.smarthome":
                this.image = R.drawable.googlehome;
                break;
            case "deezer.android.app":
                this.image = R.drawable.deezer;
                break;
            case "com.ubercab":
                this.image = R.drawable.uber_ios;
                break;
            case "com.spotify.music":
                this.image = R.drawable.spotify;
                break;
            case "com.mipay.wallet":
            case "com.samsung.android.spay":
                this.image = R.drawable.samsungpay;
                break;
            case "com.google.android.gm":
                this.image = R.drawable.gmail;
                break;
            case "com.google.android.apps.magazines":
                this.image = R.drawable.google_news_icon;
                break;
            case "com.google.android.apps.podcasts":
                this.image = R.drawable.google_podcast;
                break;
            case "com.android.chrome":
                this.image = R.drawable.google_chrome;
                break;
            case "com.vivo.compass":
            case "com.miui.compass":
                this.image = R.drawable.compass_ios;
                break;
            case "com.shazam.android":
                this.image = R.drawable.shazam;
                break;
            case "com.sec.android.app.voicenote":
                this.image = R.drawable.voice_record;
                break;
            case "com.vanced.android.youtube":
                this.image = R.drawable.nivima;
                break;
            case "com.vivo.Tips":
            case "com.samsung.android.app.tips":
            case "com.huawei.android.tips":
                this.image = R.drawable.hovvmh;
                break;
            case "com.google.android.youtube":
                this.image = R.drawable.youtube_ios;
                break;
            case "com.miui.player":
            case "com.google.android.apps.youtube.music":
            case "com.sec.android.app.music":
            case "com.android.mediacenter":
            case "com.android.bbkmusic":
                this.image = R.drawable.ic_baseline_library_music_24;
                break;
            case "com.miui.fm":
            case "com.vivo.FMRadio":
            case "com.sec.android.app.fm":
                this.image = R.drawable.fmradio;
                break;
            case "com.huawei.browser":
            case "com.android.browser":
            case "com.sec.android.app.sbrowser":
            case "com.vivo.browser":
                this.image = R.drawable.samsung_internet;
                break;
            case "com.google.android.play.games":
                this.image = R.drawable.google_play_game;
                break;
            case "com.google.android.videos":
                this.image = R.drawable.google_videos;
                break;
            case "com.android.email":
                this.image = R.drawable.ic_baseline_history_24;
                break;
            case "com.dropbox.android":
                this.image = R.drawable.drobox_ios;
                break;
            case "com.miui.calculator":
            case "com.sec.android.app.popupcalculator":
            case "com.android.calculator2":
            case "com.android.bbkcalculator":
            case "com.google.android.calculator":
                this.image = R.drawable.calculator_icon_2;
                break;
            case "com.huawei.camera":
            case "com.sec.android.app.camera":
            case "com.android.camera":
            case "com.android.camera2":
                this.image = R.drawable.camera_ios;
                break;
            case "com.miui.gallery":
            case "com.android.gallery3d":
            case "com.sec.android.gallery3d":
            case "com.vivo.gallery":
                this.image = 2131231205;
                break;
            case "com.google.android.apps.photos":
                this.image = R.drawable.google_photos;
                break;
            case "com.google.android.apps.maps":
                this.image = R.drawable.google_map;
                break;
            case "com.google.android.googlequicksearchbox":
                this.image = R.drawable.gg;
                break;
            case "com.huawei.hidisk":
            case "com.android.filemanager":
            case "com.android.fileexplorer":
            case "com.google.android.documentsui":
            case "com.google.android.apps.nbu.files":
            case "com.sec.android.app.myfiles":
                this.image = R.drawable.icon_file_manager;
                break;
            case "com.google.android.apps.tachyon":
                this.image = R.drawable.google_duo;
                break;
            case "com.netflix.mediaclient":
                this.image = R.drawable.netflix;
                break;
            case "com.xiaomi.market":
            case "com.bbk.appstore":
            case "com.android.vending":
                this.image = R.drawable.play_store_new;
                break;
            case "com.huawei.health":
            case "com.sec.android.app.shealth":
                this.image = R.drawable.sam_s_health;
                break;
            case "com.miui.notes":
            case "com.example.android.notepad":
            case "com.google.android.keep":
            case "com.android.notes":
                this.image = R.drawable.google_keep;
                break;
            case "com.google.android.apps.books":
                this.image = R.drawable.google_book;
                break;
            case "com.dortanix.iphonelauncher":
                this.image = R.drawable.ic_file;
                break;
            case "com.android.incallui":
            case "com.android.dialer":
            case "com.samsung.android.dialer":
            case "com.google.android.dialer":
                this.image = R.drawable.call_ios;
                break;
            case "com.android.mms":
            case "com.samsung.android.messaging":
            case "com.google.android.apps.messaging":
                this.image = R.drawable.messages_ios;
                break;
            case "com.zhiliaoapp.musically.go":
                this.image = R.drawable.tiktok_ios;
                break;
            case "com.android.settings":
                this.image = R.drawable.ic_settings_ios;
                break;
            case "com.android.contacts":
            case "com.samsung.android.app.contacts":
            case "com.samsung.android.contacts":
            case "com.google.android.contacts":
                this.image = R.drawable.contact_ios;
                break;
            case "com.ss.android.ugc.trill":
                this.image = R.drawable.tiktok_ios;
                break;
            case "com.google.android.apps.docs":
                this.image = 2131230934;
                break;
            case "com.google.android.apps.fitness":
                this.image = 2131231020;
                break;
            case "com.facebook.orca":
                this.image = 2131231086;
                break;
            case "com.xiaomi.hm.health":
                this.image = 2131231088;
                break;
            case "com.samsung.android.app.notes":
            case "com.samsung.android.snote":
                this.image = 2131231206;
                break;
            case "com.google.android.apps.translate":
                this.image = 2131231235;
                break;
        }
        // Only an unmatched package gets a generated icon, so a matched one keeps icon null and
        // relies on image in loadIcon.
        if (this.image == 0) {
            this.icon = LauncherUtils.createAdaptiveIcon(context, drawable);
        }
        // This package gets the live clock mode whether or not it is flagged as a system app.
        if (packageName.equalsIgnoreCase("com.sec.android.app.clockpackage")) {
            this.appIconChange = 1;
        }
        // Clock is tested before calendar, so a system package name containing both gets mode 1;
        // e.g. com.android.deskclock lower-cased contains clock and gets 1, which loadIcon then
        // prefers over any bundled image.
        if (this.system) {
            if (packageName.toLowerCase().contains("clock")) {
                this.appIconChange = 1;
            } else if (packageName.contains("calendar")) {
                this.appIconChange = 2;
            }
        }
        this.category = category;
    }


    /**
     * Copies the stored record's fields as they are; system is not copied and stays false, and
     * icon stays null, so without a live mode, usable pathIcon or image, loadIcon returns the
     * sticker.
     */
    public AppItem(AppEntry record) {
        super(0, record.label);
        this.packageName = record.packageName;
        this.className = record.className;
        this.labelChange = record.labelChange;
        this.pathIcon = record.pathIcon;
        this.image = record.image;
        this.appIconChange = record.appIconChange;
        this.category = record.category;
    }

    /**
     * Restores from saved data with an empty base label; image and category stay 0 and icon null,
     * so loadIcon can use only the live mode, pathIcon or the sticker fallback.
     */
    public AppItem(ItemDataApp itemDataApp) {
        super(0, "");
        this.packageName = itemDataApp.pkg;
        this.className = itemDataApp.className;
        this.pathIcon = itemDataApp.pathIcon;
        this.labelChange = itemDataApp.label;
        this.appIconChange = itemDataApp.appIconChange;
    }

    public final void clearNotificationCount() {
        this.notificationCount = 0;
    }

    public final int getAppIconChange() {
        return this.appIconChange;
    }

    public final int getCategory() {
        return this.category;
    }

    public final String getClassName() {
        return this.className;
    }

    /**
     * Returns the text of ComponentName.toString rather than the object, so two items with the
     * same package and class give equal strings.
     */
    public final String getComponentName() {
        return new ComponentName(this.packageName, this.className).toString();
    }

    public final int getImage() {
        return this.image;
    }

    public final String getLabelChange() {
        return this.labelChange;
    }

    public final int getNotificationCount() {
        return this.notificationCount;
    }

    public final String getPathIcon() {
        return this.pathIcon;
    }

    public final String getPackageName() {
        return this.packageName;
    }

    public final boolean isSystem() {
        return this.system;
    }

    /**
     * Builds a new bitmap on every call and stores none of them, so the precedence below is
     * re-evaluated each time; a live-mode app ignores a custom image file.
     */
    public final Bitmap loadIcon(Context context) {
        Bitmap decodeFile;
        // 2: live calendar icon, 1: live clock icon
        if (appIconChange == 2) {
            // Sized to 15% of screen width with integer division, e.g. 1080 px wide gives
            // 1080*15/100 = 162.
            return LauncherUtils.createDrawableBitmap(context.getResources().getDisplayMetrics().widthPixels * 15 / 100, context);
        }

        if (appIconChange == 1) {
            // Same 15% size; the second argument is s*42/180 as a float, e.g. 162 gives 37.8, the
            // ratio also used for the rounded corners below.
            int s = context.getResources().getDisplayMetrics().widthPixels * 15 / 100;
            return ClockFaces.createClockFace(context, s, s * 42.0f / 180.0f);
        }

        // An empty path, or a file BitmapFactory cannot decode (it returns null), falls through to
        // the bundled image.
        if (pathIcon != null && !pathIcon.isEmpty() && (decodeFile = BitmapFactory.decodeFile(pathIcon)) != null) {
            return decodeFile;
        }
        if (image != 0) {
            // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded edge of the mask.
            Paint paint = new Paint(1);
            Bitmap iconBitmap = BitmapFactory.decodeResource(context.getResources(), image);
            int width = iconBitmap.getWidth();
            // Output is width by width using only the source width, so a non-square resource is
            // scaled into a square.
            Bitmap createBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(createBitmap);
            float f = width;
            RectF rectF = new RectF(0.0f, 0.0f, f, f);
            // Draws the mask first with corner radius width*42/180, e.g. 180 px gives 42 px.
            canvas.drawRoundRect(rectF, (f * 42.0f) / 180.0f, (f * 42.0f) / 180.0f, paint);
            // SRC_IN keeps icon pixels only where the mask was drawn, clipping the corners; this
            // needs the mask to be drawn before the icon.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(iconBitmap, null, rectF, paint);
            return createBitmap;
        } else if (this.icon == null) {
            // Reached when there is no live mode, readable file, bundled image or generated icon,
            // as with items restored from saved data.
            return BitmapFactory.decodeResource(context.getResources(), R.drawable.sticker);
        } else {
            return this.icon;
        }
    }


    public final void setAppIconChange(int appIconChange) {
        this.appIconChange = appIconChange;
    }

    public final void setCategory(int category) {
        this.category = category;
    }

    public final void setImage(int image) {
        this.image = image;
    }

    public final void setLabelChange(String labelChange) {
        this.labelChange = labelChange;
    }

    public final void setNotificationCount(int notificationCount) {
        this.notificationCount = notificationCount;
    }

    public final void setPathIcon(String pathIcon) {
        this.pathIcon = pathIcon;
    }

    public final void setSystem(boolean system) {
        this.system = system;
    }
}
