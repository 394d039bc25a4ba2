/*
 * Builds the settings panel for icon size, label size, label color, light or dark theme and the
 * notch switch, wiring each control back to this view. Seek bar moves arrive in onSeekChanged,
 * which maps progress to a size, updates the preview and stores it through saveSize. Theme taps go
 * to the two click listeners, which call sendResultAndFinish. The notchEnabled flag blocks theme
 * changes and dims both options through updateOptionAlpha, while the theme_launcher preference
 * (true meaning light) picks black or white text and the seek bar scheme.
 */
package app.settings;

import app.launcher.ui2.FontTextView;
import ui.SeekBarView;
import ui.SeekChangeListener;
import app.launcher.view.AppIconLabelView;
import app.launcher.view.CircleIndicatorView;
import app.launcher.view.SectionLayout;
import app.launcher.view.SwitchRowView;
import views.ThemeOptionView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortanix.iphonelauncher.custom.TextM;
import com.dortanix.iphonelauncher.p019ui.layout.ActivityChangeLayout;
import com.dortanix.iphonelauncher.utils.AppUtils;

public final class SettingsDialog extends SectionLayout implements SeekChangeListener {
    /**
     * Zero; read by the no-op picker callbacks.
     */
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public final AppIconLabelView iconPreview;
    public final SeekBarView iconSizeSeekBar, labelSizeSeekBar;
    public final CircleIndicatorView colorPreview;
    public final ThemeOptionView lightOption, darkOption;
    public float iconSize, labelSize;
    /**
     * Must hold an ActivityChangeLayout before sendResultAndFinish runs, since that method casts
     * it.
     */
    public SettingsHost activity;
    /**
     * True when the view_notch preference is on; while it is, theme option taps do nothing.
     */
    public boolean notchEnabled;

    public SettingsDialog(Context context) {
        super(context);

        // Defaults to true, meaning light, when unset; false later turns the labels white and the
        // seek bars to scheme 2.
        final boolean themeLauncher = context.getSharedPreferences
                ("sharedpreferences", Context.MODE_PRIVATE)
                .getBoolean("theme_launcher", true);

        setTitle(2131886332);

        LinearLayout icon = this.createSection(4);
        icon.setGravity(Gravity.CENTER_HORIZONTAL);

        // All sizes scale with screen width in pixels; at 1080 wide, padding is 21, margin 43, lh
        // 13, and each seek bar is 154 tall.
        final int screen = getResources().getDisplayMetrics().widthPixels;
        final int padding = screen / 50;
        final int margin = screen / 25;
        final int lh = screen / 80;
        final int spinnerMargin = screen / 7;
        final float screenF = (float) screen;

        this.addSectionTitle(icon, 2131886317, themeLauncher);

        this.iconPreview = new AppIconLabelView(context);
        // The preview box is 23% by 24.4% of screen width, 248 by 263 pixels at 1080.
        LinearLayout.LayoutParams l = new LinearLayout.LayoutParams((int) (screenF * 23 / 100)
                , (int) (screenF * 24.4F / 100));
        l.setMargins(0, (int) (screen / 40), 0, padding);
        icon.addView(this.iconPreview, l);

        TextView tw = new TextM(context);
        tw.setText(2131886317);
        tw.setTextColor(Color.BLACK);
        tw.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenF * 3 / 100);
        tw.setPadding(margin, lh, margin, 0);
        icon.addView(tw, -1, -2);

        // The slider covers icon sizes 13 to 17: a stored size of 15 gives offset 2, which is
        // progress 200 of 400, and onSeekChanged adds 13 back.
        iconSize = AppUtils.getIconSize(context) - 13;
        this.iconSizeSeekBar = new SeekBarView(context);
        // onSeekChanged tests for id 123 to tell this bar from the label bar, so the two ids must
        // stay different.
        this.iconSizeSeekBar.setId(123);
        this.iconSizeSeekBar.setMax(400L);
        this.iconSizeSeekBar.setProgress((long) (iconSize * 100.0F));
        // 1 selects the light look; the dark theme switches it to 2 below
        this.iconSizeSeekBar.scheme = 1;
        this.iconSizeSeekBar.invalidate();
        this.iconSizeSeekBar.setOnSeekBarChange(this);
        icon.addView(this.iconSizeSeekBar, -1, spinnerMargin);

