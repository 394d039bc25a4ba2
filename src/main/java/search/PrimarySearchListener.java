package search;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Toast;

import com.dortanix.iphonelauncher.R;

/**
 * First web row: looks the query up in the phone's contacts app.
 */
public final class PrimarySearchListener implements View.OnClickListener {
    public final WebSearchLayout owner;

    public PrimarySearchListener(WebSearchLayout webSearchLayout) {
        this.owner = webSearchLayout;
    }

    @Override
    public final void onClick(View view) {
        WebSearchLayout webSearchLayout = this.owner;
        Context context = webSearchLayout.getContext();
        try {
            // With no contacts app to search, a short toast is shown, as for the other rows.
            context.startActivity(new Intent(Intent.ACTION_SEARCH).setType(ContactsContract.Contacts.CONTENT_TYPE).putExtra(SearchManager.QUERY, webSearchLayout.query));
        } catch (Exception e) {
            Toast.makeText(context, R.string.lb_application_nofound, 0).show();
        }
    }
}
