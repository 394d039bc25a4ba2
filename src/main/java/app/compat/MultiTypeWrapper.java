/*
 * One class plays many listener roles, selected by the int kind and the object held in target. The
 * switch, phone, list, colour, status, item-action, banner-ad and listener-holder callbacks each
 * cast target to the type that role expects and act on it, so kind and target must be paired
 * correctly at construction or the cast throws. Constructors take a target directly, build one
 * from the kind, wrap a GestureDetector, or obtain it from a context-based lookup for kind 15.
 * getInstance keeps one shared kind-15 instance. Every banner callback except onBannerAdLoaded
 * does nothing.
 */
package app.compat;

import android.content.DialogInterface;

import com.flask.colorpicker.builder.ColorPickerClickListener;

import app.launcher.ui2.PhoneClickListener;
import app.launcher.ui2.SwitchWidget;
import app.launcher.ui2.SwitchWidgetListener;

import android.content.Context;
import android.view.GestureDetector;

import androidx.recyclerview.widget.RecyclerView;

import app.main.SwitchChangeListener;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.consent_sdk.zza;
import com.google.android.gms.internal.location.zzcs;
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

import app.dragdrop.OrgListener;
import app.dragdrop.StatusListener;

import io.supercharge.shimmerlayout.ShimmerLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.CopyOnWriteArrayList;

import app.edit.AppEntryAdapter;
import app.edit.AppEntryHolder;
import app.edit.AppSelectionListener;
import launcher.widgets.WidgetCard;
import app.drawer.AppNameComparator;
import app.firstpage.FirstPageView;
import app.settings.NotchSwitchHandler;
import app.settings.SettingsDialog;
import app.launcher.view.ItemActionListener;
import app.launcher.ui.IconViewHolder2;
import app.home.ui.SlideListener;
import app.theme.ContactList;
import app.contacts.ContactItem;
import background.ItemInfo;
import background.ItemInfo2;
import contact.AppsWidget;
import contact.SearchWidget;
import contact.ShortcutsWidget;

public final class MultiTypeWrapper implements OrgListener, StatusListener, ColorPickerClickListener, SwitchChangeListener, ListCallback, PhoneClickListener, zzcs, BannerListener, ItemActionListener {
    /**
     * Shared kind-15 instance, created on the first getInstance call.
     */
    public static MultiTypeWrapper instance;
    /**
     * Chooses the role in the methods that switch on it; it is fixed at construction.
     */
    public final int kind;
    /**
     * Not final because zzc swaps in a new listener holder; each callback casts it to the type its
     * role needs, and a null target makes those callbacks throw.
     */
    public Object target;

    /**
     * Nothing checks that the target's type matches what this kind's callbacks will cast it to.
     */
    public MultiTypeWrapper(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only kinds 19 and 24 create a target here: a LinkedHashSet and a CopyOnWriteArrayList. Every
     * other kind leaves target null until it is assigned.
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
    }

    /**
     * The first caller's context builds the instance; later calls ignore their context and return
     * the same object.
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
     * The switch state is saved under "view_notch" (the automatic day/night theme) first. Only when
     * the switch is on is the time of day checked again, and the theme is switched and the screen
     * reloaded only if it differs from the stored theme. Turning the switch off leaves the stored
     * theme unchanged.
     */
    @Override
    public void onSwitchChanged(SwitchView view, boolean checked) {
        // The target must be a SwitchWidget whose listener, when set, is a NotchSwitchHandler that
        // holds the settings dialog.
        SwitchWidget widget = (SwitchWidget) this.target;
        SwitchWidgetListener listener = widget.listener;
        // With no listener set, the change is dropped entirely and nothing is saved.
        if (listener != null) {
            SettingsDialog settingView = ((NotchSwitchHandler) listener).settingView;
            settingView.notchEnabled = checked;
            settingView.updateOptionAlpha();
            // apply() writes to disk asynchronously, but later reads of the same preferences see
            // the new value at once.
            AppUtils.getPreferences(settingView.getContext()).edit().putBoolean("view_notch", checked).apply();
            if (settingView.notchEnabled) {
                boolean detected = LauncherUtils.isDaytime();
                // Example: switching on during daytime while the stored theme flag is false makes
                // detected true, which differs, so the theme is set to true and the dialog sends
                // its result and finishes. If the flag was already true, nothing further happens.
                if (detected != AppUtils.isLauncherThemeEnabled(settingView.getContext())) {
                    AppUtils.setLauncherTheme(settingView.getContext(), detected);
                    settingView.sendResultAndFinish();
                }
            }
        }
    }

