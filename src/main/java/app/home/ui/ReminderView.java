/*
 * Edits a ConversationItem with two avatars on top of BasePage. bindItem or bindCard sets
 * dockData, which the page's controls then change. The avatar buttons above the tab bar feed image
 * picks into avatar1 or avatar2, and the 5444 and 5445 buttons open text and date dialogs through
 * ReminderClickListener. Colour and font picks arrive through onColorPicked and setItemText, and
 * the style grid on tab 2131886510 reports through ReminderInputListener. Most edits end in
 * updateVisibility, which redraws the preview and shows only the avatar buttons the style uses;
 * saveChanges copies dockData into the bound item.
 */
package app.home.ui;

import app.itemview.CardItemView;
import app.itemview.ImageItemView;
import app.launcher.ui.ItemAdapter;
import app.launcher.ui.WidgetAdapter;
import background.ItemInfo;
import background.ItemInfo2;
import scoring.ItemScorer;
import app.theme.ConversationItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ReminderView extends BasePage {
    /**
     * Created on the first visit to tab 2131886510 and reused afterwards, built with the dockData
     * current at that moment.
     */
    public WidgetAdapter gridAdapter;
    /**
     * Created on the first visit to tab 2131886317 with ItemScorer(21) and reused afterwards.
     */
    public ItemAdapter appAdapter;
    public final ImageView leftButton;
    public final ImageView rightButton;
    /**
     * The avatar button last pressed. onImageSelected writes avatar1 only when this is leftButton,
     * and avatar2 otherwise.
     */
    public View selectedView;
    /**
     * Working ConversationItem: the bound item itself after bindItem, or a new one built from the
     * card's after bindCard.
     */
    public ConversationItem dockData;

    public ReminderView(Context context) {
        super(context);
        this.iconView.setImageResource(2131231128);
        this.titleView.setText(2131886208);
        this.headerView.setBackgroundResource(2131231211);
        setTextToTab(new int[]{2131886137, 2131886510, 2131886317, 2131886289, 2131886544});
        // Sizes scale with screen width by integer division: at 1080 px the buttons are 97 px
        // square, margins 21 px and icon padding 12 px.
        int i = getResources().getDisplayMetrics().widthPixels;
        int i2 = (i * 9) / 100;
        ImageView imageView = new ImageView(context);
        this.leftButton = imageView;
        imageView.setBackgroundResource(2131230873);
        imageView.setOnClickListener(new ReminderClickListener(this));
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i2, i2);
        int i3 = i / 50;
        layoutParams.setMargins(i3, 0, 0, i3);
        // Rule 2 is RelativeLayout.ABOVE, so both avatar buttons sit just above the tab bar; rule
        // 21 on the right one is ALIGN_PARENT_END.
        layoutParams.addRule(2, this.tabBar.getId());
        this.container.addView(imageView, layoutParams);
        ImageView imageView2 = new ImageView(context);
        this.rightButton = imageView2;
        imageView2.setBackgroundResource(2131230873);
        imageView2.setOnClickListener(new ReminderClickListener(this));
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i2, i2);
        layoutParams2.setMargins(0, 0, i3, i3);
        layoutParams2.addRule(2, this.tabBar.getId());
        layoutParams2.addRule(21);
        this.container.addView(imageView2, layoutParams2);
        ImageView imageView3 = new ImageView(context);
        // ReminderClickListener checks id 5444 to open the text dialog, and 5445 falls through to
        // its date picker.
        imageView3.setId(5444);
        int i4 = i / 90;
        imageView3.setPadding(i4, i4, i4, i4);
        imageView3.setImageResource(2131231058);
        imageView3.setOnClickListener(new ReminderClickListener(this));
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i2, i2);
        layoutParams3.setMargins(i3, i3, 0, 0);
        // Rule 3 is RelativeLayout.BELOW, which places both buttons under the view with id 600.
        layoutParams3.addRule(3, 600);
        this.container.addView(imageView3, layoutParams3);
        ImageView imageView4 = new ImageView(context);
        imageView4.setId(5445);
        imageView4.setPadding(i4, i4, i4, i4);
        imageView4.setImageResource(2131231119);
        imageView4.setOnClickListener(new ReminderClickListener(this));
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(i2, i2);
        layoutParams4.setMargins(0, i3, i3, 0);
        layoutParams4.addRule(3, 600);
        layoutParams4.addRule(21);
        this.container.addView(imageView4, layoutParams4);
    }

    @Override // app.home.ui.BasePage
    public final void showPage(int i) {
        RecyclerView.LayoutManager layoutManager;
        super.showPage(i);
        // Tab 2131886510 shows the widget grid in 2 vertical columns when the area is 8 and 3
        // otherwise, and tab 2131886317 shows the item grid in 6 columns. Other tabs get only
        // BasePage's handling.
        if (i == 2131886510) {
            if (this.gridAdapter == null) {
                this.gridAdapter = new WidgetAdapter(this.dockData, this.item.getArea(), new ReminderInputListener(this));
            }
            this.recyclerView.setAdapter(this.gridAdapter);
            layoutManager = this.item.getArea() == 8 ? new GridLayoutManager(getContext(), 2, 1, false) : new GridLayoutManager(getContext(), 3, 1, false);
        } else {
            if (i != 2131886317) {
                return;
            }
            if (this.appAdapter == null) {
                this.appAdapter = new ItemAdapter(getContext(), new ItemScorer(21));
            }
            this.recyclerView.setAdapter(this.appAdapter);
            layoutManager = new GridLayoutManager(getContext(), 6, 1, false);
        }
        this.recyclerView.setLayoutManager(layoutManager);
    }

    @Override // app.home.ui.BasePage
    public final void saveChanges() {
        super.saveChanges();
        // Writes back only when a view is bound, copying dockData into the item before
        // refreshImage redraws it.
        if (this.itemView != null) {
            ((ConversationItem) this.item).copyFrom(this.dockData);
            ((ImageItemView) this.itemView).refreshImage();
        }
    }

    @Override // app.home.ui.BasePage
    public final void onImageSelected(String str) {
        super.onImageSelected(str);
        // A null path leaves both avatars unchanged.
        if (str != null) {
            if (this.selectedView == this.leftButton) {
                this.dockData.setAvatar1(str);
            } else {
                this.dockData.setAvatar2(str);
            }
            updateImages();
            updateVisibility();
        }
    }

    @Override // app.home.ui.BasePage
    public final void onColorPicked(int i, ItemInfo itemInfo) {
        super.onColorPicked(i, itemInfo);
        if (itemInfo != null) {
            int i2 = this.selectedTab;
            ItemInfo2 itemInfo2 = itemInfo.colors;
            // Tab 2131886137 takes a background image or three colours; tab 2131886544 takes the
            // text colour. The old background file is unset first, and deleted on a worker thread
            // only when the bound item itself is being edited.
            if (i2 == 2131886137) {
                String backgroundImage = this.dockData.getBackgroundImage();
                if (backgroundImage != null && !backgroundImage.isEmpty()) {
                    this.dockData.setBackgroundImage("");
                    deleteReplacedBackground(backgroundImage, 6);
                }
                String str = itemInfo.imagePath;
                if (str == null || str.isEmpty()) {
                    this.dockData.setColor1(itemInfo2.color1);
                    this.dockData.setColor2(itemInfo2.color2);
                    this.dockData.setColor3(itemInfo2.color3);
                } else {
                    this.dockData.setBackgroundImage(str);
                }
            } else if (i2 == 2131886544) {
                this.dockData.setColorText(itemInfo2.color1);
            }
            updateVisibility();
        }
    }

    @Override // app.home.ui.BasePage
    public final void setItemText(String str) {
        // Only tab 2131886289 stores the font. On other tabs the text is dropped and the preview
        // is just redrawn.
        if (this.selectedTab == 2131886289) {
            this.dockData.setFont(str);
        }
        updateVisibility();
    }

    @Override // app.home.ui.BasePage
    public final void bindItem(WidgetItem widgetItem) {
        super.bindItem(widgetItem);
        // dockData is the bound item itself, so edits land on it directly. It must be set before
        // updateVisibility and updateImages, which read it.
        this.dockData = (ConversationItem) widgetItem;
        updateVisibility();
        showPage(2131886137);
        updateImages();
    }

    @Override // app.home.ui.BasePage
    public final void bindCard(CardItemView cardItemView) {
        super.bindCard(cardItemView);
        // A new ConversationItem is built from the card's, so edits change it rather than the
        // object the card returned.
        this.dockData = new ConversationItem((ConversationItem) cardItemView.getApps());
        updateVisibility();
        showPage(2131886137);
        updateImages();
    }

    public final void updateImages() {
        // avatars are loaded with a circle crop
        RequestOptions options = new RequestOptions().transform(new CircleCrop());
        // A null or empty avatar path shows the default resource instead of loading through Glide.
        if (this.dockData.getAvatar1() == null || this.dockData.getAvatar1().isEmpty()) {
            this.leftButton.setImageResource(2131231030);
        } else {
            Glide.with(getContext()).load(this.dockData.getAvatar1()).apply(options).into(this.leftButton);
        }
        if (this.dockData.getAvatar2() == null || this.dockData.getAvatar2().isEmpty()) {
            this.rightButton.setImageResource(2131231030);
        } else {
            Glide.with(getContext()).load(this.dockData.getAvatar2()).apply(options).into(this.rightButton);
        }
    }

    public final void updateVisibility() {
        // The preview bitmap uses the bound item's area and dockData's style.
        this.previewView.setImageBitmap(com.bumptech.glide.ImageUtils.createWidgetBitmap(getContext(), this.item.getArea(), this.dockData.getStyle(), this.dockData));
        ImageView imageView = this.leftButton;
        // The left avatar button shows for styles 1, 5, 6 and 8, and the right one only for 1 and
        // 5. For example, style 6 shows just the left one and style 2 shows neither.
        if (this.dockData.getStyle() == 1 || this.dockData.getStyle() == 5 || this.dockData.getStyle() == 6 || this.dockData.getStyle() == 8) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        ImageView imageView2 = this.rightButton;
        if (this.dockData.getStyle() == 1 || this.dockData.getStyle() == 5) {
            imageView2.setVisibility(View.VISIBLE);
        } else {
            imageView2.setVisibility(View.GONE);
        }
    }
}
