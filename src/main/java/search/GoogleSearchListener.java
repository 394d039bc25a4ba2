/*
 * Opens a web search for the web section's current query in whatever app handles the view intent.
 */
package search;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dortanix.iphonelauncher.R;

import java.net.URLEncoder;

public final class GoogleSearchListener implements View.OnClickListener {
    public final WebSearchLayout owner;

    public GoogleSearchListener(WebSearchLayout webSearchLayout) {
        this.owner = webSearchLayout;
    }

    @Override
    public final void onClick(View view) {
        WebSearchLayout webSearchLayout = this.owner;
        Context context = webSearchLayout.getContext();
        String str = webSearchLayout.query;
        try {
            // URLEncoder turns spaces into + and escapes reserved characters, so "a b&c" becomes
            // a+b%26c and cannot break the query parameter.
            context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://www.google.com/search?q=" + URLEncoder.encode(str, "UTF-8"))));
        } catch (Exception e) {
            // Any failure, such as no app able to handle the intent or a null query, shows a short
            // not-found toast instead.
            Toast.makeText(context, R.string.lb_application_nofound, 0).show();
        }
    }
}
