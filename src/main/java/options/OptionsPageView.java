/*
 * The constructor builds three themes from the rows of colors, renders each one to a bitmap shown
 * on its own card, and keeps the themes in options. appItem starts as a new theme made from the
 * first option. Each time updateLayout runs it copies the theme of currentPage into appItem and
 * sets its span back to 2 by 2, so options never changes while appItem follows the page on screen.
 */
package options;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import app.folder.FolderView;
import app.theme.ChatTheme;
import app.theme.ClockTheme;
import app.watchface2.WidgetRenderer;
import app.widget.render.WidgetRenderUtils;

/**
 * Add page of a widget that comes in one size, 2 by 2, whose three cards are three looks to pick
 * from: mode 0 is the battery widget (ChatTheme), mode 2 the analog clock (ClockTheme). The page
 * shown gives the added widget its look; it stays 2 by 2 on every page.
 */
public final class OptionsPageView extends FolderView {
    public final int mode;
    public final Object[] options = new Object[3];

    public OptionsPageView(Context context, int mode) {
        super(context);
        this.mode = mode;
        // Row i gives color1, color2 and color3 of page i; -1 is opaque white.
        int[][] colors = {
                {Color.parseColor("#574bcd"), Color.parseColor("#2999ad"), Color.parseColor("#41e975")},
                {Color.parseColor("#067d68"), -1, Color.parseColor("#50d5b7")},
                {Color.parseColor("#1c1c1e"), -1, -1}};
        if (mode == 2) {
            setLabel(2131231214, getResources().getString(2131886122));
            this.iconView.setImageResource(2131231128);
            showTexts(new int[]{2131886122}, null);
            // The default face, a plain one and a face that paints its own background.
            int[] styles = {6, 0, 13};
            for (int i = 0; i < 3; i++) {
                ClockTheme theme = new ClockTheme(context.getString(2131886122));
                theme.setStyle(styles[i]);
                theme.setColor1(colors[i][0]);
                theme.setColor2(colors[i][1]);
                theme.setColor3(colors[i][2]);
                theme.setColorText(-1);
                theme.setColorOther(Color.parseColor("#ff9500"));
                theme.setFont("SFProTextMedium.otf");
                this.options[i] = theme;
                addPreview(i, WidgetRenderer.drawWatchFace(context, styles[i], theme));
            }
            // A separate object from options[0], so the later copyFrom calls write into it and
            // leave every entry of options as first built.
            this.appItem = new ClockTheme((ClockTheme) this.options[0]);
        } else {
            setLabel(2131231212, getResources().getString(2131886136));
            this.iconView.setImageResource(2131230871);
            showTexts(new int[]{2131886136}, null);
            for (int i = 0; i < 3; i++) {
                ChatTheme theme = new ChatTheme(2, 2, context.getString(2131886136), System.currentTimeMillis());
                theme.setColor1(colors[i][0]);
                theme.setColor2(colors[i][1]);
                theme.setColor3(colors[i][2]);
                theme.setColorText(-1);
                theme.setFont("SFProTextMedium.otf");
                this.options[i] = theme;
                addPreview(i, WidgetRenderUtils.renderBatteryWidget(context, theme));
            }
            this.appItem = new ChatTheme((ChatTheme) this.options[0]);
        }
    }

    /**
     * FIT_CENTER keeps the rendered bitmap's aspect ratio and fits it inside the card.
     */
    private void addPreview(int page, Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        getCard(page).addView(imageView, -1, -1);
    }

    @Override
    public void updateLayout(boolean animate) {
        super.updateLayout(animate);
        // Set after super.updateLayout, so the span is 2 by 2 whatever the parent's pass left in
        // it.
        this.appItem.setSpanX(2);
        this.appItem.setSpanY(2);
        // currentPage indexes options, so it must be 0, 1 or 2.
        if (this.mode == 2) {
            ((ClockTheme) this.appItem).copyFrom((ClockTheme) this.options[this.currentPage]);
        } else {
            ((ChatTheme) this.appItem).copyFrom((ChatTheme) this.options[this.currentPage]);
        }
    }
}
