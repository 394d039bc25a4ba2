/*
 * Preview panel for one of three widget kinds chosen by mode: 1 builds a MessageItem, 2 a
 * ConversationItem, and any other value a TimeTheme. Each item gets fonts and colors, and the
 * first two also get content and a time. The constructor sets the inherited label, icon and texts,
 * puts one CENTER_CROP image in each of the first three cards, then calls onHide to draw them.
 * onHide renders the item with the mode's renderer, reusing one bitmap for the primary and
 * tertiary images and making a second render for the secondary.
 */
package launcher.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import app.folder.FolderView;
import app.widget.render.WidgetRenderUtils;
import app.theme.ConversationItem;
import app.theme.MessageItem;
import app.theme.TimeTheme;

import java.util.Calendar;

public final class ThemedPreviewView extends FolderView
{
    /**
     * Mode picks both the item type built in the constructor and the renderer in onHide, so the
     * two switches must stay in step.
     */
    public final int mode;
    public final ImageView primaryImage;
    public final ImageView secondaryImage;
    public final ImageView tertiaryImage;
    
    public ThemedPreviewView(final Context context, final int mode) {
        super(context);
        this.mode = mode;
        // Every branch assigns all three final image fields, as Java requires a final field to be
        // assigned on each path; that is why the image setup repeats.
        switch (mode) {
            default: {
                this.setLabel(2131231210, this.getResources().getString(2131886158));
                this.iconView.setImageResource(2131231148);
                this.showTexts(new int[] { 2131886534 }, new int[] { 2131886183 });
                // appItem is inherited, and the casts that follow assume it holds the TimeTheme
                // just created; a color of -1 is opaque white, the ARGB int 0xFFFFFFFF.
                this.appItem = new TimeTheme(context.getString(2131886158));
                ((TimeTheme)this.appItem).setFont("SFProTextMedium.otf");
                ((TimeTheme)this.appItem).setSecondaryFont("SFProTextMedium.otf");
                ((TimeTheme)this.appItem).setColor1(Color.parseColor("#574bcd"));
                ((TimeTheme)this.appItem).setColor2(Color.parseColor("#2999ad"));
                ((TimeTheme)this.appItem).setColor3(Color.parseColor("#41e975"));
                ((TimeTheme)this.appItem).setColorText(-1);
                this.primaryImage = new ImageView(context);
                this.primaryImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // A size of -1 is MATCH_PARENT, so each image fills its card.
                this.getCard(0).addView((View)this.primaryImage, -1, -1);
                this.secondaryImage = new ImageView(context);
                this.secondaryImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.getCard(1).addView((View)this.secondaryImage, -1, -1);
                this.tertiaryImage = new ImageView(context);
                this.tertiaryImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.getCard(2).addView((View)this.tertiaryImage, -1, -1);
                // This must run after the three images exist, since onHide writes into all of
                // them.
                this.onHide();
                break;
            }
            case 1: {
                this.setLabel(2131231214, this.getResources().getString(2131886204));
                this.iconView.setImageResource(2131231128);
                this.showTexts(new int[] { 2131886206 }, new int[] { 2131886205 });
                this.appItem = new MessageItem(context.getString(2131886204));
                ((MessageItem)this.appItem).setFont("SFProTextMedium.otf");
                ((MessageItem)this.appItem).setSecondaryFont("SFProTextMedium.otf");
                ((MessageItem)this.appItem).setColor1(Color.parseColor("#eef3d2"));
                ((MessageItem)this.appItem).setColor2(-1);
                ((MessageItem)this.appItem).setColor3(Color.parseColor("#fc8884"));
                ((MessageItem)this.appItem).setColorText(-1);
                ((MessageItem)this.appItem).setContent(context.getString(2131886204));
                // Month 9 is October (months count from zero)
                final Calendar instance = Calendar.getInstance();
                // Field 1 is Calendar.YEAR, so this sets October 30 of next year at 00:00; seconds
                // and milliseconds keep the current time's values because this set call does not
                // clear them.
                instance.set(instance.get(1) + 1, 9, 30, 0, 0);
                ((MessageItem)this.appItem).setTime(instance.getTimeInMillis());
                this.primaryImage = new ImageView(context);
                this.primaryImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.getCard(0).addView((View)this.primaryImage, -1, -1);
                this.secondaryImage = new ImageView(context);
                this.secondaryImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.getCard(1).addView((View)this.secondaryImage, -1, -1);
                this.tertiaryImage = new ImageView(context);
                this.tertiaryImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.getCard(2).addView((View)this.tertiaryImage, -1, -1);
                this.onHide();
                break;
            }
            case 2: {
                this.setLabel(2131231211, this.getResources().getString(2131886208));
                this.iconView.setImageResource(2131231128);
                this.showTexts(new int[] { 2131886208 }, new int[] { 2131886209 });
                // Unlike the other two kinds, no secondary font is set on the ConversationItem.
                this.appItem = new ConversationItem(context.getString(2131886208));
                ((ConversationItem)this.appItem).setFont("SFProTextMedium.otf");
                ((ConversationItem)this.appItem).setColor1(Color.parseColor("#067d68"));
                ((ConversationItem)this.appItem).setColor2(-1);
                ((ConversationItem)this.appItem).setColor3(Color.parseColor("#50d5b7"));
                ((ConversationItem)this.appItem).setColorText(-1);
                ((ConversationItem)this.appItem).setContent(context.getString(2131886208));
                final Calendar instance2 = Calendar.getInstance();
                // This is the same date one year back, so the conversation item carries a past
                // time while the message item carries a future one.
                instance2.set(instance2.get(1) - 1, 9, 30, 0, 0);
                ((ConversationItem)this.appItem).setTime(instance2.getTimeInMillis());
                this.primaryImage = new ImageView(context);
                this.primaryImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.getCard(0).addView((View)this.primaryImage, -1, -1);
                this.secondaryImage = new ImageView(context);
                this.secondaryImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.getCard(1).addView((View)this.secondaryImage, -1, -1);
                this.tertiaryImage = new ImageView(context);
                this.tertiaryImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                this.getCard(2).addView((View)this.tertiaryImage, -1, -1);
                this.onHide();
                break;
            }
        }
    }
    
