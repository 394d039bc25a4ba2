/*
 * Search bar widget with two states: collapsed, where a transparent tap area covers it and the
 * icon and field sit shifted right, and expanded, with a visible cancel button and a focused
 * field. expand and collapse animate that shift over 250 ms, toggle visibility, call the
 * SearchListener, then post a SearchAnimationTask for the keyboard. Typing runs through a type 0
 * SearchTextWatcher. All sizes are fractions of the screen width.
 */
package app.launcher.ui2;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.compat.ApiCompat;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

public final class SearchBarView extends RelativeLayout {
    /**
     * Public and not final; expand and collapse recreate it when it is null before posting.
     */
    public Handler handler;
    public final TextM cancelButton;
    public final RelativeLayout container;
    public final ImageView clearButton;
    public final ImageView searchIcon;
    public final EditText editText;
    // transparent view over the collapsed bar; tapping it expands the search
    public final View touchArea;
    /**
     * A fifth of the screen width, integer-divided first, e.g. 216 px on a 1080 px screen.
     */
    public final float collapsedTranslationX;
    /**
     * Must be set through setSearchResult before expand, collapse(true) or typing while expanded,
     * since each calls it without a null check.
     */
    public SearchListener listener;

    public SearchBarView(Context context) {
        super(context);
        this.handler = new Handler();
        setFocusableInTouchMode(true);
        setLayoutTransition(LauncherUtils.createAccelerateTransition());
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.collapsedTranslationX = screenWidth / 5;
        float width = (float) screenWidth;
        // For a 1080 px screen: itemHeight 133 px (12.4 %, truncated) and padding 75 px (7 %),
        // used as row height and side margins.
        int itemHeight = (int) ((12.4f * width) / 100.0f);
        int padding = (screenWidth * 7) / 100;
        
        this.cancelButton = new TextM(context);
        this.cancelButton.setOnClickListener(new CancelClickListener(this));
        this.cancelButton.setId(1212);
        // Raw Android constants: gravity 16 is center-vertical, color -1 is opaque white, unit 0
        // on setTextSize means pixels, and visibility 8 is GONE, so the button stays hidden until
        // expand.
        this.cancelButton.setGravity(16);
        this.cancelButton.setText(2131886141);
        this.cancelButton.setTextColor(-1);
        float textSize = (4.2f * width) / 100.0f;
        this.cancelButton.setTextSize(0, textSize);
        this.cancelButton.setVisibility(8);
        
        LayoutParams cancelParams = new LayoutParams(-2, itemHeight);
        cancelParams.setMargins(0, 0, padding, 0);
        cancelParams.addRule(21);
        addView(this.cancelButton, cancelParams);
        
        RelativeLayout mainContainer = new RelativeLayout(context);
        this.container = mainContainer;
        // Must run after container is assigned, because updateContainerBackground sets the
        // background on it.
        updateContainerBackground();
        this.container.setLayoutTransition(LauncherUtils.createAccelerateTransition());
        LayoutParams containerParams = new LayoutParams(-1, itemHeight);
        // Rule 16 ends the container at the cancel button's start, which is why that button's id
        // is set before this line.
        containerParams.addRule(16, this.cancelButton.getId());
        containerParams.setMargins(padding, 0, padding, 0);
        addView(this.container, containerParams);
        
        View tapArea = new View(context);
        this.touchArea = tapArea;
        tapArea.setOnClickListener(new ExpandClickListener(this));
        // Same height and margins as the container and added after it, so it lies on top and takes
        // the taps while visible.
        LayoutParams tapParams = new LayoutParams(-1, itemHeight);
        tapParams.setMargins(padding, 0, padding, 0);
        addView(this.touchArea, tapParams);
        
        int iconPadding = (int) ((width * 3.9f) / 100.0f);
        
        ImageView clearIcon = new ImageView(context);
        this.clearButton = clearIcon;
        clearIcon.setOnClickListener(new ClearTextClickListener(this));
        this.clearButton.setId(555);
        // INVISIBLE (4), not GONE, keeps its slot so the edit text anchored to it does not shift
        // when it appears.
        this.clearButton.setVisibility(4);
        this.clearButton.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        this.clearButton.setImageResource(2131231052);
        LayoutParams clearParams = new LayoutParams(itemHeight, -1);
        clearParams.addRule(21);
        this.container.addView(this.clearButton, clearParams);
        
        ImageView searchBtn = new ImageView(context);
        this.searchIcon = searchBtn;
        searchBtn.setId(556);
        this.searchIcon.setImageResource(2131231108);
        this.searchIcon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        this.container.addView(this.searchIcon, itemHeight, itemHeight);
        
        EditText editTextView = new EditText(getContext());
        this.editText = editTextView;
        editTextView.setTextColor(-1);
        this.editText.setHint(2131886502);
        if (Build.VERSION.SDK_INT >= 29) {
            ApiCompat.hideTextCursor(this.editText);
        }
        this.editText.setMaxLines(1);
        this.editText.setHintTextColor(Color.parseColor("#eaffffff"));
        this.editText.setBackgroundColor(0);
        this.editText.setTextSize(0, textSize);
        LayoutParams editParams = new LayoutParams(-1, -2);
        // Rules 15, 17 and 16: vertically centered, between the search icon's end and the clear
        // button's start.
        editParams.addRule(15);
        editParams.addRule(17, this.searchIcon.getId());
        editParams.addRule(16, this.clearButton.getId());
        this.container.addView(this.editText, editParams);
        this.editText.addTextChangedListener(new SearchTextWatcher(this, 0));
        // Both start at the collapsed offset so the first expand animates them to 0.
        this.editText.setTranslationX(this.collapsedTranslationX);
        this.searchIcon.setTranslationX(this.collapsedTranslationX);
    }

