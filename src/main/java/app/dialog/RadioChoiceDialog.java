/*
 * Lets the user pick one entry from a list of ChoiceItems with radio buttons, then confirm with a
 * text below them. selectedId starts as the id passed in, checks the matching button in onCreate,
 * and is updated by onCheckedChanged whenever another button is picked. The confirm text goes
 * through ChoiceDialogClickForwarder to onClick, which fades the layout out over 300 ms and then
 * runs a DispatchTask for this dialog. The dialog is not cancelable, so a back press does not
 * close it.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import callback.SelectionCallback;
import choice.ChoiceItem;
import androidx.core.content.ContextCompat;
import app.launcher.ui2.FontTextView;
import app.receiver.DispatchTask;

import com.dortanix.iphonelauncher.utils.LauncherUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class RadioChoiceDialog extends Dialog implements
        RadioGroup.OnCheckedChangeListener {
    public LinearLayout contentLayout;
    public final ArrayList<ChoiceItem> choices;
    /**
     * Current choice: an item id, or -1 when the picked item's id is negative.
     */
    public int selectedId;
    public final SelectionCallback selectionCallback;

    public RadioChoiceDialog(Context context, ArrayList<ChoiceItem> arrayList, int returnRequestId, SelectionCallback listener) {
        super(context);
        selectionCallback = listener;
        selectedId = returnRequestId;
        choices = arrayList;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back press and outside taps do not close the dialog; it is left through the confirm
        // text.
        setCancelable(false);
        // The listener below uses mode 1, which sets this same value again whenever the fullscreen
        // bit is cleared.
        getWindow().getDecorView().setSystemUiVisibility(1536);
        View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView, 1));
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Buttons of items with a negative id carry the view id 100
        if (checkedId == 100) {
            // For example, an item with id -3 gets view id 100 and is stored as -1, while ids such
            // as 0 or 7 pass through unchanged.
            selectedId = -1;
        } else {
            selectedId = checkedId;
        }
    }

    /**
     * Waits for a 300 ms fade to transparent before handing this dialog to DispatchTask; the
     * dialog itself is not dismissed here.
     */
    public void onClick(View view) {
        contentLayout.animate().alpha(0).setDuration(300).withEndAction(new DispatchTask(this, 5)).start();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int widthPixels = getContext().getResources().getDisplayMetrics().widthPixels;
        contentLayout = new LinearLayout(getContext());
        contentLayout.setGravity(Gravity.CENTER);
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLayout.addView(linearLayout, widthPixels * 72 / 100, -2);
        setContentView(contentLayout);
        linearLayout.setBackground(LauncherUtils.createScreenRoundedDrawable(Color.parseColor("#eaffffff"), getContext()));
        RadioGroup radioGroup = new RadioGroup(getContext());
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup.setOrientation(RadioGroup.VERTICAL);
        linearLayout.addView(radioGroup, -1, -2);
        // Each row is 12% of the screen width high, 129 px at 1080 px.
        int rowHeight = widthPixels * 12 / 100;

        Iterator<ChoiceItem> it = choices.iterator();
        while (it.hasNext()) {
            ChoiceItem choice = it.next();
            RadioButton radioButton = new RadioButton(getContext());
            radioButton.setGravity(16);
            radioButton.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SFProTextMedium.otf"));
            // Side padding and margin are 1/50 of the width, 21 px at 1080 px.
            int padding = widthPixels / 50;
            radioButton.setPadding(padding, 0, padding, 0);
            radioButton.setText(choice.getLabel());
            radioButton.setTextSize(0, (widthPixels * 3.6f) / 100.0f);
            radioButton.setTextColor(Color.BLACK);
            // Non-negative ids become the view id directly, and every negative id shares view id
            // 100, which onCheckedChanged maps back to -1.
            if (choice.getId() >= 0) {
                radioButton.setId(choice.getId());
            } else {
                radioButton.setId(100);
            }
            // This compares the item's own id, so with selectedId -1 an item with id -1 starts
            // checked; with no match, nothing is checked.
            if (choice.getId() == selectedId) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            RadioGroup.LayoutParams layoutParams2 = new RadioGroup.LayoutParams(-1, rowHeight);
            layoutParams2.setMargins(padding, 0, padding, 0);
            radioGroup.addView(radioButton, layoutParams2);
        }
        FontTextView textView = new FontTextView(getContext(), 0);
        textView.setTextColor(ContextCompat.getColorStateList(getContext(), 2131099834));
        textView.setTextSize(0, (widthPixels * 4.3f) / 100.0f);
        textView.setText(2131886212);
        // This text is the dialog's confirm control, and a tap on it starts the fade in onClick.
        textView.setOnClickListener(new ChoiceDialogClickForwarder(this));
        textView.setGravity(Gravity.CENTER_HORIZONTAL);
        int buttonPadding = widthPixels / 50;
        textView.setPadding(buttonPadding, buttonPadding, buttonPadding, buttonPadding);
        linearLayout.addView(textView, -1, -2);
    }
}
