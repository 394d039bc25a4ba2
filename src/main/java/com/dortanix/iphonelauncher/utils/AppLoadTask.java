/*
 * Runnable that does one of three jobs chosen by mode. Mode 0 loads every launchable activity into
 * an AppItem, overrides its category with any matching row from MyDatabase.getAllCategory, fills
 * the list held in the callback field, and signals a main-looper ResultHandler with message 1.
 * Mode 1 forwards its four fields to the static IronSourceNativeAdAdapter.a. Any other mode
 * finishes a LevelPlay native ad load by storing the adapter data and view binder on the ad object
 * and notifying its listener.
 */
package com.dortanix.iphonelauncher.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherActivityInfo;
import android.content.pm.LauncherApps;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.UserHandle;

import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.dortanix.iphonelauncher.database.MyDatabase;
import com.dortanix.iphonelauncher.database.item.ItemLibrary;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

// The meaning of the four object fields depends on the mode.
public final class AppLoadTask implements Runnable {
    /**
     * In mode 0: context is a Context, callback is the ArrayList to fill, extra is the
     * LoadCallback, and items is not read.
     */
    public final Object context;
    public final Object callback;
    public final Object items;
    public final Object extra;
    public final int mode;

    public AppLoadTask(Object context, Object callback, Object items, Object extra, int mode) {
        this.mode = mode;
        this.context = context;
        this.callback = callback;
        this.items = items;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                Context context = (Context) this.context;
                // ResultHandler receives the same list object filled below, so onLoaded sees every
                // item added before message 1 is sent.
                Handler handler = new Handler(Looper.getMainLooper(), new ResultHandler(context, (LoadCallback) this.extra, (ArrayList) this.callback));
                // Read once before enumeration; when null or empty, each app keeps the category
                // from AppUtils.getAppCategory.
                ArrayList allCategory = MyDatabase.getAllCategory(context);
                if (Build.VERSION.SDK_INT >= 26) {
                    LauncherApps launcherApps = (LauncherApps) context.getSystemService("launcherapps");
                    List<UserHandle> profiles = launcherApps.getProfiles();
                    for (int i = 0; i < profiles.size(); i++) {
                        UserHandle userHandle = (UserHandle) profiles.get(i);
                        for (LauncherActivityInfo launcherActivityInfo : launcherApps.getActivityList(null, userHandle)) {
                            String packageName = launcherActivityInfo.getComponentName().getPackageName();
                            String className = launcherActivityInfo.getName();
                            boolean isSystem = (launcherActivityInfo.getApplicationInfo().flags & 1) != 0;
                            String label = launcherActivityInfo.getLabel().toString();
                            Drawable icon = launcherActivityInfo.getIcon(0);
                            com.dortanix.iphonelauncher.itemapp.AppItem appItem = new com.dortanix.iphonelauncher.itemapp.AppItem(context, label, packageName, className, icon, isSystem, AppUtils.getAppCategory(launcherActivityInfo.getApplicationInfo(), packageName));
                            appItem.user = userHandle;
                            if (allCategory != null && allCategory.size() > 0) {
                                Iterator it = allCategory.iterator();
                                while (it.hasNext()) {
                                    ItemLibrary itemLibrary = (ItemLibrary) it.next();
                                    // The first row matching both package and class wins; with
                                    // rows (com.x, .A) and (com.x, .B), activity .A takes only the
                                    // .A row's category.
                                    if (itemLibrary.pkg.equals(packageName) && itemLibrary.className.equals(className)) {
                                        appItem.setCategory(itemLibrary.category);
                                        break;
                                    }
                                }
                            }
                            // The launcher's own entry is inserted at index 0 so it leads the
                            // list; every other app is appended in enumeration order.
                            if (packageName.equals(context.getPackageName())) {
                                ((ArrayList)this.callback).add(0, appItem);
                            } else {
                                ((ArrayList)this.callback).add(appItem);
                            }
                        }
                    }
                } else {
                    // Below API 26 only the calling user's launcher activities are queried, so
                    // each item is tagged with myUserHandle.
                    Intent intent = new Intent("android.intent.action.MAIN", null);
                    intent.addCategory("android.intent.category.LAUNCHER");
                    for (ResolveInfo resolveInfo : context.getPackageManager().queryIntentActivities(intent, 0)) {
                        String packageName = resolveInfo.activityInfo.packageName;
                        String className = resolveInfo.activityInfo.name;
                        com.dortanix.iphonelauncher.itemapp.AppItem appItem = new com.dortanix.iphonelauncher.itemapp.AppItem(context, resolveInfo.loadLabel(context.getPackageManager()).toString(), packageName, className, resolveInfo.loadIcon(context.getPackageManager()), (resolveInfo.activityInfo.applicationInfo.flags & 1) != 0, AppUtils.getAppCategory(resolveInfo.activityInfo.applicationInfo, packageName));
                        appItem.user = android.os.Process.myUserHandle();
                        if (allCategory != null && allCategory.size() > 0) {
                            Iterator it = allCategory.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                }
                                ItemLibrary itemLibrary = (ItemLibrary) it.next();
                                // Same first-match category override as the API 26+ branch.
                                if (itemLibrary.pkg.equals(packageName) && itemLibrary.className.equals(className)) {
                                    appItem.setCategory(itemLibrary.category);
                                    break;
                                }
                            }
                        }
                        if (packageName.equals(context.getPackageName())) {
                            ((ArrayList)this.callback).add(0, appItem);
                        } else {
                            ((ArrayList)this.callback).add(appItem);
                        }
                    }
                }
                // This path sends only message 1, after the list is complete.
                handler.sendEmptyMessage(1);
                return;
            case 1:
                // Fields are cast in order to the adapter, JSONObject, smash listener and String
                // that a takes; a field of the wrong type throws ClassCastException.
                IronSourceNativeAdAdapter.a((IronSourceNativeAdAdapter) this.context, (JSONObject) this.callback, (NativeAdSmashListener) this.items, (String) this.extra);
                return;
            default:
                LevelPlayNativeAd levelPlayNativeAd = (LevelPlayNativeAd) this.context;
                // Each Kotlin check throws at once on a null argument, before any field of the ad
                // is written.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(levelPlayNativeAd, "this$0");
                AdapterNativeAdData adapterNativeAdData = (AdapterNativeAdData) this.callback;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapterNativeAdData, "$adapterNativeAdData");
                AdapterNativeAdViewBinder adapterNativeAdViewBinder = (AdapterNativeAdViewBinder) this.items;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adapterNativeAdViewBinder, "$nativeAdViewBinder");
                // Data and binder are stored before the listener is called, so onAdLoaded sees the
                // ad already holding them.
                levelPlayNativeAd.e = adapterNativeAdData;
                levelPlayNativeAd.f = adapterNativeAdViewBinder;
                NativeAdLoadListener nativeAdLoadListener = levelPlayNativeAd.c;
                // With no listener set, the data and binder are still stored and only the
                // notification is skipped; extra is passed as the AdInfo.
                if (nativeAdLoadListener != null) {
                    nativeAdLoadListener.onAdLoaded(levelPlayNativeAd, (AdInfo) this.extra);
                }
                return;
        }
    }
}
