package folder;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.dragdrop.PageController2;
import app.launcher.ui.ItemAdapter;

/**
 * The grid of apps in the App Library's category popup: four icons to a row (ItemAdapter type 7).
 * listener is the popup's PageController2, which opens a tapped app and closes the popup.
 */
public final class AdapterUpdate extends RecyclerView {
    public final ItemAdapter adapter;
    public PageController2 listener;

    public AdapterUpdate(Context context) {
        super(context);
        setLayoutManager(new GridLayoutManager(context, 4));
        this.adapter = new ItemAdapter(this);
        setAdapter(this.adapter);
    }

    public void setArrApp(ArrayList arrayList) {
        this.adapter.items.clear();
        this.adapter.items.addAll(arrayList);
        this.adapter.notifyDataSetChanged();
    }
}
