/*
 * Turns Handler messages into UI updates for several owners. These are blur results for
 * BlurImageView, an icon-change refresh and broadcast for an app drawer page, and restoring a
 * widget list to its full source. Others set bitmaps on image views, finish a loading dialog and
 * open a sheet, or append items to an adapter. Each Handler built with an instance sends its
 * messages here first. A true return ends handling, and a false return lets the Handler's own
 * handleMessage run.
 */
package app.launcher.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;

import app.compat.MultiTypeWrapper;
import app.launcher.ui.ItemAdapter;
import app.launcher.ui.WidgetListAdapter;
import app.lookup.key.AttributeHolder;
import app.dialog.LoadingDialog;
import app.dragdrop.HomeLayout;
import app.folder.FolderView;
import app.drawer.AppDrawerPage;
import app.theme.DefaultItem;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.widget.W_weather.utils.LocationDialogTask;
import launcher.ui.widget.ThemedPreviewView;
import widget.AppWidgetPopupView;
import screen.ScreenTarget;
import app.grid.view.IconImageView;

/**
 * One Handler.Callback shared by several owners. type picks the branch and decides how target is
 * cast, so a type paired with the wrong target class throws ClassCastException on the first
 * message. Types 3, 4 and 8 were message handlers of Glide's GIF frame loader, the Play services
 * client supervisor and material's snackbar manager; they need those libraries' private members,
 * nothing here creates them, and they are left out: their messages are reported unhandled.
 */
public final class MessageDispatcher implements Handler.Callback {
    /**
     * Fixed per instance. Types 0, 1, 2, 5, 6 and 7 have branches, types 3, 4 and 8 return false,
     * and any other value takes the IconImageView branch.
     */
    public final int type;
    public final Object target;

