/*
 * Lays out preview cards in a RelativeLayout. Each addPreview call adds an image card with a label
 * beneath it, both sized from the screen width, and routes card clicks to PreviewActionListener
 * keyed by the title id.
 */
package app.preview;

import app.folder.PreviewClickResult;
import app.launcher.ui2.FontTextView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

@SuppressLint("ResourceType")

//Preview design select widget.

public final class PreviewCard extends RelativeLayout {
    public PreviewClickResult listener;

    public final void addPreview(int buttonId, int actionId, int title, boolean isHalf, boolean isUp, int below) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float w = metrics.widthPixels;

        CardView card = new CardView(getContext(), null);
        // The card takes buttonId + 100 so it differs from the label, which uses buttonId; the
        // label's layout rules refer to this id.
        card.setId(buttonId + 100);
        card.setCardElevation(w * 3.5f / 100);
        card.setRadius(w * 5f / 90);

        ImageView image = new ImageView(getContext());
        image.setScaleType(ScaleType.CENTER_CROP);
        image.setImageResource(actionId);

        card.addView(image, -1, -1);

        // On a 1080 px wide screen the margin is 65, the height 446 and the full width 947, and a
        // half card is 446 square.
        int margin = (int) (w * 6.1f / 100);
        int height = (int) (w * 41.3f / 100);
        int width = (int) (isHalf ? height : w * 87.7f / 100);
        RelativeLayout.LayoutParams cardParams = new RelativeLayout.LayoutParams(
                width,
                height
        );

        // isUp puts the card against the parent's end with an end margin; otherwise it starts at
        // the left margin. A below value of -1 adds no BELOW rule.
        if (isUp) {
            cardParams.addRule(ALIGN_PARENT_END);
            cardParams.setMargins(0, margin, margin, 0);
        } else {
            cardParams.setMargins(margin, margin, 0, 0);
        }
        if (below != -1) {
            cardParams.addRule(BELOW, below);
        }
        addView(card, cardParams);

        FontTextView actionView = new FontTextView(getContext(), 0);
        actionView.setId(buttonId);
        actionView.setText(title);
        actionView.setTextColor(0xFF000000);
        actionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, w * 3.4f / 100);
        actionView.setGravity(17);

        RelativeLayout.LayoutParams actionParams = new RelativeLayout.LayoutParams(
                -1,
                metrics.widthPixels * 7 / 100
        );
        // The label spans the card's width by aligning both edges to it. It sits a quarter margin
        // below the card and is 7% of the width tall, 75 px at 1080.
        actionParams.addRule(BELOW, card.getId());
        actionParams.addRule(ALIGN_END, card.getId());
        actionParams.addRule(ALIGN_START, card.getId());
        actionParams.setMargins(0, margin / 4, 0, 0);
        addView(actionView, actionParams);

        card.setOnClickListener(new PreviewActionListener(this, title));
    }

    public void setPreviewClickResult(PreviewClickResult result) {
        listener = result;
    }

    public PreviewCard(Context context) {
        super(context);
    }
}
