package picker;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.ConsentListener;
import app.dialog.BaseDialog;
import app.folder.WidgetGroup;
import app.launcher.ui.ItemAdapter;
import app.launcher.ui2.FontTextView;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import consent.ConsentRequestBuilder;

/**
 * Lists the widget providers of one app, as their preview images, when it offers more than one.
 * A tap on a preview closes the picker and hands the provider to callback (its target is the
 * widget list's controller and its data the app's group).
 */
public final class WidgetPicker extends BaseDialog {
    public final ConsentListener callback;
    public final WidgetGroup group;
    public final ItemAdapter listAdapter;

    public WidgetPicker(Context context, WidgetGroup group, ConsentListener callback) {
        super(context);
        this.group = group;
        this.callback = callback;
        // Type 3 binds each provider's preview; its taps read the picker back from the holder.
        this.listAdapter = new ItemAdapter(group.widgets, new ConsentRequestBuilder(this), 3);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        LinearLayout contentLayout = new LinearLayout(getContext());
        contentLayout.setGravity(Gravity.CENTER);
        LinearLayout card = new LinearLayout(getContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setBackground(LauncherUtils.createScreenRoundedDrawable(Color.parseColor("#eaffffff"), getContext()));
        // The card is 86% of the screen width, 928 px at 1080 px; its height follows the list.
        contentLayout.addView(card, widthPixels * 86 / 100, -2);
        setContentView(contentLayout);
        int margin = widthPixels / 25;
        FontTextView title = new FontTextView(getContext(), 0);
        title.setTextColor(Color.BLACK);
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, widthPixels * 4.3f / 100.0f);
        String label = this.group.app.getLabelChange() != null && !this.group.app.getLabelChange().isEmpty() ? this.group.app.getLabelChange() : this.group.app.getLabel();
        title.setText(label);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(-2, -2);
        titleParams.gravity = Gravity.CENTER_HORIZONTAL;
        titleParams.setMargins(margin, margin, margin, margin / 2);
        card.addView(title, titleParams);
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setPadding(margin / 2, 0, margin / 2, margin / 2);
        // Two previews a row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.setAdapter(this.listAdapter);
        card.addView(recyclerView, -1, -2);
    }
}
