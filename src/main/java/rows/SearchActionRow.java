package rows;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.utils.AppUtils;

/**
 * One action row under the search results (look up in contacts, the Play Store or the web): the
 * action's icon and the typed query.
 */
public final class SearchActionRow extends LinearLayout {
    public final ImageView icon;
    public final TextM textView;

    public SearchActionRow(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int width = getResources().getDisplayMetrics().widthPixels;
        // At 1080 px: padding 43, row height 162, icon 108, as the app rows above.
        int padding = width * 4 / 100;
        setMinimumHeight(width * 15 / 100);
        this.icon = new ImageView(context);
        LayoutParams iconParams = new LayoutParams(width * 10 / 100, width * 10 / 100);
        iconParams.setMargins(padding, 0, 0, 0);
        addView(this.icon, iconParams);
        this.textView = new TextM(context);
        this.textView.setPadding(padding, 0, padding, 0);
        this.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, width * 3.5f / 100f);
        this.textView.setTextColor(Color.parseColor(AppUtils.isLauncherThemeEnabled(context) ? "#17222a" : "#fafafa"));
        this.textView.setMaxLines(1);
        this.textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(this.textView, new LayoutParams(0, -2, 1f));
    }

    public void setData(int drawableRes) {
        this.icon.setImageResource(drawableRes);
    }

    public void setTextSearch(String query) {
        this.textView.setText(query);
    }
}
