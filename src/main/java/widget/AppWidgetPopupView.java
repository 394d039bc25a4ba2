/*
 * Builds a full-screen overlay for browsing and previewing app widgets: a dim layer, plus a panel
 * holding a search bar above a vertical list. All sizes are fractions of the screen width. Three
 * AppListController instances bound to this view serve the search bar, the adapter and the drag
 * controller, and all of them act on adapter and on the host in controller. controller and
 * listener are set from outside, and controller must be set before hide, showWidget or a drag end
 * runs, since each of these dereferences it.
 */
package widget;

import app.dragdrop.HomeLayout;
import app.dragdrop.RingState;

import app.folder.WidgetGroup;

import app.launcher.ui.WidgetListAdapter;
import app.launcher.ui2.DragController;

import app.preview.SearchBar;

import app.receiver.DispatchTask;

import app.theme.AppShortcutItem;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import java.util.ArrayList;

import sheet.PreviewSheet;

public final class AppWidgetPopupView extends RelativeLayout {
    public final WidgetListAdapter adapter;
    public final RelativeLayout panel;
    public final ArrayList items = new ArrayList();
    public RingState listener;
    public HomeLayout controller;
    public final View dimView;
    public final SearchBar searchBar;

    public AppWidgetPopupView(Context context) {
        super(context);
        this.dimView = new View(context);
        // The dim layer starts at alpha 0 and fills the whole view (-1 is MATCH_PARENT).
        this.dimView.setBackgroundColor(Color.parseColor("#20000000"));
        this.dimView.setAlpha(0.0F);
        addView(this.dimView, -1, -1);
        // Any click that reaches the overlay itself hides it.
        setOnClickListener(new ClickListenerAdapter(this));
        // For a 1080 px wide screen the corner radius is 226, the top margin 280 and the search
        // bar height 224.
        int min = getResources().getDisplayMetrics().widthPixels;
        this.panel = new RelativeLayout(context);
        this.panel.setBackground(LauncherUtils.createTopRoundedDrawable(Color.parseColor("#faf7f7f7"), (min * 21) / 100));
        // With the pivot at top centre, scaling the panel keeps its top edge in place.
        this.panel.setPivotX(min / 2.0f);
        this.panel.setPivotY(0.0f);
        RelativeLayout.LayoutParams cdVar = new RelativeLayout.LayoutParams(-1, -1);
        cdVar.setMargins(0, (min * 26) / 100, 0, 0);
        addView(this.panel, cdVar);
        this.searchBar = new SearchBar(context);
        // The fixed id lets the list's BELOW rule refer to the search bar.
        this.searchBar.setId(22);
        this.searchBar.setSearchResult(new AppListController(this));
        AppListController listController = new AppListController(this);
        this.adapter = new WidgetListAdapter(this.items, listController);
        this.panel.addView(this.searchBar, -1, (int) ((min * 20.8f) / 100.0f));
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setAdapter(this.adapter);
        recyclerView.setHasFixedSize(true);
        // Orientation 1 is vertical, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, 1, false));
        RelativeLayout.LayoutParams cdVar2 = new RelativeLayout.LayoutParams(-1, -1);
        // Rule 3 is RelativeLayout.BELOW, which places the list under the search bar.
        cdVar2.addRule(3, this.searchBar.getId());
        this.panel.addView(recyclerView, cdVar2);
        AppListController dragCallback = new AppListController(this);
        // The DragController wraps the list and the panel, with this controller as its drag-end
        // callback.
        new DragController(recyclerView, this.panel, true, dragCallback);
    }

    public final void hide() {
        // Fades the dim layer, collapses the search, and slides the panel down by the host's
        // height at scale 1 over 350 ms. DispatchTask code 20 runs when the slide ends.
        this.dimView.animate().alpha(0.0f).setDuration(300L).start();
        this.searchBar.searchView.collapse(true);
        this.panel
                .animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .translationY(this.controller.getHeight())
                .setDuration(350L)
                .setInterpolator(new DecelerateInterpolator(1.3f))
                .withEndAction(new DispatchTask(this, 20))
                .start();
    }

    /**
     * Shows a preview sheet with the provider's preview image in all three cards and the edit
     * button gone (8 is View.GONE).
     */
    public final void showWidget(WidgetGroup group, AppWidgetProviderInfo appWidgetProviderInfo) {
        PreviewSheet view = new PreviewSheet(getContext(), 1);
        view.actionButton.setVisibility(8);
        view.providerInfo = appWidgetProviderInfo;
        // The shortcut item carries the app's label and package name.
        AppShortcutItem shortcutItem = new AppShortcutItem(group.app.getLabel());
        view.appItem = shortcutItem;
        shortcutItem.setPackageName(group.app.getPackageName());
        view.setLabel(R.drawable.placehodler, group.app.getLabel());
        // The icon size is 12.5% of the screen width, which is 135 px on a 1080 px screen.
        LauncherUtils.loadIconInto(view.iconView, group.app, ((int) ((((float) view.getContext().getResources().getDisplayMetrics().widthPixels) * 12.5f) / 100.0f)));
        view.showTexts(new int[]{R.string.All}, new int[]{R.string.dont_allow});
        // The preview is loaded once at the screen density, and the same drawable is set in each
        // card.
        Drawable drawable = appWidgetProviderInfo.loadPreviewImage(view.getContext(), view.getResources().getDisplayMetrics().densityDpi);
        ImageView imageView = new ImageView(view.getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageDrawable(drawable);
        view.getCard(0).addView(imageView, -1, -1);
        view.getCard(0).setCardBackgroundColor(Color.parseColor("#eeeeee"));
        ImageView imageView2 = new ImageView(view.getContext());
        imageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView2.setImageDrawable(drawable);
        view.getCard(1).addView(imageView2, -1, -1);
        view.getCard(1).setCardBackgroundColor(Color.parseColor("#eeeeee"));
        ImageView imageView3 = new ImageView(view.getContext());
        imageView3.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView3.setImageDrawable(drawable);
        view.getCard(2).addView(imageView3, -1, -1);
        view.getCard(2).setCardBackgroundColor(Color.parseColor("#eeeeee"));
        // The sheet opens over the panel with false as the last argument, where the permission
        // listeners pass true.
        this.controller.showSheet(view, this.panel, false);
    }
}
