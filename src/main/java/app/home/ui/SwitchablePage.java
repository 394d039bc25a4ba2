/*
 * Runs one editor page in two modes chosen by kind: kind 0 edits a ClockTheme shown through an
 * AnimatedIconView, and kind 1 edits a MessageItem with an avatar image. The untyped fields change
 * meaning by mode. For the clock, viewTarget holds the theme, primaryView the AnimatedIconView and
 * checkBox the circle CheckBox. For messages, viewTarget is the avatar ImageView, primaryView the
 * MessageItem and checkBox a lazily built ItemAdapter. bindItem or bindCard must run before any
 * picker callback, since those callbacks cast and change the bound model and then redraw the
 * preview (drawIcon for clocks, updateIconVisibility for messages). saveChanges copies the model
 * into the bound item and refreshes its view.
 */
package app.home.ui;

import app.action.ActionListener;
import app.clock.AnimatedIconView;
import androidx.core.widget.CompoundButtonCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import app.itemview.CardItemView;
import app.itemview.ImageItemView;
import app.itemview.WidgetItemView;
import app.launcher.ui.ItemAdapter;
import app.launcher.ui.WidgetAdapter;
import background.ItemInfo;
import background.ItemInfo2;
import com.bumptech.glide.request.RequestOptions;
import scoring.ItemScorer;
import app.theme.ClockTheme;
import app.theme.MessageItem;
import app.watchface2.WidgetRenderer;
import app.widget.render.WidgetRenderUtils;

