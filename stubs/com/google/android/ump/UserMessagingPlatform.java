// Stand-in for the UMP consent SDK's UserMessagingPlatform: here only the form-load listeners.
package com.google.android.ump;

public final class UserMessagingPlatform {

    private UserMessagingPlatform() {
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError error);
    }
}
