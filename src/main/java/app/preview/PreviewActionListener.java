/*
 * Runs the action behind a clicked preview card. The key is the title resource id that PreviewCard
 * passes in. Each matched case either opens a new page in the popup's panel through its
 * controller, or requests runtime permissions through Dexter with a listener bound to the popup.
 * Unmatched ids, and clicks before a result listener is set, do nothing.
 */
package app.preview;

import app.folder.PreviewClickResult;
import launcher.ui.widget.ThemedPreviewView;
import app.storage.PhotoPickerView;
import choice.ChoicePageView;
import options.OptionsPageView;
import widget.AppListController;
import widget.AppWidgetPopupView;
import widget.LocationPermissionListener;
import widget.SinglePermissionListener;

import android.Manifest;
import android.view.View;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.karumi.dexter.listener.single.PermissionListener;

//Di terdaftar seebagai listener Button atau View apapun itu preview item

public final class PreviewActionListener implements View.OnClickListener {
    public final PreviewCard holder;
    public final int actionId;

    public PreviewActionListener(PreviewCard holder, int actionId) {
        this.holder = holder;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View v) {
        PreviewClickResult r = holder.listener;
        if (r != null) {
            // The stored listener must be an AppListController; any other PreviewClickResult makes
            // this cast throw.
            AppWidgetPopupView popup = ((AppListController) r).popup;
            switch (actionId) {
                case 2131886204: {
                    // The same showSheet call serves every page case; only this first one passes
                    // true as its third argument.
                    popup.controller.showSheet(new ThemedPreviewView(popup.getContext(), 1), popup.panel, true);
                    break;
                }
                case 2131886208: {
                    popup.controller.showSheet(new ThemedPreviewView(popup.getContext(), 2), popup.panel, false);
                    break;
                }
                case 2131886157: {
                    popup.controller.showSheet(new ChoicePageView(popup.getContext(), 0), popup.panel, false);
                    break;
                }
                case 2131886471: {
                    popup.controller.showSheet(new PhotoPickerView(popup.getContext()), popup.panel, false);
                    break;
                }
                case 2131886122: {
                    // OptionsPageView and ThemedPreviewView are built with a mode number, so one
                    // view class serves several cards.
                    popup.controller.showSheet(new OptionsPageView(popup.getContext(), 2), popup.panel, false);
                    break;
                }
                case 2131886136: {
                    popup.controller.showSheet(new OptionsPageView(popup.getContext(), 0), popup.panel, false);
                    break;
                }
                case 2131886140: {
                    // Calendar and contacts use the same listener class, told apart by the 0 or 1
                    // passed with the popup.
                    PermissionListener listener = new SinglePermissionListener(popup, 0);
                    // check() asks for the permission if needed and reports grant or denial to the
                    // listener.
                    Dexter.withContext(popup.getContext())
                            .withPermission(Manifest.permission.READ_CALENDAR)
                            .withListener(listener).check();
                    break;
                }
                case 2131886180: {
                    PermissionListener listener = new SinglePermissionListener(popup, 1);
                    Dexter.withContext(popup.getContext())
                            .withPermission(Manifest.permission.READ_CONTACTS)
                            .withListener(listener).check();
                    break;
                }
                // Both ids share one location request for fine and coarse access. The id itself
                // goes to the listener, so it knows which card asked.
                case 2131886158:
                case 2131886561: {
                    MultiplePermissionsListener listener = new LocationPermissionListener(popup, actionId);
                    Dexter.withContext(popup.getContext())
                            .withPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                            .withListener(listener).check();
                    break;
                }
                default:
                    break;
            }
        }
    }
}
