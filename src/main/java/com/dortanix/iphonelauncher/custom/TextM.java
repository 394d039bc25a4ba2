/*
 * A TextView that draws its text in the medium font from the asset file
 * "fonts/SFProTextMedium.otf". Both constructors load it with Typeface.createFromAsset, once for
 * each view created.
 */
package com.dortanix.iphonelauncher.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class TextM extends TextView {
    public TextM(Context context) {
        super(context);
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SFProTextMedium.otf"));
    }

    public TextM(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SFProTextMedium.otf"));
    }
}
