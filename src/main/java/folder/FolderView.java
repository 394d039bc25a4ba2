/*
 * Hosts the open-folder popup: a rounded card sized from the screen width, holding a FolderPager,
 * that starts collapsed and transparent, and that closeFolder shrinks back toward origin. Clicks
 * go to a ClickDispatcher and long presses can switch the pager into RING mode. setFolderResult
 * must run before the pager is switched, since it wires the listener and sets the pager's host;
 * backdrop, sourceIcon, origin and titleEditor must be set before closeFolder.
 */
package folder;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import app.dragdrop.DragHandler;
import app.dragdrop.PageController2;
import app.dragdrop.RingState;
import app.itemview.AppIconView;
import app.itemview.FolderIconView;
import app.launcher.ui2.BlurImageView;
import app.main.ClickDispatcher;

import com.google.android.gms.common.api.internal.v_2;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.utils.AppUtils;

import consent.ConsentRequestBuilder;

import java.util.ArrayList;
import java.util.Iterator;

public final class FolderView extends RelativeLayout implements FolderHost
{
    public final FolderDragState dragDetector;
    public final FolderPager pager;
    public final CardView card;
    public AppIconView sourceIcon;
    public FolderListener folderListener;
    public boolean isOpen;
    public int pageIndex;
    public int[] origin;
    public FolderTitleBar titleEditor;
    public RingState mode;
    public FolderIconView draggedApp;
    public BlurImageView backdrop;
    public float dragDistance;
    public float pageWidth;
    /**
     * Kept by HomeLayout while an icon is dragged over the open folder: whether it is inside the
     * card, the height the card is centred in, and the last drag point.
     */
    public boolean dragInside;
    public float viewHeight;
    public float touchX;
    public float touchY;
    
    public FolderView(final Context context) {
        super(context);
        dragDetector = new FolderDragState(new ConsentRequestBuilder(this));
        // The card is 77% by 85.7% of screen width, e.g. 831 by 925 px on a 1080 px screen; the
        // radius below is 29/180 of the card width, 133 px there.
        final int cardWidth = (int) (getResources().getDisplayMetrics().widthPixels * 77.0f / 100.0f);
        final int cardHeight = (int) (getResources().getDisplayMetrics().widthPixels * 85.7f / 100.0f);
        card = new CardView(context, null);
        card.setId(8889);
        updateCardColor();
        card.setCardElevation(0.0f);
        card.setRadius(cardWidth * 29 / 180);
        this.addView(card, new LayoutParams(cardWidth, cardHeight));
        pager = new FolderPager(context);
        card.addView(pager, -1, -1);
        card.setPivotX(cardWidth / 2);
        card.setPivotY(cardHeight / 2);
        // These scales shrink both sides to 15% of screen width (77 × 0.1948 and 85.7 × 0.1750), a
        // square that starts hidden at alpha 0.
        card.setScaleX(0.19480519f);
        card.setScaleY(0.17502917f);
        card.setAlpha(0.0f);
        this.setHapticFeedbackEnabled(false);
        this.setOnClickListener(new ClickDispatcher(this, 2));
        this.setOnLongClickListener(new FolderLongClickListener(this));
    }

    public final void updateCardColor() {
        int n;
        if (AppUtils.isLauncherThemeEnabled(getContext())) {
            n = getResources().getColor(R.color.colorBlurDark);
        }
        else {
            n = getResources().getColor(R.color.colorBlurLight);
        }
        this.card.setCardBackgroundColor(n);
    }

    public final void closeFolder() {
        AppUtils.hideKeyboard(getContext(), titleEditor.getEdtTitle());
        backdrop.animate().setDuration(250L).alpha(0.0f).start();
        // Each animation lasts 250 ms: the card returns to the collapsed scales at the offset in
        // origin, and the source icon fades back in, also regaining scale and position unless its
        // label is hidden.
        card.animate().alpha(0.0f).scaleX(0.19480519f).scaleY(0.17502917f).translationX((float) origin[0]).translationY((float) origin[1]).setDuration(250L).start();
        (sourceIcon.isLabelHidden() ? sourceIcon.animate().alpha(1.0f) : sourceIcon.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).translationX(sourceIcon.getTranX()).translationY(sourceIcon.getTranY())).setDuration(250L).start();
        // The title fades with the card; the end action runs once the fade finishes.
        titleEditor.animate().alpha(0.0f).setDuration(250L).withEndAction(new v_2(this, 10)).start();
    }

    public FolderIconView getAppDragInFolder() {
        return pager.getViewAppTouch();
    }

    public void setFolderResult(FolderListener folderListener) {
        // folderListener must be a PageController2, as it is cast below.
        this.folderListener = folderListener;
        FolderPager folderPager = pager;
        folderPager.folderListener = folderListener;
        // switchMode reaches this view through host.
        folderPager.host = this;
        // While it is open, the popup is the drag layer in front of the home pages: the drag
        // positions over it go to the home layout, which moves the app in or out of the folder.
        setOnDragListener(new DragHandler(((PageController2) folderListener).homeLayout, 0));
    }

    /**
     * Stores the dragged icon and, when non-null, removes from each page the first icon whose item
     * has the same package name and label; breaking right after the removal keeps the iterator
     * from running on over a changed list. Passing null only clears draggedApp.
     */
    public void setViewDrag(FolderIconView folderIconView) {
        this.draggedApp = folderIconView;
        if (folderIconView != null) {
            // take the dragged app out of the page that holds it
            for (FolderPage folderPage : (ArrayList<FolderPage>) this.pager.pages) {
                String packageName = ((AppItem) folderIconView.getApps()).getPackageName();
                String label = folderIconView.getApps().getLabel();
                Iterator<FolderIconView> it = folderPage.items.iterator();
                while (true) {
                    if (it.hasNext()) {
                        AppIconView next = it.next();
                        if (((AppItem) next.getApps()).getPackageName().equals(packageName) && next.getApps().getLabel().equals(label)) {
                            folderPage.items.remove(next);
                            folderPage.removeView(next);
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
    }
}
