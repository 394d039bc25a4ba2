/*
 * Shows a folder's name either as a plain label or, in edit mode, as a rounded text field with a
 * clear button, with setStatus switching between the two. All sizes come from the screen width.
 * The label only changes when edit mode is left, taking the field's text unless that text is
 * empty.
 */
package folder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.launcher.ui2.SearchTextWatcher;

import com.dortanix.iphonelauncher.R;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

public final class FolderTitleBar extends RelativeLayout 
{
    public final TextView titleLabel;
    public final EditText titleEdit;
    public final View clearButton;
    
    public FolderTitleBar(final Context context) {
        super(context);
        final int widthPixels = getResources().getDisplayMetrics().widthPixels;
        (titleLabel = new TextView(context)).setTypeface(Typeface.create("sans-serif-light", 0));
        // -1 is opaque white.
        titleLabel.setTextColor(-1);
        // Integer maths runs before the float: on a 1080 px screen 8% gives 86 px, set in raw
        // pixels (unit 0) for both views.
        final float textSize = widthPixels * 8 / 100;
        titleLabel.setTextSize(0, textSize);
        titleLabel.setGravity(Gravity.CENTER);
        titleLabel.setMaxLines(1);
        addView(titleLabel, -1, -1);
        (titleEdit = new EditText(context)).setBackgroundColor(0);
        titleEdit.setTypeface(Typeface.create("sans-serif-light", 0));
        titleEdit.setTextSize(0, textSize);
        titleEdit.setGravity(Gravity.CENTER);
        titleEdit.setTextColor(-1);
        titleEdit.setMaxLines(1);
        titleEdit.setVisibility(View.GONE);
        titleEdit.setInputType(65536);
        final LayoutParams layoutParams = new LayoutParams(-1, -1);
        // The field is inset by a tenth of the width on each side, e.g. 108 px on 1080, leaving
        // room for the clear button.
        final int margin = widthPixels / 20;
        layoutParams.setMargins(margin + margin, 0, margin + margin, 0);
        addView(titleEdit, layoutParams);
        clearButton = new View(context);
        clearButton.setBackgroundResource(R.drawable.icon_clear_search);
        final int endMargin = widthPixels / 26;
        // The clear button is a square of width / 20, e.g. 54 px, with width / 26 margins, centred
        // vertically at the end.
        final LayoutParams layoutParams2 = new LayoutParams(margin, margin);
        layoutParams2.setMargins(endMargin, 0, endMargin, 0);
        layoutParams2.addRule(CENTER_VERTICAL);
        layoutParams2.addRule(ALIGN_PARENT_END);
        addView(clearButton, layoutParams2);
        titleEdit.addTextChangedListener(new SearchTextWatcher(this, 5));
        clearButton.setOnClickListener(new ClearTitleClickListener(this));
        // The bar starts in edit mode.
        setStatus(true);
    }

    public EditText getEdtTitle() {
        return titleEdit;
    }

    public String getTitle() {
        return titleEdit.getText().toString();
    }

    /**
     * Order matters: the field is shown before setVisibilityDel checks it, and hidden before the
     * check when leaving, so the clear button ends hidden.
     */
    public void setStatus(final boolean b) {
        if (b) {
            // Corner radius is 3% of screen width.
            setBackground(LauncherUtils.createRoundedDrawable(this.getResources().getDisplayMetrics().widthPixels * 3 / 100, Color.parseColor("#8a333333")));
            titleLabel.setVisibility(View.GONE);
            titleEdit.setVisibility(View.VISIBLE);
            setVisibilityDel(titleEdit.getText().toString());
        }
        else {
            setBackgroundColor(Color.TRANSPARENT);
            titleEdit.setVisibility(View.GONE);
            setVisibilityDel("");
            final String string = titleEdit.getText().toString();
            if (!string.isEmpty()) {
                titleLabel.setText(string);
            }
            titleLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets both views so either state shows the name.
     */
    public void setTextTitle(final String text) {
        titleLabel.setText(text);
        titleEdit.setText(text);
    }

    /**
     * The clear button shows only while the field is visible and s is non-empty; s is the text to
     * test, not read from the field.
     */
    public void setVisibilityDel(final String s) {
        if (titleEdit.getVisibility() == View.GONE || s.isEmpty()) {
            clearButton.setVisibility(View.GONE);
        }
        else {
            clearButton.setVisibility(View.VISIBLE);
        }
    }
}
