// Stand-in for IronSource's internal test-suite view holder (yc): the activity (a) and the view it
// added (c).
package com.ironsource;

import android.view.ViewGroup;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

import java.lang.ref.WeakReference;

public final class yc {
    public WeakReference<TestSuiteActivity> a;
    public ViewGroup c;
}
