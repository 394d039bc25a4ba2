/*
 * Asks for the read-contacts permission through Dexter when the contact section's settings button
 * is tapped, and passes the result to a PermissionResponseListener tied to that section.
 */
package search;

import android.view.View;

import com.karumi.dexter.Dexter;
import app.launcher.misc.PermissionResponseListener;

public final class ContactPermissionListener implements View.OnClickListener {
    public final ContactSearchLayout owner;

    public ContactPermissionListener(ContactSearchLayout contactSearchLayout) {
        this.owner = contactSearchLayout;
    }

    @Override
    public final void onClick(View view) {
        Dexter.withContext(this.owner.getContext()).withPermission("android.permission.READ_CONTACTS").withListener(new PermissionResponseListener(this.owner, 3)).check();
    }
}
