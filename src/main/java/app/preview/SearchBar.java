/*
 * Builds a header with a centered drag indicator, a recolored SearchBarView below it and a
 * one-pixel divider along the bottom edge; setSearchResult just forwards the listener to the
 * search view.
 */
package app.preview;

import app.launcher.ui2.SearchBarView;
import app.launcher.ui2.SearchListener;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class SearchBar extends RelativeLayout {
    public final SearchBarView searchView;

    public SearchBar(Context context) {
        super(context);
        DisplayMetrics metrics = getResources().getDisplayMetrics();

        View decor = new View(context);
        decor.setBackgroundResource(R.drawable.ic_view_drag_indicator);
        // The indicator is 9.6% by 1.3% of the screen width, 103 by 14 px on a 1080 px screen,
        // with a 25 px top margin.
        LayoutParams params1 = new LayoutParams(
                ((int) (metrics.widthPixels * 9.6f / 100)),
                ((int) (metrics.widthPixels * 1.3f / 100))
        );
        params1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params1.setMargins(0, (int) (metrics.widthPixels * 2.4f / 100), 0, 0);
        addView(decor, params1);

        searchView = new SearchBarView(context);

        int cancelColor = getResources().getColor(R.color.dialog_button_cancel_color);
        int borderColor = Color.parseColor("#e1e1de");
        int imageTint = Color.parseColor("#7e7e81");
        int searchIconColor = Color.parseColor("#7e7e81");
        int hintColor = Color.parseColor("#7e7e81");

        {
            // The search view's parts are recolored after it is built, overriding their defaults.
            TextView cancelButton = searchView.cancelButton;
            cancelButton.setTextColor(cancelColor);

            View v = searchView.container;

            // The radius is 17% of the width, 183 px at 1080.
            int cornerRadius = (int) (searchView.getResources().getDisplayMetrics().widthPixels * 17.0f / 100.0f);
            v.setBackground(LauncherUtils.createRoundedDrawable(cornerRadius, borderColor));
            searchView.clearButton.setColorFilter(imageTint);
            searchView.searchIcon.setColorFilter(searchIconColor);

            TextView editText = searchView.editText;
            editText.setHintTextColor(hintColor);
            editText.setTextColor(0xFF000000);
        }
        LayoutParams params2 = new LayoutParams(
                -1,
                -2
        );
        // The search view has no BELOW rule. Its 6% top margin, 64 px at 1080 by integer division,
        // is all that keeps it under the indicator, which ends at 39 px.
        params2.setMargins(
                0,
                (metrics.widthPixels * 3) / 50,
                0,
                0);
        addView(searchView, params2);

        View line = new View(context);
        // parseColor reads the leading pair as alpha, so the line is a partly transparent gray.
        line.setBackgroundColor(Color.parseColor("#e0adadad"));
        LayoutParams params3 = new LayoutParams(
                -1,
                1);
        params3.addRule(ALIGN_PARENT_BOTTOM);
        addView(line, params3);
    }

    public void setSearchResult(SearchListener listener) {
        searchView.setSearchResult(listener);
    }
}
