/*
 * Text watcher shared by several fields that does all its work in onTextChanged, dispatching on
 * type; afterTextChanged and beforeTextChanged do nothing. Type 0 toggles a search bar's clear
 * button and forwards its query, 1 and 2 refilter a panel's adapter list, 5 hands the text to a
 * folder title bar, 7 parses it as a colour, and the default refreshes every section of a search
 * overlay: app grid, app list, web rows, contacts and its icon. All matching is case-insensitive
 * substring search, lowercased with the default locale.
 */
package app.launcher.ui2;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.itemapp.LauncherItem;
import com.dortanix.iphonelauncher.widget.editwidget.SearchPanel;

import com.flask.colorpicker.ColorPickerView;
import folder.FolderTitleBar;
import app.contacts.ContactItem;
import app.itemview.FolderIconView;
import options.OptionItem;
import app.launcher.view.AppRowView;
import search.AppSearchLayout;
import search.ResultsAdapter;
import search.WebSearchLayout;
import app.search.SearchOverlay;
import timezone.CityZone;
import app.launcher.ui.WidgetListAdapter;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * One watcher for many fields; type picks the branch, and target must be the class that branch
 * casts to: 0 SearchBarView, 1 and 2 SearchPanel, 5 FolderTitleBar, 7 ColorPickerView, any other
 * value SearchOverlay. A mismatch throws ClassCastException on the first edit. Types 3, 4 and 6
 * were the clear-icon, TextInputLayout and SearchView watchers of the material and appcompat
 * libraries; they need those libraries' private members, nothing here creates them, and they are
 * left out: those types now do nothing.
 */
public final class SearchTextWatcher implements TextWatcher {

    // selects which kind of target this watcher serves
    public final int type;
    public final Object target;

