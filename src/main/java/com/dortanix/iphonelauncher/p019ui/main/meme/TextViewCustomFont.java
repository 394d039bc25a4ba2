/*
 * Text view whose typeface is chosen from bundled font assets by a style attribute, and which
 * fades when its visibility changes. The constructor picks the font and loads both fade animations
 * once; setVisibility plays one of them and toggles enabled before passing the value on to the
 * base class.
 */
package com.dortanix.iphonelauncher.p019ui.main.meme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewCustomFont extends AppCompatTextView {

    public final Animation fadeInAnimation;
    public final Animation fadeOutAnimation;

    public TextViewCustomFont(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        if (attrs != null) {
            // Index 0 below refers to this single attribute; when it is absent the value is 0.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{2130968905});

            int fontStyleValue = a.getInt(0, 0);

            Typeface typeface;

            // 0, like the no-attribute case, loads the regular face, 1 the light face, and any
            // other value the medium face. Each construction reads the font asset again.
            if (fontStyleValue == 0) {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/SFRegular.otf");
            } else if (fontStyleValue == 1) {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/SFProTextLight.otf");
            } else {
                typeface = Typeface.createFromAsset(context.getAssets(), "fonts/SFProTextMedium.otf"); // xếp các kiểu font khác lại
            }

            setTypeface(typeface);

            a.recycle();
        } else {
            // nếu không truyền custom font
            setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/SFRegular.otf"));
        }

        fadeInAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_in);
        fadeOutAnimation = AnimationUtils.loadAnimation(context, android.R.anim.fade_out);
    }

    /**
     * Animates and toggles enabled only on a real change, so setting the same value again skips
     * both. INVISIBLE and GONE both take the fade-out path. The base call runs in every case.
     */
    @Override
    public void setVisibility(int newVisibility) {
        if (getVisibility() != newVisibility) {
            if (newVisibility == VISIBLE) {
                setEnabled(true);
                if (fadeInAnimation != null) {
                    startAnimation(fadeInAnimation);
                }
            } else {
                setEnabled(false);
                if (fadeOutAnimation != null) {
                    startAnimation(fadeOutAnimation);
                }
            }
        }

        super.setVisibility(newVisibility);
    }
}