    /**
     * Reads the item's style on each call, so calling it again redraws all three images from the
     * item's current state.
     */
    @Override
    public final void onHide() {
        // Each case passes the item's own getStyle() as the renderer's third argument and 16 or 8
        // as the second.
        switch (this.mode) {
            case 0: {
                // Rendered once and shared by the primary and tertiary images; the secondary gets
                // its own render with 8 in place of 16.
                final Bitmap largeBitmap = com.bumptech.glide.e_2.j(this.getContext(), 16, ((TimeTheme)this.appItem).getStyle(), (TimeTheme)this.appItem);
                this.primaryImage.setImageBitmap(largeBitmap);
                this.tertiaryImage.setImageBitmap(largeBitmap);
                this.secondaryImage.setImageBitmap(com.bumptech.glide.e_2.j(this.getContext(), 8, ((TimeTheme)this.appItem).getStyle(), (TimeTheme)this.appItem));
                break;
            }
            case 1: {
                final Bitmap renderWidgetBitmap = WidgetRenderUtils.renderWidgetBitmap(this.getContext(), 16, ((MessageItem)this.appItem).getStyle(), (MessageItem)this.appItem);
                this.primaryImage.setImageBitmap(renderWidgetBitmap);
                this.tertiaryImage.setImageBitmap(renderWidgetBitmap);
                this.secondaryImage.setImageBitmap(WidgetRenderUtils.renderWidgetBitmap(this.getContext(), 8, ((MessageItem)this.appItem).getStyle(), (MessageItem)this.appItem));
                break;
            }
            // Reached for mode 2, where the constructor built a ConversationItem.
            default: {
                final Bitmap widgetBitmap = com.bumptech.glide.ImageUtils.createWidgetBitmap(this.getContext(), 16, ((ConversationItem)this.appItem).getStyle(), (ConversationItem)this.appItem);
                this.primaryImage.setImageBitmap(widgetBitmap);
                this.tertiaryImage.setImageBitmap(widgetBitmap);
                this.secondaryImage.setImageBitmap(com.bumptech.glide.ImageUtils.createWidgetBitmap(this.getContext(), 8, ((ConversationItem)this.appItem).getStyle(), (ConversationItem)this.appItem));
                break;
            }
        }
    }
}
