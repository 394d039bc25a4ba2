/*
 * One RecyclerView adapter serves seven kinds of list. The constructor picks the kind and stores
 * it in mode, and host, items and source are untyped slots whose contents depend on mode. Every
 * override switches on mode to cast them back. RecyclerView asks for the count and view types,
 * then calls onCreateViewHolder per type and onBindViewHolder per position. The holders created
 * here keep a reference to this adapter, so their click listeners can read items and host. reset
 * rebuilds the shown app list from source for a search query.
 */
package app.launcher.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.action.ActionListener;
import app.contacts.ContactItem;
import app.folder.PreviewClickResult;
import app.folder.WidgetGroup;
import app.home.ui.SlideListener;
import app.language.LanguageItem;
import app.language.LanguageSelectListener2;
import app.language.LanguageViewHolder;
import app.launcher.ui2.AppItemView;
import app.launcher.view.AppRowView;
import app.preview.PreviewCard;
import app.watchface.ClockFaces;
import app.widget.picker.AppPickerViewHolder;
import app.widget.picker.CityItemView;
import app.widget.picker.ContactPickerViewHolder;
import app.widget.render.WidgetRenderUtils;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.utils.AppUtils;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import com.dortanix.iphonelauncher.widget.editwidget.PanelRemovedListener;
import com.dortanix.iphonelauncher.widget.editwidget.RemoveViewCallback;
import java.io.IOException;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import library.AppListView;
import listing.AppRowHost;
import listing.AppRowViewHolder;
import options.OptionItem;
import search.AppNameComparator;
import timezone.CityZone;
import widget.AppListController;