        TextView titleLabelText = new TextM(context);
        titleLabelText.setText(2131886327);
        titleLabelText.setTextColor(Color.BLACK);
        titleLabelText.setTextSize(TypedValue.COMPLEX_UNIT_PX, screenF * 3 / 100);
        titleLabelText.setPadding(margin, lh, margin, 0);
        LinearLayout.LayoutParams labTitleS = new LinearLayout.LayoutParams(-1, -2);
        labTitleS.setMargins(0, lh, 0, 0);
        icon.addView(titleLabelText, labTitleS);

        // The slider covers label sizes 2.5 to 3.5; the default 2.75 gives offset 0.25, which is
        // progress 25 of 100.
        labelSize = AppUtils.getPreferences(context).getFloat("label_size", 2.75F) - 2.5F;
        this.labelSizeSeekBar = new SeekBarView(context);
        this.labelSizeSeekBar.setId(124);
        this.labelSizeSeekBar.setMax(100L);
        this.labelSizeSeekBar.setProgress((long) (labelSize * 100.0F));
        this.labelSizeSeekBar.scheme = 1;
        this.labelSizeSeekBar.invalidate();
        this.labelSizeSeekBar.setOnSeekBarChange(this);
        icon.addView(this.labelSizeSeekBar, -1, spinnerMargin);


        LinearLayout color = new LinearLayout(context);
        color.setOrientation(LinearLayout.HORIZONTAL);
        color.setGravity(Gravity.CENTER_VERTICAL);
        // Shared height of the color row and the notch row, 14% of width (151 pixels at 1080); the
        // color circle gets this as its width too, so it is square.
        int colorHeight = screen * 14 / 100;
        LinearLayout.LayoutParams c = new LinearLayout.LayoutParams(-1, colorHeight);
        c.setMargins(0, 0, padding, padding);
        icon.addView(color, c);

        TextM te = new TextM(context);
        te.setText(2131886159);
        te.setTextColor(Color.BLACK);
        te.setTextSize(TypedValue.COMPLEX_UNIT_PX, 3 * screenF / 100);
        te.setPadding(margin, lh, margin, 0);
        // Weight 1 lets the label take whatever row width the circle leaves.
        LinearLayout.LayoutParams te1 = new LinearLayout.LayoutParams(-1, -2, 1);
        color.addView(te, te1);

        this.colorPreview = new CircleIndicatorView(context);
        color.addView(this.colorPreview, colorHeight, -1);
        this.colorPreview.setOnClickListener(new ColorPickerClickListener(this));

        LinearLayout home = this.createSection(0);
        this.addSectionTitle(home, 2131886529
                , themeLauncher);
        LinearLayout theme = new LinearLayout(context);
        theme.setOrientation(LinearLayout.HORIZONTAL);
        home.addView(theme, -1, -2);

        // Runs only after all three labels and both seek bars exist, because it recolors them for
        // the dark theme.
        if (!themeLauncher) {
            tw.setTextColor(Color.WHITE);
            titleLabelText.setTextColor(Color.WHITE);
            te.setTextColor(Color.WHITE);
            this.iconSizeSeekBar.scheme = 2;
            this.iconSizeSeekBar.invalidate();
            this.labelSizeSeekBar.scheme = 2;
            this.labelSizeSeekBar.invalidate();
            this.iconSizeSeekBar.setColorSeekbar(Color.WHITE);
            this.labelSizeSeekBar.setColorSeekbar(Color.WHITE);
        }
        this.lightOption = new ThemeOptionView(context);
        this.lightOption.setTextAndIcon(2131886333, 2131231147);
        // Exactly one option starts chosen, matching the stored theme; zero width with weight 1 on
        // both splits the row equally.
        this.lightOption.setImChoose(themeLauncher);
        theme.addView(this.lightOption, new LinearLayout.LayoutParams(0, -2, 1));

        this.darkOption = new ThemeOptionView(context);
        this.darkOption.setTextAndIcon(2131886207, 2131231146);
        this.darkOption.setImChoose(!themeLauncher);
        theme.addView(this.darkOption, new LinearLayout.LayoutParams(0, -2, 1));

