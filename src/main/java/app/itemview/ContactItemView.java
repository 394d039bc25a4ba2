/*
 * Shows a locked card holding a ContactView picked by the item's area: area 4 gives AppsWidget,
 * area 8 gives SearchWidget, and any other area gives ShortcutsWidget. The view is filled from the
 * ContactList, given a ConsentRequestBuilder built on this card as its touch result, and placed in
 * the overlay container. The card colour then follows the launcher theme preference through
 * applyTheme. Dragging and drag images use the card itself, and refreshState only reapplies the
 * lock overlay.
 */
package app.itemview;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import consent.ConsentRequestBuilder;
import contact.AppsWidget;
import contact.ContactView;
import contact.SearchWidget;
import contact.ShortcutsWidget;
import app.theme.ContactList;

public final class ContactItemView extends LockedItemView {
    
    public ContactView contactView;

    public ContactItemView(Context context) {
        super(context);
    }

    @Override // LockedItemView / CardItemView
    public final void startIconDrag() {
        // As in AppWidgetItemView, the card serves as both the drag shadow and the local state.
        startDrag(new ClipData("", new String[]{"text/plain"}, new ClipData.Item("")),
            new View.DragShadowBuilder(this.cardView), this.cardView, 0);
    }

    public ContactView getBaseViewContact() {
        return this.contactView;
    }

    @Override // LockedItemView / CardItemView
    public Drawable getDrawableIm() {
        // The drag image is a capture of the card as it is currently drawn.
        Drawable utils = new BitmapDrawable(
            getResources(), 
            LauncherUtils.captureView(this.cardView)
        );
        return utils;
    }

    @Override // LockedItemView / CardItemView
    public final void refreshState() {
        updateLockOverlay();
    }

    public final void applyTheme(boolean isLightTheme) {
        // The contact view is themed first, then the card gets one fixed colour for the light
        // branch and another for the other branch; contactView must already exist, so applyTheme
        // only works after setApps.
        this.contactView.setTheme(isLightTheme);
        if (isLightTheme) {
            CardView card = this.cardView;
            card.setCardBackgroundColor(
                Color.parseColor("#f2ffffff")
            );
            return;
        }

        CardView card = this.cardView;
        card.setCardBackgroundColor(
            Color.parseColor("#f0111111")
        );
    }

    @Override // LockedItemView / CardItemView
    public void setApps(LauncherItem item) {
        super.setApps(item);
        
        ContactList itemWidget = (ContactList) item;
        
        // Get by size
        if (itemWidget.getArea() == 4) {
            this.contactView = new AppsWidget(getContext());
            
        } else if (itemWidget.getArea() == 8) {
            this.contactView = new SearchWidget(getContext());

        } else {
            this.contactView = new ShortcutsWidget(getContext());
        }
        
        ContactView contact = this.contactView;
        contact.setData(itemWidget);
        
        // The touch result is built around this card view.
        this.contactView.setItemTouchResult(new ConsentRequestBuilder(this));
        this.overlayContainer.addView(this.contactView, -1, -1);

        // Get preferences theme
        Context context = getContext();
        // The stored preference sets the starting theme; applyTheme can be called again later to
        // switch it.
        boolean isLightTheme = AppUtils.isLauncherThemeEnabled(context);
        applyTheme(isLightTheme);
    }
}
