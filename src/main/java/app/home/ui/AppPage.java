/*
 * Edits a calendar or time widget theme on top of BasePage, and most methods pick the calendar or
 * time branch from kind. bindItem or bindCard puts the theme under edit in data and draws a first
 * preview on tab 2131886137. Colour picks, font text and, for kind 1, the widget grid on tab
 * 2131886510 change data and redraw the preview through updateIcon or updateIconView. saveChanges
 * copies data back into the bound item and refreshes its view. icons holds an event list for
 * calendars and a WidgetAdapter for time themes, so how it is cast depends on kind.
 */
package app.home.ui;

import app.itemview.AppIconView;
import app.itemview.CardItemView;
import app.itemview.ImageItemView;
import app.launcher.ui.WidgetAdapter;
import app.action.ActionListener;
import background.ItemInfo;
import background.ItemInfo2;
import app.theme.CalendarTheme;
import app.theme.TimeTheme;
import app.watchface2.WidgetRenderer;
import com.dortanix.iphonelauncher.itemapp.WidgetItem;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

import java.util.ArrayList;

public final class AppPage extends BasePage {
    // 0 edits a CalendarTheme, any other value a TimeTheme
    public final int kind;
    // event list for kind 0, widget adapter for kind 1
    public Object icons;
    /**
     * Theme under edit: the bound item itself after bindItem, or a new theme built from the card's
     * after bindCard; its runtime type follows kind.
     */
    public WidgetItem data;

    public AppPage(Context context, int kind) {
        super(context);
        // Kind 1 selects the TimeTheme branches; default shares case 0, so any value other than 1
        // selects the CalendarTheme branches.
        this.kind = kind;
    }

    @Override
    public void showPage(int index) {
        switch (this.kind) {
            case 0:
            default:
                super.showPage(index);
                return;
            case 1:
                // Kind 1 adds the widget grid on tab 2131886510. Other tabs, and every tab for
                // other kinds, get only BasePage's handling.
                super.showPage(index);
                if (index != 2131886510) {
                    return;
                }
                // The adapter is built once, with the data and area current at that moment, and
                // reused on later visits; ActionListener with code 6 is its callback.
                if (((WidgetAdapter) this.icons) == null) {
                    this.icons = new WidgetAdapter((TimeTheme) this.data, this.item.getArea(), new ActionListener(this, 6));
                }
                this.recyclerView.setAdapter((WidgetAdapter) this.icons);
                // Area 8 gives a vertical grid of 2 columns, and any other area gives 3.
                this.recyclerView.setLayoutManager(this.item.getArea() == 8 ? new GridLayoutManager(getContext(), 2, 1, false) : new GridLayoutManager(getContext(), 3, 1, false));
                return;
        }
    }

    @Override
    public final void bindItem(WidgetItem widgetItem) {
        switch (this.kind) {
            case 0:
            default:
                super.bindItem(widgetItem);
                // The item itself becomes data, so each edit applies to it at once. The preview is
                // drawn before the editor is reset to tab 2131886137.
                this.data = (CalendarTheme) widgetItem;
                updateIcon();
                showPage(2131886137);
                return;
            case 1:
                super.bindItem(widgetItem);
                this.data = (TimeTheme) widgetItem;
                updateIconView();
                showPage(2131886137);
                return;
        }
    }

    @Override
    public final void bindCard(CardItemView cardItem) {
        switch (this.kind) {
            case 0:
            default:
                super.bindCard(cardItem);
                // A new theme is built from the card's, so edits change it rather than the object
                // the card returned.
                this.data = new CalendarTheme((CalendarTheme) cardItem.getApps());
                updateIcon();
                showPage(2131886137);
                return;
            case 1:
                super.bindCard(cardItem);
                this.data = new TimeTheme((TimeTheme) cardItem.getApps());
                updateIconView();
                showPage(2131886137);
                return;
        }
    }

