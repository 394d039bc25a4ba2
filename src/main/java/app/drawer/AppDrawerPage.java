/*
 * Builds a titled page whose theme-dependent panel holds a vertical app list, with a ViewBanner
 * added beneath it. populate sets up the list on its first call and only refreshes it afterwards.
 * hideBanner fades the banner out, and IconLoadTask in mode 0 then removes it from the container
 * that populate stored, so populate must run before hideBanner. IconLoadTask's other mode reports
 * back through the handler with message 1.
 */
package app.drawer;

import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.launcher.ui.ItemAdapter;
import app.launcher.ui2.MessageDispatcher;
import app.launcher.view.SectionLayout;
import app.ui.holder.PageHost;

import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.p018rm.nativenew.ViewBanner;
import com.dortanix.iphonelauncher.p019ui.main.MainActivity;
import com.dortanix.iphonelauncher.utils.AppUtils;

import java.util.ArrayList;
import java.util.Collections;

public final class AppDrawerPage extends SectionLayout implements BannerListener, PageHost {
   public BackPressHost activity;
   public ItemAdapter adapter;
   public AppItem app;
   public AppBannerView banner;
   public RelativeLayout container;
   public final Handler handler;
   public boolean loaded;
   public final RecyclerView recycler;

   public AppDrawerPage(final MainActivity host) {
      super(host);
      this.handler = new Handler(new MessageDispatcher(this, 1));
      this.setTitle(2131886144);
      LinearLayout container = new LinearLayout(this.getContext());
      container.setOrientation(1);
      int layout;
      if (AppUtils.isLauncherThemeEnabled(this.getContext())) {
         layout = 2131230878;
      } else {
         layout = 2131230880;
      }

      container.setBackgroundResource(layout);
      // The panel takes the leftover height through zero height and weight 1, and its margins
      // scale with screen width: at 1080 px the sides are 1080/25 = 43, the top 4*1080/100 = 43
      // and the bottom 1080/20 = 54, in integer pixels.
      LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(-1, 0);
      int width = this.getResources().getDisplayMetrics().widthPixels;
      int margin = width / 25;
      param.weight = 1.0F;
      param.setMargins(margin, 4 * width / 100, margin, width / 20);
      this.addView(container, param);
      this.recycler = new RecyclerView(host);
      this.recycler.setOverScrollMode(2);
      this.recycler.setHasFixedSize(true);
      container.addView(this.recycler, -1, -1);
      this.addView(new ViewBanner(host), -1, -2);
   }

   public final void hideBanner() {
      this.banner.animate().alpha(0.0F).setDuration(300L).withEndAction(new IconLoadTask(this, 0)).start();
   }

   public final void populate(ArrayList items, RelativeLayout container, final MainActivity host) {
      // Only the first call, while adapter is null, keeps host and container, sorts items in place
      // by label and builds a vertical adapter; later calls ignore their arguments and only tell
      // the existing adapter its data changed.
      if (this.adapter == null) {
         this.activity = host;
         this.container = container;
         Collections.sort(items, AppNameComparator.INSTANCE);
         ItemAdapter adapter = new ItemAdapter(items, this, 4);
         this.adapter = adapter;
         RecyclerView recycler = this.recycler;
         recycler.setAdapter(adapter);
         recycler.setLayoutManager(new LinearLayoutManager(getContext(), 1, false));
      }

      ItemAdapter current = this.adapter;
      if (current != null) {
         current.notifyDataSetChanged();
      }

   }
}
