/*
 * Builds a vertical list row: a single-line white label padded by 4.5% of screen width, then a 1
 * px dark divider indented on the left by the same padding; setTextCity sets the label text.
 */
package app.widget.picker;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.dortanix.iphonelauncher.custom.TextM;

public final class CityItemView extends LinearLayout {
   public final TextM label;

   public CityItemView(Context container) {
      super(container);
      this.setOrientation(1);
      float width = (float)this.getResources().getDisplayMetrics().widthPixels;
      int padding = (int)(4.5F * width / 100.0F);
      this.label = new TextM(container);
      this.label.setTextColor(Color.WHITE);
      // Unit 0 is pixels, so at 1080 px the text is 39.96 px and the padding (int)48.6 = 48.
      this.label.setTextSize(0, 3.7F * width / 100.0F);
      this.label.setMaxLines(1);
      TextM label = this.label;
      label.setPadding(padding, padding, padding, padding);
      this.addView(label, -1, -2);
      View p = new View(container);
      p.setBackgroundColor(Color.parseColor("#3d3d41"));
      LayoutParams params = new LayoutParams(-1, 1);
      params.setMargins(padding, 0, 0, 0);
      this.addView(p, params);
   }

   public void setTextCity(String text) {
      this.label.setText(text);
   }
}
