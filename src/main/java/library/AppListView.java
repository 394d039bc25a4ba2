package library;

import android.content.Context;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.launcher.ui.WidgetListAdapter;
import home.HomeCallback;

/**
 * The App Library's list of every app, shown under its search bar. PageController2.onLoaded gives
 * it its apps, its adapter and a vertical layout manager; pageController opens a tapped app.
 */
public final class AppListView extends RelativeLayout {
    public ArrayList apps;
    public WidgetListAdapter adapter;
    public final RecyclerView recyclerView;
    public HomeCallback pageController;

    public AppListView(Context context) {
        super(context);
        this.recyclerView = new RecyclerView(context);
        this.recyclerView.setVerticalScrollBarEnabled(false);
        addView(this.recyclerView, -1, -1);
    }
}
