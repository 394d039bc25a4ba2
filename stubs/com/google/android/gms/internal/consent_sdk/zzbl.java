// Stand-in for the UMP consent SDK's load-and-show step (zzbl): a loaded form is shown at once.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class zzbl implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    private final Activity activity;
    private final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbl(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm form) {
        form.show(this.activity, this.listener);
    }
}
