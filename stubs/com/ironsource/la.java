// Stand-in for IronSource's internal placement data (la): the placement's name.
package com.ironsource;

public final class la {
    public final String a;

    public la(String placementName) {
        this.a = placementName;
    }
}
