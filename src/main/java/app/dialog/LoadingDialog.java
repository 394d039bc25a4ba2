/*
 * Shows a rounded loading panel from a layout resource, with a spinning image and a text line.
 * showMessage may be called before or after the views exist. Before onCreate, the text is kept in
 * pendingMessage and applied there. After it, the text is set directly and the spinner restarted.
 * It also shows the dialog if it is hidden.
 */
package app.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dortanix.iphonelauncher.utils.LauncherUtils;

public final class LoadingDialog extends BaseDialog {
    public TextView messageView;
    public String pendingMessage;
    public ImageView spinner;

    public LoadingDialog(Context context) {
        super(context);
    }

    /**
     * One full turn every 2000 ms, with linear interpolation so the speed stays even.
     */
    public static void startSpinner(ImageView imageView) {
        Animation rotateAnimation = new RotateAnimation(0, 360, 1, 0.5f, 1, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(2000);
        rotateAnimation.setRepeatCount(-1);
        imageView.startAnimation(rotateAnimation);
    }

    public final void showMessage(int i) {
        if (spinner != null) {
            startSpinner(spinner);
        }

        if (messageView != null) {
            messageView.setText(i);
        } else {
            // Views are created only in onCreate, so a first call made before show() lands here.
            pendingMessage = getContext().getString(i);
        }

        if (!isShowing()) {
            show();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131558475);
        LinearLayout roundedRect = findViewById(2131362200);
        roundedRect.setBackground(LauncherUtils.createScreenRoundedDrawable(Color.parseColor("#eaffffff"), this.getContext()));
        messageView = findViewById(2131362506);
        spinner = findViewById(2131362149);
        startSpinner(spinner);
        // Applies text from a showMessage call made before the views existed.
        if (pendingMessage != null) {
            messageView.setText(pendingMessage);
        }
    }
}
