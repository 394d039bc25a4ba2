package choice;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.dortanix.iphonelauncher.R;

import app.folder.FolderView;
import app.theme.WorldClockItem;
import app.watchface.ClockFaces;

/**
 * Add page of the world clock (mode 0), whose three looks are three choices: the four cities in a
 * grid (style 0) and one city's analog clock (style 1), both 2 by 2, and the four cities in a row
 * (style 2), 4 by 2. The page shown gives the added clock its style and size.
 */
public final class ChoicePageView extends FolderView {
    public final int mode;

    public ChoicePageView(Context context, int mode) {
        super(context);
        this.mode = mode;
        // Pages 0 and 1 are 2 by 2 and page 2 is 4 by 2.
        this.wideLayout = true;
        setLabel(2131231210, getResources().getString(R.string.world_clock));
        this.iconView.setImageResource(2131231148);
        showTexts(new int[]{R.string.title_city_clocks, R.string.title_city_clock, R.string.title_city_clocks},
                new int[]{R.string.description_city_clocks, R.string.description_city_clock, R.string.description_city_clocks});
        WorldClockItem item = new WorldClockItem(context.getString(R.string.world_clock));
        this.appItem = item;
        // The same sizes as on the home screen (ClockItemView): 39.4% of the width for a 2 by 2
        // clock, 85.2% for the wide one.
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        int size = (int) (screenWidth * 39.4f / 100.0f);
        int width = (int) (screenWidth * 85.2f / 100.0f);
        addPreview(0, ClockFaces.drawWorldClockGrid(context, size, item));
        addPreview(1, ClockFaces.drawClockFace(context, size, size * 100 / 709.2f, true, true, true, item.getVietnamZone()));
        addPreview(2, ClockFaces.drawWorldClockStrip(context, width, size, item));
    }

    private void addPreview(int page, android.graphics.Bitmap bitmap) {
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(bitmap);
        getCard(page).setCardBackgroundColor(Color.parseColor("#1c1c1e"));
        getCard(page).addView(imageView, -1, -1);
    }

    @Override
    public void updateLayout(boolean animate) {
        super.updateLayout(animate);
        ((WorldClockItem) this.appItem).setStyle(this.currentPage);
    }
}
