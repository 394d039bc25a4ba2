/*
 * Edit card for an app shortcut widget. The constructor lays out a toggle row, a caption above it
 * and a colour button, all sized as percentages of screen width; setViewWidget then fills the
 * header from the shortcut's item. The toggle flips the item's showBackground flag through
 * UnitToggleListener, the colour button opens a picker through ColorPickerListener, and
 * applyChanges asks the bound AppWidgetItemView to redraw its colour. setViewWidget must run
 * before the toggle is clicked, because UnitToggleListener reads viewWidget.
 */
package app.cards;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import app.dragdrop.HomeLayout;
import app.itemview.AppWidgetItemView;
import app.itemview.CardItemView;
import app.theme.AppShortcutItem;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import java.util.Iterator;

public final class AppShortcutCard extends SecondaryInfoCard {
    /**
     * Shows the image for the item's showBackground flag; set in setViewWidget and again by
     * UnitToggleListener after each click.
     */
    public final ImageView toggleIcon;

    public AppShortcutCard(Context context) {
        super(context);
        this.caption.setText(2131886506);
        this.description.setText(2131886199);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        // On a 1080 px wide screen this is 133.92, so the row and both square buttons are 133 px
        // tall, padding is 39 and screenMargin is 41.
        float cornerRadius = (float) screenWidth * 12.4F / 100.0F;
        int height = (int) cornerRadius;
        int padding = (int) ((float) screenWidth * 3.7F / 100.0F);
        LinearLayout toggleRow = new LinearLayout(context);
        toggleRow.setId(1343);
        toggleRow.setOrientation(LinearLayout.HORIZONTAL);
        toggleRow.setGravity(Gravity.CENTER_VERTICAL);
        Drawable bgDrawable = LauncherUtils.createRoundedDrawable(cornerRadius, Color.parseColor("#2c2c2e"));
        toggleRow.setBackground(bgDrawable);
        RelativeLayout.LayoutParams toggleRowParams = new RelativeLayout.LayoutParams(-1, height);
        int screenMargin = (int) ((float) screenWidth * 3.8F / 100.0F);
        // 41.6% of the width, 449 px on a 1080 px screen, lifts the toggle row well above the
        // card's bottom edge; the colour button's margin is derived from it.
        int bottomMargin = (int) ((float) screenWidth * 41.6F / 100.0F);
        toggleRowParams.setMargins(screenMargin, 0, screenMargin, bottomMargin);
        toggleRowParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.root.addView(toggleRow, toggleRowParams);
        TextM unitLabel = new TextM(context);
        unitLabel.setText(2131886516);
        unitLabel.setTextColor(Color.parseColor("#3478f6"));
        unitLabel.setTextSize(0, (float) screenWidth * 4.0F / 100.0F);
        unitLabel.setGravity(Gravity.CENTER_VERTICAL);
        unitLabel.setMaxLines(1);
        int labelPadding = (int) ((float) screenWidth * 4.4F / 100.0F);
        unitLabel.setPadding(labelPadding, 0, labelPadding, 0);
        toggleRow.addView(unitLabel, new LinearLayout.LayoutParams(0, -2, 1.0F));
        this.toggleIcon = new ImageView(context);
        // Two thirds of the vertical padding, 26 px when padding is 39, so the icon is inset less
        // at the sides than at top and bottom.
        int iconPadding = padding * 2 / 3;
        this.toggleIcon.setPadding(iconPadding, padding, iconPadding, padding);
        this.toggleIcon.setOnClickListener(new UnitToggleListener(this));
        toggleRow.addView(this.toggleIcon, height, height);
        RelativeLayout.LayoutParams captionParams = new RelativeLayout.LayoutParams(-2, -2);
        // Anchored by id 1343, so the caption sits just above the toggle row.
        captionParams.addRule(RelativeLayout.ABOVE, toggleRow.getId());
        captionParams.setMargins((int) ((float) screenWidth * 8.2F / 100.0F), 0, 0, (int) ((float) screenWidth * 2.2F / 100.0F));
        this.root.addView(this.caption, captionParams);
        ImageView colorBtn = new ImageView(context);
        colorBtn.setImageResource(2131231049);
        colorBtn.setOnClickListener(new ColorPickerListener(this));
        RelativeLayout.LayoutParams colorParams = new RelativeLayout.LayoutParams(height, height);
        // The bottom margin is bottomMargin - height - padding / 4; at 1080 px that is 449 - 133 -
        // 9 = 307, putting the button at the right edge with its bottom 307 px up from the card
        // bottom.
        colorParams.setMargins(0, 0, screenMargin, bottomMargin - height - padding / 4);
        colorParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        colorParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        this.root.addView(colorBtn, colorParams);
    }

    /**
     * viewWidget must be an AppWidgetItemView or this cast throws ClassCastException.
     */
    @Override
    public final void applyChanges() {
        ((AppWidgetItemView) this.viewWidget).updateCardColor();
    }

    @Override
    public void setViewWidget(CardItemView view) {
        super.setViewWidget(view);
        AppShortcutItem apps = (AppShortcutItem) view.getApps();
        HomeLayout host = this.navigator;
        String packageName = apps.getPackageName();
        // Linear search over host.allApps: the first item whose package name equals the shortcut's
        // supplies the icon, and appIcon stays null when none matches.
        Iterator iterator = host.allApps.iterator();
        Bitmap appIcon;
        // Look up the icon of the installed app matching the shortcut's package
        while (true) {
            if (!iterator.hasNext()) {
                appIcon = null;
                break;
            }
            AppItem item = (AppItem) iterator.next();
            if (item.getPackageName().equals(packageName)) {
                appIcon = item.loadIcon(host.getContext());
                break;
            }
        }
        String title = view.getApps().getLabel();
        // A found icon is set directly, with the label as subtitle. Otherwise bindCard receives a
        // fallback drawable resource, the same title resource and the label.
        if (appIcon != null) {
            this.icon.setImageBitmap(appIcon);
            this.subtitleView.setText(title);
            this.titleView.setText(2131886566);
        } else {
            this.bindCard(2131231128, 2131886566, title);
        }

        // Same mapping as UnitToggleListener (false shows 2131231229, true shows 2131231230), so
        // the two places must change together.
        boolean visible = apps.isShowBackground();
        this.toggleIcon.setImageResource(!visible ? 2131231229 : 2131231230);
    }

    /**
     * Zero constant read by NoOpCallback and NoOpDialogListener, whose handlers do nothing else.
     */
    public static final int NONE = 0;
}
