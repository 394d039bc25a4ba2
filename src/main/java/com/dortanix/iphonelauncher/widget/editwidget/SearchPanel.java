/*
 * Builds a full-screen overlay holding a top-rounded dark sheet with a title, a Cancel text, a
 * search bar with a clear icon, and a RecyclerView list, with every size taken as a share of the
 * screen width. The constructor's mode picks the title, the click listeners, the adapter, the
 * SearchTextWatcher argument and the drag callback. Only the default branch starts a worker thread
 * that fills a list shared with a Handler callback. The small listener classes keep a
 * back-reference to the panel and call dismiss or clear searchField. dismiss hides the keyboard
 * and slides the sheet down by the host's height.
 */
package com.dortanix.iphonelauncher.widget.editwidget;

import app.launcher.ui.WidgetListAdapter;
import app.cards.BaseCard;
import app.dragdrop.HomeLayout;
import app.launcher.ui2.DragController;
import app.launcher.ui2.SearchTextWatcher;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import java.util.ArrayList;

public final class SearchPanel extends RelativeLayout {

    /**
     * Mode 1 selects the second constructor branch and every other value takes the default branch,
     * while dismiss treats only 0 apart from the rest.
     */
    public final int mode;

    /**
     * The sheet that holds all visible content; dismiss animates this view, not the root.
     */
    public final RelativeLayout panel;
    public final ImageView clearButton;
    public final EditText searchField;
    public final RecyclerView.Adapter adapter;
    /**
     * Not assigned here: dismiss and PanelRemovedListener both call methods on host, so the caller
     * must set it before either can run.
     */
    public HomeLayout host;
    public BaseCard dismissCallback;