    public SearchTextWatcher(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    private final void afterSearchBarText(Editable editable) {
    }

    private final void afterTimeZoneFilterText(Editable editable) {
    }

    private final void afterContactFilterText(Editable editable) {
    }

    private final void afterFolderTitleText(Editable editable) {
    }

    private final void afterSearchViewText(Editable editable) {
    }

    private final void afterColorText(Editable editable) {
    }

    private final void afterOverlaySearchText(Editable editable) {
    }

    private final void beforeSearchBarText(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeTimeZoneFilterText(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeContactFilterText(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeClearIconText(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeInputLayoutText(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeFolderTitleText(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeSearchViewText(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeColorText(int start, int before, int count, CharSequence sequence) {
    }

    private final void beforeOverlaySearchText(int start, int before, int count, CharSequence sequence) {
    }

    private final void onClearIconText(int start, int before, int count, CharSequence sequence) {
    }

    private final void onInputLayoutText(int start, int before, int count, CharSequence sequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.type) {
            case 0:
            case 1:
            case 2:
                break;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {
        int type = this.type;
        switch (type) {
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int type = this.type;
        Object obj = this.target;
        String query = charSequence.toString();
        switch (type) {
            // The clear button becomes INVISIBLE, not GONE, on empty text, so the field anchored
            // to it keeps its width.
            case 0: {
                boolean isEmpty = charSequence.toString().isEmpty();
                SearchBarView searchBarView =  (SearchBarView)this.target;
                if (isEmpty) {
                    searchBarView.clearButton.setVisibility(4);
                } else {
                    searchBarView.clearButton.setVisibility(0);
                }
                // The cancel button is visible only while the bar is expanded, so queries reach
                // the listener only then; the clears inside expand and collapse still pass, as
                // both run while it is visible.
                if (searchBarView.cancelButton.getVisibility() == 0) {
                    searchBarView.listener.onQueryChanged(charSequence.toString());
                }
                return;
            }

            // A city matches when the query is a substring of its name, country, time zone or id,
            // e.g. "lon" matches a city named London; each of the four fields must be non-null or
            // the test throws.
            case 1: {
                boolean isEmpty = charSequence.toString().isEmpty();
                SearchPanel searchPanel =  (SearchPanel)this.target;
                if (isEmpty) {
                    searchPanel.clearButton.setVisibility(4);
                } else {
                    searchPanel.clearButton.setVisibility(0);
                }
                String text = charSequence.toString();
                String lowerQuery = text.toLowerCase();
                // The panel's adapter must be a WidgetListAdapter whose items list holds only
                // CityZone objects.
                WidgetListAdapter adapter =  (WidgetListAdapter)searchPanel.adapter;
                // Here source holds the shown matches and items the full set; matches are
                // rebuilt on every keystroke, and an empty query matches every city.
                ArrayList filtered =  (ArrayList)adapter.source;
                filtered.clear();
                Iterator it = ((ArrayList)adapter.items).iterator();
                while(it.hasNext()) {
                    CityZone place =  (CityZone)it.next();
                    if (place.cityName.toLowerCase().contains(lowerQuery) || place.country.toLowerCase().contains(lowerQuery) || place.timeZone.toLowerCase().contains(lowerQuery) || place.id.toLowerCase().contains(lowerQuery)) {
                        filtered.add(place);
                    }
                }
                // One notifyDataSetChanged after the whole rebuild, not one per added item.
                adapter.notifyDataSetChanged();
                return;
            }
  
            // Contacts reverse the roles of case 1: source is the full list and items the shown
            // matches. A contact with a null name never matches, even the empty query, which every
            // other contact matches.
            case 2: {
                boolean isEmpty = charSequence.toString().isEmpty();
                SearchPanel searchPanel = (SearchPanel)obj;
                if (isEmpty) {
                    searchPanel.clearButton.setVisibility(4);
                } else {
                    searchPanel.clearButton.setVisibility(0);
                }
                String text = charSequence.toString();
                String lowerQuery = text.toLowerCase();
                ((ArrayList)((WidgetListAdapter)searchPanel.adapter).items).clear();
                for (ContactItem contactItem : (ArrayList<ContactItem>) ((WidgetListAdapter)searchPanel.adapter).source) {
                    if (contactItem.getName() != null && contactItem.getName().toLowerCase().contains(lowerQuery)) {
                        ((ArrayList)((WidgetListAdapter)searchPanel.adapter).items).add(contactItem);
                    }
                }
                ((WidgetListAdapter)searchPanel.adapter).notifyDataSetChanged();
                return;
            }
            case 3:
                return;
            case 4:
                return;
            case 5:
                ((FolderTitleBar) target).setVisibilityDel(charSequence.toString());
                return;
            case 6:
                return;
            case 7:
                // Partial input such as "#12" is no parseable colour, so parseColor throws, the
                // trace is printed and the picker keeps its colour; a full "#RRGGBB" or
                // "#AARRGGBB" string sets it and redraws.
                try {
                    int parseColor = Color.parseColor(charSequence.toString());
                    ColorPickerView colorPicker = (ColorPickerView)obj;
                    colorPicker.setColor(parseColor, false);
                    ((ColorPickerView)obj).invalidate();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
          
            // Refreshes the overlay's sections in order: grid, list, web rows, contacts, then the
            // icon.
            default: {
                SearchOverlay overlay = (SearchOverlay) obj;
                
                String lowerQuery = query.toLowerCase();
                
                ResultsAdapter resultsAdapter = overlay.resultsAdapter;
                // The grid is hidden when there are no apps or no match list; otherwise every app
                // is retested, and since the empty query is a substring of every label, an empty
                // field fills the grid with the first apps.
                if (resultsAdapter.allApps.size() == 0 || resultsAdapter.matchedApps == null) {
                    resultsAdapter.setVisibility(8);
                } else {
                
                    resultsAdapter.matchedApps.clear();
                    for (AppItem appItem : (ArrayList<AppItem>) resultsAdapter.allApps) {
                        // Labels are also tried with accents stripped: NFD splits "é" into "e"
                        // plus a combining mark that \p{M} removes, so "Café" gives "Cafe" and
                        // query "cafe" matches. The query itself is not normalized, and getLabel
                        // must be non-null.
                        String normalizedLabel = Normalizer.normalize(appItem.getLabel(), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
                        String normalizedLabelChange = null;
                        if (appItem.getLabelChange() != null) {
                            Normalizer.Form form = Normalizer.Form.NFD;
                            normalizedLabelChange = Normalizer.normalize(appItem.getLabelChange(), form).replaceAll("\\p{M}", "");
                        }
                        // A hit on any of the four strings adds the app once; the || chain stops
                        // at the first hit.
                        if (appItem.getLabel().toLowerCase().contains(lowerQuery) || (appItem.getLabelChange() != null && appItem.getLabelChange().toLowerCase().contains(lowerQuery)) || ((normalizedLabel != null && normalizedLabel.toLowerCase().contains(lowerQuery)) || (normalizedLabelChange != null && normalizedLabelChange.toLowerCase().contains(lowerQuery)))) {
                            resultsAdapter.matchedApps.add(appItem);
                        }
                    }
                    // No matches hides the grid instead of showing cleared icons.
                    if (resultsAdapter.matchedApps.size() == 0) {
                        resultsAdapter.setVisibility(8);
                    } else {
                        resultsAdapter.setVisibility(0);
                        resultsAdapter.resetViews();
                        // The first matchedApps.size() icon views get apps in match order and the
                        // rest are cleared with null; matches beyond the number of icon views are
                        // not shown.
                        for (int index = 0; index < resultsAdapter.iconViews.size(); index++) {
                            if (index < resultsAdapter.matchedApps.size()) {
                                ((FolderIconView) resultsAdapter.iconViews.get(index)).setApps((LauncherItem) resultsAdapter.matchedApps.get(index));
                            } else {
                                ((FolderIconView) resultsAdapter.iconViews.get(index)).setApps(null);
                            }
                        }
                    }
                }
                AppSearchLayout searchLayout = overlay.listAdapter;
                // The list runs only for a non-empty query and binds at most 10 matching apps, so
                // rows must hold at least 10 views.
                if (!query.isEmpty()) {
                    Iterator appIterator = searchLayout.apps.iterator();
                    int shown = 0;
                    while (true) {
                        // After the last app: no matches hides the list, 1 to 3 make the title
                        // INVISIBLE, 4 to 9 show it, then rows from shown to 9 are unbound.
                        // Example: 5 matches bind rows 0 to 4 and clear rows 5 to 9.
                        if (!appIterator.hasNext()) {
                            if (shown == 0) {
                                searchLayout.setVisibility(8);
                            } else {
                                if (shown < 4) {
                                    searchLayout.title.setVisibility(4);
                                } else {
                                    searchLayout.title.setVisibility(0);
                                }
                                while (shown < 10) {
                                    ((AppRowView) searchLayout.rows.get(shown)).bind(null, null, false);
                                    shown++;
                                }
                            }
                            break;
                        }
                        AppItem appItem2 = (AppItem) appIterator.next();
                        String strippedLabel = Normalizer.normalize(appItem2.getLabel(), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
                        String strippedLabelChange = appItem2.getLabelChange() != null ? Normalizer.normalize(appItem2.getLabelChange(), Normalizer.Form.NFD).replaceAll("\\p{M}", "") : null;
                        if (appItem2.getLabel().toLowerCase().contains(lowerQuery) || (appItem2.getLabelChange() != null && appItem2.getLabelChange().toLowerCase().contains(lowerQuery)) || ((strippedLabel != null && strippedLabel.toLowerCase().contains(lowerQuery)) || (strippedLabelChange != null && strippedLabelChange.toLowerCase().contains(lowerQuery)))) {
                            // The list is shown again on its first match, since an earlier query
                            // may have hidden it.
                            if (searchLayout.getVisibility() == 8) {
                                searchLayout.setVisibility(0);
                            }
                            AppRowView row = (AppRowView) searchLayout.rows.get(shown);
                            int category = appItem2.getCategory();
                            // The category name is the label of the first OptionItem in contacts
                            // whose id equals the app's category, or "" if none has it.
                            Iterator categoryIterator = searchLayout.contacts.iterator();
                            String categoryName = "";
                            while (true) {
                                if (!categoryIterator.hasNext()) {
                                    break;
                                }
                                OptionItem appCategory = (OptionItem) categoryIterator.next();
                                if (appCategory.id == category) {
                                    categoryName = appCategory.label;
                                    break;
                                }
                            }
                            // The third argument is true for the first three matches, or for every
                            // match when the layout is expanded.
                            row.bind(appItem2, categoryName, shown < 3 || searchLayout.expanded);
                            shown++;
                            // Ten matches stop the scan with the title shown; no rows need
                            // clearing since all ten are bound.
                            if (shown == 10) {
                                searchLayout.title.setVisibility(0);
                                break;
                            }
                        }
                    }
                } else {
                    searchLayout.setVisibility(8);
                }
                WebSearchLayout webSearchLayout = overlay.appsView;
                // The query is stored even when empty, before the section is hidden.
                webSearchLayout.query = query;
                if (query.isEmpty()) {
                    webSearchLayout.setVisibility(8);
                } else {
                    if (webSearchLayout.getVisibility() == 8) {
                        webSearchLayout.setVisibility(0);
                    }
                    webSearchLayout.rowSecond.setTextSearch(query);
                    webSearchLayout.rowPrimary.setTextSearch(query);
                    webSearchLayout.rowThird.setTextSearch(query);
                }
                // Contacts are refiltered on every change, including an empty query.
                overlay.loader.filterContacts(query);
             
                int iconRes;
                // One of two icon ids by whether the text is empty; 2131231052 is also the
                // clear-button image in SearchBarView.
                if (charSequence.toString().isEmpty()) {
                    iconRes = 2131231087;
                } else {
                    iconRes = 2131231052;
                }
                // overlay.spacing holds the id last set, so the image is only reset when the text
                // switches between empty and non-empty.
                if (overlay.spacing == iconRes) {
                    return;
                }
                overlay.spacing = iconRes;
                overlay.appsAdapter.setImageResource(iconRes);
                return;
            }

        }
    }
}
