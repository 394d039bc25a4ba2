/*
 * Builds a two-button alert in code: a rounded panel with a one-line title, a message, and a row
 * holding a cancel text and an action text, all sized from the screen width. A tap on either
 * button goes through an ActionDialogClickForwarder into onClick, which closes the dialog. The
 * button with id 123 first calls the listener's onCancel. The views exist only after onCreate
 * runs, which happens when the dialog is first shown.
 */
package app.dialog;

import android.annotation.SuppressLint;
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

import com.google.android.gms.internal.ads.L0_2;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

public final class ActionDialog extends BaseDialog {
    /**
     * Called only from onClick; the constructor stores its L0_2 argument here, so that type must
     * be a DialogCallback.
     */
    public final DialogCallback listener;
    public final String message;
    public final String title;
    public final String actionLabel;
    
    public ActionDialog(Context context, String title, String msg, String actionLabel, L0_2 listener) {
        super(context);
        this.listener = listener;
        this.title = title;
        this.message = msg;
        this.actionLabel = actionLabel;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Every size below is derived from this width, so the dialog keeps the same proportions on
        // any screen.
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        LinearLayout contentLayout = new LinearLayout(getContext());
        contentLayout.setGravity(Gravity.CENTER);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The inner panel is 72% of the screen width in integer math (1080 px gives 1080*72/100 =
        // 777 px), centred by the outer layout.
        contentLayout.addView(linearLayout, widthPixels * 72 / 100, -2);
        setContentView(contentLayout);
        float width = widthPixels;
        // Shared spacing unit: 1080/25 = 43 px, so the title gets 57 px above (43*4/3) and 7 px
        // below (43/6), and the message gets 57 px below.
        int margin = widthPixels / 25;
        linearLayout.setBackground(LauncherUtils.createScreenRoundedDrawable(Color.parseColor("#eaffffff"), getContext()));
        FontTextView textViewTitle = new FontTextView(getContext(), 0);
        textViewTitle.setTextColor(Color.BLACK);
        // Text size scales with width: the title is 46.44 at 1080 px and the message below is
        // 35.64.
        textViewTitle.setTextSize(0, (width * 4.3f) / 100.0f);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams2.setMargins(margin, (margin * 4) / 3, margin, margin / 6);
        linearLayout.addView(textViewTitle, layoutParams2);
        textViewTitle.setText(title);
        textViewTitle.setMaxLines(1);
        textViewTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Marquee ellipsizing only scrolls a selected view, so selecting it lets a long
        // single-line title scroll instead of being cut.
        textViewTitle.setSelected(true);
        TextView textViewMessage = new TextM(getContext());
        textViewMessage.setText(message);
        textViewMessage.setGravity(Gravity.CENTER_HORIZONTAL);
        textViewMessage.setTextColor(Color.BLACK);
        textViewMessage.setEllipsize(TextUtils.TruncateAt.END);
        textViewMessage.setTextSize(0, (width * 3.3f) / 100.0f);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams3.setMargins(margin, 0, margin, (margin * 4) / 3);
        linearLayout.addView(textViewMessage, layoutParams3);
        View divider = new View(getContext());
        divider.setBackgroundColor(Color.parseColor("#30000000"));
        // A full-width line one pixel high separates the texts from the button row.
        linearLayout.addView(divider, -1, 1);
        LinearLayout buttonsLayout = new LinearLayout(getContext());
        buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The button row is 11.5% of the width high, truncated, so 1080 px gives 124 px.
        linearLayout.addView(buttonsLayout, -1, (int) ((widthPixels * 11.5f) / 100.0f));
        TextView cancelText = new TextM(getContext());
        // onClick tells the two buttons apart by ids 124 and 123, which are set here in code.
        cancelText.setId(124);
        cancelText.setTextColor(ContextCompat.getColorStateList(getContext(), 2131099834));
        cancelText.setTextSize(0, (widthPixels * 4.3f) / 100.0f);
        cancelText.setText(2131886141);
        cancelText.setOnClickListener(new ActionDialogClickForwarder(this));
        cancelText.setGravity(Gravity.CENTER);
        // Zero width with weight 1 on both buttons splits the row evenly around the one-pixel
        // separator added next.
        buttonsLayout.addView(cancelText, new LinearLayout.LayoutParams(0, -1, 1.0f));
        View v2 = new View(getContext());
        v2.setBackgroundColor(Color.parseColor("#30000000"));
        buttonsLayout.addView(v2, 1, -1);
        FontTextView actionText = new FontTextView(getContext(), 0);
        actionText.setId(123);
        actionText.setTextColor(ContextCompat.getColorStateList(getContext(), 2131100413));
        actionText.setTextSize(0, (widthPixels * 4.3f) / 100.0f);
        actionText.setText(actionLabel);
        actionText.setOnClickListener(new ActionDialogClickForwarder(this));
        actionText.setGravity(Gravity.CENTER);
        buttonsLayout.addView(actionText, new LinearLayout.LayoutParams(0, -1, 1.0f));
    }

    /**
     * This runs for both buttons: only id 123 reaches the listener, and cancel() then closes the
     * dialog either way.
     */
    @SuppressLint("ResourceType")
    public void onClick(View view) {

        if (view.getId() == 123) {
            listener.onCancel();
        }
        cancel();
    }
}