    /**
     * The cancel button is made visible before the text is cleared, so the type 0 watcher forwards
     * the empty query to the listener ahead of onSearchOpened.
     */
    public final void expand() {
        this.touchArea.setVisibility(8);
        this.editText.animate().translationX(0.0f).setDuration(250).start();
        this.searchIcon.animate().translationX(0.0f).setDuration(250).start();
        this.cancelButton.setVisibility(0);
        this.editText.setText("");
        this.listener.onSearchOpened();
        this.editText.requestFocus();
        this.editText.setSelected(true);
        if (this.handler == null) {
            this.handler = new Handler();
        }
        // 270 ms lets the 250 ms slide finish before SearchAnimationTask checks the bar's position
        // and opens the keyboard or collapses.
        this.handler.postDelayed(new SearchAnimationTask(this, 0), 270);
    }

    /**
     * notify false skips onSearchClosed, as SearchAnimationTask uses it; the text is cleared while
     * the cancel button is still visible, so the listener still gets an empty onQueryChanged.
     */
    public final void collapse(boolean notify) {
        this.touchArea.setVisibility(0);
        this.editText.setText("");
        this.editText.animate().translationX(this.collapsedTranslationX).setDuration(250).start();
        this.searchIcon.animate().translationX(this.collapsedTranslationX).setDuration(250).start();
        this.cancelButton.setVisibility(8);
        this.editText.clearFocus();
        this.editText.setSelected(false);
        if (notify) {
            this.listener.onSearchClosed();
        }
        if (this.handler == null) {
            this.handler = new Handler();
        }
        // Mode 1 only hides the keyboard, once the slide back has finished.
        this.handler.postDelayed(new SearchAnimationTask(this, 1), 270);
    }

    public void setHindEdt(int hind) {
        this.editText.setHint(hind);
    }

    public void setSearchResult(SearchListener searchListener) {
        this.listener = searchListener;
    }

    /**
     * Can be called again to rebuild the background; it rereads the launcher theme flag each time.
     * Example: on a 1080 px screen the corner radius is 17 %, 183 px.
     */
    public final void updateContainerBackground() {
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int cornerRadius = (int) ((((float) screenWidth) * 17.0f) / 100.0f);
        int bgColor = AppUtils.isLauncherThemeEnabled(getContext()) 
            ? getResources().getColor(2131099839) 
            : getResources().getColor(2131099840);
        GradientDrawable bg = LauncherUtils.createRoundedDrawable(cornerRadius, bgColor);
        container.setBackground(bg);
    }
}
