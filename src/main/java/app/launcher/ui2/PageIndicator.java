/*
 * Centered horizontal row of page dots that marks one dot as current by giving it one drawable and
 * every other dot another. Each element of dots must be a View, since both setters cast it before
 * repainting.
 */
package app.launcher.ui2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

public final class PageIndicator extends LinearLayout {

    public final ArrayList dots;
    public final int screenWidth;
    /**
     * Both ids are public and can be changed, but a change only shows on the next setPageShow or
     * setPageShowFolder call.
     */
    public int selectedDrawable;
    public int unselectedDrawable;

    public PageIndicator(Context ctx) {
        super(ctx);
        dots = new ArrayList();
        selectedDrawable = 2131230930;
        unselectedDrawable = 2131230932;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    // page_show is 1-based
    public void setPageShow(int page_show) {
        // Example: page_show 3 gives pos 2; 0, a negative value or one above dots.size() leaves
        // every dot as it was.
        int pos = page_show - 1;
        if (pos >= 0){
            if(pos < dots.size()){
                for(int i = 0; i < dots.size(); i++) {
                    ((View)dots.get(i)).setBackgroundResource(i == pos ? selectedDrawable:unselectedDrawable);
                }

            }
        }
    }

    /**
     * Zero-based, unlike setPageShow; an out-of-range page is not rejected and simply leaves every
     * dot unselected.
     */
    public void setPageShowFolder(int page) {
      for (int i = 0; i < dots.size(); i++) {
        ((View)dots.get(i)).setBackgroundResource(i == page ? selectedDrawable : unselectedDrawable);
      }
    }
}
