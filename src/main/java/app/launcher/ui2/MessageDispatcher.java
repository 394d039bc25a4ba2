package app.launcher.ui2;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.zzo;

import java.util.ArrayList;

import app.emoji.EmojiCompatResult;
import app.request.ImageRequest;
import app.events.DataWrapper;
import app.events.ConnectionEvent;
import app.compat.MultiTypeWrapper;
import app.launcher.ui.ItemAdapter;
import app.launcher.ui.WidgetListAdapter;
import app.lookup.key.AttributeHolder;
import app.dialog.LoadingDialog;
import app.dragdrop.HomeLayout;
import app.panel.base.BasePanel;
import app.setting.IconSettingView;
import app.theme.DefaultItem;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.widget.W_weather.utils.LocationDialogTask;
import launcher.ui.widget.ThemedPreviewView;
import widget.AppWidgetPopupView;
import app.target.ScreenTarget;
import app.panel.CustomDialog;
import app.icon.IconImageView;

/**
 * One Handler.Callback shared by several owners. type picks the branch and decides how target is
 * cast, so a type paired with the wrong target class throws ClassCastException on the first
 * message.
 */
public final class MessageDispatcher implements Handler.Callback {
    public final int type;
    public final Object target;

    public MessageDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 8 only handles what 0; any other what is reported as unhandled. A request that is
     * neither current nor next is ignored but still counts as handled.
     */
    private final boolean handleResult(Message message) {
        if (message.what != 0) {
            return false;
        }
        EmojiCompatResult emojiCompatResult = (EmojiCompatResult) this.target;
        ImageRequest imageRequest = (ImageRequest) message.obj;
        // The identity check and the cancel run under the same lock, so current and next cannot
        // change between them.
        synchronized (emojiCompatResult.lock) {
            if (((ImageRequest) emojiCompatResult.current) == imageRequest || (ImageRequest) emojiCompatResult.next == imageRequest) {
                emojiCompatResult.cancelLocked(imageRequest, 2);
            }
            return true;
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.type) {
            case 0:
                {
                    BlurImageView blurImageView = (BlurImageView) target;
                    // Cleared on every result, success or failure, so the next
                    // setVisibility(VISIBLE) can start a new blur.
                    blurImageView.blurring = false;
                    // what 1 means the blur finished. BlurImageView sends 2 when it cannot
                    // allocate, and every value other than 1 falls back to a fixed drawable.
                    if (message.what == 1) {
                        Bitmap pendingBitmap = blurImageView.pendingBitmap;
                        // With no pending bitmap the current image is left unchanged.
                        if (pendingBitmap != null) {
                            blurImageView.setImageBitmap(pendingBitmap);
                        }
                    } else {
                        blurImageView.setImageResource(2131231133);
                    }
                    return true;
                }
            case 1:
                {
                    IconSettingView settingView = (IconSettingView) target;
                    settingView.updating = false;
                    ItemAdapter adapter = settingView.adapter;
                    AppItem item = settingView.item;
                    adapter.notifyItemChanged(adapter.items.indexOf(item));
                    String showApp = settingView.item.getShowApp();
                    int iconChange = settingView.item.getIconChange();
                    String packageName = settingView.item.getPackageName();
                    String className = settingView.item.getClassName();
                    // Receivers must treat a missing data_show_app extra as no value, because it
                    // is only added when non-empty.
                    Intent intent = new Intent("com.dortanix.iphonelauncher.setting_change");
                    intent.putExtra("data_id_notification", 2);
                    intent.putExtra("data_pkg", packageName);
                    intent.putExtra("data_class_name", className);
                    if (showApp != null && !showApp.isEmpty()) {
                        intent.putExtra("data_show_app", showApp);
                    }
                    intent.putExtra("data_icon_change", iconChange);
                    settingView.getContext().sendBroadcast(intent);
                    return true;
                }
            case 2:
                {
                    WidgetListAdapter listAdapter = ((AppWidgetPopupView) target).listAdapter;
                    // Clearing the shown list before addAll resets any filtering without
                    // duplicating entries.
                    ArrayList shownItems = (ArrayList) listAdapter.shownItems;
                    shownItems.clear();
                    shownItems.addAll((ArrayList) listAdapter.allItems);
                    listAdapter.notifyDataSetChanged();
                    return true;
                }
            case 3:
                {
                    int what = message.what;
                    DataWrapper wrapper = (DataWrapper) target;
                    boolean handled = true;
                    // what 1 dispatches the event. what 2 returns the event to the pool but still
                    // reports unhandled. Any other what is also unhandled.
                    if (what == 1) {
                        wrapper.dispatch((ConnectionEvent) message.obj);
                    } else {
                        if (what == 2) {
                            ConnectionEvent event = (ConnectionEvent) message.obj;
                            wrapper.pool.release(event);
                        }
                        handled = false;
                    }
                    return handled;
                }
            case 4:
                {
                    int what = message.what;
                    boolean handled = false;
                    // what 0 unbinds an idle connection and what 1 handles a bind timeout. Other
                    // values return false. Both branches hold the lock on f, so the lookup and the
                    // state change happen together.
                    if (what != 0) {
                        if (what != 1) {
                            return handled;
                        }
                        // Connection timed out: report it as disconnected
                        synchronized (((com.google.android.gms.common.internal.m_2) target).f) {
                            zzo key = (zzo) message.obj;
                            com.google.android.gms.common.internal.l_2 connection = (com.google.android.gms.common.internal.l_2) ((com.google.android.gms.common.internal.m_2) target).f
                                    .get(key);
                            // Only a connection whose state d is still 3 is reported. In any other
                            // state the timeout is ignored.
                            if (connection != null && connection.d == 3) {
                                Log.e("GmsClientSupervisor",
                                        "Timeout waiting for ServiceConnection callback ".concat(String.valueOf(key)),
                                        new Exception());
                                ComponentName componentName = connection.h;
                                // The name falls back in order: connection.h, then key.zza(), then
                                // the key's package with class "unknown". checkNotNull throws if
                                // that package is also null.
                                if (componentName == null) {
                                    componentName = key.zza();
                                }
                                if (componentName == null) {
                                    String packageName = key.zzc();
                                    Preconditions.checkNotNull(packageName);
                                    componentName = new ComponentName(packageName, "unknown");
                                }
                                connection.onServiceDisconnected(componentName);
                            }
                        }
                    } else {
                        // Unbinds and forgets a connection that has no more clients
                        synchronized (((com.google.android.gms.common.internal.m_2) target).f) {
                            zzo key = (zzo) message.obj;
                            com.google.android.gms.common.internal.l_2 connection = (com.google.android.gms.common.internal.l_2) ((com.google.android.gms.common.internal.m_2) target).f
                                    .get(key);
                            // A connection is dropped only once its client set c is empty. If it
                            // is still bound (e), its pending timeout message 1 is removed first
                            // so it cannot fire after the unbind. It is then marked state 2 and
                            // removed from f.
                            if (connection != null && connection.c.isEmpty()) {
                                if (connection.e) {
                                    zzo connectionKey = connection.g;
                                    connection.i.h.removeMessages(1, connectionKey);
                                    com.google.android.gms.common.internal.m_2 supervisor = connection.i;
                                    supervisor.j.unbindService(supervisor.g, connection);
                                    connection.e = false;
                                    connection.d = 2;
                                }
                                ((com.google.android.gms.common.internal.m_2) target).f.remove(key);
                            }
                        }
                    }
                    return true;
                }
            case 5:
                {
                    Bitmap bitmap = (Bitmap) message.obj;
                    ((ImageView) target).setImageBitmap(bitmap);
                    return true;
                }
            case 6:
                {
                    AttributeHolder holder = (AttributeHolder) target;
                    // The loading dialog is closed for every what, before the result is examined.
                    Dialog dialog = (LoadingDialog) holder.loadingDialog;
                    if (dialog != null && dialog.isShowing()) {
                        ((LoadingDialog) holder.loadingDialog).cancel();
                    }
                    int what = message.what;
                    if (what == 1) {
                        com.google.android.gms.ads.identifier.a.s(message.obj);
                        ScreenTarget screenTarget = (ScreenTarget) holder.screenTarget;
                        AppWidgetPopupView popupView = (AppWidgetPopupView) screenTarget.popupView;
                        RelativeLayout panelLayout = popupView.panel;
                        int titleRes = screenTarget.titleRes;
                        boolean expanded = false;
                        HomeLayout controller;
                        BasePanel panel;
                        // Only these two title resources open a panel; any other title returns
                        // without showing anything. The second builds a three-page dialog and
                        // opens it expanded.
                        if (titleRes == 2131886158) {
                            controller = popupView.controller;
                            Context context = popupView.getContext();
                            panel = new ThemedPreviewView(context, 0);
                        } else {
                            if (titleRes != 2131886561) {
                                return true;
                            }
                            controller = popupView.controller;
                            Context context = popupView.getContext();
                            CustomDialog customDialog = new CustomDialog(context);
                            customDialog.setHeader(2131231209, customDialog.getResources().getString(2131886561));
                            customDialog.iconView.setImageResource(2131231123);
                            customDialog.setPages(new int[]{2131886538}, new int[]{2131886202});
                            String string = context.getString(2131886561);
                            long currentTimeMillis = System.currentTimeMillis();
                            customDialog.defaultItem = new DefaultItem(4, 2, string, currentTimeMillis);
                            AppUtils.prepare(context);
                            ImageView firstImage = new ImageView(context);
                            Bitmap.Config config = Bitmap.Config.ARGB_8888;
                            // Each page gets a blank ARGB_8888 bitmap at 4 bytes per pixel. For
                            // example, the third one is 1087*1140*4 = 4,956,720 bytes, allocated
                            // on every call.
                            Bitmap firstBitmap = Bitmap.createBitmap(512, 512, config);
                            new Canvas(firstBitmap);
                            new Paint(1);
                            firstImage.setImageBitmap(firstBitmap);
                            // -1, -1 is MATCH_PARENT for both width and height.
                            customDialog.getPage(0).addView(firstImage, -1, -1);
                            ImageView secondImage = new ImageView(context);
                            Bitmap secondBitmap = Bitmap.createBitmap(1107, 512, config);
                            new Canvas(secondBitmap);
                            new Paint(1);
                            secondImage.setImageBitmap(secondBitmap);
                            customDialog.getPage(1).addView(secondImage, -1, -1);
                            ImageView thirdImage = new ImageView(context);
                            Bitmap thirdBitmap = Bitmap.createBitmap(1087, 1140, config);
                            new Canvas(thirdBitmap);
                            new Paint(1);
                            thirdImage.setImageBitmap(thirdBitmap);
                            customDialog.getPage(2).addView(thirdImage, -1, -1);
                            // 8 is View.GONE.
                            customDialog.footer.setVisibility(8);
                            panel = customDialog;
                            expanded = true;
                        }
                        controller.showSettingsPanel(panel, panelLayout, expanded);
                    } else if (what == 2) {
                        // The Handler binds to this thread's looper, which exists here since this
                        // runs as a Handler callback. The location dialog task runs 200 ms later.
                        new Handler()
                                .postDelayed(new LocationDialogTask(holder, 1), 200L);
                    }
                    return true;
                }
            case 7:
                {
                    ArrayList newItems = (ArrayList) message.obj;
                    ItemAdapter adapter = (ItemAdapter) ((MultiTypeWrapper) target).adapter;
                    // New items are appended after the existing ones, and the whole list is then
                    // rebound.
                    adapter.items.addAll(newItems);
                    adapter.notifyDataSetChanged();
                    return true;
                }
            case 8:
                return handleResult(message);
            default:
                {
                    // In the default branch a null bitmap is ignored, so the existing icon stays.
                    ImageView imageView = (IconImageView) target;
                    Bitmap bitmap = (Bitmap) message.obj;
                    if (bitmap != null) {
                        imageView.setImageBitmap(bitmap);
                    }
                    return true;
                }
        }
    }
}
