package com.google.android.gms.internal.ads;

import android.view.animation.LinearInterpolator;

import app.dialog.DialogCallback;
import app.dispatch.DispatchRunnable;
import app.dispatch.TaskRunnable;
import app.dragdrop.HomeLayout;
import app.dragdrop.PageController2;
import app.dragdrop.RingState;
import app.grid.AppGridLayout;
import app.grid.HomePageView;
import app.itemview.AppIconView;
import app.theme.AppShortcutItem;
import app.theme.PhotoSlideshow;
import com.dortanix.iphonelauncher.database.MyDatabase;
import com.dortanix.iphonelauncher.itemapp.LauncherItem;

import java.util.ArrayList;

/**
 * The home screen's confirm-dialog actions, one class for several kinds (the app's own code under
 * a library package name). kind 24: the menu's remove entry (host is the menu's PageController2,
 * item the icon view); kind 25: an icon view's delete badge (host HomeLayout, item the view);
 * kind 26: a widget's delete badge (host HomeLayout, item the WidgetItem). The dialogs call
 * onCancel from their action button and onConfirm from the button that only closes them.
 */
public final class L0_2 implements DialogCallback {
    public final Object host;
    public final Object item;
    public final int kind;

    public L0_2(Object host, Object item, int kind, boolean unused) {
        this.host = host;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onConfirm() {
        // The plain button only closes the dialog, which the dialog does itself.
    }

    @Override
    public final void onCancel() {
        switch (this.kind) {
            case 24:
                removeView(((PageController2) this.host).homeLayout, (AppIconView) this.item);
                return;
            case 25:
                removeView((HomeLayout) this.host, (AppIconView) this.item);
                return;
            default:
                removeWidget((HomeLayout) this.host, (LauncherItem) this.item);
        }
    }

    /**
     * Takes the view off the grid page or the dock that holds it. A hosted app widget also gives
     * back its widget id. The layout is saved here only in DEFAULT; leaving RING saves it anyway.
     */
    public static void removeView(HomeLayout home, AppIconView view) {
        LauncherItem apps = view.getApps();
        if (apps instanceof AppShortcutItem) {
            home.pageCallback.onPageChanged((int) ((AppShortcutItem) apps).getItemId());
        }
        if (home.dock.items.contains(view)) {
            home.dock.items.remove(view);
            home.dock.removeView(view);
            home.dock.reorder(true);
        } else {
            for (Object page : home.pages) {
                if (page instanceof AppGridLayout && ((AppGridLayout) page).items.contains(view)) {
                    ((AppGridLayout) page).animateRemove(view);
                    break;
                }
            }
        }
        if (home.statusMode == RingState.DEFAULT) {
            MyDatabase.putPageApps(home.getContext(), home.pages, home.dock);
        }
    }

    /**
     * Removes the widget that shows item, from the widget page (which saves its own list) or from
     * a grid page. A photo slideshow's photos are deleted with it.
     */
    public static void removeWidget(HomeLayout home, LauncherItem item) {
        if (item instanceof PhotoSlideshow) {
            new Thread(new TaskRunnable(item, 16)).start();
        }
        HomePageView widgetPage = home.widgetPage;
        ArrayList widgets = widgetPage.widgets;
        for (Object widget : widgets) {
            AppIconView view = (AppIconView) widget;
            if (view.getApps() == item) {
                widgets.remove(view);
                view.animate().scaleX(0.0f).scaleY(0.0f).alpha(0.0f).setDuration(268L)
                        .setInterpolator(new LinearInterpolator())
                        .withEndAction(new DispatchRunnable(26, widgetPage, view)).start();
                return;
            }
        }
        for (Object page : home.pages) {
            if (page instanceof AppGridLayout) {
                for (Object icon : ((AppGridLayout) page).items) {
                    if (((AppIconView) icon).getApps() == item) {
                        removeView(home, (AppIconView) icon);
                        return;
                    }
                }
            }
        }
    }
}
