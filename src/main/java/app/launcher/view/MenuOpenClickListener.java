/*
 * Handles a tap on the menu button of an AppTileWithActions by opening an icon-choice popup over
 * the app drawer page. The click resolves the row's holder through the owner's ActionListener,
 * then reads its adapter's item list and source page. It passes on the AppItem at the holder's
 * position. The popup view is built once and cached in the page's banner field, and later taps
 * only re-attach and fade it in. Nothing happens while the page's loaded flag is set.
 */
package app.launcher.view;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.action.ActionListener;
import app.drawer.EmptyClickListener;
import app.launcher.ui.ItemAdapter;
import app.launcher.ui2.FontTextView;
import app.ui.holder.PageHost;
import app.ui.holder.LayoutClickHolder;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

public final class MenuOpenClickListener implements View.OnClickListener {

    public final AppTileWithActions owner;

    public MenuOpenClickListener(AppTileWithActions owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // The stored listener must be an ActionListener targeting a LayoutClickHolder whose
        // adapter source is an AppDrawerPage. Any other types throw ClassCastException.
        LayoutClickHolder item = (LayoutClickHolder) ((ActionListener) owner.listener).target;
        handleAppAction((PageHost) item.adapter.source, item.adapter.items, item.getLayoutPosition());
    }

    private void handleAppAction(PageHost drawerListener, List<AppItem> all, int pos) {
        AppItem appItem = all.get(pos);
        app.drawer.AppDrawerPage source = (app.drawer.AppDrawerPage)(drawerListener);
        // Open popup and set listener result
        if (!source.loaded) {
            // The chosen app is recorded on the page on every tap, even when the popup is already
            // built.
            source.app = appItem;
            if (source.banner == null) {
                app.drawer.AppBannerView c = new app.drawer.AppBannerView(source.getContext());
                source.banner = c;

                // Setting a click listener makes the full-screen backdrop clickable, so taps on it
                // are consumed instead of reaching the drawer behind.
                c.setOnClickListener(EmptyClickListener.INSTANCE);

                c.setBackgroundColor(Color.parseColor("#40000000"));
                int w2 = c.getResources().getDisplayMetrics().widthPixels;
                android.widget.RelativeLayout rl7 = new android.widget.RelativeLayout(source.getContext());
                int bgColor = Color.parseColor( "#eeeeee");
                rl7.setBackground(LauncherUtils.createRoundedDrawable(w2 / 10, bgColor));
                // The centred panel is 77% of the width wide and 7/6 of the width tall. That is
                // 831 x 1260 px at 1080 width, with a 108 px corner radius.
                android.widget.RelativeLayout.LayoutParams ll = new android.widget.RelativeLayout.LayoutParams(w2 * 77 / 100, w2 * 7 / 6);
                ll.addRule(android.widget.RelativeLayout.CENTER_IN_PARENT);
                c.addView(rl7, ll);

                android.view.View v3 = new android.view.View(c.getContext());
                // A 1x1 anchor centred horizontally splits the bottom edge, with one button laid
                // out to its start and the other to its end.
                v3.setId(1);
                ll = new android.widget.RelativeLayout.LayoutParams(1, 1);
                ll.addRule(android.widget.RelativeLayout.CENTER_HORIZONTAL);
                rl7.addView(v3, ll);

                int p5 = w2 * 3 / 100;
                android.widget.TextView pkill = new FontTextView(rl7.getContext(), 0);
                pkill.setOnClickListener(new app.drawer.BannerCloseListener(c));
                pkill.setText(2131886141);
                pkill.setTextColor(c.getResources().getColor(2131100432));
                // w2 / 28 is integer division, giving 38 px at 1080 width.
                pkill.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, w2 / 28);
                pkill.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
                pkill.setPadding(0, p5, 0, p5);
                ll = new android.widget.RelativeLayout.LayoutParams(-1, -2);
                ll.addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM);
                ll.addRule(android.widget.RelativeLayout.START_OF, v3.getId());
                rl7.addView(pkill, ll);

                pkill = new FontTextView(rl7.getContext(), 0);
                // pkill now refers to this second button, and the grid below is laid out ABOVE its
                // id, so the id is required.
                pkill.setId(12);
                pkill.setOnClickListener(new app.drawer.PopupConfirmClickListener(c));
                pkill.setText(2131886305);
                pkill.setTextColor(c.getResources().getColor(2131100432));
                pkill.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, w2 / 28);
                pkill.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
                pkill.setPadding(0, p5, 0, p5);
                ll = new android.widget.RelativeLayout.LayoutParams(-1, -2);
                ll.addRule(android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM);
                ll.addRule(android.widget.RelativeLayout.END_OF, v3.getId());
                rl7.addView(pkill, ll);

                int pr = w2 / 25;
                RecyclerView p4 = new RecyclerView(rl7.getContext());
                p4.setPadding(pr, pr, pr, pr);
                ll = new android.widget.RelativeLayout.LayoutParams(-1, -1);
                // Both bottom buttons have the same text size and padding, so anchoring above one
                // of them keeps the grid clear of both.
                ll.addRule(android.widget.RelativeLayout.ABOVE, pkill.getId());
                rl7.addView(p4, ll);

                ItemAdapter pIconAdapter = new ItemAdapter(c);
                p4.setAdapter(pIconAdapter);
                // Shows the choices in a three-column grid whose adapter is bound to the banner.
                p4.setLayoutManager(new GridLayoutManager(c.getContext(), 3));

                c.setPickIconResult(source);
                // The banner starts transparent so its first showing fades in like every later
                // one.
                source.banner.setAlpha(0.0f);
            }

            // The indexOfChild check keeps the cached banner from being added a second time, which
            // addView rejects for a view that already has a parent.
            if (source.container.indexOfChild(source.banner) == -1) {
                // The two -1 values make the banner match the container in both dimensions.
                source.container.addView(source.banner, -1, -1);
                source.banner.animate().alpha(1).setDuration(300).start();
            }
        }
    }
}
