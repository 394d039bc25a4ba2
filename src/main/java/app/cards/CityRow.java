/*
 * One line of the reorderable city list: a name text that fills the width and a square drag handle
 * on the right. Touches on the handle go to a DragTouchListener and clicks on the name go to
 * CityClickListener. setNameCity stores a copy of the given CityZone and shows "city, country".
 */
package app.cards;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import timezone.CityZone;
import gestures.DragTouchListener;
import com.dortanix.iphonelauncher.custom.TextM;

public final class CityRow extends LinearLayout {
    public final TextM nameCity;
    public CityZone itemTimeShow;
    /**
     * The owning list, set by setActionDrag; CityClickListener casts it to CityListView.
     */
    public DragListener dragListener;

    public CityRow(Context context) {
        super(context);
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setGravity(Gravity.CENTER_VERTICAL);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        this.nameCity = new TextM(context);
        this.nameCity.setTextColor(Color.parseColor("#e6a651"));
        this.nameCity.setTextSize(0, (float)screenWidth * 4.0F / 100.0F);
        this.nameCity.setGravity(Gravity.CENTER_VERTICAL);
        this.nameCity.setMaxLines(1);
        this.nameCity.setEllipsize(TextUtils.TruncateAt.END);
        // Width 0 with weight 1 gives the name all the width left after the handle, and the END
        // ellipsis cuts long names to one line.
        MarginLayoutParams strParams = new LayoutParams(0, -1, 1.0F);
        strParams.setMargins((int)((float)screenWidth * 4.4F / 100.0F), 0, 0, 0);
        this.addView(this.nameCity, strParams);
        View handle = new View(context);
        handle.setBackgroundResource(2131231084);
        MarginLayoutParams handleParams = new LayoutParams((int)((float)screenWidth * 12.4F / 100.0F), -1);
        handleParams.setMargins(0, 0, screenWidth / 100, 0);
        this.addView(handle, handleParams);
        handle.setOnTouchListener(new DragTouchListener(this, 2));
        this.nameCity.setOnClickListener(new CityClickListener(this));
    }

    /**
     * Null until setNameCity has run.
     */
    public final CityZone getItemTimeShow() {
        return this.itemTimeShow;
    }

    public final void setActionDrag(DragListener listener) {
        this.dragListener = listener;
    }

    public final void setNameCity(CityZone city) {
        // Fields are copied into a fresh CityZone, so reassigning fields of the stored zone leaves
        // the caller's object unchanged.
        CityZone temp = new CityZone();
        temp.id = city.id;
        temp.country = city.country;
        temp.timeZone = city.timeZone;
        temp.offset = city.offset;
        temp.cityName = city.cityName;
        this.itemTimeShow = temp;
        String text = city.cityName + ", " + city.country;
        this.nameCity.setText(text);
    }
}
