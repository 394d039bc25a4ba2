/*
 * Builds a two-button confirmation dialog in code, sizing every margin, font and button height as
 * a fraction of the screen width. onCreate stacks a title, a message, a divider, a button with id
 * 123, a second divider and a button with id 124 inside a centered rounded panel. Both buttons get
 * a click forwarder built around this dialog. onClick closes the dialog for any view, and only for
 * id 123 does it first touch the host's listener.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.dragdrop.PageController2;
import app.launcher.ui2.FontTextView;
import androidx.core.content.ContextCompat;
import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.utils.LauncherUtils;

public final class ConfirmDialog2 extends BaseDialog {
    /**
     * Page controller read by onClick; when it is null, a click only cancels the dialog.
     */
    public final PageController2 host;
    public final int style;

    public ConfirmDialog2(Context context, PageController2 host) {
        super(context);
        this.host = host;
        // Chooses which message resource onCreate shows; this constructor fixes it at 2.
        this.style = 2;
    }

    /**
     * Plain view filled with translucent black; onCreate adds each one at full width and 1 px high
     * to separate the rows.
     */
    public final View createDivider() {
        View view = new View(getContext());
        view.setBackgroundColor(Color.parseColor("#30000000"));
        return view;
    }

    /**
     * Any click cancels the dialog. For id 123 with a non-null host it first reads
     * host.homeLayout.orgListener, which throws if homeLayout or orgListener is null.
     */
    public void onClick(View view) {
        PageController2 pageController2 = this.host;
        if (pageController2 != null && view.getId() == 123) {
            pageController2.homeLayout.orgListener.getClass();
        }
        cancel();
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle bundle) {
        int largeMargin;
        super.onCreate(bundle);
        // Every size below scales with this width. For 1080 px the panel is 777 px wide, the
        // margin is 43 px, the title text is 46.44 px, the message text is 35.64 px and each
        // button is 124 px tall.
        int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setGravity(17);
        LinearLayout linearLayout2 = new LinearLayout(getContext());
        linearLayout2.setOrientation(1);
        linearLayout2.setGravity(1);
        int childAtCurrentIndex = screenWidth * 72 / 100;
        // The outer layout centers the panel (gravity 17); the panel takes 72% of the width and
        // wraps its height.
        linearLayout.addView(linearLayout2, childAtCurrentIndex, -2);
        setContentView(linearLayout);
        int margin = screenWidth / 25;
        linearLayout2.setBackground(LauncherUtils.createScreenRoundedDrawable(Color.parseColor("#eaffffff"), getContext()));
        FontTextView fontTextView = new FontTextView(getContext(), 0);
        fontTextView.setTextColor(-16777216);
        float titleSizeBase = 4.3f * screenWidth;
        float titleTextSize = titleSizeBase / 100.0f;
        fontTextView.setTextSize(0, titleTextSize);
        ViewGroup.MarginLayoutParams marginLayoutParams = new LinearLayout.LayoutParams(-2, -2);
        int quadMargin = margin * 4;
        // Title margins: a margin of 43 gives 57 px on top and 7 px below.
        marginLayoutParams.setMargins(margin, quadMargin / 3, margin, margin / 6);
        linearLayout2.addView(fontTextView, marginLayoutParams);
        fontTextView.setText(2131886566);
        fontTextView.setMaxLines(1);
        fontTextView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // Selection is what starts the marquee scrolling on this single-line title.
        fontTextView.setSelected(true);
        TextM textM = new TextM(getContext());
        // Both branches give the message a bottom margin of four thirds of margin; only the text
        // resource differs.
        if (this.style == 1) {
            textM.setText(2131886186);
            largeMargin = quadMargin / 3;
        } else {
            largeMargin = quadMargin / 3;
            textM.setText(2131886187);
        }
        textM.setGravity(1);
        textM.setTextColor(-16777216);
        textM.setEllipsize(TextUtils.TruncateAt.END);
        textM.setTextSize(0, (screenWidth * 3.3f) / 100.0f);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, -2);
        int messageBottomMargin = largeMargin;
        layoutParams2.setMargins(margin, 0, margin, messageBottomMargin);
        linearLayout2.addView(textM, layoutParams2);
        linearLayout2.addView(createDivider(), -1, 1);
        FontTextView fontTextView2 = new FontTextView(getContext(), 0);
        // This id is how onClick tells this button from the one with id 124.
        fontTextView2.setId(123);
        Context context = getContext();
        fontTextView2.setTextColor(ContextCompat.getColorStateList(context, 2131099834));
        fontTextView2.setTextSize(0, titleTextSize);
        fontTextView2.setText(2131886307);
        fontTextView2.setOnClickListener(new DialogButtonClickForwarder(this));
        fontTextView2.setGravity(17);
        linearLayout2.addView(fontTextView2, -1, (int) (screenWidth * 11.5f / 100.0f));
        linearLayout2.addView(createDivider(), -1, 1);
        TextM textM2 = new TextM(getContext());
        textM2.setId(124);
        Context context2 = getContext();
        textM2.setTextColor(ContextCompat.getColorStateList(context2, 2131099834));
        textM2.setTextSize(0, titleTextSize);
        textM2.setText(2131886141);
        textM2.setOnClickListener(new DialogButtonClickForwarder(this));
        textM2.setGravity(17);
        linearLayout2.addView(textM2, -1, (int) (screenWidth * 11.5f / 100.0f));
    }
}
