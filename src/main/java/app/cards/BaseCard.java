/*
 * Builds the shared dark rounded card: a RelativeLayout root holding a top row with an icon and a
 * title/subtitle column, all sized as percentages of the screen width. Subclasses add their own
 * views to root, positioned against the row's id. They override setViewWidget, call super to store
 * the widget, then fill the row through bindCard. applyChanges is an empty hook that a subclass
 * overrides to write edits back to its widget.
 */
package app.cards;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.dragdrop.HomeLayout;
import app.dragdrop.PageController2;
import app.itemview.CardItemView;
import app.launcher.ui2.FontTextView;

public abstract class BaseCard extends CardView {
    public PageController2 cardHost;
    public HomeLayout navigator;
    public final FontTextView titleView;
    public final FontTextView subtitleView;
    public final ImageView icon;
    public final LinearLayout row;
    public final RelativeLayout root;
    public CardItemView viewWidget;

    public BaseCard(Context context) {
        super(context, null);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        setCardBackgroundColor(Color.parseColor("#1c1c1e"));
        // The width is divided as an int before the float cast, so on a 1080-pixel screen the
        // elevation is 10 and the corner radius 60.
        setCardElevation((float) (screenWidth / 100));
        setRadius((float) (screenWidth / 18));
        RelativeLayout rl = new RelativeLayout(context);
        this.root = rl;
        addView(rl, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Shared inset of 3.7% of the width, truncated: 1080 gives 39, used as the row's side
        // padding and top margin.
        int padding = (int) ((((float) screenWidth) * 3.7f) / 100.0f);
        LinearLayout ll = new LinearLayout(context);
        this.row = ll;
        // The fixed id lets subclasses place views below this row with RelativeLayout rules.
        ll.setId(121);
        this.row.setPadding(padding, 0, padding, 0);
        // 16 is Gravity.CENTER_VERTICAL, centring the icon and text column in the row.
        this.row.setGravity(16);
        this.row.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, padding, 0, 0);
        this.root.addView(this.row, params);
        this.icon = new ImageView(context);
        int iconSize = (int) ((((float) screenWidth) * 7.7f) / 100.0f);
        this.row.addView(this.icon, iconSize, iconSize);
        LinearLayout vl = new LinearLayout(context);
        vl.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 1 lets the text column take all row space left after the icon.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f);
        params2.setMargins((int) ((((float) screenWidth) * 2.4f) / 100.0f), 0, 0, 0);
        this.row.addView(vl, params2);
        this.titleView = new FontTextView(context, 0);
        this.titleView.setTextColor(-1);
        this.titleView.setMaxLines(1);
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so text sizes are raw pixels tied to screen width:
        // 4% of 1080 is 43.2 px.
        this.titleView.setTextSize(0, (((float) screenWidth) * 4.0f) / 100.0f);
        vl.addView(this.titleView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.subtitleView = new FontTextView(context, 1);
        this.subtitleView.setTextColor(Color.parseColor("#8e8e8f"));
        this.subtitleView.setMaxLines(1);
        this.subtitleView.setTextSize(0, (((float) screenWidth) * 2.5f) / 100.0f);
        vl.addView(this.subtitleView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public void applyChanges() {
    }

    public final void bindCard(int iconDrawable, int titleRes, String categoryName) {
        // Recomputes the constructor's icon size so Glide decodes at the displayed size; corners
        // are 42/180 of it, so an 83-pixel icon gets a 19-pixel radius after center cropping.
        int iconSize = (int) ((((float) getResources().getDisplayMetrics().widthPixels) * 7.7f) / 100.0f);
        Transformation[] transformations = {new CenterCrop(), new RoundedCorners((iconSize * 42) / 180)};
        RequestOptions requestOptions = new RequestOptions();
        Glide.with(this.icon).load(iconDrawable).apply(requestOptions.override(iconSize, iconSize).transform(transformations)).into(this.icon);
        this.subtitleView.setText(categoryName);
        this.titleView.setText(titleRes);
    }

    public void setViewWidget(CardItemView widget) {
        this.viewWidget = widget;
    }
}