    public MessageDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (this.type) {
            case 0:
                {
                    BlurImageView blurImageView = (BlurImageView) target;
                    // Cleared for every message, success or not, so the next time the view becomes
                    // visible a new blur thread may start.
                    blurImageView.blurring = false;
                    // what 1 means a result is ready; any other value, such as the 2 that
                    // BlurImageView sends on failure, shows the fixed fallback drawable.
                    if (message.what == 1) {
                        Bitmap pendingBitmap = blurImageView.pendingBitmap;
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
                    AppDrawerPage settingView = (AppDrawerPage) target;
                    settingView.loaded = false;
                    ItemAdapter adapter = settingView.adapter;
                    AppItem item = settingView.app;
                    // Redraws only the row holding this app, found through the item list's equals
                    // lookup.
                    adapter.notifyItemChanged(adapter.items.indexOf(item));
                    String showApp = settingView.app.getPathIcon();
                    int iconChange = settingView.app.getAppIconChange();
                    String packageName = settingView.app.getPackageName();
                    String className = settingView.app.getClassName();
                    // Announces the app's package, class and icon choice to receivers of this
                    // action; data_show_app is omitted when the icon path is null or empty, so
                    // receivers see no extra rather than a blank one.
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
                    WidgetListAdapter listAdapter = ((AppWidgetPopupView) target).adapter;
                    ArrayList shownItems = (ArrayList) listAdapter.items;
                    // Clears and refills the same list object the adapter shows, so the adapter
                    // keeps its reference; for example, a filtered view of 3 out of 10 widgets
                    // returns to all 10 in source order.
                    shownItems.clear();
                    shownItems.addAll((ArrayList) listAdapter.source);
                    listAdapter.notifyDataSetChanged();
                    return true;
                }
            case 3:
            case 4:
                // A false return hands the message to the Handler's own handleMessage.
                return false;
            case 5:
                {
                    // obj must be a Bitmap or null; unlike the default branch, null is passed on
                    // to setImageBitmap rather than ignored.
                    Bitmap bitmap = (Bitmap) message.obj;
                    ((ImageView) target).setImageBitmap(bitmap);
                    return true;
                }
            case 6:
                {
                    AttributeHolder holder = (AttributeHolder) target;
                    Dialog dialog = (LoadingDialog) holder.dialog;
                    // The loading dialog is dismissed for every what value before the result is
                    // acted on.
                    if (dialog != null && dialog.isShowing()) {
                        ((LoadingDialog) holder.dialog).cancel();
                    }
                    int what = message.what;
                    // what 1 opens a sheet in the popup's panel, what 2 schedules
                    // LocationDialogTask, and any other value only closes the dialog.
                    if (what == 1) {
                        com.google.android.gms.ads.identifier.a.s(message.obj);
                        ScreenTarget screenTarget = (ScreenTarget) holder.screenTarget;
                        AppWidgetPopupView popupView = (AppWidgetPopupView) screenTarget.popupView;
                        RelativeLayout panelLayout = popupView.panel;
                        int titleRes = screenTarget.titleRes;
                        boolean expanded = false;
                        HomeLayout controller;
                        FolderView panel;
                        // The screen target's title resource selects the sheet: one title builds a
                        // ThemedPreviewView, a second builds a three-card FolderView, and any
                        // other title returns without showing anything.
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
                            FolderView customDialog = new FolderView(context);
                            customDialog.setLabel(2131231209, customDialog.getResources().getString(2131886561));
                            customDialog.iconView.setImageResource(2131231123);
                            customDialog.showTexts(new int[]{2131886538}, new int[]{2131886202});
                            String string = context.getString(2131886561);
                            long currentTimeMillis = System.currentTimeMillis();
                            // Gives the sheet an item stamped with the current time.
                            customDialog.appItem = new DefaultItem(4, 2, string, currentTimeMillis);
                            AppUtils.loadWeatherData(context);
                            ImageView firstImage = new ImageView(context);
                            Bitmap.Config config = Bitmap.Config.ARGB_8888;
                            // Each card is filled (-1 is MATCH_PARENT) by an ImageView holding a
                            // new ARGB_8888 bitmap of fixed size: 512x512, 1107x512 and 1087x1140.
                            // These are allocated on this thread each time this sheet is built.
                            Bitmap firstBitmap = Bitmap.createBitmap(512, 512, config);
                            new Canvas(firstBitmap);
                            new Paint(1);
                            firstImage.setImageBitmap(firstBitmap);
                            customDialog.getCard(0).addView(firstImage, -1, -1);
                            ImageView secondImage = new ImageView(context);
                            Bitmap secondBitmap = Bitmap.createBitmap(1107, 512, config);
                            new Canvas(secondBitmap);
                            new Paint(1);
                            secondImage.setImageBitmap(secondBitmap);
                            customDialog.getCard(1).addView(secondImage, -1, -1);
                            ImageView thirdImage = new ImageView(context);
                            Bitmap thirdBitmap = Bitmap.createBitmap(1087, 1140, config);
                            new Canvas(thirdBitmap);
                            new Paint(1);
                            thirdImage.setImageBitmap(thirdBitmap);
                            customDialog.getCard(2).addView(thirdImage, -1, -1);
                            // 8 is GONE, so this sheet shows no action button.
                            customDialog.actionButton.setVisibility(8);
                            panel = customDialog;
                            // Only this branch asks showSheet for the expanded form.
                            expanded = true;
                        }
                        controller.showSheet(panel, panelLayout, expanded);
                    } else if (what == 2) {
                        // new Handler() uses the current thread's Looper, here the one running
                        // this callback, and runs LocationDialogTask 200 ms later.
                        new Handler()
                                .postDelayed(new LocationDialogTask(holder, 1), 200L);
                    }
                    return true;
                }
            case 7:
                {
                    // obj must be an ArrayList; its items are appended after the existing ones and
                    // the whole list is redrawn.
                    ArrayList newItems = (ArrayList) message.obj;
                    ItemAdapter adapter = (ItemAdapter) ((MultiTypeWrapper) target).target;
                    adapter.items.addAll(newItems);
                    adapter.notifyDataSetChanged();
                    return true;
                }
            case 8:
                return false;
            default:
                {
                    // Reached by every type without its own case; a null obj leaves the current
                    // icon in place.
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
