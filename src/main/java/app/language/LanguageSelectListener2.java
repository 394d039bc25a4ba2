/*
 * Makes one language row the single selected one: it stores the row's name on the host activity,
 * then redraws the list.
 */
package app.language;

import android.view.View;

import app.launcher.ui.WidgetListAdapter;

import com.dortanix.iphonelauncher.p019ui.language.LanguageActivity;

public final class LanguageSelectListener2 implements View.OnClickListener {
    public final WidgetListAdapter adapter;
    public final LanguageItem item;
    public final int position;

    public LanguageSelectListener2(WidgetListAdapter adapter, LanguageItem item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The adapter's host must be a LanguageActivity, or this cast throws.
        LanguageActivity activity = (LanguageActivity) adapter.host;
        activity.selectedLanguage = item.name;

        java.util.List<LanguageItem> items = (java.util.List<LanguageItem>) adapter.items;
        // Every item is rewritten, so a previous selection is cleared and only the item at
        // position stays selected.
        for (int i = 0; i < items.size(); i++) {
            items.get(i).selected = i == position;
        }
        adapter.notifyDataSetChanged();
    }
}
