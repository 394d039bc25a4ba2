/*
 * Builds a stacked confirmation alert in code: a rounded panel, a one-line title, a message, then
 * full-width texts separated by one-pixel lines. The first constructor adds an extra labelled text
 * (id 123) above the fixed-label one (id 124). The second constructor, which takes a
 * LocationPermissionCallback, leaves that extra text out. Both texts send taps through
 * ConfirmDialogClickForwarder to onClick, which calls the listener's onCancel for id 123 and
 * onConfirm for any other id, then cancels the dialog.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import app.launcher.ui2.FontTextView;

import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.utils.LauncherUtils;
import com.dortanix.iphonelauncher.widget.W_weather.utils.LocationPermissionCallback;

public final class ConfirmDialog extends BaseDialog {
    public final DialogCallback listener;
    /**
     * Read only when showRetry is true; the second constructor never sets it, so it stays null
     * there.
     */
    public String retryLabel;
    /**
     * Fixed by the constructor: true from the one that takes a label and false from the
     * LocationPermissionCallback one; onCreate uses it to decide whether the extra row is built.
     */
    public final boolean showRetry;
    public final String title;
    public final String message;
    public ConfirmDialog(Context context, String title, String msg, String retryLabel, DialogCallback listener) {
        super(context);
        this.showRetry = true;
        this.listener = listener;
        this.title = title;
        this.message = msg;
        this.retryLabel = retryLabel;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        LinearLayout contentLayout = new LinearLayout(getContext());
        contentLayout.setGravity(Gravity.CENTER);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLayout.addView(linearLayout, widthPixels * 72 / 100, -2);
        setContentView(contentLayout);
        // Spacing unit of 1/25 of the width: 1080 px gives 43 px, so the title sits 57 px (43*4/3)
        // below the panel's top.
        int margin = widthPixels / 25;
        linearLayout.setBackground(LauncherUtils.createScreenRoundedDrawable(Color.parseColor("#eaffffff"), getContext()));
        FontTextView textViewTitle = new FontTextView(getContext(), 0);
        textViewTitle.setTextColor(Color.BLACK);
        textViewTitle.setTextSize(0, (widthPixels * 4.3f) / 100.0f);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams2.setMargins(margin, (margin * 4) / 3, margin, margin / 6);
        linearLayout.addView(textViewTitle, layoutParams2);
        textViewTitle.setText(title);
        textViewTitle.setMaxLines(1);
        // The title is cut with a trailing ellipsis after one line, so the selection on the next
        // line does not make it scroll.
        textViewTitle.setEllipsize(TextUtils.TruncateAt.END);
        textViewTitle.setSelected(true);
        TextView textViewMessage = new TextM(getContext());
        textViewMessage.setText(message);
        textViewMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        textViewMessage.setTextColor(Color.BLACK);
        textViewMessage.setEllipsize(TextUtils.TruncateAt.END);
        textViewMessage.setTextSize(0, (widthPixels * 3.3f) / 100.0f);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams3.setMargins(margin, 0, margin, (margin * 4) / 3);
        linearLayout.addView(textViewMessage, layoutParams3);
        View viewDivider = new View(getContext());
        viewDivider.setBackgroundColor(Color.parseColor("#30000000"));
        linearLayout.addView(viewDivider, -1, 1);
        // The extra row and its own divider appear only for the first constructor; without them,
        // the id-124 text follows the message divider directly.
        if (showRetry) {
            FontTextView textViewRetry = new FontTextView(getContext(), 0);
            textViewRetry.setId(123);
            textViewRetry.setTextColor(ContextCompat.getColorStateList(getContext(), 2131099834));
            textViewRetry.setTextSize(0, (widthPixels * 4.3f) / 100.0f);
            textViewRetry.setText(retryLabel);
            textViewRetry.setOnClickListener(new ConfirmDialogClickForwarder(this));
            textViewRetry.setGravity(Gravity.CENTER);
            // Each row is full width and 11.5% of the screen width high, which is 124 px on a 1080
            // px screen.
            linearLayout.addView(textViewRetry, -1, (int) ((widthPixels * 11.5f) / 100.0f));
            View view2 = new View(getContext());
            view2.setBackgroundColor(Color.parseColor("#30000000"));
            linearLayout.addView(view2, -1, 1);
        }
        TextView textViewOk = new TextM(getContext());
        // Id 124 falls to the else branch in onClick and so reports onConfirm.
        textViewOk.setId(124);
        textViewOk.setTextColor(ContextCompat.getColorStateList(getContext(), 2131099834));
        textViewOk.setTextSize(0, (widthPixels * 4.3f) / 100.0f);
        textViewOk.setText(2131886141);
        textViewOk.setOnClickListener(new ConfirmDialogClickForwarder(this));
        textViewOk.setGravity(Gravity.CENTER);
        linearLayout.addView(textViewOk, -1, (int) ((widthPixels * 11.5f) / 100.0f));
    }

    /**
     * A null listener is allowed: the dialog still closes but no callback runs. Otherwise id 123
     * maps to onCancel and every other id to onConfirm.
     */
    @SuppressLint("ResourceType")
    public void onClick(View view) {
        if (listener != null) {
            if (view.getId() == 123) {
                listener.onCancel();
            } else {
                listener.onConfirm();
            }
        }
        cancel();
    }

    /**
     * The callback is stored where a DialogCallback is expected, so LocationPermissionCallback
     * must be one; with showRetry false only the id-124 text is shown.
     */
    public ConfirmDialog(Activity context, String title, String msg, LocationPermissionCallback listener) {
        super(context);
        this.showRetry = false;
        this.listener = listener;
        this.title = title;
        this.message = msg;
    }
}
