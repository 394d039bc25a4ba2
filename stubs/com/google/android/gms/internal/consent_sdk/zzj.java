// Stand-in for the UMP consent SDK's ConsentInformation (zzj): no consent is on record and no form
// can be shown, so ads may not be requested.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class zzj implements ConsentInformation {
    private int consentStatus = ConsentStatus.UNKNOWN;

    @Override
    public boolean canRequestAds() {
        return this.consentStatus == ConsentStatus.NOT_REQUIRED || this.consentStatus == ConsentStatus.OBTAINED;
    }

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            final OnConsentInfoUpdateSuccessListener successListener, OnConsentInfoUpdateFailureListener failureListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                consentStatus = ConsentStatus.REQUIRED;
                successListener.onConsentInfoUpdateSuccess();
            }
        });
    }
}
