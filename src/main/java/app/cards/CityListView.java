/*
 * List of four reorderable city rows with dividers. Each CityRow is placed by translationY rather
 * than by layout, so moving a row is an animation, not a relayout. While beginDrag is true, touch
 * moves pick the slot under the finger and move the selected row tv there. Lifting the finger
 * clears beginDrag and reports the four cities, in their new order, to itemFourCities. setCities
 * fills the rows from a WorldClockItem and clears tv.
 */
package app.cards;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RelativeLayout;

import app.action.ActionListener;
import timezone.CityZone;
import app.theme.WorldClockItem;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import java.util.ArrayList;

public final class CityListView extends RelativeLayout implements DragListener {
    /**
     * Must be an ActionListener by ACTION_UP, where it is cast to report the new order;
     * CityClickListener also casts it and reads its target.
     */
    public CitySelectionListener itemFourCities;
    /**
     * Rows in display order; index i is drawn at i * (itemSize + 1).
     */
    public final ArrayList listView = new ArrayList<>();
    public final int itemSize;
    /**
     * The row being moved; CityClickListener sets it on a name click and setCities clears it.
     */
    public CityRow tv;
    public boolean beginDrag;

    public CityListView(Context context) {
        super(context);
        float cornerRadius = (float)getResources().getDisplayMetrics().widthPixels * 12.4F / 100.0F;
        Drawable bg = LauncherUtils.createRoundedDrawable(cornerRadius, Color.parseColor("#2c2c2e"));
        this.setBackground(bg);
        // 133 px on a 1080 px screen, so rows sit at 0, 134, 268 and 402 and dividers at 133, 266
        // and 399.
        this.itemSize = (int)cornerRadius;
        for (int i = 0; i < 4; ++i) {
            CityRow row = new CityRow(context);
            row.setActionDrag(this);
            row.setTranslationY((float)(this.itemSize + 1) * (float)i);
            this.listView.add(row);
            this.addView(row, -1, this.itemSize);
            // Three dividers, one under each row except the last.
            if (i < 3) {
                View divider = new View(this.getContext());
                divider.setTranslationY((float)(this.itemSize * (i + 1)));
                divider.setBackgroundColor(Color.parseColor("#444447"));
                LayoutParams dividerParams = new LayoutParams(-1, 1);
                dividerParams.setMargins((int)((float)getResources().getDisplayMetrics().widthPixels * 4.5F / 100.0F), 0, 0, 0);
                this.addView(divider, dividerParams);
            }
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Touches are handled only while beginDrag is true; this method clears the flag on
        // ACTION_UP but never sets it. Every event is consumed, since the method returns true.
        if (this.beginDrag) {
            int action = event.getAction();
            int index0 = 3;
            int index1 = 0;
            ArrayList list;
            if (action == MotionEvent.ACTION_UP) {
                this.beginDrag = false;
                CitySelectionListener listener = this.itemFourCities;
                list = this.listView;
                CityZone city0 = ((CityRow)list.get(0)).getItemTimeShow();
                CityZone city1 = ((CityRow)list.get(1)).getItemTimeShow();
                CityZone city2 = ((CityRow)list.get(2)).getItemTimeShow();
                CityZone city3 = ((CityRow)list.get(3)).getItemTimeShow();
                ((ActionListener) listener).onCitiesReordered(city0, city1, city2, city3);
            } else if (action == MotionEvent.ACTION_MOVE) {
                // Integer quarter height gives the slot. With a height of 536 a quarter is 134,
                // and y = 300 gives slot 2; touches above the view clamp to 0 and those below
                // clamp to 3.
                int toPos = (int)(event.getY() / (float)(this.getHeight() / 4));
                if (toPos > 3) index0 = 3;
                else index0 = Math.max(toPos, 0);
                list = this.listView;
                CityRow target = (CityRow)list.get(index0);
                // Nothing happens while the finger stays over tv's own slot. Otherwise tv is
                // removed and reinserted at that index, shifting the rows in between, and every
                // row animates to its index over 300 ms.
                if (target != this.tv) {
                    list.remove(this.tv);
                    list.add(index0, this.tv);
                    while(index1 < list.size()) {
                        ((CityRow)list.get(index1)).animate().translationY((float)((index1 * (this.itemSize + 1)))).setDuration(300L).setInterpolator(new DecelerateInterpolator(1.3F)).start();
                        ++index1;
                    }
                }
            }

        }
        return true;
    }

    /**
     * The getter order fixes which zone lands in which list position, and ACTION_UP reports the
     * rows in that same list order.
     */
    public final void setCities(WorldClockItem clockItem) {
        ArrayList list = this.listView;
        ((CityRow)list.get(0)).setNameCity(clockItem.getVietnamZone());
        ((CityRow)list.get(1)).setNameCity(clockItem.getFranceZone());
        ((CityRow)list.get(2)).setNameCity(clockItem.getUsZone());
        ((CityRow)list.get(3)).setNameCity(clockItem.getUkZone());
        if (tv != null) {
            tv = null;
        }

    }

    public final void setViewFourCitiesResult(CitySelectionListener listener) {
        this.itemFourCities = listener;
    }
}
