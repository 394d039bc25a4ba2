/*
 * TextView whose typeface is loaded from a bundled asset font chosen by style: 1 picks the regular
 * face and any other value the medium one.
 */
package app.launcher.ui2;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public final class FontTextView extends TextView {
    public FontTextView(Context context, int style) {
        super(context);
        switch (style) {
            case 1:
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SFRegular.otf"));
                return;
            default:
                setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SFProTextMedium.otf"));
                return;
        }
    }
}
