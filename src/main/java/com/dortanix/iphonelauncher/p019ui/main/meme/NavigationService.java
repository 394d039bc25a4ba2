/*
 * Accessibility service whose only job is to publish itself in a static field once connected; it
 * ignores events and interrupts.
 */
package com.dortanix.iphonelauncher.p019ui.main.meme;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

// Lớp NavigationService
public class NavigationService extends AccessibilityService {

    /**
     * Null until the system connects the service; DoubleTapActivity reads it to decide whether to
     * open settings.
     */
    public static NavigationService instance = null;

    // Kích hoạt quản lý trợ năng
    @Override
    public final void onServiceConnected() {
        super.onServiceConnected();
        instance = this;
    }
    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event) {

    }

    @Override
    public final void onInterrupt() {

    }
}
