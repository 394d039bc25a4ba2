package app.action;

import app.storage.FileDeleter;
import android.content.Intent;
import android.view.View;

import android.content.DialogInterface;

import app.allapps.AllAppsDialog;
import app.cards.AppShortcutCard;
import app.cards.CityGridCard;
import app.dialog.InputDialog;
import app.dragdrop.PageController;
import app.folder.FolderView;
import app.home.ui.AppPage;
import app.home.ui.SwitchablePage;
import app.launcher.ui.PositionCallback;
import app.theme.ClockTheme;
import app.theme.TimeTheme;
import app.cards.CitySelectionListener;
import app.cards.FourCitiesCard;
import app.launcher.ui.WidgetListAdapter;
import app.launcher.ui.ItemActionListener;
import app.theme.WorldClockItem;
import app.theme.AppShortcutItem;
import callback.SelectionCallback;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import recycler.RecyclerItemHolder;
import timezone.CityZone;

import java.util.ArrayList;

import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.p019ui.splash.ActivityPolicy;
import com.dortanix.iphonelauncher.p019ui.splash.SplashActivity;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.ListCallback;

/**
 * One callback object for many owners; kind picks the role and decides how target is cast.
 */
public final class ActionListener implements CitySelectionListener, ItemActionListener, ColorPickerClickListener, View.OnClickListener, ListCallback, PositionCallback, PageController, app.launcher.view.ItemActionListener {
    public final Object target;
    public final int kind;

    public ActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /**
     * Kind 11 (FourCitiesCard): a city was picked for one row; the four rows' cities are stored.
     */
    public final void onCitiesSelected(CityZone first, CityZone second, CityZone third, CityZone fourth) {
        setFourCities(first, second, third, fourth);
    }

    /**
     * Kind 11 (FourCitiesCard): the rows were reordered by dragging; the new order is stored.
     */
    public final void onCitiesReordered(CityZone first, CityZone second, CityZone third, CityZone fourth) {
        setFourCities(first, second, third, fourth);
    }

    private void setFourCities(CityZone first, CityZone second, CityZone third, CityZone fourth) {
        FourCitiesCard card = (FourCitiesCard) this.target;
        WorldClockItem clockItem = (WorldClockItem) card.viewWidget.getApps();
        clockItem.setVietnamZone(first);
        clockItem.setFranceZone(second);
        clockItem.setUsZone(third);
        clockItem.setUkZone(fourth);
        // Redraws the clock with the new cities.
        card.viewWidget.onReset();
    }

    /**
     * Kind 13 (CityGridCard): a tap on a photo of the slideshow card changes nothing.
     */
    @Override
    public final void onAdd(int position) {
    }

    /**
     * Kind 13 (CityGridCard): the badge of a photo takes it out of the slideshow's list and
     * deletes its cropped file, as the slideshow's add sheet does.
     */
    @Override
    public final void onRemove(int position) {
        CityGridCard card = (CityGridCard) this.target;
        new Thread(new FileDeleter((String) card.cities.get(position), 0)).start();
        card.cities.remove(position);
        card.adapter.notifyItemRemoved(position);
    }

    /**
     * Kind 14 (AppShortcutCard): OK in the colour dialog; the picked colour becomes the shortcut
     * card's background, shown when the editor card closes.
     */
    @Override
    public final void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
        AppShortcutCard card = (AppShortcutCard) this.target;
        ((AppShortcutItem) card.viewWidget.getApps()).setBackgroundColor(selectedColor);
    }

    /**
     * Kind 27 (ActivityPolicy): the policy was accepted on the ticked panel. The choice is saved,
     * so the splash lets the user through from now on, and the splash starts again.
     */
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 27: {
                ActivityPolicy activity = (ActivityPolicy) this.target;
                AppUtils.getPreferences(activity).edit().putBoolean("apply_policy", true).apply();
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
                return;
            }
            default:
                return;
        }
    }

    /**
     * Kind 3 (WidgetListAdapter of the contact picker): the phone's contacts are loaded. Both the
     * shown list and the full list that the filter starts from get them.
     */
    @Override
    public final void onListReady(ArrayList list) {
        WidgetListAdapter adapter = (WidgetListAdapter) this.target;
        ((ArrayList) adapter.items).addAll(list);
        ((ArrayList) adapter.source).addAll(list);
        adapter.notifyDataSetChanged();
    }

    /**
     * Kind 5 (SwitchablePage, clock) and kind 6 (AppPage, time): a style was picked in the style
     * grid; the edited theme takes it and the preview is redrawn.
     */
    @Override
    public final void onSelect(int position) {
        switch (this.kind) {
            case 5: {
                SwitchablePage page = (SwitchablePage) this.target;
                ((ClockTheme) page.viewTarget).setStyle(position);
                page.drawIcon();
                return;
            }
            case 6: {
                AppPage page = (AppPage) this.target;
                ((TimeTheme) page.data).setStyle(position);
                page.updateIconView();
                return;
            }
            default:
                return;
        }
    }

    /**
     * Kind 20 (app.folder.FolderView, the add-widget sheet): a swipe left shows the next size
     * card and a swipe right the previous one. A drag down moves the panel, and a long one closes
     * the sheet; a short one lets it settle back.
     */
    @Override
    public final void pageLeft() {
        if (this.kind == 20) {
            FolderView sheet = (FolderView) this.target;
            if (sheet.currentPage < 2) {
                sheet.currentPage++;
                sheet.updateLayout(true);
            }
        }
    }

    @Override
    public final void pageRight() {
        if (this.kind == 20) {
            FolderView sheet = (FolderView) this.target;
            if (sheet.currentPage > 0) {
                sheet.currentPage--;
                sheet.updateLayout(true);
            }
        }
    }

    @Override
    public final void scrollVertical(float offset) {
        if (this.kind == 20 && offset >= 0.0f) {
            ((FolderView) this.target).panel.setTranslationY(offset);
        }
    }

    @Override
    public final void pageUp() {
        if (this.kind == 20) {
            ((FolderView) this.target).animateClose(false);
        }
    }

    @Override
    public final void pageDown() {
        if (this.kind == 20) {
            ((FolderView) this.target).panel.animate().translationY(0.0f).setDuration(300L).start();
        }
    }

    // Kind 20 takes no taps, long presses, double taps or horizontal drags; the size cards move
    // only by whole pages.
    @Override
    public final void onClick() {
    }

    @Override
    public final void onLongPress() {
    }

    @Override
    public final void snapToPage() {
    }

    @Override
    public final void scrollHorizontal(float offset) {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final void closeFolder() {
    }

    /**
     * Kind 16 (RecyclerItemHolder of the settings app list): the row's action icon asks for a new
     * label for its app; the page renames it when the text is entered. Kind 4 (LayoutClickHolder)
     * only carries its holder to the row's own icon listeners.
     */
    @Override
    public final void onAction() {
        switch (this.kind) {
            case 16: {
                RecyclerItemHolder holder = (RecyclerItemHolder) this.target;
                AppItem appItem = (AppItem) holder.self.items.get(holder.getLayoutPosition());
                AllAppsDialog page = (AllAppsDialog) holder.self.source;
                String label = appItem.getLabelChange() != null && !appItem.getLabelChange().isEmpty() ? appItem.getLabelChange() : appItem.getLabel();
                new InputDialog(page.getContext(), label, new SelectionCallback(page, appItem, 0, false)).show();
                return;
            }
            default:
                return;
        }
    }
}
