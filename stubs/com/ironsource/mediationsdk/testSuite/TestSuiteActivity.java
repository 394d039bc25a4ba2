// Stand-in for IronSource's integration test-suite activity: its container (c) and web-view wrapper
// (d), as the app's copied SDK code reaches them. Nothing starts it.
package com.ironsource.mediationsdk.testSuite;

import android.app.Activity;
import android.view.ViewGroup;

import com.ironsource.ld;

public final class TestSuiteActivity extends Activity {
    public static int f;

    public ViewGroup c;
    public ld d;

    public ViewGroup getContainer() {
        return this.c;
    }
}
