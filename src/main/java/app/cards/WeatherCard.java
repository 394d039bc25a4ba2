/*
 * Settings card for the weather widget with two rows: an animation switch (weatherIcon) and a
 * temperature unit button (unitButton), both backed by shared preferences. The two toggle
 * listeners write the preferences, set needsRefresh and call refreshUnits to redraw. applyChanges
 * then pauses pages when needsRefresh is set. refreshUnits also runs at the end of the
 * constructor, so the initial label and icon follow the stored values.
 */
package app.cards;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.location.LocationRequest;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import app.dragdrop.HomeLayout;
import app.grid.PagedLayout;
import app.itemview.CardItemView;
import app.launcher.ui2.FontTextView;

import java.io.File;
import java.util.ArrayList;

public final class WeatherCard extends BaseCard {
    public final ImageView weatherIcon;
    public final FontTextView unitButton;
    /**
     * Set by TempUnitToggleListener and WeatherAnimToggleListener; applyChanges acts only when it
     * is true.
     */
    public boolean needsRefresh;

    public WeatherCard(Context context) {
        super(context);
        // -1 and -16777216 are opaque white and opaque black as ARGB ints.
        this.setCardBackgroundColor(-1);
        this.titleView.setTextColor(-16777216);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        float cornerRadius = (float) screenWidth * 12.4F / 100.0F;
        int height = (int) cornerRadius;
        int padding = (int) ((float) screenWidth * 3.7F / 100.0F);
        LinearLayout weatherRow = new LinearLayout(context);
        weatherRow.setId(300);
        Drawable weatherBg = LauncherUtils.createRoundedDrawable(cornerRadius, Color.parseColor("#e5e5e5"));
        weatherRow.setBackground(weatherBg);
        weatherRow.setOrientation(LinearLayout.HORIZONTAL);
        weatherRow.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams weatherParams = new RelativeLayout.LayoutParams(-1, height);
        weatherParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // A bottom margin of 24.7% of the width (266 px at 1080 px) fixes the weather row. The
        // unit row stacks directly above it by id 300, and the hint sits above that.
        weatherParams.setMargins(padding, padding, padding, (int) ((float) screenWidth * 24.7F / 100.0F));
        this.root.addView(weatherRow, weatherParams);
        LinearLayout unitRow = new LinearLayout(context);
        unitRow.setId(301);
        Drawable unitBg = LauncherUtils.createRoundedDrawable(cornerRadius, Color.parseColor("#e5e5e5"));
        unitRow.setBackground(unitBg);
        unitRow.setOrientation(LinearLayout.HORIZONTAL);
        unitRow.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams unitParams = new RelativeLayout.LayoutParams(-1, height);
        unitParams.addRule(RelativeLayout.ABOVE, weatherRow.getId());
        unitParams.setMargins(padding, 0, padding, 0);
        this.root.addView(unitRow, unitParams);
        TextView weatherLabel = new TextM(context);
        weatherLabel.setText(2131886562);
        weatherLabel.setTextColor(Color.BLACK);
        weatherLabel.setTextSize(0, (float) screenWidth * 3.7F / 100.0F);
        LinearLayout.LayoutParams weatherLabelParams = new LinearLayout.LayoutParams(0, -2, 1.0F);
        weatherLabelParams.setMargins(padding, 0, 0, 0);
        weatherRow.addView(weatherLabel, weatherLabelParams);
        this.weatherIcon = new ImageView(context);
        int iconPadding = padding * 2 / 3;
        this.weatherIcon.setPadding(iconPadding, padding, iconPadding, padding);
        this.weatherIcon.setOnClickListener(new WeatherAnimToggleListener(this));
        // The icon's width is height (133 px on a 1080 px screen) at full row height, inset 26 px
        // at the sides and 39 px at top and bottom.
        weatherRow.addView(this.weatherIcon, height, -1);
        TextView unitLabel = new TextM(context);
        unitLabel.setText(2131886563);
        unitLabel.setTextColor(Color.BLACK);
        unitLabel.setTextSize(0, (float) screenWidth * 3.7F / 100.0F);
        LinearLayout.LayoutParams unitLabelParams = new LinearLayout.LayoutParams(0, -2, 1.0F);
        unitLabelParams.setMargins(padding, 0, padding, 0);
        unitRow.addView(unitLabel, unitLabelParams);
        this.unitButton = new FontTextView(context, 0);
        this.unitButton.setOnClickListener(new TempUnitToggleListener(this));
        this.unitButton.setTextSize(0, (float) screenWidth * 3.7F / 100.0F);
        this.unitButton.setGravity(Gravity.CENTER_VERTICAL);
        this.unitButton.setTextColor(Color.parseColor("#4b9cf0"));
        // Placeholder; refreshUnits replaces it from the preference at the end of the constructor.
        this.unitButton.setText("C°");
        this.unitButton.setPadding(padding, 0, padding, 0);
        unitRow.addView(this.unitButton, -2, -1);
        TextM titleHint = new TextM(context);
        titleHint.setGravity(Gravity.CENTER_VERTICAL);
        titleHint.setText(2131886198);
        titleHint.setId(122);
        titleHint.setTextSize(0, (float) screenWidth * 2.8F / 100.0F);
        titleHint.setTextColor(Color.parseColor("#8e8e8f"));
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(-2, -1);
        // The BELOW id 121 and ABOVE unit-row rules stretch the hint over the gap between them;
        // CityGridCard gives its hint the same id 122.
        titleParams.addRule(RelativeLayout.BELOW, 121);
        titleParams.addRule(RelativeLayout.ABOVE, unitRow.getId());
        titleParams.setMargins(padding, 0, 0, 0);
        this.root.addView(titleHint, titleParams);
        this.refreshUnits();
    }

    @Override
    public final void applyChanges() {
        if (this.needsRefresh) {
            HomeLayout host = this.cardHost.homeLayout;
            // When currentPage is anything other than 0, every page in host.pages is paused; on
            // page 0 only widgetPage is.
            if (host.currentPage != 0) {
                ArrayList<PagedLayout> pages = host.pages;
                for (PagedLayout page : pages) {
                    page.onPause();
                }
            } else {
                host.widgetPage.onPause();
            }
        }
    }

    public final void refreshUnits() {
        // "temp_value" defaults to true, which shows C°; false shows F°.
        String unit = AppUtils.getPreferences(this.getContext()).getBoolean("temp_value", true) ? "C°" : "F°";
        this.unitButton.setText(unit);
        Context context = this.getContext();
        LocationRequest request = LauncherUtils.locationRequest;
        File animDir = new File(LauncherUtils.getAnimDir(context));
        File[] files = animDir.listFiles();
        int iconRes;
        // With no files in the directory the icon is a third image rather than an on/off state,
        // and WeatherAnimToggleListener then starts the loader instead of flipping the preference.
        if (files == null || files.length == 0) {
            iconRes = 2131231056;
        } else {
            // Uses the same two images as the shortcut toggle: true shows 2131231230 and false
            // shows 2131231229.
            iconRes = AppUtils.getPreferences(this.getContext()).getBoolean("anim_weather", false) ? 2131231230 : 2131231229;
        }
        this.weatherIcon.setImageResource(iconRes);
    }

    @Override
    public void setViewWidget(CardItemView view) {
        super.setViewWidget(view);
        this.bindCard(2131231123, 2131886561, view.getApps().getLabel());
    }
}