public final class WidgetListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives row actions: the AppListView in mode 0, the AppListController in mode 2, the
     * AppRowHost in mode 6, and a listener or callback in modes 3 and 4. In mode 1 it holds a
     * fixed string.
     */
    public Object host;
    /**
     * Shown rows in modes 0, 2, 3 and 5. In mode 1 it holds the SlideListener, and in mode 6 the
     * category list.
     */
    public Object items;
    /**
     * Full data set: the unfiltered list in modes 0, 2 and 6, the city zones in mode 4, and font
     * file names in mode 1. In mode 5 binding reads it as a Context.
     */
    public Object source;
    public final int mode;

    /**
     * Mode 5 leaves items and source null. Both must be set before the list is shown, because
     * getItemCount reads items and binding reads source.
     */
    public WidgetListAdapter() {
        this.mode = 5;
    }

    public WidgetListAdapter(Context context, SlideListener slideListener) {
        this.mode = 1;
        this.items = slideListener;
        this.host = "AG";
        try {
            // Lists the font files under the assets fonts folder. If listing fails, the empty
            // array gives a count of zero.
            this.source = context.getAssets().list("fonts");
        } catch (IOException iOException) {
            this.source = new String[0];
        }
    }

    public WidgetListAdapter(ArrayList arrayList, AppListController appListController) {
        this.mode = 2;
        this.source = arrayList;
        // items is a separate copy, so the shown rows can change while source stays intact. A null
        // entry becomes the preview card row.
        this.items = new ArrayList(arrayList);
        this.host = appListController;
    }

    public WidgetListAdapter(ArrayList arrayList, ArrayList arrayList2, AppRowHost appRowHost) {
        this.mode = 6;
        this.source = arrayList;
        this.host = appRowHost;
        this.items = arrayList2;
    }

    public WidgetListAdapter(Context context, PanelRemovedListener panelRemovedListener) {
        this.mode = 3;
        this.items = new ArrayList();
        this.source = new ArrayList();
        this.host = panelRemovedListener;
        // Loading starts while items and source are still empty, so the list counts zero rows
        // until items gets entries.
        AppUtils.startLoading(context, new ActionListener(this, 3));
    }

    public WidgetListAdapter(ArrayList arrayList, AppListView appsView) {
        this.mode = 0;
        // Sorts the caller's own list in place, then shows a copy of it.
        Collections.sort(arrayList, AppNameComparator.INSTANCE);
        this.source = arrayList;
        this.items = new ArrayList(arrayList);
        this.host = appsView;
    }

    public WidgetListAdapter(RemoveViewCallback removeViewCallback) {
        this.mode = 4;
        this.items = new ArrayList();
        this.source = new ArrayList();
        this.host = removeViewCallback;
    }

    @Override
    public final int getItemCount() {
        // Modes 0, 2, 3 and 5 count items, while modes 1, 4 and 6 count source. Mode 2 adds one
        // footer row: with items [null, A, B] the count is 4.
        switch (mode) {
            case 0:
                return ((ArrayList) items).size();
            case 1:
                return ((String[]) source).length;
            case 2:
                return ((ArrayList) items).size() + 1;
            case 3:
                return ((ArrayList) items).size();
            case 4:
                return ((ArrayList) source).size();
            case 5:
                return ((List) items).size();
            default:
                return ((ArrayList) source).size();
        }
    }

    @Override
    public int getItemViewType(int i) {
        switch (mode) {
            case 0: {
                return 1;
            }
            case 2: {
                // Past the last group comes the footer (type 2), a null entry is the preview card
                // (type 0), and any group is type 1. For [null, A, B] the types are 0, 1, 1, 2.
                return i >= ((ArrayList) items).size() ? 2 : ((ArrayList) items).get(i) == null ? 0 : 1;
            }
            default: {
                // Other modes use one default type.
                return super.getItemViewType(i);
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                if (holder.getItemViewType() == 1) {
                    AppItemViewHolder appItemViewHolder = (AppItemViewHolder) holder;
                    AppItem appItem = (AppItem) ((ArrayList) this.items).get(position);
                    appItemViewHolder.view.setApp(appItem);
                }
                return;
            }
            case 1: {
                TextView label = ((TextViewHolder) holder).label;
                // The typeface is loaded from assets again on every bind, from the font file at
                // this position.
                label.setTypeface(Typeface.createFromAsset(label.getContext().getAssets(), "fonts/" + ((String[]) this.source)[position]));
                return;
            }
            case 2: {
                // Only group rows are AppViewHolders. The card and footer holders have nothing to
                // bind.
                if (holder instanceof AppViewHolder) {
                    ((AppViewHolder) holder).view.setApp(((WidgetGroup) ((ArrayList) this.items).get(position)).app);
                }
                return;
            }
            case 3: {
                ContactPickerViewHolder contactHolder = (ContactPickerViewHolder) holder;
                ContactItem contactItem = (ContactItem) ((ArrayList) this.items).get(position);
                // A contact whose name is null or empty shows a fixed string resource instead.
                if (contactItem.getName() != null && !contactItem.getName().isEmpty()) {
                    contactHolder.row.setTextCity(contactItem.getName());
                } else {
                    CityItemView row = contactHolder.row;
                    row.setTextCity(row.getContext().getString(2131886554));
                }
                return;
            }
            case 4: {
                AppPickerViewHolder pickerHolder = (AppPickerViewHolder) holder;
                // This mode reads its rows from source, not items.
                CityZone cityZone = (CityZone) ((ArrayList) this.source).get(position);
                pickerHolder.row.setTextCity(cityZone.cityName + ", " + cityZone.country);
                return;
            }
            case 5: {
                LanguageViewHolder languageHolder = (LanguageViewHolder) holder;
                LanguageItem languageItem = (LanguageItem) ((List) this.items).get(position);
                languageHolder.title.setText(languageItem.code);
                // The icon is a resource looked up by the item's index, using source as the
                // Context.
                Drawable drawable = WidgetRenderUtils.getDrawableFromResource((Context) this.source, languageItem.index);
                languageHolder.icon.setImageDrawable(drawable);
                boolean selected = languageItem.selected;
                languageHolder.radioButton.setChecked(selected);
                // A new listener is made on each bind, carrying the item and its current position.
                languageHolder.itemView.setOnClickListener(new LanguageSelectListener2(this, languageItem, position));
                return;
            }
            default: {
                AppRowView rowView = ((AppRowViewHolder) holder).view;
                AppItem appItem = (AppItem) ((ArrayList) this.source).get(position);
                // The icon size is a tenth of the screen width. At 1080 px that is 108, and the
                // clock face gets 108 * 42 / 180 = 25.2 as its second size.
                int iconSize = rowView.getResources().getDisplayMetrics().widthPixels * 10 / 100;
                int iconChange = appItem.getAppIconChange();
                ImageView icon = rowView.icon;
                Bitmap bitmap;
                // Icon change 1 draws a clock face, 2 draws a generated bitmap, and any other
                // value loads the app's own icon.
                if (iconChange == 1) {
                    bitmap = ClockFaces.createClockFace(rowView.getContext(), iconSize, iconSize * 42.0F / 180.0F);
                    icon.setImageBitmap(bitmap);
                } else if (appItem.getAppIconChange() != 2) {
                    LauncherUtils.loadIconInto(icon, appItem, iconSize);
                } else {
                    bitmap = LauncherUtils.createDrawableBitmap(iconSize, rowView.getContext());
                    icon.setImageBitmap(bitmap);
                }
                // The custom label wins only when it is non-null and non-empty.
                String label = appItem.getLabelChange() != null && !appItem.getLabelChange().isEmpty()
                        ? appItem.getLabelChange() : appItem.getLabel();
                rowView.labelView.setText(label);
                // The first category whose id matches names the row. With no match, the category
                // text is empty.
                rowView.categoryView.setText("");
                for (OptionItem category : (ArrayList<OptionItem>) this.items) {
                    if (category.id == appItem.getCategory()) {
                        rowView.categoryView.setText(category.label);
                        break;
                    }
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.mode) {
            case 0: {
                Context context = parent.getContext();
                // The row view is built in code, not inflated.
                AppItemView itemView = new AppItemView(context);
                return new AppItemViewHolder(this, itemView);
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558497, parent, false);
                return new TextViewHolder(this, view);
            }
            case 2: {
                RecyclerView.ViewHolder viewHolder;
                if (viewType == 0) {
                    Context context = parent.getContext();
                    PreviewCard card = new PreviewCard(context);
                    // The ten preview rows take ids 27 to 36. The last argument names an earlier
                    // id, with -1 on the first row. The divider below is tied to id 36, so
                    // changing a row id means updating these references.
                    card.addPreview(27, 2131231141, 2131886204, false, false, -1);
                    card.addPreview(28, 2131231136, 2131886122, true, false, 27);
                    card.addPreview(29, 2131231142, 2131886208, true, true, 27);
                    card.addPreview(30, 2131231137, 2131886140, false, false, 28);
                    card.addPreview(31, 2131231143, 2131886471, true, false, 30);
                    card.addPreview(32, 2131231144, 2131886136, true, true, 30);
                    card.addPreview(33, 2131231145, 2131886561, false, false, 31);
                    card.addPreview(34, 2131231138, 2131886157, true, false, 33);
                    card.addPreview(35, 2131231139, 2131886158, true, true, 33);
                    card.addPreview(36, 2131231140, 2131886180, false, false, 35);
                    // Divider placed below the last row of the preview
                    View divider = new View(context);
                    divider.setBackgroundColor(Color.parseColor("#40333333"));
                    // The divider is full width (-1) and one pixel high. At 1080 px screen width
                    // the margins come to left 264, top 64 and right 64.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, 1);
                    int widthPixels = card.getResources().getDisplayMetrics().widthPixels;
                    params.setMargins((int) (widthPixels * 24.5F / 100.0F), widthPixels * 6 / 100,
                            widthPixels * 3 / 50, 0);
                    params.addRule(3, 36);
                    card.addView(divider, params);
                    viewHolder = new PlainViewHolder(card);
                    // In mode 2 the host must implement PreviewClickResult. ProviderClickListener
                    // casts the same host to AppListController.
                    card.setPreviewClickResult((PreviewClickResult) host);
                } else if (viewType == 2) {
                    // Footer row shown after the last group.
                    View view = LayoutInflater.from(parent.getContext()).inflate(2131558493, parent, false);
                    viewHolder = new PlainViewHolder(view);
                } else {
                    Context context = parent.getContext();
                    AppItemView itemView = new AppItemView(context);
                    viewHolder = new AppViewHolder(this, itemView);
                }
                return viewHolder;
            }
            case 3: {
                Context context = parent.getContext();
                CityItemView row = new CityItemView(context);
                return new ContactPickerViewHolder(this, row);
            }
            case 4: {
                Context context = parent.getContext();
                CityItemView row = new CityItemView(context);
                return new AppPickerViewHolder(this, row);
            }
            case 5: {
                View view = LayoutInflater.from(parent.getContext()).inflate(2131558498, parent, false);
                // The holder's views are looked up once here and reused on every bind.
                LanguageViewHolder languageHolder = new LanguageViewHolder(view);
                languageHolder.title = (TextView) view.findViewById(2131362511);
                languageHolder.icon = (ImageView) view.findViewById(2131362162);
                languageHolder.radioButton = (RadioButton) view.findViewById(2131362161);
                return languageHolder;
            }
            default: {
                Context context = parent.getContext();
                AppRowView rowView = new AppRowView(context);
                return new AppRowViewHolder(this, rowView);
            }
        }
    }

    /**
     * Rebuilds items from the AppItems in source. query must not be null, and an empty query shows
     * every app.
     */
    public void reset(String query) {
        ArrayList items = (ArrayList) this.items;
        items.clear();
        boolean empty = query.isEmpty();
        ArrayList source = (ArrayList) this.source;
        // Apps installed or updated since the last reset were appended to source: sort it again.
        Collections.sort(source, AppNameComparator.INSTANCE);
        if (empty) {
            items.addAll(source);
        } else {
            // Matches the label and the custom label, both as written and with diacritics stripped
            for (AppItem appItem : (ArrayList<AppItem>) source) {
                String label = appItem.getLabel();
                Normalizer.Form form = Normalizer.Form.NFD;
                // NFD splits accented letters into a base letter plus combining marks, and
                // removing \p{M} drops the marks. "Café" becomes "Cafe", so the query "cafe" finds
                // it.
                String plainLabel = Normalizer.normalize(label, form).replaceAll("\\p{M}", "");
                String plainLabelChange;
                if (appItem.getLabelChange() != null) {
                    plainLabelChange = Normalizer.normalize(appItem.getLabelChange(), form).replaceAll("\\p{M}", "");
                } else {
                    plainLabelChange = null;
                }
                // An app is kept if the lower-cased query occurs in any of the four strings. The
                // query itself is not stripped, so "café" does not match a label written "Cafe".
                if (!appItem.getLabel().toLowerCase().contains(query.toLowerCase())
                        && (appItem.getLabelChange() == null || !appItem.getLabelChange().toLowerCase().contains(query.toLowerCase()))
                        && !plainLabel.toLowerCase().contains(query.toLowerCase())
                        && (plainLabelChange == null || !plainLabelChange.toLowerCase().contains(query.toLowerCase()))) {
                    continue;
                }
                items.add(appItem);
            }
        }
        // The whole list is redrawn, since filtering can change any row.
        this.notifyDataSetChanged();
    }
}