    @Override
    public void onPhoneClick(String number) {
        // Kind 9 stores the number on a ShortcutsWidget target; every other kind assumes a
        // SearchWidget. The number is stored without any check, null included.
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
    public void onAction() {
        // The target must be an AppEntryHolder whose adapter's listener is a FirstPageView.
        AppEntryHolder holder = (AppEntryHolder) this.target;
        AppEntryAdapter entryAdapter = holder.adapter;
        // Taps are ignored while busy is set; each accepted tap sets it and posts unlockRunnable
        // to run 210 ms later.
        if (!entryAdapter.busy) {
            entryAdapter.busy = true;
            entryAdapter.handler.postDelayed(entryAdapter.unlockRunnable, 210L);
            int layoutPosition = holder.getLayoutPosition();
            ArrayList selected = entryAdapter.selectedApps;
            // Selected apps sit at positions 1 to n and available apps start at n + 2, where n is
            // selected.size(). Example with n = 3: position 2 is selected.get(1) and position 6 is
            // availableApps.get(6 - 5) = get(1).
            int headerPosition = selected.size() + 1;
            AppSelectionListener selectionListener = entryAdapter.listener;
            if (layoutPosition < headerPosition) {
                // This path moves the tapped app out of the selection and back into the available
                // list, re-sorted by name.
                AppItem item = (AppItem) selected.get(layoutPosition - 1);
                FirstPageView controller = (FirstPageView) selectionListener;
                controller.availableApps.add(item);
                Collections.sort(controller.availableApps, AppNameComparator.INSTANCE);
                RecyclerView.Adapter listAdapter = controller.adapter;
                int indexOf = controller.availableApps.indexOf(item);
                // The position is computed before the app leaves selectedApps, so the size still
                // counts it; with 3 selected apps and sorted index 0 it is 3 + 0 + 2 = 5.
                listAdapter.notifyItemInserted(controller.selectedApps.size() + indexOf + 2);
                controller.selectedApps.remove(item);
                controller.adapter.notifyItemRemoved(layoutPosition);
                controller.save();
                // save and onSelectionChanged run only after both lists and their notifications
                // are updated. The first argument is true on this path, where the app leaves the
                // selection, and false on the other.
                controller.onSelectionChanged(true, item.getPackageName(), item.getClassName());
            } else {
                int index = layoutPosition - (selected.size() + 2);
                // The app is read from the adapter's available list but removed from the
                // controller's list by identity.
                AppItem item = (AppItem) entryAdapter.availableApps.get(index);
                FirstPageView controller = (FirstPageView) selectionListener;
                controller.availableApps.remove(item);
                controller.adapter.notifyItemRemoved(layoutPosition);
                controller.selectedApps.add(item);
                // After the add, size() is the new count n + 1, which is the app's row as the last
                // selected entry because positions start at 1.
                controller.adapter.notifyItemInserted(controller.selectedApps.size());
                controller.save();
                controller.onSelectionChanged(false, item.getPackageName(), item.getClassName());
            }
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        // Kind 4: Save in the colour dialog of a ColorAdapter tile; the picked colour is handled
        // as a status.
        onUpdateStatus(selectedColor);
    }

    @Override
    public void onUpdateStatus(int status) {
        // The target must be an IconViewHolder2. A status of 0 is ignored; any other value is
        // wrapped in ItemInfo2 and ItemInfo and passed to the page's onColorPicked with a first
        // argument of 0.
        IconViewHolder2 iconViewHolder2 = (IconViewHolder2) this.target;
        if (status != 0) {
            SlideListener slideListener = iconViewHolder2.adapter.callback;
            ItemInfo info = new ItemInfo(new ItemInfo2(status), null);
            slideListener.page.onColorPicked(0, info);
        }
    }

    @Override
    public void onListReady(ArrayList list) {
        // The target must be a WidgetCard whose card is a ContactList and whose three widget
        // fields are AppsWidget, SearchWidget and ShortcutsWidget.
        WidgetCard page = (WidgetCard) this.target;
        // An empty list changes nothing; the three widgets are not updated at all.
        if (list.size() != 0) {
            // Shuffling works in place, so the caller's list is reordered too, and the first six
            // after the shuffle are a random pick. For example, a list of 10 adds 6 contacts and a
            // list of 4 adds all 4.
            Collections.shuffle(list);
            // At most six contacts are shown
            for (int i = 0; i < 6 && i < list.size(); i++) {
                ((ContactList) page.card).addContact((ContactItem) list.get(i));
            }
            // The same card object, with the contacts already added, is handed to all three
            // widgets.
            ContactList appsCard = (ContactList) page.card;
            ((AppsWidget) page.appsWidget).setData(appsCard);
            ContactList searchCard = (ContactList) page.card;
            ((SearchWidget) page.searchWidget).setData(searchCard);
            ContactList shortcutsCard = (ContactList) page.card;
            ((ShortcutsWidget) page.shortcutsWidget).setData(shortcutsCard);
        }
    }

    @Override
    public void onBannerAdClicked() {
        // Every kind returns without action, including kinds outside 0 to 26 through the default
        // branch.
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
        // The error is neither reported nor retried for any kind.
        switch (this.kind) {
            case 26:
                return;
            default:
                return;
        }
    }

    @Override
    public void onBannerAdLoaded() {
        // Kind 16 hides adRoot (8 is View.GONE). Kind 17 and all other kinds stop the shimmer's
        // animation and then hide it, and do nothing when it is null.
        switch (this.kind) {
            case 16:
                ((ViewNative) this.target).adRoot.setVisibility(8);
                return;
            case 17:
                ShimmerLayout shimmerLayout = ((ViewNativeExit) this.target).shimmerLayout;
                if (shimmerLayout != null) {
                    shimmerLayout.stopShimmerAnimation();
                    ((ViewNativeExit) this.target).shimmerLayout.setVisibility(8);
                    return;
                }
                return;
            // The default branch assumes a ViewNativeIntro target, so every kind other than 16 and
            // 17 that reaches this callback must carry one.
            default:
                ShimmerLayout introShimmerLayout = ((ViewNativeIntro) this.target).shimmerLayout;
                if (introShimmerLayout != null) {
                    introShimmerLayout.stopShimmerAnimation();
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

    @Override
    public synchronized ListenerHolder zza() {
        return (ListenerHolder) this.target;
    }

    @Override
    public void zzb() {
    }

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
     * Kind 23 nests a kind-22 wrapper whose own target is the GestureDetector, so kind 23 reaches
     * the detector through two levels; every other kind holds the detector directly.
     */
    public MultiTypeWrapper(Context context, GestureDetector.OnGestureListener gestureListener, int kind) {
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

    /**
     * The kind is always 15, and the target is whatever zza.zza(context).zzb() returns, fetched
     * once when the instance is built.
     */
    public MultiTypeWrapper(Context context) {
        this.kind = 15;
        this.target = zza.zza(context).zzb();
    }

}