        this.lightOption.setOnClickListener(new LightThemeClickListener(this));
        this.darkOption.setOnClickListener(new DarkThemeClickListener(this));

        this.notchEnabled = context.getSharedPreferences
                ("sharedpreferences", Context.MODE_PRIVATE)
                .getBoolean("view_notch", false);


        SwitchRowView notch = new SwitchRowView(context);
        notch.label.setText(2131886134);
        notch.switchWidget.switchView.setChecked(this.notchEnabled);
        notch.setStatusResult(new NotchSwitchHandler(this));
        LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(-1, colorHeight);
        para.setMargins(0, 0, padding, padding);
        home.addView(notch, para);
        // Placed after notchEnabled is read; called any earlier, it would see the field's default
        // of false and never dim the options.
        this.updateOptionAlpha();


    }

    /**
     * Broadcasts setting change id 5, then reports result code -1 to the host and finishes it.
     */
    public final void sendResultAndFinish() {
        Intent intent = new Intent("com.dortanix.iphonelauncher.setting_change");
        intent.putExtra("data_id_notification", 5);
        this.getContext().sendBroadcast(intent);
        ActivityChangeLayout activityChangeLayout = (ActivityChangeLayout) this.activity;
        activityChangeLayout.setResult(-1);
        activityChangeLayout.finish();
    }

    /**
     * Fades both theme options over 300 ms, to half opacity while the notch is on and to full
     * otherwise; call it again whenever notchEnabled changes.
     */
    public final void updateOptionAlpha() {
        if (this.notchEnabled) {
            this.lightOption.animate().alpha(0.5f).setDuration(300).start();
        } else {
            this.lightOption.animate().alpha(1).setDuration(300).start();
        }
        this.darkOption.animate().alpha(this.notchEnabled ? 0.5f : 1).setDuration(300).start();
    }


    /**
     * Adds a heading to the given section; theme true means light, so the text is black, otherwise
     * white. Its size is 4.4% of screen width, about 47.5 pixels at 1080.
     */
    public final void addSectionTitle(LinearLayout layout, int s, boolean theme) {
        final int screen = getResources().getDisplayMetrics().widthPixels;
        final int padding = screen / 50;
        final int margin = screen / 25;
        final int lh = screen / 80;

        FontTextView tw = new FontTextView(this.getContext(), 0);
        tw.setText(s);
        if (theme) {
            tw.setTextColor(Color.BLACK);
        } else {
            tw.setTextColor(Color.WHITE);
        }
        tw.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) screen * 4.4f / 100.0f);
        tw.setPadding(margin, lh, margin, 0);
        LinearLayout.LayoutParams q = new LinearLayout.LayoutParams(-1, -2);
        q.setMargins(0, padding, 0, padding);
        layout.addView(tw, q);
    }

    @Override
    public final void onSeekChanged(View view, long value) {


        //  Map the progress back to the icon size or the label size
        if (view.getId() == 123) {
            // Inverse of the constructor's mapping: progress 200 gives 15.
            float a = 13 + ((float) value / 100);
            this.iconPreview.setIconSize(a);
            iconSize = a;
            // Each call stores and broadcasts right away; nothing here waits for the drag to end.
            saveSize("icon_size", a);
        } else {
            // Progress 25 gives 2.75.
            float b = 2.5f + ((float) value / 100);
            this.iconPreview.setTextSize(b);
            labelSize = b;
            saveSize("label_size", b);

        }


    }

    /**
     * Stores a size and tells the home screen (setting change id 4), which applies it to its icons:
     * values below 10 are label sizes, larger ones icon sizes.
     */
    public final void saveSize(String key, float size) {
        // apply() queues the write; the broadcast also carries the size itself in data_show_app.
        AppUtils.getPreferences(this.getContext()).edit().putFloat(key, size).apply();
        Intent intent = new Intent("com.dortanix.iphonelauncher.setting_change");
        intent.putExtra("data_id_notification", 4);
        intent.putExtra("data_show_app", size);
        this.getContext().sendBroadcast(intent);
    }
}