    @Override
    public final void saveChanges() {
        switch (this.kind) {
            case 0:
            default:
                super.saveChanges();
                // Data is written back only while a view is bound, and the copy into the item
                // comes before refreshImage so the redraw shows it.
                if (this.itemView != null) {
                    ((CalendarTheme) this.item).copyFrom((CalendarTheme) this.data);
                    ((ImageItemView) this.itemView).refreshImage();
                    return;
                }
                return;
            case 1:
                super.saveChanges();
                // The time branch writes into the theme returned by itemView.getApps rather than
                // into item.
                AppIconView appIconView2 = this.itemView;
                if (appIconView2 != null) {
                    ((TimeTheme) appIconView2.getApps()).copyFrom((TimeTheme) this.data);
                    ((ImageItemView) this.itemView).refreshImage();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onColorPicked(int index, ItemInfo info) {
        switch (this.kind) {
            case 0:
            default:
                super.onColorPicked(index, info);
                if (info != null) {
                    int i = this.selectedTab;
                    ItemInfo2 itemInfo2 = info.colors;
                    // On tab 2131886137 any existing background image is cleared and handed to
                    // deleteReplacedBackground before the pick is applied. A non-empty imagePath
                    // becomes the new background; otherwise color1 to color3 are taken. Tabs
                    // 2131886539 and 2131886458 take only color1, as the today colour and the
                    // other colour.
                    if (i == 2131886137) {
                        String backgroundImage = ((CalendarTheme) this.data).getBackgroundImage();
                        if (backgroundImage != null && !backgroundImage.isEmpty()) {
                            ((CalendarTheme) this.data).setBackgroundImage("");
                            deleteReplacedBackground(backgroundImage, 3);
                        }
                        String str = info.imagePath;
                        if (str == null || str.isEmpty()) {
                            ((CalendarTheme) this.data).setColor1(itemInfo2.color1);
                            ((CalendarTheme) this.data).setColor2(itemInfo2.color2);
                            ((CalendarTheme) this.data).setColor3(itemInfo2.color3);
                        } else {
                            ((CalendarTheme) this.data).setBackgroundImage(str);
                        }
                    } else if (i == 2131886539) {
                        ((CalendarTheme) this.data).setColorToday(itemInfo2.color1);
                    } else if (i == 2131886458) {
                        ((CalendarTheme) this.data).setColorOther(itemInfo2.color1);
                    }
                    updateIcon();
                    return;
                }
                return;
            case 1:
                super.onColorPicked(index, info);
                if (info != null) {
                    int i2 = this.selectedTab;
                    ItemInfo2 itemInfo22 = info.colors;
                    // Background handling matches the calendar branch but passes 4 instead of 3 to
                    // deleteReplacedBackground, and tab 2131886544 sets the text colour from
                    // color1.
                    if (i2 == 2131886137) {
                        String backgroundImage2 = ((TimeTheme) this.data).getBackgroundImage();
                        if (backgroundImage2 != null && !backgroundImage2.isEmpty()) {
                            ((TimeTheme) this.data).setBackgroundImage("");
                            deleteReplacedBackground(backgroundImage2, 4);
                        }
                        String str2 = info.imagePath;
                        if (str2 == null || str2.isEmpty()) {
                            ((TimeTheme) this.data).setColor1(itemInfo22.color1);
                            ((TimeTheme) this.data).setColor2(itemInfo22.color2);
                            ((TimeTheme) this.data).setColor3(itemInfo22.color3);
                        } else {
                            ((TimeTheme) this.data).setBackgroundImage(str2);
                        }
                    } else if (i2 == 2131886544) {
                        ((TimeTheme) this.data).setColorText(itemInfo22.color1);
                    }
                    updateIconView();
                    return;
                }
                return;
        }
    }

    public void updateIcon() {
        // The event list is loaded on the first call only and is reused for every later preview.
        if (((ArrayList) this.icons) == null) {
            this.icons = WidgetRenderer.loadTodayEvents(getContext());
        }
        int b = ((CalendarTheme) this.data).getArea();
        // Area 4 draws the square calendar, area 8 the wide one, and any other area the agenda, so
        // area 2, for example, falls to drawAgendaWidget.
        this.previewView.setImageBitmap(b == 4 ? WidgetRenderer.drawSquareCalendar(getContext(), (ArrayList) this.icons, (CalendarTheme) this.data) : b != 8 ? WidgetRenderer.drawAgendaWidget(getContext(), (ArrayList) this.icons, (CalendarTheme) this.data) : WidgetRenderer.drawWideCalendar(getContext(), (ArrayList) this.icons, (CalendarTheme) this.data));
    }

    @Override
    public final void setItemText(String str) {
        switch (this.kind) {
            case 0:
            default:
                ((CalendarTheme) this.data).setFont(str);
                updateIcon();
                return;
            case 1:
                // Tab 2131886289 sets the main font and any other tab sets the secondary font; the
                // calendar branch always sets its single font.
                if (this.selectedTab == 2131886289) {
                    ((TimeTheme) this.data).setFont(str);
                } else {
                    ((TimeTheme) this.data).setSecondaryFont(str);
                }
                updateIconView();
                return;
        }
    }

    public void updateIconView() {
        // The renderer receives the theme's own area and style along with the theme, and the
        // returned bitmap replaces the preview.
        this.previewView.setImageBitmap(com.bumptech.glide.e_2.j(getContext(), ((TimeTheme) this.data).getArea(), ((TimeTheme) this.data).getStyle(), (TimeTheme) this.data));
    }
}
