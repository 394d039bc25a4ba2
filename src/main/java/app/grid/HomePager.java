package app.grid;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;

import app.dragdrop.HomeLayout;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import home.HomeCallback;
import library.AppLibrary;
import library.AppListView;

/**
 * The App Library, the last page of the home pager: a search bar on top and, below it, the
 * category boxes (libraryViews, laid out in contentLayout by PageController2.onLoaded). Touching
 * the search bar opens appsPanel, the list of every app filtered by the text; collapse closes it.
 */
public final class HomePager extends PagedLayout {
    public PageListener pageListener;
    public HomeLayout pageSource;
    public View.OnTouchListener swipeListener;
    public final ArrayList<AppLibrary> libraryViews = new ArrayList<>();
    public AppLibrary recentView;
    public final LinearLayout searchBar;
    public final EditText searchField;
    public final TextView cancelButton;
    public final ScrollView scrollView;
    public final RelativeLayout contentLayout;
    public final RelativeLayout appsPanel;
    public final AppListView appList;

    public HomePager(Context context) {
        super(context);
        int width = this.screenWidth;
        int padding = width / 50;
        // The bar is 9.2% of the width high, 99 px at 1080, like the home search bar.
        int barHeight = (int) (width * 9.2f / 100.0f);
        this.cancelButton = new TextM(context);
        this.cancelButton.setId(2);
        this.cancelButton.setText(2131886141);
        this.cancelButton.setTextColor(Color.WHITE);
        this.cancelButton.setTextSize(0, width * 3.5f / 100.0f);
        this.cancelButton.setGravity(Gravity.CENTER_VERTICAL);
        this.cancelButton.setPadding(padding, 0, padding, 0);
        this.cancelButton.setVisibility(View.GONE);
        this.cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                collapse(true);
            }
        });
        RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams(-2, barHeight);
        cancelParams.addRule(21);
        addView(this.cancelButton, cancelParams);
        this.searchBar = new LinearLayout(context);
        this.searchBar.setId(1);
        this.searchBar.setOrientation(LinearLayout.HORIZONTAL);
        this.searchBar.setGravity(Gravity.CENTER_VERTICAL);
        this.searchBar.setBackground(LauncherUtils.createRoundedDrawable(width * 0.12f, Color.parseColor("#40ffffff")));
        ImageView searchIcon = new ImageView(context);
        searchIcon.setImageResource(2131231108);
        int iconPadding = width * 3 / 100;
        searchIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        this.searchBar.addView(searchIcon, barHeight, barHeight);
        this.searchField = new EditText(context);
        this.searchField.setMaxLines(1);
        this.searchField.setSingleLine(true);
        this.searchField.setTextColor(Color.WHITE);
        this.searchField.setHint(2131886499);
        this.searchField.setHintTextColor(Color.parseColor("#aaffffff"));
        this.searchField.setBackgroundColor(0);
        this.searchField.setTextSize(0, width * 3.4f / 100.0f);
        this.searchBar.addView(this.searchField, new LinearLayout.LayoutParams(0, -1, 1.0f));
        RelativeLayout.LayoutParams barParams = new RelativeLayout.LayoutParams(-1, barHeight);
        barParams.addRule(16, this.cancelButton.getId());
        addView(this.searchBar, barParams);
        this.scrollView = new ScrollView(context);
        this.scrollView.setVerticalScrollBarEnabled(false);
        this.contentLayout = new RelativeLayout(context);
        this.scrollView.addView(this.contentLayout, -1, -2);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(-1, -1);
        scrollParams.addRule(3, this.searchBar.getId());
        addView(this.scrollView, scrollParams);
        this.appsPanel = new RelativeLayout(context);
        // The rows' text is dark on the light theme and light on the dark one, as in the search.
        this.appsPanel.setBackgroundColor(getResources().getColor(AppUtils.isLauncherThemeEnabled(context) ? R.color.bg_menu_active_white : R.color.bg_menu_active_dark));
        this.appsPanel.setVisibility(View.GONE);
        this.appList = new AppListView(context);
        this.appsPanel.addView(this.appList, -1, -1);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(-1, -1);
        panelParams.addRule(3, this.searchBar.getId());
        addView(this.appsPanel, panelParams);
        // Touching the field opens the list; typing filters it.
        this.searchField.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if (hasFocus && !isAppsShown()) {
                    // The list is rebuilt from every app, so apps added or removed since show.
                    if (appList.adapter != null) {
                        appList.adapter.reset(searchField.getText().toString());
                    }
                    appsPanel.setAlpha(0.0f);
                    appsPanel.setVisibility(View.VISIBLE);
                    appsPanel.animate().alpha(1.0f).setDuration(250L).start();
                    cancelButton.setVisibility(View.VISIBLE);
                }
            }
        });
        this.searchField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (appList.adapter != null) {
                    appList.adapter.reset(editable.toString());
                }
            }
        });
    }

    /**
     * Puts the search bar below the status bar; the boxes and the list follow it.
     */
    @Override
    public void setupLayout(int marTop, int pageIndex, int pageCount, int shownPage) {
        super.setupLayout(marTop, pageIndex, pageCount, shownPage);
        int margin = this.screenWidth / 25;
        ((RelativeLayout.LayoutParams) this.cancelButton.getLayoutParams()).setMargins(0, marTop + margin, margin / 2, 0);
        ((RelativeLayout.LayoutParams) this.searchBar.getLayoutParams()).setMargins(margin, marTop + margin, margin / 2, margin / 2);
        requestLayout();
    }

    /**
     * The page keeps its children's own touch handling (the boxes scroll, the icons are tapped) and
     * also feeds every touch to the home gesture listener, so that the pages can be swiped from
     * here. While the list of all apps is open, only the list gets the touches.
     */
    @Override
    public void setOnSwipeTouchListener(View.OnTouchListener listener) {
        this.swipeListener = listener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (this.swipeListener != null && !isAppsShown()) {
            this.swipeListener.onTouch(this, motionEvent);
        }
        super.dispatchTouchEvent(motionEvent);
        return true;
    }

    /**
     * An uninstalled package leaves every box, the suggestions included.
     */
    @Override
    public void removeApp(String packageName) {
        for (AppLibrary library : this.libraryViews) {
            for (AppItem appItem : new ArrayList<>(library.apps)) {
                if (appItem.getPackageName().equals(packageName)) {
                    library.removeApp(packageName, appItem.getClassName());
                }
            }
        }
    }

    /**
     * An app hidden in the settings leaves every box.
     */
    @Override
    public void onQueryChanged(String packageName, String className) {
        for (AppLibrary library : this.libraryViews) {
            library.removeApp(packageName, className);
        }
    }

    public void setPageLibraryResult(HomeCallback homeCallback) {
        this.appList.pageController = homeCallback;
    }

    public boolean isAppsShown() {
        return this.appsPanel.getVisibility() == View.VISIBLE;
    }

    public ArrayList<AppLibrary> getArrLibraryView() {
        return this.libraryViews;
    }

    /**
     * Closes the list of all apps: the text is cleared, the keyboard hides and the boxes show
     * again.
     */
    public void collapse(boolean animate) {
        this.searchField.setText("");
        this.searchField.clearFocus();
        AppUtils.hideKeyboard(getContext(), this.searchField);
        this.cancelButton.setVisibility(View.GONE);
        if (animate) {
            this.appsPanel.animate().alpha(0.0f).setDuration(250L).withEndAction(new Runnable() {
                @Override
                public void run() {
                    appsPanel.setVisibility(View.GONE);
                }
            }).start();
        } else {
            this.appsPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Tells the page listener how far the library is from its place: 1 one page away, 0 shown.
     */
    @Override
    public void onPageScrolled(float offset, int shownPage) {
        super.onPageScrolled(offset, shownPage);
        float distance = Math.abs((this.currentPage - shownPage) * this.screenWidth + offset) / this.screenWidth;
        if (distance < 1.0f && this.pageListener != null) {
            this.pageListener.onScrollProgress(distance);
        }
    }

    /**
     * Tells the page listener which page is shown; leaving the library closes its list of apps.
     */
    @Override
    public void onPageSettled(int shownPage, int duration) {
        super.onPageSettled(shownPage, duration);
        if (this.pageListener != null) {
            this.pageListener.onPageSelected(shownPage);
        }
        if (shownPage != this.currentPage && isAppsShown()) {
            collapse(false);
        }
    }
}
