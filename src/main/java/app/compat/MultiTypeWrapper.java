package app.compat;

import app.launcher.ui2.PhoneClickListener;
import app.launcher.ui2.SwitchWidget;
import app.launcher.ui2.SwitchWidgetListener;

import O.Q_2;
import O.o0_2;
import O.p0_2;
import O.q_2;
import O.z_2;

import R0.k_2;
import R0.r_2;
import R0.s_2;
import R0.u_2;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ContentInfo;
import android.view.GestureDetector;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.N_2;
import androidx.recyclerview.widget.y_2;

import app.main.SwitchChangeListener;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.location.zzcs;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.p018rm.nativenew.ViewNative;
import com.dortanix.iphonelauncher.p018rm.nativenew.ViewNativeExit;
import com.dortanix.iphonelauncher.p018rm.nativenew.ViewNativeIntro;
import com.dortanix.iphonelauncher.p019ui.main.meme.SwitchView;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import com.dortanix.iphonelauncher.utils.ListCallback;

import app.dragdrop.StatusListener;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import l.P0_2;

import B.c_2;
import app.edit.AppEntryAdapter;
import app.edit.AppEntryHolder;
import app.edit.AppSelectionListener;
import app.home.WidgetPage;
import app.select.AppItemComparator;
import app.select.AppSelectionController;
import app.settings.NotchSettingView;
import app.settings.NotchSwitchHandler;
import app.launcher.view.ItemActionListener;
import app.launcher.ui.IconViewHolder2;
import app.home.ui.SlideListener;
import launcher.widgets.WidgetCard;
import app.items.ContactItem;
import app.items.ItemInfo;
import app.items.ItemInfo2;
import app.widgets.AppsWidget;
import app.widgets.SearchWidget;
import app.widgets.ShortcutsWidget;

/**
 * One class fills many callback and adapter roles. kind picks the role, and target holds the
 * object that role acts on. Each method casts target to the type its role expects, so a method
 * meant for another kind fails with a ClassCastException.
 */
public final class MultiTypeWrapper implements q_2, OnDelegateCreatedListener, StatusListener, r1.a, SwitchChangeListener, ListCallback, PhoneClickListener, zzcs, BannerListener, O.d_2, O.f_2, P.q_2, m1.a, ItemActionListener {
    public static MultiTypeWrapper instance;
    public final int kind;
    public Object target;

    public MultiTypeWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kinds 13, 19 and 24 create a target here: K4.b_2.d, a LinkedHashSet and a
     * CopyOnWriteArrayList. Every other kind leaves target null until it is assigned.
     */
    public MultiTypeWrapper(int kind) {
        this.kind = kind;
        if (kind != 13) {
            if (kind != 19) {
                if (kind != 24) {
                    return;
                }
                this.target = new CopyOnWriteArrayList();
                new HashMap();
                return;
            }
            this.target = new LinkedHashSet();
            return;
        }
        K4.b_2 defaultValue = K4.b_2.d;
        this.target = defaultValue;
    }

    /**
     * Creates the shared kind-15 instance on the first call; later calls return it and ignore
     * their context argument.
     */
    public static MultiTypeWrapper getInstance(Context context) {
        if (instance == null) {
            instance = new MultiTypeWrapper(context);
        }
        return instance;
    }

    private void ignoreClick() {
    }

    private void ignoreLeave() {
    }

    private void ignoreDismiss() {
    }

    private void ignorePresent() {
    }

    private void ignoreLoad() {
    }

    private void ignoreShow() {
    }

    private void ignoreHide() {
    }

    private void ignoreOpen() {
    }

    private void ignoreClose() {
    }

    private void ignoreStart() {
    }

    private void ignoreStop() {
    }

    private void ignoreLoadError(IronSourceError error) {
    }

    private void ignoreShowError(IronSourceError error) {
    }

    private void ignoreInitError(IronSourceError error) {
    }

    private void ignoreReady() {
    }

