package app.library;

import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;

import app.itemview.AppIconView;
import com.dortanix.iphonelauncher.itemapp.AppItem;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

/**
 * The fourth slot of an App Library box that holds more than four apps: small icons of the next
 * four apps, two by two. A tap opens the popup with every app of the box (HomeLayout.onClick).
 */
public final class CategoryItem extends AppIconView {
    public final String category;
    public final ArrayList<AppItem> arr;

    /**
     * apps is the box's whole list; the previews show its entries from index 3 on.
     */
    public CategoryItem(Context context, String category, ArrayList<AppItem> apps) {
        super(context);
        this.category = category;
        this.arr = apps;
        // The slot is 15.5% of the screen width; each preview is 7% with a 1.5% gap.
        int preview = (int) (this.screenWidth * 0.07f);
        int gap = (int) (this.screenWidth * 0.015f);
        for (int i = 0; i < 4 && i + 3 < apps.size(); i++) {
            ImageView imageView = new ImageView(context);
            LayoutParams params = new LayoutParams(preview, preview);
            params.setMargins((i % 2) * (preview + gap), (i / 2) * (preview + gap), 0, 0);
            addView(imageView, params);
            LauncherUtils.loadIconInto(imageView, apps.get(i + 3), preview);
        }
        // The transparent icon on top takes the touches for the whole slot.
        addView(this.icon, -1, -1);
    }

    public String getCategory() {
        return this.category;
    }

    public ArrayList<AppItem> getArr() {
        return this.arr;
    }
}
