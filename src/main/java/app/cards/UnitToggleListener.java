/*
 * Flips the shortcut item's showBackground flag in place and swaps the card's toggle image to
 * match, using the same false/true image mapping as AppShortcutCard.setViewWidget; the card's
 * viewWidget must already be set.
 */
package app.cards;

import android.view.View;

import app.theme.AppShortcutItem;

public final class UnitToggleListener implements View.OnClickListener {
    public final AppShortcutCard card;

    public UnitToggleListener(AppShortcutCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        AppShortcutCard card = this.card;
        AppShortcutItem apps = (AppShortcutItem) card.viewWidget.getApps();
        apps.setShowBackground(!apps.isShowBackground());
        boolean visible = apps.isShowBackground();
        card.toggleIcon.setImageResource(!visible ? 2131231229 : 2131231230);
    }
}
