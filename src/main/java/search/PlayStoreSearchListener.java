/*
 * Opens an app store search for the web section's current query through the market scheme, limited
 * to apps by the c parameter.
 */
package search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dortanix.iphonelauncher.R;

import java.net.URLEncoder;

public final class PlayStoreSearchListener implements View.OnClickListener {
    public final WebSearchLayout owner;

    public PlayStoreSearchListener(WebSearchLayout webSearchLayout) {
        this.owner = webSearchLayout;
    }

    @Override
    public final void onClick(View view) {
        WebSearchLayout webSearchLayout = this.owner;
        Context context = webSearchLayout.getContext();
        String str = webSearchLayout.query;
        try {
            // The query is URL-encoded as UTF-8, so spaces become + and characters such as & are
            // escaped and cannot split the parameter list.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://search?q=" + URLEncoder.encode(str, "UTF-8") + "&c=apps")));
        } catch (Exception e) {
            // Any failure, such as no app handling market links or a null query, shows a short
            // not-found toast instead.
            Toast.makeText(context, R.string.lb_application_nofound, 0).show();
        }
    }
}
