/*
 * Runs one of several small deferred jobs, chosen by the integer kind given at construction, so
 * that a single Runnable type can be posted to a handler, thread or executor for many purposes.
 * The run method switches on kind and casts target and arg to the types that kind expects. Some
 * kinds do launcher UI work: dialog results, rebuilding a drawer icon, popup menu actions, grid
 * reflow after removal, and widget layout and size options. Other kinds pass work to ad library
 * classes: queueing, content fetching, media metadata and future completion. Kinds with no case do
 * nothing, and a mismatched target or arg fails with a ClassCastException.
 */
package app.dispatch;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaFormat;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.os.UserHandle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.ads.internal.overlay.zzn;
import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.internal.ads.L0_2;
import com.google.android.gms.internal.ads.zzaot;
import com.google.android.gms.internal.ads.zzaph;
import com.google.android.gms.internal.ads.zzayl;
import com.google.android.gms.internal.ads.zzaym;
import com.google.android.gms.internal.ads.zzayv;
import com.google.android.gms.internal.ads.zzbbn;
import com.google.android.gms.internal.ads.zzbbw;
import com.google.android.gms.internal.ads.zzbre;
import com.google.android.gms.internal.ads.zzcao;
import com.google.android.gms.internal.ads.zzcap;
import com.google.android.gms.internal.ads.zzfms;
import com.google.android.gms.internal.ads.zzfup;
import com.google.android.gms.internal.ads.zzfuq;
import com.google.android.gms.internal.ads.zzgcf;
import com.google.android.gms.internal.ads.zzgcj;
import com.google.android.gms.internal.ads.zzgdm;
import com.google.android.gms.internal.ads.zzgdn;
import com.dortanix.iphonelauncher.database.MyDatabase;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import compat.LauncherAppsCompat;
import app.launcher.ui2.DragController;
import app.launcher.ui2.ScrollListener;
import app.dialog.ConfirmDialog;
import app.dialog.InputDialog;
import app.ads.ConsentListener;
import app.dragdrop.HomeLayout;
import app.dragdrop.PageController2;
import app.dragdrop.RingState;
import app.menuentry.MenuEntry;
import app.overlay.FolderOverlay;
import app.overlay.OverlayDismissTask;
import com.dortanix.iphonelauncher.utils.AppUtils;
import app.threads.NamedThreadFactory;
import app.drawer.AppDrawerPage;
import app.grid.AppGridLayout;
import app.grid.HomePageView;
import app.itemview.AppIconView;
import app.itemview.AppWidgetItemView;
import app.itemview.CardItemView;
import app.itemview.FolderIconView;
import widgethost.AppWidgetHost2;
import folder.FolderView;
import tuples.IntPair;
import androidx.core.util.Consumer;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Runnable that performs one of several small deferred tasks, selected by {@code kind}.
 * The meaning of {@code target} and {@code arg} depends on the kind.
 */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the case in run and in toString; it is fixed once the object is built.
     */
    public final int kind;
    public final Object arg;
    /**
     * Unlike kind and arg, target is not final, so it can be replaced after construction and
     * before run executes.
     */
    public Object target;

    /**
     * The argument order here is kind, target, arg; the other constructor takes arg, target, kind
     * and stores the same three fields.
     */
    public DispatchRunnable(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    /**
     * Each case reads its inputs from target and arg only, so the caller must pair every kind with
     * objects of the right types, as listed case by case below.
     */
    @Override
    public final void run() {
        switch (kind) {
            // Hands the recycler view to the drag controller's animateBack; nothing else is done
            // here.
            case 6:
                DragController.animateBack((RecyclerView) target);
                break;
            case 7: {
                InputDialog dialog = (InputDialog) target;
                // Only a click from the view whose id is 123 delivers text. Any other view only
                // cancels the dialog.
                if (((View) arg).getId() == 123) {
                    // Newlines are stripped first, so input made only of line breaks counts as
                    // empty and does not reach the callback.
                    String text = dialog.inputField.getText().toString().replace("\n", "");
                    if (!text.isEmpty()) {
                        dialog.callback.onTextSelected(text);
                    }
                }
                // The dialog is cancelled whether or not text was delivered.
                dialog.cancel();
                break;
            }
            // A plain adapter: arg is passed to the Consumer in target.
            case 10:
                ((Consumer) target).accept(arg);
                break;
            // Rebuilds a custom drawer icon from the image file at arg. The image is scaled to a
            // square, clipped to rounded corners and saved as a new PNG, and then the source file
            // is deleted.
            case 11: {
                AppDrawerPage view = (AppDrawerPage) target;
                // Any earlier custom icon file is removed and its path cleared first, so a failed
                // save below leaves the app with no custom path.
                if (view.app.getPathIcon() != null && !view.app.getPathIcon().isEmpty()) {
                    new File(view.app.getPathIcon()).delete();
                    view.app.setPathIcon(null);
                }
                view.app.setAppIconChange(0);
                // The file name includes the current time in milliseconds, so each rebuild writes
                // a new file instead of overwriting the previous one.
                String str = LauncherUtils.getIconDir(view.getContext()) + "/icon" + System.currentTimeMillis() + ".png";
                Context context = view.getContext();
                // The icon side is 30 percent of the screen width; with a width of 1080 pixels,
                // 1080 * 15 / 50 = 324.
                int size = context.getResources().getDisplayMetrics().widthPixels * 15 / 50;
                Bitmap.Config config = Bitmap.Config.ARGB_8888;
                Bitmap bitmap = Bitmap.createBitmap(size, size, config);
                Canvas canvas = new Canvas(bitmap);
                String sourcePath = (String) arg;
                Bitmap source = BitmapFactory.decodeFile(sourcePath);
                // If the file cannot be decoded, a bundled drawable resource is drawn instead, so
                // the canvas always receives a bitmap.
                if (source == null) {
                    source = BitmapFactory.decodeResource(context.getResources(), 2131231130);
                }
                canvas.drawBitmap(source, null, new Rect(0, 0, size, size), null);
                // The mask is a filled rounded rectangle; with DST_IN, the icon keeps pixels only
                // where the mask is opaque, which cuts off the corners.
                Bitmap mask = Bitmap.createBitmap(size, size, config);
                Canvas maskCanvas = new Canvas(mask);
                Paint paint = new Paint(1);
                float side = size;
                RectF bounds = new RectF(0.0f, 0.0f, side, side);
                // The corner radius is 42/180 of the side; for a side of 324 this is 75.6 pixels.
                float radius = side * 42.0f / 180.0f;
                maskCanvas.drawRoundRect(bounds, radius, radius, paint);
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
                canvas.drawBitmap(mask, 0.0f, 0.0f, paint);
                // The new path is recorded only if the save succeeds.
                if (LauncherUtils.saveBitmap(str, bitmap)) {
                    view.app.setPathIcon(str);
                }
                // The source image is deleted even when the save failed.
                new File(sourcePath).delete();
                // Message 1 tells the drawer page's handler that the icon work has finished.
                view.handler.sendEmptyMessage(1);
                break;
            }
            // Runs the Runnable in target under the settings of the factory in arg. Any Throwable
            // it throws is passed to the factory's strategy and never escapes run.
            case 12: {
                NamedThreadFactory wrapper = (NamedThreadFactory) arg;
                // For daemon factories, network access on this thread is made fatal. This applies
                // to the thread that executes run, not to the thread that created the task.
                if (wrapper.daemon) {
                    StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build());
                }
                try {
                    ((Runnable) target).run();
                } catch (Throwable th) {
                    wrapper.strategy.handle(th);
                }
                break;
            }
            // Puts target into the queue field d of arg; put may block until the queue has room.
            case 13:
                try {
                    ((zzaot) arg).d.put((zzaph) target);
                } catch (InterruptedException e) {
                    // The interrupt flag is restored so that code later on the same thread still
                    // sees the interruption.
                    Thread.currentThread().interrupt();
                }
                break;
            // Fetches page content from the view in target for the task in arg. It skips views
            // already tagged with the task's expected value, and stores the result only when the
            // counts and the store's checks allow it.
            case 14: {
                zzayv task = (zzayv) arg;
                String expectedTag = task.o;
                zzayl content;
                Context context;
                // Failures while building the content or getting the context are logged twice,
                // once to the log and once to the exception reporter, and end this run.
                try {
                    content = new zzayl(task.h, task.i, task.j, task.k, task.l, task.m, task.n, task.q);
                    context = zzu.zzb().zzb();
                } catch (Exception e) {
                    zzm.zzh("Exception in fetchContentOnUIThread", e);
                    zzu.zzo().zzw(e, "ContentFetchTask.fetchContent");
                    break;
                }
                View view = (View) target;
                IntPair counts;
                int first;
                try {
                    // The tag check runs only when a context exists and the expected tag is
                    // non-empty. The view tag's id is looked up by a name taken from a config
                    // value, as an id resource in this package.
                    if (context != null && !TextUtils.isEmpty(expectedTag)) {
                        Resources resources = context.getResources();
                        zzbbn zzO = zzbbw.zzO;
                        String tag = (String) view.getTag(resources.getIdentifier((String) zzba.zzc().zza(zzO),
                                "id", context.getPackageName()));
                        // A view whose tag already equals the expected value is skipped entirely,
                        // so it is not fetched again.
                        if (tag != null && tag.equals(expectedTag)) {
                            break;
                        }
                    }
                    // The task's method a returns two counts from the view; after zzm is called on
                    // the content, the first count is kept for the checks below.
                    counts = task.a(view, content);
                    content.zzm();
                    first = counts.first;
                } catch (Exception e) {
                    zzm.zzh("Exception in fetchContentOnUIThread", e);
                    zzu.zzo().zzw(e, "ContentFetchTask.fetchContent");
                    break;
                }
                int second = counts.second;
                // If both counts are zero, nothing was found and nothing is stored.
                if (first == 0 && second == 0) {
                    break;
                }
                zzaym store = task.f;
                try {
                    // When second is zero, the content field k must be non-zero, and the store's
                    // zzd check must be false, before the content is stored. When second is
                    // non-zero, the content is stored at once.
                    if (second == 0) {
                        if (content.k == 0) {
                            break;
                        }
                    } else if (second != 0) {
                        store.zzb(content);
                        break;
                    }
                    if (store.zzd(content)) {
                        break;
                    }
                    store.zzb(content);
                } catch (Exception e) {
                    zzm.zzh("Exception in fetchContentOnUIThread", e);
                    zzu.zzo().zzw(e, "ContentFetchTask.fetchContent");
                }
                break;
            }
            // Calls zzu.zzi(), then passes the overlay parcel in target and the field a of arg to
            // zzn.zza with the flag true.
            case 15:
                zzu.zzi();
                zzn.zza(((zzbre) arg).a, (AdOverlayInfoParcel) target, true);
                break;
            // Reports media track metadata of the player in target through the view in arg, when a
            // config flag allows it. It then notifies the view's listener in all cases.
            case 16: {
                HashMap<?, ?> unusedMap = zzcao.s;
                zzbbn zzbG = zzbbw.zzbG;
                boolean reportMetadata = (Boolean) zzba.zzc().zza(zzbG);
                zzcao playerView = (zzcao) arg;
                MediaPlayer player = (MediaPlayer) target;
                // Metadata is reported only if the flag is on, the view has a receiver in field c,
                // and the player is non-null.
                if (reportMetadata && playerView.c != null && player != null) {
                    // If getTrackInfo throws a RuntimeException, the error is reported and
                    // trackInfo stays null, so no metadata is sent but the listener call below
                    // still runs.
                    MediaPlayer.TrackInfo[] trackInfo = null;
                    try {
                        trackInfo = player.getTrackInfo();
                    } catch (RuntimeException e) {
                        zzu.zzo().zzw(e, "AdMediaPlayerView.reportMetadata");
                    }
                    if (trackInfo != null) {
                        HashMap<String, String> metadata = new HashMap<>();
                        for (int i = 0; i < trackInfo.length; i++) {
                            MediaPlayer.TrackInfo info = trackInfo[i];
                            if (info == null) {
                                continue;
                            }
                            int trackType = info.getTrackType();
                            // Track type 1 is video and 2 is audio in MediaPlayer.TrackInfo;
                            // tracks of other types and null tracks or formats are ignored.
                            if (trackType == 1) {
                                MediaFormat format = info.getFormat();
                                if (format == null) {
                                    continue;
                                }
                                if (format.containsKey("frame-rate")) {
                                    // The frame rate may be stored as a float or as an integer;
                                    // reading it as a float and falling back to an integer on
                                    // ClassCastException handles both.
                                    try {
                                        metadata.put("frameRate", String.valueOf(format.getFloat("frame-rate")));
                                    } catch (ClassCastException e) {
                                        metadata.put("frameRate", String.valueOf(format.getInteger("frame-rate")));
                                    }
                                }
                                // The bitrate is saved into the view's field r as well as into the
                                // map.
                                if (format.containsKey("bitrate")) {
                                    metadata.put("bitRate",
                                            String.valueOf(playerView.r = Integer.valueOf(format.getInteger("bitrate"))));
                                }
                                if (format.containsKey("width") && format.containsKey("height")) {
                                    metadata.put("resolution",
                                            format.getInteger("width") + "x" + format.getInteger("height"));
                                }
                                if (format.containsKey("mime")) {
                                    metadata.put("videoMime", format.getString("mime"));
                                }
                                // The codecs-string key is read only on API 30 and above.
                                if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                    metadata.put("videoCodec", format.getString("codecs-string"));
                                }
                            } else if (trackType == 2) {
                                MediaFormat format = info.getFormat();
                                if (format == null) {
                                    continue;
                                }
                                if (format.containsKey("mime")) {
                                    metadata.put("audioMime", format.getString("mime"));
                                }
                                if (Build.VERSION.SDK_INT >= 30 && format.containsKey("codecs-string")) {
                                    metadata.put("audioCodec", format.getString("codecs-string"));
                                }
                            }
                        }
                        // The event is sent only if at least one value was collected.
                        if (!metadata.isEmpty()) {
                            playerView.c.zzd("onMetadataEvent", metadata);
                        }
                    }
                }
                zzcap listener = playerView.p;
                if (listener != null) {
                    listener.zzf();
                }
                break;
            }
            // Passes the WebView in target and the string in arg to zzfms.zzj.
            case 17:
                zzfms.zzj((WebView) target, (String) arg);
                break;
            // Delivers the outcome of the Future in target to the callback in arg: failures go to
            // zza and a value goes to zzb, and only one of them is called.
            case 18: {
                Future future = (Future) target;
                zzgcf callback = (zzgcf) arg;
                // For futures of type zzgdm, a failure from zzgdn.zza is reported at once, without
                // reading the value.
                if (future instanceof zzgdm) {
                    Throwable failure = zzgdn.zza((zzgdm) future);
                    if (failure != null) {
                        callback.zza(failure);
                        break;
                    }
                }
                Object value;
                try {
                    value = zzgcj.zzp(future);
                } catch (ExecutionException e) {
                    callback.zza(e.getCause());
                    break;
                } catch (Throwable th) {
                    callback.zza(th);
                    break;
                }
                callback.zzb(value);
                break;
            }
            // Handles a tap on an entry of the item popup menu in target. A shortcut entry
            // launches that shortcut; other entries run the home action chosen by the entry's
            // label resource, and most paths then close the menu.
            case 23: {
                FolderOverlay menuView = (FolderOverlay) target;
                MenuEntry item = (MenuEntry) arg;
                // Entries that carry a shortcut launch it through LauncherApps, and the menu is
                // closed afterwards.
                if (item.shortcut != null) {
                    AppItem app = (AppItem) menuView.item.getApps();
                    Context context = menuView.getContext();
                    String packageName = app.getPackageName();
                    ShortcutInfo shortcut = item.shortcut;
                    UserHandle user = app.user;
                    // Shortcuts are started only on API 25 and above with a known user; otherwise
                    // nothing starts but the menu still closes.
                    if (Build.VERSION.SDK_INT >= 25 && user != null) {
                        LauncherAppsCompat.startShortcut((LauncherApps) context.getSystemService("launcherapps"),
                                packageName, shortcut.getId(), user);
                    }
                } else {
                    PageController2 listener = menuView.listener;
                    AppIconView anchor = menuView.item;
                    PageController2 handler = listener;
                    RingState ring = RingState.RING;
                    // The entry's label resource id selects the action. Ids that match no branch
                    // do nothing here except close the menu.
                    int actionId = item.labelRes;
                    HomeLayout homeView = handler.homeLayout;
                    if (actionId == 2131886220) {
                        homeView.touchedItem = null;
                        // Page 0 starts editing the widget page. Other pages enter RING and
                        // refresh an open folder's edit state.
                        if (homeView.currentPage == 0) {
                            homeView.widgetPage.enterRingMode();
                        } else {
                            homeView.setStatusView(ring);
                            FolderView editBar = homeView.folderView;
                            // The open folder is updated only while it is a child of homeView.
                            if (homeView.indexOfChild(editBar) != -1) {
                                RingState mode = homeView.statusMode;
                                editBar.mode = mode;
                                editBar.titleEditor.setStatus(mode == ring);
                                editBar.pager.applyMode(mode);
                            }
                        }
                    } else if (actionId == 2131886481) {
                        // Uninstall, app info and share act only on plain app items; folders and
                        // widgets are ignored.
                        if (anchor.getApps() instanceof AppItem) {
                            homeView.uninstallApp((AppItem) anchor.getApps());
                        }
                    } else if (actionId == 2131886125) {
                        if (anchor.getApps() instanceof AppItem) {
                            Context context = homeView.getContext();
                            String packageName = ((AppItem) anchor.getApps()).getPackageName();
                            Intent intent = new Intent();
                            // Opens the system app details screen for the package, using a package
                            // URI built from the package name.
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", packageName, null));
                            context.startActivity(intent);
                        }
                    } else if (actionId == 2131886309) {
                        Context context = homeView.getContext();
                        // Asks for confirmation using three string resources and the item's label.
                        // The positive action is an L0_2 built with the handler, the anchor and
                        // the value 24.
                        new ConfirmDialog(context,
                                homeView.getContext().getString(2131886480) + " \"" + anchor.getApps().getLabel() + "\"?",
                                homeView.getContext().getString(2131886191), homeView.getContext().getString(2131886483),
                                new L0_2(handler, anchor, 24, false)).show();
                    } else if (actionId == 2131886482) {
                        homeView.confirmRemove(anchor);
                    } else if (actionId == 2131886484) {
                        homeView.confirmDelete(anchor.getApps());
                    } else if (actionId == 2131886221) {
                        if (anchor instanceof CardItemView) {
                            homeView.showPreviewAnimation((CardItemView) anchor, (WidgetItem) anchor.getApps());
                        }
                    } else if (actionId == 2131886514) {
                        if (anchor.getApps() instanceof AppItem) {
                            Context context = homeView.getContext();
                            String packageName = ((AppItem) anchor.getApps()).getPackageName();
                            // Shares a plain-text store link for the package through a chooser;
                            // the same string resource is used for the subject and for the chooser
                            // title.
                            Intent intent = new Intent("android.intent.action.SEND");
                            intent.setType("text/plain");
                            intent.putExtra("android.intent.extra.SUBJECT", context.getString(2131886127));
                            intent.putExtra("android.intent.extra.TEXT",
                                    "https://play.google.com/store/apps/details?id=" + packageName);
                            context.startActivity(Intent.createChooser(intent, context.getString(2131886127)));
                        }
                    } else if (actionId == 2131886485) {
                        // A folder is renamed in place: ring mode starts, the folder is opened
                        // through onClick, and its title field is focused with all text selected
                        // and the keyboard shown. A card is renamed through an input dialog
                        // instead.
                        if (anchor instanceof FolderIconView) {
                            homeView.statusMode = ring;
                            homeView.updateStatus();
                            homeView.touchedItem = anchor;
                            homeView.onClick();
                            FolderView editBar = homeView.folderView;
                            editBar.titleEditor.getEdtTitle().setSelectAllOnFocus(true);
                            editBar.titleEditor.getEdtTitle().requestFocus();
                            editBar.titleEditor.setSelected(true);
                            AppUtils.showKeyboard(editBar.getContext(), editBar.titleEditor.getEdtTitle());
                        } else if (anchor instanceof CardItemView) {
                            new InputDialog(homeView.getContext(), anchor.getApps().getLabel(),
                                    new ConsentListener(10, handler, anchor)).show();
                        }
                        // The popup is removed directly here, but only if it is still a child of
                        // the container.
                        ViewGroup container = homeView.rlAll;
                        FolderOverlay popupMenu = homeView.folderOverlay;
                        if (container.indexOfChild(popupMenu) != -1) {
                            homeView.rlAll.removeView(popupMenu);
                        }
                    }
                    // Only this action skips closing the menu, because the popup view was
                    // already removed from the container above.
                    if (actionId == 2131886485) {
                        break;
                    }
                }
                // Closes the menu and runs an OverlayDismissTask of kind 1 for it.
                menuView.close(new OverlayDismissTask(menuView, 1));
                break;
            }
            // Removes the item view in arg from the grid page in target, then frees and refills
            // the page's cells.
            case 24: {
                AppGridLayout page = (AppGridLayout) target;
                AppIconView itemView = (AppIconView) arg;
                page.removeView(itemView);
                // When the page has no items left, no cells are cleared or refilled.
                if (page.items.size() != 0) {
                    // A folder frees cells by its area alone. A widget first frees its own cells
                    // by position and size. A plain app clears nothing before the refill.
                    if (itemView instanceof FolderIconView) {
                        page.clearCellsAtMost(itemView.getApps().getArea());
                    } else if (itemView.getApps() instanceof WidgetItem) {
                        WidgetItem widget = (WidgetItem) itemView.getApps();
                        // A widget's cells are cleared from its cell position and size before
                        // the cells of smaller items are freed for refilling.
                        page.clearCells(widget.getLocX(), widget.getLocY(), widget.getArea());
                        page.clearCellsBelow(itemView.getApps().getArea());
                    }
                    // Remaining items are moved into the freed cells, based on the area of the
                    // removed item.
                    page.fillFreeCells(itemView.getApps());
                }
                break;
            }
            // Applies the LinearLayout params in arg to the page's drag layout.
            case 25:
                ((HomePageView) target).dragLayout.setLayoutParams((LinearLayout.LayoutParams) arg);
                break;
            // Removes the card in arg from the page in target and lays out the remaining widgets
            // again.
            case 26: {
                HomePageView page = (HomePageView) target;
                page.dragLayout.removeView((CardItemView) arg);
                page.layoutWidgets(true);
                // The page's widget list is saved after the relayout.
                MyDatabase.putPageWidget(page.getContext(), page.widgets);
                break;
            }
            // Sends the widget host new size limits taken from the item's cell area. The minimum
            // of each dimension is a quarter of its maximum.
            case 27: {
                AppWidgetItemView widgetView = (AppWidgetItemView) target;
                Context context = widgetView.getContext();
                int[] sizes = LauncherUtils.getIconSizes(widgetView.getApps().getArea(), context);
                Bundle bundle = new Bundle();
                // These keys are the AppWidgetManager option keys. For a width of 400 pixels, the
                // minimum is 100 and the maximum 400.
                bundle.putInt("appWidgetMinWidth", sizes[0] / 4);
                bundle.putInt("appWidgetMaxWidth", sizes[0]);
                bundle.putInt("appWidgetMinHeight", sizes[1] / 4);
                bundle.putInt("appWidgetMaxHeight", sizes[1]);
                ((AppWidgetHost2) arg).updateAppWidgetOptions(bundle);
                break;
            }
        }
    }

    /**
     * Same fields as the other constructor, taken in the order arg, target, kind.
     */
    public DispatchRunnable(Object arg, Object target, int kind, boolean flag) {
        this.kind = kind;
        this.arg = arg;
        this.target = target;
    }

    /**
     * Only kind 18 has a custom string: a helper built for this object with the callback added.
     * Every other kind uses the default Object string.
     */
    @Override
    public String toString() {
        switch (this.kind) {
            case 18:
                zzfup helper = zzfuq.zza(this);
                helper.zza((zzgcf) this.arg);
                return helper.toString();
            default:
                return super.toString();
        }
    }
}