import com.dortanix.iphonelauncher.itemapp.WidgetItem;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SwitchablePage extends BasePage {
    public Object checkBox;
    /**
     * Created on the first visit to tab 2131886510 and reused afterwards, so it keeps the model
     * and area that were bound at that moment.
     */
    public WidgetAdapter gridAdapter;
    /**
     * Fixed at construction; the constructor builds the message layout for 1, and the other
     * methods take their clock branch for 0.
     */
    public final int kind;
    public Object primaryView;
    public Object viewTarget;

    public SwitchablePage(Context context, int kind) {
        super(context);
        this.kind = kind;
        int i2 = 0;
        switch (kind) {
            case 1:
                this.iconView.setImageResource(2131231128);
                this.titleView.setText(2131886204);
                this.headerView.setBackgroundResource(2131231214);
                setTextToTab(new int[]{2131886137, 2131886510, 2131886317, 2131886289, 2131886290, 2131886544});
                int i3 = getResources().getDisplayMetrics().widthPixels;
                // Sizes scale with screen width: at 1080px the buttons are 1080*9/100 = 97px
                // square, margins are 1080/50 = 21px and icon padding is 1080/90 = 12px.
                int i4 = (i3 * 9) / 100;
                ImageView imageView = new ImageView(context);
                // The first button is kept in viewTarget as the avatar view that loadIconImage
                // fills and updateIconVisibility shows or hides.
                this.viewTarget = imageView;
                imageView.setBackgroundResource(2131230873);
                imageView.setOnClickListener(new ScheduleClickListener(this));
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i4, i4);
                int i5 = i3 / 50;
                layoutParams.setMargins(i5, 0, 0, i5);
                // Rule 2 is RelativeLayout.ABOVE, so the avatar sits just above the tab bar.
                layoutParams.addRule(2, this.tabBar.getId());
                this.container.addView(imageView, layoutParams);
                ImageView imageView2 = new ImageView(context);
                imageView2.setId(5444);
                int i7 = i3 / 90;
                imageView2.setPadding(i7, i7, i7, i7);
                imageView2.setImageResource(2131231058);
                imageView2.setOnClickListener(new ScheduleClickListener(this));
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i4, i4);
                layoutParams2.setMargins(i5, i5, 0, 0);
                // Rule 3 is RelativeLayout.BELOW the view with id 600. The next button also adds
                // rule 21, ALIGN_PARENT_END, so it sits on the opposite edge.
                layoutParams2.addRule(3, 600);
                this.container.addView(imageView2, layoutParams2);
                ImageView imageView3 = new ImageView(context);
                imageView3.setId(5445);
                imageView3.setPadding(i7, i7, i7, i7);
                imageView3.setImageResource(2131231119);
                imageView3.setOnClickListener(new ScheduleClickListener(this));
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i4, i4);
                layoutParams3.setMargins(0, i5, i5, 0);
                layoutParams3.addRule(3, 600);
                layoutParams3.addRule(21);
                this.container.addView(imageView3, layoutParams3);
                return;
            default:
                // Clock mode creates its AnimatedIconView up front; the theme arrives later
                // through bindItem or bindCard.
                this.primaryView = new AnimatedIconView(context);
                this.iconView.setImageResource(2131231128);
                this.titleView.setText(2131886122);
                this.headerView.setBackgroundResource(2131231214);
                setTextToTab(new int[]{2131886137, 2131886510, 2131886289, 2131886544, 2131886458});
                int i8 = getResources().getDisplayMetrics().widthPixels;
                CheckBox checkBox2 = new CheckBox(context);
                this.checkBox = checkBox2;
                checkBox2.setText(2131886153);
                checkBox2.setTextColor(Color.parseColor("#158FE1"));
                int[] iArr = {android.R.attr.state_checked};
                int[] iArr2 = new int[0];
                int[] iArr3 = {Color.parseColor("#158FE1"), Color.parseColor("#555555")};
                // The checked set comes first, so a checked box is tinted #158FE1. The empty set
                // matches every state and gives #555555; placed first, it would always win.
                CompoundButtonCompat.setButtonTintList(checkBox2, new ColorStateList(new int[][]{iArr, iArr2}, iArr3));
                // Unit 0 is pixels, so the text is 3.9% of width (42.12px at 1080px). The padding
                // is width/40, which is 27px at 1080px, and -2 below is WRAP_CONTENT.
                checkBox2.setTextSize(0, (((float) i8) * 3.9f) / 100.0f);
                int i9 = i8 / 40;
                checkBox2.setPadding(i9, i9, i9, i9);
                RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(-2, -2);
                layoutParams4.addRule(2, this.tabBar.getId());
                layoutParams4.setMargins(i8 / 50, 0, 0, 0);
                this.container.addView(checkBox2, layoutParams4);
                // Listener type 0 makes each toggle set the clock theme's circle flag and call
                // drawIcon.
                checkBox2.setOnCheckedChangeListener(new CheckChangeListener(this, i2));
                return;
        }
    }

    @Override
    public final void showPage(int i2) {
        switch (this.kind) {
            case 0:
                super.showPage(i2);
                if (i2 == 2131886510) {
                    if (this.gridAdapter == null) {
                        ClockTheme clockTheme = (ClockTheme) this.viewTarget;
                        int size = this.item.getArea();
                        // The clock grid adapter gets the theme bound at that moment and the
                        // item's area, and it reports picks through ActionListener type 5.
                        ActionListener actionListener = new ActionListener(this, 5);
                        this.gridAdapter = new WidgetAdapter(clockTheme, size, actionListener);
                    }
                    RecyclerView recyclerView = this.recyclerView;
                    recyclerView.setAdapter(this.gridAdapter);
                    GridLayoutManager layoutManager;
                    // An item of size 8 builds the grid with 2, and every other size with 3.
                    if (this.item.getArea() == 8) {
                        // The third argument, 1, is vertical orientation.
                        layoutManager = new GridLayoutManager(getContext(), 2, 1, false);
                    } else {
                        layoutManager = new GridLayoutManager(getContext(), 3, 1, false);
                    }
                    recyclerView.setLayoutManager(layoutManager);
                }
                return;
            default:
                super.showPage(i2);
                RecyclerView recyclerView2 = this.recyclerView;
                GridLayoutManager layoutManager2;
                if (i2 == 2131886510) {
                    if (this.gridAdapter == null) {
                        MessageItem messageItem = (MessageItem) this.primaryView;
                        int size2 = this.item.getArea();
                        NameInputListener stylePickListener = new NameInputListener(this);
                        this.gridAdapter = new WidgetAdapter(messageItem, size2, stylePickListener);
                    }
                    recyclerView2.setAdapter(this.gridAdapter);
                    // Same column rule as clock mode: 2 columns for area 8, 3 otherwise.
                    if (this.item.getArea() == 8) {
                        layoutManager2 = new GridLayoutManager(getContext(), 2, 1, false);
                    } else {
                        layoutManager2 = new GridLayoutManager(getContext(), 3, 1, false);
                    }
                } else {
                    // Any tab other than 2131886510 and 2131886317 returns before
                    // setLayoutManager, leaving the list as super.showPage left it.
                    if (i2 != 2131886317) {
                        return;
                    }
                    // In message mode checkBox holds no view, so it serves as the cache for this
                    // ItemAdapter, which is created with an ItemScorer of 20 on first use.
                    if ((ItemAdapter) this.checkBox == null) {
                        Context context = getContext();
                        ItemScorer itemScorer = new ItemScorer(20);
                        this.checkBox = new ItemAdapter(context, itemScorer);
                    }
                    recyclerView2.setAdapter((ItemAdapter) this.checkBox);
                    // This tab lays its items out 6 across.
                    layoutManager2 = new GridLayoutManager(getContext(), 6, 1, false);
                }
                recyclerView2.setLayoutManager(layoutManager2);
                return;
        }
    }

    @Override
    public final void saveChanges() {
        switch (this.kind) {
            case 0:
                super.saveChanges();
                // Nothing is written back when no item is bound. Otherwise the working theme is
                // copied into the item and the on-screen clock is rebuilt from it.
                if (this.itemView != null) {
                    ((ClockTheme) this.item).copyFrom((ClockTheme) this.viewTarget);
                    WidgetItemView widgetItemView = (WidgetItemView) this.itemView;
                    // The clock widget is reset and its hand image is rebuilt in the theme's other
                    // colour. Its animator is cancelled first if it is running, so start begins a
                    // fresh run.
                    widgetItemView.widget.reset();
                    AnimatedIconView clockView = widgetItemView.widget;
                    clockView.iconView.setImageBitmap(WidgetRenderer.createClockBitmap(clockView.theme.getColorOther()));
                    ObjectAnimator animator = clockView.animator;
                    if (animator.isRunning()) {
                        animator.cancel();
                    }
                    animator.start();
                    ClockTheme clockTheme = (ClockTheme) widgetItemView.getApps();
                    // Only a non-circle card with a style other than 13 or 14 and none of the
                    // three colours translucent gets elevation, at 3% of screen width (32.4 at
                    // 1080px). All others are flat.
                    if (!clockTheme.isCircle() && clockTheme.getStyle() != 13 && clockTheme.getStyle() != 14
                            && !LauncherUtils.isTranslucent(clockTheme.getColor1())
                            && !LauncherUtils.isTranslucent(clockTheme.getColor2())
                            && !LauncherUtils.isTranslucent(clockTheme.getColor3())) {
                        widgetItemView.cardView.setCardElevation(widgetItemView.getResources().getDisplayMetrics().widthPixels * 3.0F / 100.0F);
                    } else {
                        widgetItemView.cardView.setCardElevation(0.0F);
                    }
                }
                return;
            default:
                super.saveChanges();
                if (this.itemView != null) {
                    MessageItem messageItem = (MessageItem) this.item;
                    // Message mode copies the working MessageItem into the item and then redraws
                    // the item view's image.
                    messageItem.copyFrom((MessageItem) this.primaryView);
                    ((ImageItemView) this.itemView).refreshImage();
                    return;
                }
                return;
        }
    }

    @Override
    public void onImageSelected(String str) {
        switch (this.kind) {
            case 1:
                // Only message mode uses the picked path, storing it as avatar1 and reloading the
                // avatar. A null path changes nothing beyond the base call.
                super.onImageSelected(str);
                if (str != null) {
                    ((MessageItem) this.primaryView).setAvatar1(str);
                    loadIconImage();
                    updateIconVisibility();
                    return;
                }
                return;
            default:
                super.onImageSelected(str);
                return;
        }
    }

    @Override
    public final void onColorPicked(int i2, ItemInfo itemInfo) {
        int i3 = 2131886137;
        switch (this.kind) {
            case 0:
                super.onColorPicked(i2, itemInfo);
                if (itemInfo != null) {
                    int i4 = this.selectedTab;
                    ItemInfo2 itemInfo2 = itemInfo.colors;
                    // Tab 2131886137 works as in the message branch: the old image is cleared and
                    // handed to deleteReplacedBackground, then either the new image or the three
                    // colours are applied.
                    if (i4 == i3) {
                        ClockTheme clockTheme = (ClockTheme) this.viewTarget;
                        String oldImage = clockTheme.getBackgroundImage();
                        if (oldImage != null && !oldImage.isEmpty()) {
                            ((ClockTheme) this.viewTarget).setBackgroundImage("");
                            deleteReplacedBackground(oldImage, 1);
                        }
                        String str = itemInfo.imagePath;
                        if (str != null && !str.isEmpty()) {
                            ((ClockTheme) this.viewTarget).setBackgroundImage(str);
                        } else {
                            ((ClockTheme) this.viewTarget).setColor1(itemInfo2.color1);
                            ((ClockTheme) this.viewTarget).setColor2(itemInfo2.color2);
                            ((ClockTheme) this.viewTarget).setColor3(itemInfo2.color3);
                        }
                    } else if (i4 == 2131886544) {
                        ((ClockTheme) this.viewTarget).setColorText(itemInfo2.color1);
                    } else if (i4 == 2131886458) {
                        ((ClockTheme) this.viewTarget).setColorOther(itemInfo2.color1);
                    }
                    drawIcon();
                    return;
                }
                return;
            default:
                super.onColorPicked(i2, itemInfo);
                if (itemInfo != null) {
                    int tabId = this.selectedTab;
                    ItemInfo2 messageColors = itemInfo.colors;
                    // A non-empty imagePath wins over the colours. With no image, all three
                    // colours are copied and the background stays at the empty string it was
                    // cleared to.
                    if (tabId == 2131886137) {
                        MessageItem messageItem = (MessageItem) this.primaryView;
                        String oldMessageImage = messageItem.getBackgroundImage();
                        if (oldMessageImage != null && !oldMessageImage.isEmpty()) {
                            ((MessageItem) this.primaryView).setBackgroundImage("");
                            deleteReplacedBackground(oldMessageImage, 5);
                        }
                        String newImage = itemInfo.imagePath;
                        if (newImage == null || newImage.isEmpty()) {
                            ((MessageItem) this.primaryView).setColor1(messageColors.color1);
                            ((MessageItem) this.primaryView).setColor2(messageColors.color2);
                            ((MessageItem) this.primaryView).setColor3(messageColors.color3);
                        } else {
                            ((MessageItem) this.primaryView).setBackgroundImage(newImage);
                        }
                    } else if (tabId == 2131886544) {
                        ((MessageItem) this.primaryView).setColorText(messageColors.color1);
                    }
                    updateIconVisibility();
                    return;
                }
                return;
        }
    }

    @Override
    public final void setItemText(String str) {
        switch (this.kind) {
            case 0:
                // In clock mode the text sets the font only on tab 2131886289, but the preview is
                // redrawn on every tab.
                if (this.selectedTab == 2131886289) {
                    ((ClockTheme) this.viewTarget).setFont(str);
                }
                drawIcon();
                return;
            default:
                // In message mode tab 2131886289 sets the main font, and every other tab sets the
                // secondary font.
                if (this.selectedTab == 2131886289) {
                    ((MessageItem) this.primaryView).setFont(str);
                } else {
                    ((MessageItem) this.primaryView).setSecondaryFont(str);
                }
                updateIconVisibility();
                return;
        }
    }

    @Override
    public final void bindItem(WidgetItem widgetItem) {
        switch (this.kind) {
            case 0:
                super.bindItem(widgetItem);
                // The bound item itself becomes the working theme, whereas bindCard works on a
                // copy.
                this.viewTarget = (ClockTheme) widgetItem;
                refreshView();
                return;
            default:
                super.bindItem(widgetItem);
                this.primaryView = (MessageItem) widgetItem;
                updateIconVisibility();
                // Message mode opens tab 2131886137 here; clock mode does it at the end of
                // refreshView.
                showPage(2131886137);
                loadIconImage();
                return;
        }
    }

    @Override
    public final void bindCard(CardItemView cardItemView) {
        switch (this.kind) {
            case 0:
                super.bindCard(cardItemView);
                // A copy, so the card's theme changes only when saveChanges copies the edits back.
                this.viewTarget = new ClockTheme((ClockTheme) cardItemView.getApps());
                refreshView();
                return;
            default:
                super.bindCard(cardItemView);
                this.primaryView = new MessageItem((MessageItem) cardItemView.getApps());
                updateIconVisibility();
                showPage(2131886137);
                loadIconImage();
                return;
        }
    }

    public void refreshView() {
        // previewView is taken out of rootView and handed to setup together with the theme, and
        // the AnimatedIconView is then added to fill rootView (-1 is MATCH_PARENT).
        this.rootView.removeView(this.previewView);
        AnimatedIconView animatedIconView = (AnimatedIconView) this.primaryView;
        animatedIconView.setup(this.previewView, (ClockTheme) this.viewTarget);
        ((CheckBox) this.checkBox).setChecked(((ClockTheme) this.viewTarget).isCircle());
        this.rootView.addView(animatedIconView, -1, -1);
        drawIcon();
        showPage(2131886137);
    }

    public void loadIconImage() {
        RequestOptions requestOptions = new RequestOptions().transform(new CircleCrop());
        // A null or empty avatar1 shows a fixed drawable; otherwise Glide loads the path with
        // CircleCrop into the avatar view.
        if (((MessageItem) this.primaryView).getAvatar1() == null || ((MessageItem) this.primaryView).getAvatar1().isEmpty()) {
            ((ImageView) this.viewTarget).setImageResource(2131231030);
        } else {
            Glide.with(getContext()).load(((MessageItem) this.primaryView).getAvatar1()).apply(requestOptions).into((ImageView) this.viewTarget);
        }
    }

    public void drawIcon() {
        // Renders the face for the theme's style into previewView, then rebuilds the hand image in
        // the colour of the AnimatedIconView's own theme.
        this.previewView.setImageBitmap(WidgetRenderer.drawWatchFace(getContext(), ((ClockTheme) this.viewTarget).getStyle(), (ClockTheme) this.viewTarget));
        AnimatedIconView animatedIconView = (AnimatedIconView) this.primaryView;
        ImageView iconView = animatedIconView.iconView;
        int color = animatedIconView.theme.getColorOther();
        // Clock hand with a hollow centre pin, drawn on an 800x800 canvas.
        Bitmap bitmap = Bitmap.createBitmap(800, 800, Bitmap.Config.ARGB_8888);
        // Flag 1 is ANTI_ALIAS_FLAG.
        Paint paint = new Paint(1);
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(13.333333F);
        Canvas canvas = new Canvas(bitmap);
        // The hand runs vertically from y 438.4 to y 72, which is 38.4px past the centre and 328px
        // above it, with round caps.
        canvas.drawLine(400.0F, 438.4F, 400.0F, 72.0F, paint);
        // A disc of radius 12.8 in the hand colour, then a white (-1) disc of radius 6.22 on top,
        // leaves a ring about 6.6px wide.
        canvas.drawCircle(400.0F, 400.0F, 12.8F, paint);
        paint.setColor(-1);
        canvas.drawCircle(400.0F, 400.0F, 6.2222223F, paint);
        iconView.setImageBitmap(bitmap);
    }

    public void updateIconVisibility() {
        Context context = getContext();
        int i2 = this.item.getArea();
        // The preview depends on the item's area and the message style.
        this.previewView.setImageBitmap(WidgetRenderUtils.renderWidgetBitmap(context, i2, ((MessageItem) this.primaryView).getStyle(), (MessageItem) this.primaryView));
        ((ImageView) this.viewTarget).setVisibility((((MessageItem) this.primaryView).getStyle() == 2 || ((MessageItem) this.primaryView).getStyle() == 5) ? 0 : 8);
    }
}