    /**
     * The switch state is saved under "view_notch" first. Only when the switch is on is the notch
     * detected again, and the layout reloads only if the detected value differs from the stored
     * one. Turning the switch off leaves the stored notch value unchanged.
     */
    @Override
    public void onSwitchChanged(SwitchView view, boolean checked) {
        SwitchWidget widget = (SwitchWidget) this.target;
        SwitchWidgetListener listener = widget.listener;
        if (listener != null) {
            NotchSettingView settingView = ((NotchSwitchHandler) listener).settingView;
            settingView.notchEnabled = checked;
            settingView.updateSwitch();
            LauncherUtils.getPrefs(settingView.getContext()).edit().putBoolean("view_notch", checked).apply();
            if (settingView.notchEnabled) {
                boolean detected = AppUtils.detectNotch();
                if (detected != LauncherUtils.getNotch(settingView.getContext())) {
                    LauncherUtils.setNotch(settingView.getContext(), detected);
                    settingView.reloadLayout();
                }
            }
        }
    }

    @Override
    public ClipData b() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public O.g build() {
        // The built ContentInfo is wrapped in a new kind-21 wrapper.
        return new O.g(new MultiTypeWrapper(((ContentInfo.Builder) this.target).build()));
    }

    /**
     * Dismisses only when behavior.r(view) allows it, and returns whether the view was dismissed.
     */
    @Override
    public boolean c(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
        boolean canDismiss = behavior.r(view);
        int rtl = 0;
        if (canDismiss) {
            WeakHashMap weakHashMap = Q_2.a;
            if (O.A_2.d(view) == 1) {
                rtl = 1;
            }
            int swipeDirection = behavior.d;
            // The offset is minus the view width for direction 0 with rtl set, or for direction 1
            // without it; otherwise it is plus the width. For example, a 300 px view in direction
            // 1 with rtl 0 gets -300.
            Q_2.i(swipeDirection == 0 && rtl != 0 || swipeDirection == 1 && rtl == 0 ? -view.getWidth() : view.getWidth(), view);
            // The view is made transparent before the listener is notified; a null listener is
            // skipped.
            view.setAlpha(0.0F);
            f2.d_2 listener = behavior.b;
            if (listener != null) {
                listener.a(view);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onPhoneClick(String number) {
        // Kind 9 stores the number on a ShortcutsWidget; every other kind expects a SearchWidget
        // target.
        switch (this.kind) {
            case 9:
                ((ShortcutsWidget) this.target).phoneNumber = number;
                return;
            default:
                ((SearchWidget) this.target).phoneNumber = number;
                return;
        }
    }

    @Override
    public void e(Uri uri) {
        B0.e_2.u((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public Object f() {
        // Kind 27 builds a k_2 from factory fields e and f. Every other kind builds an r_2 from
        // P0_2 fields a to g, passed in the order a, b, c, d, e, f, g.
        switch (this.kind) {
            case 27: {
                F.d_2 factory = (F.d_2) this.target;
                R0.n_2 first = (R0.n_2) factory.e;
                G0.f_2 second = (G0.f_2) factory.f;
                return new k_2(first, second);
            }
            default: {
                P0_2 factory = (P0_2) this.target;
                U0.d_2 first = (U0.d_2) factory.a;
                s_2 fifth = (s_2) factory.e;
                u_2 sixth = (u_2) factory.f;
                U0.d_2 second = (U0.d_2) factory.b;
                U0.d_2 third = (U0.d_2) factory.c;
                U0.d_2 fourth = (U0.d_2) factory.d;
                G0.f_2 seventh = (G0.f_2) factory.g;
                return new r_2(first, second, third, fourth, fifth, sixth, seventh);
            }
        }
    }

    @Override
    public void g(int flags) {
        B0.e_2.t((ContentInfo.Builder) this.target, flags);
    }

    @Override
    public int h() {
        return ((ContentInfo) this.target).getFlags();
    }

    @Override
    public ContentInfo i() {
        return (ContentInfo) this.target;
    }

    /**
     * Does nothing unless the insets differ from the stored ones. The insets are always returned
     * unchanged.
     */
    @Override
    public p0_2 j(View view, p0_2 insets) {
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
        if (!N.b_2.a(coordinatorLayout.p, insets)) {
            coordinatorLayout.p = insets;
            // q is true only when insets.d() is above zero. The layout skips drawing only when q
            // is false and it has no background.
            coordinatorLayout.q = insets.d() > 0;
            coordinatorLayout.setWillNotDraw(!coordinatorLayout.q && coordinatorLayout.getBackground() == null);
            o0_2 insetsImpl = insets.a;
            if (!insetsImpl.j()) {
                int childCount = coordinatorLayout.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View childAt = coordinatorLayout.getChildAt(i);
                    WeakHashMap weakHashMap = Q_2.a;
                    if (z_2.b(childAt)) {
                        c_2 childBehavior = ((CoordinatorParams) childAt.getLayoutParams()).behavior;
                        if (childBehavior != null) {
                            if (insetsImpl.j()) {
                                break;
                            }
                        } else {
                            continue;
                        }
                    }
                }
            }
            coordinatorLayout.requestLayout();
        }
        return insets;
    }

    @Override
    public int k() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * Requires a kind-19 target (LinkedHashSet). It is synchronized on this wrapper, so removal
     * does not overlap other synchronized methods on it.
     */
    public synchronized void removeListener(K4.z_2 entry) {
        ((LinkedHashSet) this.target).remove(entry);
    }

    /**
     * Moves the tapped app between the selected and available sections. Row 0 holds no app,
     * selected apps fill rows 1..n, row n+1 separates the sections, and available apps start at
     * row n+2. With 3 selected, row 2 is selected index 1 and row 6 is available index 1.
     */
    @Override
    public void onItemAction() {
        AppEntryHolder holder = (AppEntryHolder) this.target;
        AppEntryAdapter entryAdapter = holder.adapter;
        // Taps are ignored while busy is true. An accepted tap sets it and posts unlockRunnable to
        // run 210 ms later.
        if (!entryAdapter.busy) {
            entryAdapter.busy = true;
            entryAdapter.handler.postDelayed(entryAdapter.unlockRunnable, 210L);
            int layoutPosition = holder.getLayoutPosition();
            ArrayList selected = entryAdapter.selectedApps;
            int headerPosition = selected.size() + 1;
            AppSelectionListener selectionListener = entryAdapter.listener;
            if (layoutPosition < headerPosition) {
                AppItem item = (AppItem) selected.get(layoutPosition - 1);
                AppSelectionController controller = (AppSelectionController) selectionListener;
                controller.availableApps.add(item);
                Collections.sort(controller.availableApps, AppItemComparator.instance);
                N_2 listAdapter = controller.adapter;
                // The insert row uses the selected count from before the item leaves that list.
                // This matches the order the notifications are sent: insert first, then remove at
                // the old row. For example, 3 selected and index 0 give row 5.
                int indexOf = controller.availableApps.indexOf(item);
                listAdapter.notifyItemInserted(controller.selectedApps.size() + indexOf + 2);
                controller.selectedApps.remove(item);
                controller.adapter.notifyItemRemoved(layoutPosition);
                controller.save();
                // onSelectionChanged gets true when an app leaves the selection and false when it
                // joins it; save() runs before it in both cases.
                controller.onSelectionChanged(true, item.getPackageName(), item.getClassName());
            } else {
                int index = layoutPosition - (selected.size() + 2);
                AppItem item = (AppItem) entryAdapter.availableApps.get(index);
                AppSelectionController controller = (AppSelectionController) selectionListener;
                controller.availableApps.remove(item);
                controller.adapter.notifyItemRemoved(layoutPosition);
                controller.selectedApps.add(item);
                // After the add, selectedApps.size() is the new last selected row; for example, 4
                // selected puts the item at row 4.
                controller.adapter.notifyItemInserted(controller.selectedApps.size());
                controller.save();
                controller.onSelectionChanged(false, item.getPackageName(), item.getClassName());
            }
        }
    }

    /**
     * Stores the delegate first, then calls zab() on each entry of helper.c in iteration order.
     * The collection is emptied afterwards so no entry runs twice, and helper.b is reset to null.
     */
    @Override
    public void onDelegateCreated(LifecycleDelegate lifecycleDelegate) {
        DeferredLifecycleHelper helper = (DeferredLifecycleHelper) this.target;
        helper.a = lifecycleDelegate;
        Iterator iterator = helper.c.iterator();
        while (iterator.hasNext()) {
            ((E1.f_2) iterator.next()).zab();
        }
        helper.c.clear();
        helper.b = null;
    }

    /**
     * Status 0 is ignored. Any other status replaces item slot 0 of the slide page with a new item
     * built from it.
     */
    @Override
    public void onUpdateStatus(int status) {
        IconViewHolder2 iconViewHolder2 = (IconViewHolder2) this.target;
        if (status != 0) {
            SlideListener slideListener = iconViewHolder2.adapter.slideListener;
            ItemInfo info = new ItemInfo(new ItemInfo2(status), null);
            slideListener.page.setItem(0, info);
        }
    }

    /**
     * An empty list leaves the card and widgets untouched. The list is shuffled in place, so the
     * caller's order changes. Contacts are added before the three widgets receive the card.
     */
    @Override
    public void onListLoaded(ArrayList list) {
        WidgetPage page = (WidgetPage) this.target;
        if (list.size() != 0) {
            Collections.shuffle(list);
            // At most six contacts are shown
            for (int i = 0; i < 6 && i < list.size(); i++) {
                ((WidgetCard) page.card).addContact((ContactItem) list.get(i));
            }
            WidgetCard appsCard = (WidgetCard) page.card;
            ((AppsWidget) page.appsWidget).setData(appsCard);
            WidgetCard searchCard = (WidgetCard) page.card;
            ((SearchWidget) page.searchWidget).setData(searchCard);
            WidgetCard shortcutsCard = (WidgetCard) page.card;
            ((ShortcutsWidget) page.shortcutsWidget).setData(shortcutsCard);
        }
    }

    @Override
    public void setExtras(Bundle bundle) {
        B0.e_2.v((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public String toString() {
        // Only kind 21 prints its ContentInfo; other kinds use Object.toString.
        switch (this.kind) {
            case 21:
                return "ContentInfoCompat{" + (ContentInfo) this.target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Banner callbacks other than onBannerAdLoaded do nothing for any kind.
     */
    @Override
    public void onBannerAdClicked() {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                return;
            case 12:
                return;
            case 13:
                return;
            case 14:
                return;
            case 15:
                return;
            case 16:
                return;
            case 17:
                return;
            case 18:
                return;
            case 19:
                return;
            case 20:
                return;
            case 21:
                return;
            case 22:
                return;
            case 23:
                return;
            case 24:
                return;
            case 25:
                return;
            case 26:
                return;
            default:
                return;
        }
    }

    @Override
    public void onBannerAdLeftApplication() {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                return;
            case 12:
                return;
            case 13:
                return;
            case 14:
                return;
            case 15:
                return;
            case 16:
                return;
            case 17:
                return;
            case 18:
                return;
            case 19:
                return;
            case 20:
                return;
            case 21:
                return;
            case 22:
                return;
            case 23:
                return;
            case 24:
                return;
            case 25:
                return;
            case 26:
                return;
            default:
                return;
        }
    }

    @Override
    public void onBannerAdLoadFailed(IronSourceError ironSourceError) {
        switch (this.kind) {
            case 26:
                return;
            default:
                return;
        }
    }

    @Override
    public void onBannerAdLoaded() {
        // Kind 16 hides adRoot (8 is View.GONE). Kind 17 and all other kinds call d() on the
        // shimmer and then hide it, and do nothing when it is null.
        switch (this.kind) {
            case 16:
                ((ViewNative) this.target).adRoot.setVisibility(8);
                return;
            case 17:
                ShimmerLayout shimmerLayout = ((ViewNativeExit) this.target).shimmerLayout;
                if (shimmerLayout != null) {
                    shimmerLayout.d();
                    ((ViewNativeExit) this.target).shimmerLayout.setVisibility(8);
                    return;
                }
                return;
            default:
                ShimmerLayout introShimmerLayout = ((ViewNativeIntro) this.target).shimmerLayout;
                if (introShimmerLayout != null) {
                    introShimmerLayout.d();
                    ((ViewNativeIntro) this.target).shimmerLayout.setVisibility(8);
                    return;
                }
                return;
        }
    }

    @Override
    public void onBannerAdScreenDismissed() {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                return;
            case 12:
                return;
            case 13:
                return;
            case 14:
                return;
            case 15:
                return;
            case 16:
                return;
            case 17:
                return;
            case 18:
                return;
            case 19:
                return;
            case 20:
                return;
            case 21:
                return;
            case 22:
                return;
            case 23:
                return;
            case 24:
                return;
            case 25:
                return;
            case 26:
                return;
            default:
                return;
        }
    }

    @Override
    public void onBannerAdScreenPresented() {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                return;
            case 7:
                return;
            case 8:
                return;
            case 9:
                return;
            case 10:
                return;
            case 11:
                return;
            case 12:
                return;
            case 13:
                return;
            case 14:
                return;
            case 15:
                return;
            case 16:
                return;
            case 17:
                return;
            case 18:
                return;
            case 19:
                return;
            case 20:
                return;
            case 21:
                return;
            case 22:
                return;
            case 23:
                return;
            case 24:
                return;
            case 25:
                return;
            case 26:
                return;
            default:
                return;
        }
    }

    /**
     * zza and zzc are synchronized on this wrapper, so reads and swaps of the held ListenerHolder
     * do not interleave.
     */
    @Override
    public synchronized ListenerHolder zza() {
        return (ListenerHolder) this.target;
    }

    @Override
    public void zzb() {
    }

    /**
     * Passing the current holder is a no-op, so it is never cleared while still held. Any other
     * holder causes the old one to be cleared before it is replaced.
     */
    @Override
    public synchronized void zzc(ListenerHolder listenerHolder) {
        ListenerHolder current = (ListenerHolder) this.target;
        if (current == listenerHolder) {
            return;
        }
        current.clear();
        this.target = listenerHolder;
    }

    /**
     * Kind 23 wraps a kind-22 wrapper built from the same arguments. Every other kind holds a
     * GestureDetector with a null Handler.
     */
    public MultiTypeWrapper(Context context, y_2 gestureListener, int kind) {
        this.kind = kind;
        switch (kind) {
            case 23:
                this.target = new MultiTypeWrapper(context, gestureListener, 22);
                return;
            default:
                this.target = new GestureDetector(context, gestureListener, null);
                return;
        }
    }

    public MultiTypeWrapper(Context context) {
        this.kind = 15;
        this.target = zza.zza(context).zzb();
    }

    /**
     * Kind 25 picks the target type by API level: level 25 and above use Q.f_2, and older levels
     * use G0.f_2.
     */
    public MultiTypeWrapper(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.kind = 25;
        if (Build.VERSION.SDK_INT >= 25) {
            this.target = new Q.f_2(contentUri, description, linkUri);
        } else {
            this.target = new G0.f_2(contentUri, description, linkUri, 2);
        }
    }

    public MultiTypeWrapper(ContentInfo info) {
        this.kind = 21;
        // getClass() makes a null info throw NullPointerException here rather than at first use.
        info.getClass();
        this.target = info;
    }

    public MultiTypeWrapper(ClipData clip, int source) {
        this.kind = 20;
        this.target = B0.e_2.k(clip, source);
    }
}