    public SearchPanel(Context context, int mode) {
        super(context);
        this.mode = mode;
        // Every branch must assign panel, clearButton, searchField and adapter, because Java
        // requires final fields to be definitely assigned on each path.
        switch (mode) {
            default:
                setOnClickListener(new ConfirmClickListener(this));
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                int width = metrics.widthPixels;
                // Basic spacing unit: on a 1080 px wide screen, 4.5 * 1080 / 100 = 48.6, which the
                // cast truncates to 48.
                int spaceF = (int) (4.5f * width / 100f);
                panel = new RelativeLayout(context);
                // Integer math gives a corner radius of 21 * 1080 / 100 = 226 px on a 1080 px
                // screen.
                panel.setBackground(LauncherUtils.createTopRoundedDrawable(Color.parseColor("#1c1c1e"), 21 * width / 100));
                addView(panel, new LayoutParams(-1, -1));
                ((LayoutParams) panel.getLayoutParams()).setMargins(0, width * 26 / 100, 0, 0);
                TextM title = new TextM(context);
                // Fixed ids let the RelativeLayout rules below refer to siblings; they only need
                // to be unique within one panel, so both branches reuse 343 to 346.
                title.setId(343);
                title.setText(R.string.select_a_country);
                title.setTextColor(Color.WHITE);
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, 3.2f * width / 100f);
                LayoutParams lp = new LayoutParams(-2, -2);
                // At 1080 px this puts 21 px above the title and 43 px below it.
                lp.setMargins(0, width / 50, 0, width / 25);
                lp.addRule(CENTER_HORIZONTAL);
                panel.addView(title, lp);
                TextM cancelButton = new TextM(context);
                cancelButton.setId(344);
                cancelButton.setOnClickListener(new CancelClickListener(this));
                cancelButton.setText(R.string.cancel);
                cancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, 4.0f * width / 100f);
                cancelButton.setTextColor(Color.parseColor("#e6a651"));
                cancelButton.setPadding(spaceF, spaceF / 2, spaceF, spaceF / 2);
                lp = new LayoutParams(-2, -2);
                lp.addRule(ALIGN_PARENT_END);
                // Cancel sits at the end edge under the title, and the search bar and the list are
                // both positioned from it.
                lp.addRule(BELOW, title.getId());
                panel.addView(cancelButton, lp);
                RelativeLayout searchField = new RelativeLayout(context);
                searchField.setFocusableInTouchMode(true);
                // The 13.5% radius is 145.8 px at 1080 width; #30ffffff is a translucent white
                // over the dark sheet.
                searchField.setBackground(LauncherUtils.createRoundedDrawable(13.5f * width / 100f, Color.parseColor("#30ffffff")));
                lp = new LayoutParams(-1, -1);
                // Aligning the bar's top and bottom to Cancel gives the bar the same height as the
                // Cancel text, and START_OF stretches it up to that text.
                lp.addRule(ALIGN_TOP, cancelButton.getId());
                lp.addRule(START_OF, cancelButton.getId());
                lp.addRule(ALIGN_BOTTOM, cancelButton.getId());
                lp.setMargins(spaceF, 0, 0, 0);
                panel.addView(searchField, lp);
                ImageView searchImage = new ImageView(context);
                searchImage.setId(345);
                searchImage.setImageResource(R.drawable.search);
                searchImage.setColorFilter(Color.parseColor("#a0a0a7"));
                searchImage.setPadding(spaceF / 2, spaceF / 2, spaceF / 2, spaceF / 2);
                // The search icon is spaceF * 2 wide (96 px at 1080) and as tall as the bar, with
                // a 24 px inset on each side.
                searchField.addView(searchImage, spaceF * 2, -1);
                clearButton = new ImageView(context);
                clearButton.setOnClickListener(new ClearTextClickListener(this));
                clearButton.setVisibility(View.GONE);
                clearButton.setImageResource(R.drawable.ic_cancel_50);
                clearButton.setColorFilter(Color.parseColor("#a0a0a7"));
                clearButton.setId(346);
                clearButton.setVisibility(View.INVISIBLE);
                clearButton.setPadding(spaceF / 2, spaceF / 2, spaceF / 2, spaceF / 2);
                // The clear icon gets the same 96 px width at the end of the bar, mirroring the
                // search icon.
                lp = new LayoutParams(spaceF * 2, -1);
                lp.addRule(ALIGN_PARENT_END);
                searchField.addView(clearButton, lp);
                this.searchField = new EditText(context);
                this.searchField.setBackgroundColor(0);
                this.searchField.setTextColor(Color.WHITE);
                this.searchField.setTextSize(TypedValue.COMPLEX_UNIT_PX, 3.8f * width / 100f);
                this.searchField.setGravity(Gravity.CENTER_VERTICAL);
                this.searchField.setHintTextColor(Color.parseColor("#a0a0a7"));
                this.searchField.setHint(R.string.search);
                lp = new LayoutParams(-1, -1);
                lp.addRule(END_OF, searchImage.getId());
                // END_OF and START_OF squeeze the EditText between the two icons, so typed text
                // never runs under either one.
                lp.addRule(START_OF, clearButton.getId());
                searchField.addView(this.searchField, lp);
                // The second argument is 1 here and 2 in mode 1; it is the only difference between
                // the two watchers.
                this.searchField.addTextChangedListener(new SearchTextWatcher(this, 1));
                RecyclerView countryList = new RecyclerView(context);
                RemoveViewCallback removeViewCallback = new RemoveViewCallback(this);
                // The adapter takes a RemoveViewCallback bound to this panel, and a separate
                // instance goes to the DragController below.
                adapter = new WidgetListAdapter(removeViewCallback);
                countryList.setAdapter(adapter);
                countryList.setLayoutManager(new LinearLayoutManager(getContext()));
                lp = new LayoutParams(-1, -1);
                lp.addRule(BELOW, cancelButton.getId());
                lp.setMargins(0, spaceF, 0, 0);
                panel.addView(countryList, lp);
                RemoveViewCallback removeViewCallback2 = new RemoveViewCallback(this);
                // The controller is not stored; it receives the list, the sheet and its own
                // RemoveViewCallback.
                new DragController(countryList, panel, true, removeViewCallback2);
                // The list is filled on a worker thread and handed back through the handler
                ArrayList cities = new ArrayList<>();
                // Handler(Callback) binds to the current thread's Looper, so this branch must be
                // constructed on a thread that has one, normally the main thread.
                Handler handler = new Handler(new CityListCallback(this, cities));
                // The loader starts only after every view and the adapter exist, because it
                // receives this panel and could post results at once.
                new Thread(new CountryLoader(this, cities, handler)).start();
                break;
            case 1:
                // In mode 1, a tap on the uncovered strip above the sheet dismisses the panel.
                setOnClickListener(new BackgroundClickListener(this));
                metrics = getResources().getDisplayMetrics();
                width = metrics.widthPixels;
                spaceF = (int) (4.5f * width / 100f);
                panel = new RelativeLayout(context);
                // The sheet uses the same geometry as the default branch, with a 226 px radius and
                // a 280 px top gap at 1080 width.
                panel.setBackground(LauncherUtils.createTopRoundedDrawable(Color.parseColor("#1c1c1e"), 21 * width / 100));
                addView(panel, new LayoutParams(-1, -1));
                ((LayoutParams) panel.getLayoutParams()).setMargins(0, width * 26 / 100, 0, 0);
                TextM title1 = new TextM(context);
                title1.setId(343);
                // Apart from this title, the view tree below matches the default branch; only the
                // listeners, the adapter and the watcher argument change.
                title1.setText(R.string.add_app);
                title1.setTextColor(Color.WHITE);
                title1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 3.2f * width / 100f);
                LayoutParams lp1 = new LayoutParams(-2, -2);
                lp1.setMargins(0, width / 50, 0, width / 25);
                lp1.addRule(CENTER_HORIZONTAL);
                panel.addView(title1, lp1);
                TextM cancelButton1 = new TextM(context);
                cancelButton1.setId(344);
                // Cancel dismisses directly, the same way a tap on the background does.
                cancelButton1.setOnClickListener(new CancelClickListener2(this));
                cancelButton1.setText(R.string.cancel);
                cancelButton1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 4.0f * width / 100f);
                cancelButton1.setTextColor(Color.parseColor("#e6a651"));
                cancelButton1.setPadding(spaceF, spaceF / 2, spaceF, spaceF / 2);
                lp1 = new LayoutParams(-2, -2);
                lp1.addRule(ALIGN_PARENT_END);
                lp1.addRule(BELOW, title1.getId());
                panel.addView(cancelButton1, lp1);
                RelativeLayout searchField1 = new RelativeLayout(context);
                searchField1.setFocusableInTouchMode(true);
                searchField1.setBackground(LauncherUtils.createRoundedDrawable(13.5f * width / 100f, Color.parseColor("#30ffffff")));
                lp1 = new LayoutParams(-1, -1);
                lp1.addRule(ALIGN_TOP, cancelButton1.getId());
                lp1.addRule(START_OF, cancelButton1.getId());
                lp1.addRule(ALIGN_BOTTOM, cancelButton1.getId());
                lp1.setMargins(spaceF, 0, 0, 0);
                panel.addView(searchField1, lp1);
                ImageView searchImage1 = new ImageView(context);
                searchImage1.setId(345);
                searchImage1.setImageResource(R.drawable.search);
                searchImage1.setColorFilter(Color.parseColor("#a0a0a7"));
                searchImage1.setPadding(spaceF / 2, spaceF / 2, spaceF / 2, spaceF / 2);
                searchField1.addView(searchImage1, spaceF * 2, -1);
                clearButton = new ImageView(context);
                // The clear icon empties the field, and that edit runs the field's
                // SearchTextWatcher again.
                clearButton.setOnClickListener(new ClearTextClickListener2(this));
                clearButton.setVisibility(View.GONE);
                clearButton.setImageResource(R.drawable.ic_cancel_50);
                clearButton.setColorFilter(Color.parseColor("#a0a0a7"));
                clearButton.setId(346);
                clearButton.setVisibility(View.INVISIBLE);
                clearButton.setPadding(spaceF / 2, spaceF / 2, spaceF / 2, spaceF / 2);
                lp1 = new LayoutParams(spaceF * 2, -1);
                lp1.addRule(ALIGN_PARENT_END);
                searchField1.addView(clearButton, lp1);
                this.searchField = new EditText(context);
                this.searchField.setBackgroundColor(0);
                this.searchField.setTextColor(Color.WHITE);
                this.searchField.setTextSize(TypedValue.COMPLEX_UNIT_PX, 3.8f * width / 100f);
                this.searchField.setGravity(Gravity.CENTER_VERTICAL);
                this.searchField.setHintTextColor(Color.parseColor("#a0a0a7"));
                this.searchField.setHint(R.string.search);
                lp1 = new LayoutParams(-1, -1);
                lp1.addRule(END_OF, searchImage1.getId());
                lp1.addRule(START_OF, clearButton.getId());
                searchField1.addView(this.searchField, lp1);
                // Argument 2 marks this field's watcher as the mode 1 one.
                this.searchField.addTextChangedListener(new SearchTextWatcher(this, 2));
                RecyclerView countryList1 = new RecyclerView(context);
                PanelRemovedListener panelRemovedListener = new PanelRemovedListener(this);
                // This adapter is built from the context and a PanelRemovedListener, which removes
                // the whole overlay from the host's getRlAll() group.
                adapter = new WidgetListAdapter(context, panelRemovedListener);
                countryList1.setAdapter(adapter);
                countryList1.setLayoutManager(new LinearLayoutManager(getContext()));
                lp1 = new LayoutParams(-1, -1);
                lp1.addRule(BELOW, cancelButton1.getId());
                lp1.setMargins(0, spaceF, 0, 0);
                panel.addView(countryList1, lp1);
                PanelRemovedListener panelRemovedListener2 = new PanelRemovedListener(this);
                // The drag controller gets its own PanelRemovedListener, so finishing a drag also
                // takes the overlay out of the host.
                new DragController(countryList1, panel, true, panelRemovedListener2);
                // This branch starts no loader thread or Handler; the list gets its items only
                // from the adapter.
                break;
        }
    }

    /**
     * Hides the keyboard, then slides the sheet off the bottom of the host and runs an end action
     * whose argument depends on the mode.
     */
    public final void dismiss() {
        switch (this.mode) {
            case 0:
                // The keyboard is closed first so it does not stay on screen over the sheet while
                // it slides away.
                AppUtils.hideKeyboard(getContext(), searchField);
                // scaleX and scaleY are set back to 1, and translationY moves the sheet by the
                // full host height (2000 px on a 2000 px host) over 350 ms, easing out; 3 is
                // passed to the end action.
                panel.animate().scaleX(1).scaleY(1).translationY(host.getHeight()).setDuration(350).setInterpolator(new DecelerateInterpolator(1.3f)).withEndAction(new com.google.android.gms.common.api.internal.v_2(this, 3)).start();
                break;
            default:
                AppUtils.hideKeyboard(getContext(), searchField);
                // Every mode other than 0, mode 1 included, runs the same animation but passes 4
                // to the end action.
                panel.animate().scaleX(1).scaleY(1).translationY(host.getHeight()).setDuration(350).setInterpolator(new DecelerateInterpolator(1.3f)).withEndAction(new com.google.android.gms.common.api.internal.v_2(this, 4)).start();
                break;
        }
    }
}
