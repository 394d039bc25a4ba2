/*
 * Opens the shared search panel for the tapped contact slot. The slot position goes into the
 * card's lastType for ContactReplaceClickListener to read; the HomeLayout's panel is created on
 * first use, reused afterwards, and slid up into view.
 */
package app.widget.picker;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

import app.cards.ItemListCard;
import app.dragdrop.HomeLayout;
import app.action.ActionListener;

import com.dortanix.iphonelauncher.widget.editwidget.SearchPanel;

public final class OpenEditorClickListener implements View.OnClickListener {
    public final ContactViewHolder holder;
    public OpenEditorClickListener(ContactViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view)
    {

        ContactViewHolder viewHolder = holder;
        ActionListener listener = viewHolder.adapter.host;
        int position = viewHolder.getLayoutPosition();
        ItemListCard card = (ItemListCard)listener.target;
        card.lastType = position;
        HomeLayout home = card.cardHost.homeLayout;
        if (home.editWidgetBottom == null) {
            home.editWidgetBottom = new SearchPanel(home.getContext(), 1);
        }

        SearchPanel panel = home.editWidgetBottom;
        // Adding only when indexOfChild is -1 keeps a reused panel from being added twice, which
        // Android rejects for a view that already has a parent.
        if (home.getRlAll().indexOfChild(panel) == -1) {
            home.getRlAll().addView(panel, -1, -1);
        }

        panel.host = home;
        panel.dismissCallback = card;
        panel.searchField.setText("");
        View panelView = panel.panel;
        // The panel starts one home-layout height below its place and rises to 0 over 350 ms,
        // decelerating.
        panelView.setTranslationY((float)home.getHeight());
        panelView.animate().translationY(0.0F).setDuration(350L).setInterpolator(new DecelerateInterpolator(1.3F)).start();
    }

}
