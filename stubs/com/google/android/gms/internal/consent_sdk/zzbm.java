// Stand-in for the UMP consent SDK's load-and-show failure step (zzbm): a form that could not be
// loaded ends the flow as if it had been dismissed with that error.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class zzbm implements UserMessagingPlatform.OnConsentFormLoadFailureListener {
    private final ConsentForm.OnConsentFormDismissedListener listener;

    public zzbm(ConsentForm.OnConsentFormDismissedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onConsentFormLoadFailure(FormError error) {
        this.listener.onConsentFormDismissed(error);
    }
}
