// Stand-in for IronSource's Placement, built from the SDK's internal placement data (la).
package com.ironsource.mediationsdk.model;

import com.ironsource.la;

public class Placement {
    private final String placementName;

    public Placement(la placementData) {
        this.placementName = placementData.a;
    }

    @Override
    public String toString() {
        return "Placement{" + this.placementName + "}";
    }
}
