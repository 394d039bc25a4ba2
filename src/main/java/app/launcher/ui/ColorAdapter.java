/*
 * Feeds a grid of colour tiles. Position 0 opens a colour wheel, and the other tiles show a plain
 * colour, a two- or three-stop gradient, or an image loaded with Glide. The constructor builds
 * three lists, and displayItems alone drives the grid's row count and binding. Each tile's
 * IconViewHolder2 carries an ItemClickListener that either opens the wheel dialog or passes the
 * tapped displayItems entry and its position to callback.page.onColorPicked. defaultItems and
 * resourceItems are filled alongside displayItems with different leading placeholders, so one
 * colour sits at a different index in each list.
 */
package app.launcher.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.home.ui.SlideListener;
import background.ItemInfo;
import background.ItemInfo2;

import com.bumptech.glide.Glide;
import com.google.android.gms.location.LocationRequest;
import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class ColorAdapter extends RecyclerView.Adapter {
    /**
     * Its page receives onColorPicked from ItemClickListener when any tile other than position 0
     * is tapped.
     */
    public final SlideListener callback;
    /**
     * Starts with two null placeholders, then holds the same built-in ItemInfo objects as
     * displayItems, then its own copies of the resource colours, so index i here matches index i -
     * 1 in displayItems.
     */
    public final ArrayList defaultItems;
    /**
     * Holds one null placeholder followed only by the resource colours, so resource colour k sits
     * at index k + 1.
     */
    public final ArrayList resourceItems;
    /**
     * Lists what the grid shows: the colour-wheel placeholder, then the built-in gradients unless
     * bool was true, then the resource colours.
     */
    public final ArrayList displayItems;

    @Override
    public final int getItemCount() {
        return this.displayItems.size();
    }

    /**
     * Chooses the tile look by position and entry: position 0 is the wheel tile and a null at
     * position 1 shows the default avatar. Any other entry is cast to ItemInfo and dereferenced,
     * so it must be non-null.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final IconViewHolder2 iconViewHolder2 = (IconViewHolder2) holder;

        ArrayList displayItems2 = this.displayItems;
        if (position == 0) {

            // The wheel tile clears the background colour, which a recycled holder may still carry
            // from an earlier bind, before showing the fixed gradient image.
            iconViewHolder2.icon.setBackgroundColor(0);
            iconViewHolder2.icon.setImageResource(R.drawable.default_gradient_bkg);

        } else if (position != 1 || displayItems2.get(position) != null) {
            final ItemInfo itemInfo = (ItemInfo) displayItems2.get(position);
            // An image path takes priority over the colours; the background is made transparent so
            // an earlier plain colour does not show behind the loaded image.
            if (itemInfo.imagePath != null) {
                iconViewHolder2.icon.setBackgroundColor(Color.parseColor("#00000000"));
                Glide.with(iconViewHolder2.icon.getContext()).load(itemInfo.imagePath).into(iconViewHolder2.icon);
                return;
            }
            // color1, color2 and color3 are read as start, center and end. A slot holding -1
            // counts as empty, so opaque white, whose int value is also -1, cannot serve as the
            // center or end colour.
            final ItemInfo2 colors = itemInfo.colors;
            int center = colors.color2;
            int start = colors.color1;
            int end = colors.color3;
            // no center and no end color means a plain color
            if (center == -1 && end == -1) {
                // Clearing the image removes any gradient drawable left from an earlier bind, so
                // the plain background colour is visible.
                iconViewHolder2.icon.setImageResource(0);
                iconViewHolder2.icon.setBackgroundColor(start);
                return;
            }
            iconViewHolder2.icon.setBackgroundColor(Color.parseColor("#00000000"));
            LocationRequest request = LauncherUtils.locationRequest;
            GradientDrawable.Orientation orientation = GradientDrawable.Orientation.TL_BR;
            // A center colour gives three stops, and without one only start and end are used, both
            // drawn top-left to bottom-right. Example: start red, center -1, end blue gives a
            // red-to-blue gradient. A center with end -1 still passes -1 as the last stop.
            GradientDrawable dr = center != -1 ?
                    new GradientDrawable(orientation, new int[]{start, center, end}) :
                    new GradientDrawable(orientation, new int[]{start, end});
            iconViewHolder2.icon.setImageDrawable(dr);

        } else {
            // A null entry at position 1 shows the default avatar on a transparent background.
            iconViewHolder2.icon.setBackgroundColor(Color.parseColor("#00000000"));
            iconViewHolder2.icon.setImageResource(R.drawable.default_user_avatar);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates the same item layout; IconViewHolder2 sizes the tile and attaches its
        // click listener.
        return new IconViewHolder2(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.drawer_home_item, parent, false));
    }

    /**
     * bool only decides whether the built-in gradients are added; context supplies the
     * standard_gradients int array read at the end.
     */
    public ColorAdapter(Context context, boolean bool, SlideListener callback) {
        super();
        this.callback = callback;

        this.defaultItems = new ArrayList();
        this.resourceItems = new ArrayList();
        this.displayItems = new ArrayList();

        // defaultItems gets two leading nulls where the other lists get one, which shifts its
        // indexes up by one against displayItems.
        this.defaultItems.add(null); // 0
        this.defaultItems.add(null); // 1
        this.resourceItems.add(null); // 0
        // Position 0 is always the colour-wheel tile, so displayItems starts with its placeholder.
        this.displayItems.add(null); // 0

        // With bool true, the built-in gradients are skipped, so displayItems holds only resource
        // colors after the placeholder.
        if (!bool) {
            // There are fifty-five built-in entries, each given as three colour arguments,
            // seventeen of them without -1 in the middle. With bool false, the first resource
            // colour therefore lands at displayItems index 56.
            ArrayList<ItemInfo2> gradients = new ArrayList<ItemInfo2>();
            gradients.add(new ItemInfo2(Color.parseColor("#6CC6F3"), -1, Color.parseColor("#F29BF5")));
            gradients.add(new ItemInfo2(Color.parseColor("#80ff72"), -1, Color.parseColor("#7ee8fa")));
            gradients.add(new ItemInfo2(Color.parseColor("#b279a7"), -1, Color.parseColor("#d387ab")));
            gradients.add(new ItemInfo2(Color.parseColor("#d387ab"), -1, Color.parseColor("#e899dc")));
            gradients.add(new ItemInfo2(Color.parseColor("#a7acd9"), -1, Color.parseColor("#9e8fb2")));
            gradients.add(new ItemInfo2(Color.parseColor("#e7a977"), -1, Color.parseColor("#ebbe9b")));
            gradients.add(new ItemInfo2(Color.parseColor("#ff928b"), -1, Color.parseColor("#ffac81")));
            gradients.add(new ItemInfo2(Color.parseColor("#233329"), -1, Color.parseColor("#63d471")));
            gradients.add(new ItemInfo2(Color.parseColor("#fc575e"), -1, Color.parseColor("#90d5ec")));
            gradients.add(new ItemInfo2(Color.parseColor("#fb8085"), -1, Color.parseColor("#f9c1b1")));
            gradients.add(new ItemInfo2(Color.parseColor("#3eadcf"), -1, Color.parseColor("#abe9cd")));
            gradients.add(new ItemInfo2(Color.parseColor("#a88beb"), -1, Color.parseColor("#f8ceec")));
            gradients.add(new ItemInfo2(Color.parseColor("#f1a7f1"), -1, Color.parseColor("#fad0c4")));
            gradients.add(new ItemInfo2(Color.parseColor("#ff8489"), -1, Color.parseColor("#d5adc8")));
            gradients.add(new ItemInfo2(Color.parseColor("#f9d976"), -1, Color.parseColor("#f39f86")));
            gradients.add(new ItemInfo2(Color.parseColor("#fb7ba2"), -1, Color.parseColor("#fce043")));
            gradients.add(new ItemInfo2(Color.parseColor("#b58ecc"), -1, Color.parseColor("#5de6de")));
            gradients.add(new ItemInfo2(Color.parseColor("#d99ec9"), -1, Color.parseColor("#f6f0c4")));
            gradients.add(new ItemInfo2(Color.parseColor("#0bab64"), -1, Color.parseColor("#3bb78f")));
            gradients.add(new ItemInfo2(Color.parseColor("#6782b4"), -1, Color.parseColor("#b1bfd8")));
            gradients.add(new ItemInfo2(Color.parseColor("#9795ef"), -1, Color.parseColor("#f9c5d1")));
            gradients.add(new ItemInfo2(Color.parseColor("#f53803"), -1, Color.parseColor("#f5d020")));
            gradients.add(new ItemInfo2(Color.parseColor("#dad2f3"), -1, Color.parseColor("#fba8a4")));
            gradients.add(new ItemInfo2(Color.parseColor("#fe5f75"), -1, Color.parseColor("#fc9842")));
            gradients.add(new ItemInfo2(Color.parseColor("#f5e3e6"), -1, Color.parseColor("#d9e4f5")));
            gradients.add(new ItemInfo2(Color.parseColor("#f67062"), -1, Color.parseColor("#fc5296")));
            gradients.add(new ItemInfo2(Color.parseColor("#d5d0e5"), -1, Color.parseColor("#f3e6e8")));
            gradients.add(new ItemInfo2(Color.parseColor("#55d284"), -1, Color.parseColor("#f2cf07")));
            gradients.add(new ItemInfo2(Color.parseColor("#eb6b9d"), -1, Color.parseColor("#ee8c68")));
            gradients.add(new ItemInfo2(Color.parseColor("#e975a8"), -1, Color.parseColor("#726cf8")));
            gradients.add(new ItemInfo2(Color.parseColor("#fcfa67"), Color.parseColor("#8cfc6b"), Color.parseColor("#54d169")));
            gradients.add(new ItemInfo2(Color.parseColor("#feb16d"), Color.parseColor("#e33981"), Color.parseColor("#ba3a69")));
            gradients.add(new ItemInfo2(Color.parseColor("#ffa3d5"), Color.parseColor("#d76aff"), Color.parseColor("#7d17a2")));
            gradients.add(new ItemInfo2(Color.parseColor("#5ff9ff"), Color.parseColor("#34e3af"), Color.parseColor("#29b58b")));
            gradients.add(new ItemInfo2(Color.parseColor("#b9c3ff"), Color.parseColor("#14c1e0"), Color.parseColor("#009fd5")));
            gradients.add(new ItemInfo2(Color.parseColor("#e1ff7e"), Color.parseColor("#ff9d00"), Color.parseColor("#e58f52")));
            gradients.add(new ItemInfo2(Color.parseColor("#74276c"), Color.parseColor("#c53364"), Color.parseColor("#fd8263")));
            gradients.add(new ItemInfo2(Color.parseColor("#274b74"), Color.parseColor("#8233c5"), Color.parseColor("#e863fd")));
            gradients.add(new ItemInfo2(Color.parseColor("#574bcd"), Color.parseColor("#2999ad"), Color.parseColor("#41e975")));
            gradients.add(new ItemInfo2(Color.parseColor("#363553"), Color.parseColor("#903775"), Color.parseColor("#e8458b")));
            gradients.add(new ItemInfo2(Color.parseColor("#5c2774"), Color.parseColor("#335cc5"), Color.parseColor("#637ffd")));
            gradients.add(new ItemInfo2(Color.parseColor("#ea5a6f"), Color.parseColor("#de791e"), Color.parseColor("#fccf3a")));
            gradients.add(new ItemInfo2(Color.parseColor("#f17b41"), Color.parseColor("#e05ba2"), Color.parseColor("#cd4bc9")));
            gradients.add(new ItemInfo2(Color.parseColor("#8929ad"), Color.parseColor("#436aac"), Color.parseColor("#43b7b8")));
            gradients.add(new ItemInfo2(Color.parseColor("#276174"), Color.parseColor("#33c58e"), Color.parseColor("#63fd88")));
            gradients.add(new ItemInfo2(Color.parseColor("#274b74"), Color.parseColor("#8233c5"), Color.parseColor("#e963fd")));
            gradients.add(new ItemInfo2(Color.parseColor("#879af2"), Color.parseColor("#d3208b"), Color.parseColor("#fda000")));
            gradients.add(new ItemInfo2(Color.parseColor("#07a3b2"), -1, Color.parseColor("#d9ecc7")));
            gradients.add(new ItemInfo2(Color.parseColor("#849b5c"), -1, Color.parseColor("#bfffc7")));
            gradients.add(new ItemInfo2(Color.parseColor("#eae5c9"), -1, Color.parseColor("#6cc6cb")));
            gradients.add(new ItemInfo2(Color.parseColor("#eef3d2"), -1, Color.parseColor("#fc8884")));
            gradients.add(new ItemInfo2(Color.parseColor("#50d5b7"), -1, Color.parseColor("#067d68")));
            gradients.add(new ItemInfo2(Color.parseColor("#b51f1a"), -1, Color.parseColor("#f98ef6")));
            gradients.add(new ItemInfo2(Color.parseColor("#9fa5d5"), -1, Color.parseColor("#e8f5c8")));
            gradients.add(new ItemInfo2(Color.parseColor("#014871"), -1, Color.parseColor("#a0ebcf")));

            Iterator iterator = gradients.iterator();
            while (iterator.hasNext()) {
                // The same ItemInfo object goes into both defaultItems and displayItems, so a
                // change made through one list shows in the other.
                final ItemInfo itemInfo = new ItemInfo((ItemInfo2) iterator.next(), null);

                this.defaultItems.add(itemInfo);
                this.displayItems.add(itemInfo);
            }
        }
        // Each int of standard_gradients is wrapped through the one-argument ItemInfo2
        // constructor.
        int[] resArray = context.getResources().getIntArray(R.array.standard_gradients);
        for (int i : resArray) {

            // Each list gets its own ItemInfo, so unlike the built-in gradients these entries are
            // not shared. Example with bool true: the first resource colour sits at displayItems
            // 1, resourceItems 1 and defaultItems 2.
            ItemInfo item = new ItemInfo(new ItemInfo2(i), null);
            this.defaultItems.add(item);

            ItemInfo item2 = new ItemInfo(new ItemInfo2(i), null);
            this.resourceItems.add(item2);

            ItemInfo item3 = new ItemInfo(new ItemInfo2(i), null);
            this.displayItems.add(item3);
        }
    }
}
