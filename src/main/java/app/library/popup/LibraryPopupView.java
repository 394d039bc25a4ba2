package app.library.popup;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.dragdrop.PageController2;
import app.main.ClickDispatcher;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import folder.AdapterUpdate;

/**
 * Every app of one App Library box, opened from the box's small icons: the category name over a
 * rounded card with the apps four to a row. HomeLayout.onClick fills and opens it; a tap beside
 * the card closes it (PageController2.animateFadeIn).
 */
public final class LibraryPopupView extends RelativeLayout {
    public final TextView title;
    public final AdapterUpdate listView;
    public PageController2 resultCallback;

    public LibraryPopupView(Context context) {
        super(context);
        int width = getResources().getDisplayMetrics().widthPixels;
        setBackgroundColor(Color.parseColor("#40000000"));
        // The card is 86% of the screen width wide and tall, centred; the title sits above it.
        int cardSize = width * 86 / 100;
        RelativeLayout card = new RelativeLayout(context);
        card.setId(1);
        card.setBackground(LauncherUtils.createRoundedDrawable(width * 0.3f, Color.parseColor("#50ffffff")));
        LayoutParams cardParams = new LayoutParams(cardSize, cardSize);
        cardParams.addRule(CENTER_IN_PARENT);
        addView(card, cardParams);
        this.listView = new AdapterUpdate(context);
        int padding = width / 25;
        this.listView.setPadding(padding, padding, padding, padding);
        card.addView(this.listView, -1, -1);
        this.title = new TextM(context);
        this.title.setTextColor(Color.WHITE);
        this.title.setGravity(Gravity.CENTER_HORIZONTAL);
        this.title.setTextSize(0, width * 6.0f / 100.0f);
        LayoutParams titleParams = new LayoutParams(-1, -2);
        titleParams.addRule(ABOVE, card.getId());
        titleParams.setMargins(0, 0, 0, padding);
        addView(this.title, titleParams);
        setOnClickListener(new ClickDispatcher(this.listView, 3));
    }

    public void setOnShowLibraryResult(PageController2 pageController2) {
        this.resultCallback = pageController2;
        this.listView.listener = pageController2;
    }
}
