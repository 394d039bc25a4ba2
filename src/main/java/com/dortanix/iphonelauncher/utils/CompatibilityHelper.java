/*
 * Static wrappers around framework calls that exist only from API 26, for notification channels,
 * configuration color mode, and TextView autosizing and font variation; callers must check the SDK
 * level first.
 */
package com.dortanix.iphonelauncher.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.res.Configuration;
import android.widget.TextView;

public abstract class CompatibilityHelper {

    public static NotificationChannel getChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static NotificationChannel createChannel(String name) {
        // Importance 4 is NotificationManager.IMPORTANCE_HIGH; getChannel looks up this same
        // channel id.
        return new NotificationChannel("com.google.android.gms.availability", name, 4);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void setAutoSizeUniform(TextView textView, int minSize, int maxSize, int granularity) {
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so all three sizes are pixels, as are the preset
        // sizes below.
        textView.setAutoSizeTextTypeUniformWithConfiguration(minSize, maxSize, granularity, 0);
    }

    public static void setFontVariation(TextView textView, String settings) {
        textView.setFontVariationSettings(settings);
    }

    public static void setAutoSizePresets(TextView textView, int[] presetSizes) {
        textView.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, 0);
    }
}
