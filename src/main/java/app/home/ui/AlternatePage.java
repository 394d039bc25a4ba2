/*
 * Edits a ChatTheme that is previewed through WidgetRenderUtils.renderBatteryWidget. bindItem
 * edits the bound item itself, while bindCard edits a copy of the card's theme, and both then
 * render the preview and open tab 2131886137. The colour, image and font callbacks change model
 * and re-render through refreshContent. saveChanges writes model back into the item and refreshes
 * the on-screen image view, so edits made on a card's copy reach the item only then.
 */
package app.home.ui;

import app.itemview.CardItemView;
import app.itemview.ImageItemView;
import background.ItemInfo;
import background.ItemInfo2;
import app.theme.ChatTheme;
import app.widget.render.WidgetRenderUtils;

import com.dortanix.iphonelauncher.itemapp.WidgetItem;

import android.content.Context;

public final class AlternatePage extends BasePage {
    /**
     * Working theme for the editor, null until bindItem or bindCard runs; the callbacks
     * dereference it, so a bind must come first.
     */
    public ChatTheme model;

    public AlternatePage(Context context) {
        super(context);
    }

    @Override
    public final void saveChanges() {
        super.saveChanges();
        if (this.itemView != null) {
            ((ChatTheme) this.item).copyFrom(this.model);
            ((ImageItemView) this.itemView).refreshImage();
        }
    }

    @Override
    public final void onImageSelected(String str) {
        super.onImageSelected(str);
        if (str != null) {
            this.model.setAvatar(str);
            refreshContent();
        }
    }

    @Override
    public final void onColorPicked(int i2, ItemInfo itemInfo) {
        int i3 = 2131886137;
        super.onColorPicked(i2, itemInfo);
        if (itemInfo != null) {
            int i4 = this.selectedTab;
            ItemInfo2 itemInfo2 = itemInfo.colors;
            // On tab 2131886137 any old background image is cleared and passed to
            // deleteReplacedBackground before the new pick is applied. A non-empty imagePath then
            // becomes the background; otherwise the three colours are copied.
            if (i4 == i3) {
                String oldImage = this.model.getBackgroundImage();
                if (oldImage != null && !oldImage.isEmpty()) {
                    this.model.setBackgroundImage("");
                    deleteReplacedBackground(oldImage, 2);
                }
                String str = itemInfo.imagePath;
                if (str == null || str.isEmpty()) {
                    this.model.setColor1(itemInfo2.color1);
                    this.model.setColor2(itemInfo2.color2);
                    this.model.setColor3(itemInfo2.color3);
                } else {
                    this.model.setBackgroundImage(str);
                }
            } else if (i4 == 2131886544) {
                this.model.setColorText(itemInfo2.color1);
            }
            refreshContent();
        }
    }

    @Override
    public final void setItemText(String str) {
        // The font is set whatever tab is selected.
        this.model.setFont(str);
        refreshContent();
    }

    @Override
    public final void bindItem(WidgetItem widgetItem) {
        super.bindItem(widgetItem);
        this.model = (ChatTheme) widgetItem;
        refreshContent();
        showPage(2131886137);
    }

    @Override
    public final void bindCard(CardItemView cardItemView) {
        super.bindCard(cardItemView);
        this.model = new ChatTheme((ChatTheme) cardItemView.getApps());
        refreshContent();
        showPage(2131886137);
    }

    public final void refreshContent() {
        this.previewView.setImageBitmap(WidgetRenderUtils.renderBatteryWidget(getContext(), this.model));
    }
}
