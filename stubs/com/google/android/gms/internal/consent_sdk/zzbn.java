// Stand-in for the UMP consent SDK's consent-form loader (zzbn): no form can be loaded, so every
// load reports a failure.
package com.google.android.gms.internal.consent_sdk;

import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class zzbn {

    public void zzb(UserMessagingPlatform.OnConsentFormLoadSuccessListener successListener,
            final UserMessagingPlatform.OnConsentFormLoadFailureListener failureListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                failureListener.onConsentFormLoadFailure(new FormError(FormError.ErrorCode.INTERNAL_ERROR, "No consent form is available."));
            }
        });
    }
}
