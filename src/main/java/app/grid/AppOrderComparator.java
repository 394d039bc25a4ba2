package app.grid;

import java.util.Comparator;

import app.itemview.AppIconView;

/**
 * Orders grid items by their packed position (AppIconView.getLoc), so refills visit them in
 * reading order.
 */
public final class AppOrderComparator implements Comparator<AppIconView> {
    public static final AppOrderComparator INSTANCE = new AppOrderComparator();

    @Override
    public final int compare(AppIconView first, AppIconView second) {
        return Integer.compare(first.getLoc(), second.getLoc());
    }
}
