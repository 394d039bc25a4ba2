// Stand-in for IronSource's internal test-suite web-view wrapper (ld): its ready flag (f), the web
// view (c), the placeholder shown before it (d), the page load (b), and its UI listener (ld.b).
package com.ironsource;

import android.view.View;

public abstract class ld {
    public boolean f;

    public abstract void b();

    public abstract View c();

    public abstract View d();

    public abstract static class b implements y7 {
    }
}
