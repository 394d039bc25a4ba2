// Stand-in for an IronSource internal view (v7) whose click the app's copied SDK code forwards: the
// click listener (i), its interface (a) and the clicked view's name (b_2).
package com.ironsource;

public final class v7 {
    public a i;

    public interface a {
        void a(b_2 viewName);
    }

    public enum b_2 {
    }
}
