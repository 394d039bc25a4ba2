package com.dortanix.iphonelauncher.p019ui.splash;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.action.ActionListener;
import app.home.ui.CheckChangeListener;

import com.dortanix.iphonelauncher.R;

/**
 * The accept panel of ActivityPolicy: a box to tick and an accept text below it. The text turns
 * blue once the box is ticked, and only then does a tap on it hand over to the result listener.
 * The panel starts hidden; ActivityPolicy.onClick fades it in.
 */
public class ViewPolicy extends LinearLayout implements View.OnClickListener {
    public final CheckBox checkBox;
    public final TextView labelView;
    public ActionListener policyResult;

    public ViewPolicy(Context context) {
        this(context, null);
    }

    public ViewPolicy(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = getResources().getDisplayMetrics().widthPixels / 20;
        setPadding(padding, padding, padding, padding);

        this.checkBox = new CheckBox(context);
        this.checkBox.setText(R.string.policy_agree);
        this.checkBox.setTextColor(Color.parseColor("#555555"));
        addView(this.checkBox, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        this.labelView = new TextView(context);
        this.labelView.setText(R.string.policy_accept);
        this.labelView.setTextSize(18.0f);
        this.labelView.setGravity(Gravity.CENTER);
        this.labelView.setPadding(padding, padding / 2, padding, padding / 2);
        this.labelView.setTextColor(Color.parseColor("#60555555"));
        this.labelView.setOnClickListener(this);
        addView(this.labelView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        this.checkBox.setOnCheckedChangeListener(new CheckChangeListener(this, 2));
        setVisibility(View.GONE);
    }

    public final void setPolicyResult(ActionListener policyResult) {
        this.policyResult = policyResult;
    }

    @Override
    public final void onClick(View view) {
        if (this.checkBox.isChecked() && this.policyResult != null) {
            this.policyResult.onClick(view);
        }
    }
}
