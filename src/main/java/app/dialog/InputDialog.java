/*
 * Shows a single-line text entry dialog built in code: a rounded panel with two text lines, a
 * pre-filled EditText, and cancel and done texts sharing one row. Each constructor picks the
 * string resources for the two text lines, where -1 means a built-in default, and stores the
 * callback. setupWindow prepares the window before any content exists. onCreate builds the views,
 * focuses the field and schedules a TaskRunnable for 200 ms later. A button tap hides the
 * keyboard, fades the layout out and then hands the dialog and the tapped view to a
 * DispatchRunnable.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.ConsentListener;
import callback.SelectionCallback;
import androidx.core.content.ContextCompat;
import app.dispatch.DispatchRunnable;
import app.dispatch.TaskRunnable;
import app.launcher.ui2.FontTextView;

import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

public final class InputDialog extends Dialog {
    /**
     * Each constructor's listener is stored here, so SelectionCallback and ConsentListener must
     * both be TextListener types.
     */
    public final TextListener callback;
    /**
     * Created in onCreate and read by onClick for the window token that the keyboard is hidden
     * from.
     */
    public EditText inputField;
    public final String initialText;
    /**
     * Resource for the second text line; -1 selects a fixed default in onCreate.
     */
    public final int titleRes;
    /**
     * Resource for the first text line; -1 likewise selects a default.
     */
    public final int messageRes;
    public LinearLayout rootLayout;

    public InputDialog(Context context, String initial, SelectionCallback cb) {
        super(context, android.R.style.Theme_Dialog);
        callback = cb;
        initialText = initial;
        titleRes = 2131886194;
        messageRes = -1;
        setupWindow();
    }

    /**
     * Every constructor calls this because window features must be requested before setContentView
     * in onCreate; the transparent background leaves only the rounded panel visible.
     */
    public final void setupWindow() {
        requestWindowFeature(1);
        getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT)
        );
        // A back press can dismiss the dialog without going through onClick.
        setCancelable(true);
    }

    public InputDialog(Context context, String initial, TextListener cb) {
        super(context, android.R.style.Theme_Dialog);
        callback = cb;
        initialText = initial;
        titleRes = 2131886188;
        messageRes = 2131886204;
        setupWindow();
    }

    public InputDialog(Context context, String initial, ConsentListener cb) {
        super(context, android.R.style.Theme_Dialog);
        callback = cb;
        initialText = initial;
        titleRes = -1;
        messageRes = -1;
        setupWindow();
    }

    /**
     * Acts only when the input service is available: it hides the keyboard for the field's window
     * and, after a 300 ms fade to transparent, runs the DispatchRunnable with this dialog and the
     * tapped view, whose id is 123 or 124. If the service is missing, the tap has no effect.
     */
    public void onClick(View view) {
        Context context = getContext();
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(inputField.getWindowToken(), 2);

            rootLayout.animate().alpha(0).setDuration(300).withEndAction(new DispatchRunnable(7, this, view)).start();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;

        rootLayout = new LinearLayout(getContext());
        rootLayout.setGravity(Gravity.CENTER);

        LinearLayout linearlayoutMain = new LinearLayout(getContext());
        linearlayoutMain.setOrientation(LinearLayout.VERTICAL);
        linearlayoutMain.setGravity(Gravity.CENTER_HORIZONTAL);
        // The panel is 72% of the screen width, 777 px at 1080 px.
        rootLayout.addView(linearlayoutMain, widthPixels * 72 / 100, -2);

        setContentView(rootLayout);

        float width = widthPixels;
        // Base spacing, 43 px at 1080 px wide; the field uses half of it, 21 px, for its padding
        // and side margins.
        int pad = widthPixels / 25;
        linearlayoutMain.setBackground(
                LauncherUtils.createScreenRoundedDrawable(Color.parseColor("#eaffffff"), getContext())
        );

        FontTextView titleTxt = new FontTextView(getContext(), 0);
        titleTxt.setTextColor(Color.BLACK);
        titleTxt.setTextSize(0, (width * 4.3f) / 100.0f);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
        lp.setMargins(pad, (pad * 4) / 3, pad, pad / 6);
        linearlayoutMain.addView(titleTxt, lp);

        // The title-style line shows messageRes, and the titleRes text goes into the message line
        // below.
        if (messageRes != -1) {
            titleTxt.setText(messageRes);
        } else {
            titleTxt.setText(2131886485);
        }

        titleTxt.setMaxLines(1);
        titleTxt.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleTxt.setSelected(true);

        TextView textdialog = new TextM(getContext());
        if (titleRes != -1) {
            textdialog.setText(titleRes);
        } else {
            textdialog.setText(2131886195);
        }

        textdialog.setGravity(Gravity.CENTER_HORIZONTAL);
        textdialog.setTextColor(Color.BLACK);
        textdialog.setEllipsize(TextUtils.TruncateAt.END);
        textdialog.setTextSize(0, (width * 3.3f) / 100.0f);

        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(-2, -2);
        lp2.setMargins(pad, 0, pad, (pad * 4) / 3);
        linearlayoutMain.addView(textdialog, lp2);

        inputField = new EditText(getContext());
        // A null initial value leaves the field empty, so only the hint shows.
        if (initialText != null) {
            inputField.setText(initialText);
        }

        inputField.setMaxLines(1);
        inputField.setTextColor(Color.BLACK);
        inputField.setHintTextColor(Color.parseColor("#afafaf"));
        inputField.setTextSize(0, (width * 3.3f) / 100.0f);
        inputField.setHint(2131886314);

        int inputPad = pad / 2;
        inputField.setPadding(inputPad, inputPad, inputPad, inputPad);
        inputField.setBackgroundResource(2131230875);

        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(-1, -2);
        lp3.setMargins(inputPad, 0, inputPad, inputPad);
        linearlayoutMain.addView(inputField, lp3);

        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#30000000"));
        linearlayoutMain.addView(divider, -1, 1);

        LinearLayout buttons = new LinearLayout(getContext());
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // The button row is 11.5% of the width high, 124 px at 1080 px, and the two texts split it
        // by equal weight.
        linearlayoutMain.addView(buttons, -1, (int) ((widthPixels * 11.5f) / 100.0f));

        TextView cancelText = new TextM(getContext());
        // onClick does not branch on these ids; it passes the whole view on, so 124 and 123
        // identify the buttons further along.
        cancelText.setId(124);
        cancelText.setTextColor(ContextCompat.getColorStateList(getContext(), 2131099834));
        cancelText.setTextSize(0, (widthPixels * 4.3f) / 100.0f);
        cancelText.setText(2131886141);
        cancelText.setOnClickListener(new InputDialogClickForwarder(this));
        cancelText.setGravity(Gravity.CENTER);
        buttons.addView(
                cancelText,
                new LinearLayout.LayoutParams(0, -1, 1.0f)
        );

        View divider2 = new View(getContext());
        divider2.setBackgroundColor(Color.parseColor("#30000000"));
        buttons.addView(divider2, 1, -1);

        FontTextView doneText = new FontTextView(getContext(), 0);
        doneText.setId(123);
        doneText.setTextColor(ContextCompat.getColorStateList(getContext(), 2131099834));
        doneText.setTextSize(0, (widthPixels * 4.3f) / 100.0f);
        doneText.setText(2131886497);
        doneText.setOnClickListener(new InputDialogClickForwarder(this));
        doneText.setGravity(Gravity.CENTER);
        buttons.addView(
                doneText,
                new LinearLayout.LayoutParams(0, -1, 1.0f)
        );

        // Because the field selects all on focus, requesting focus highlights the initial text so
        // that typing replaces it.
        inputField.setSelectAllOnFocus(true);
        inputField.requestFocus();
        inputField.setSelected(true);
        // A Handler on the calling thread's looper runs the TaskRunnable 200 ms after the layout
        // is built.
        new Handler().postDelayed(new TaskRunnable(this, 1), 200L);
    }
}
