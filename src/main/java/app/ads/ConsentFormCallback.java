/*
 * Sends every consent form dismissal on to CallbackAdapter.proceedToMain, whether or not a
 * FormError came with it.
 */
package app.ads;

import app.receiver.CallbackAdapter;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentFormCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final CallbackAdapter form;

    public ConsentFormCallback(CallbackAdapter callbackAdapter) {
        this.form = callbackAdapter;
    }

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        this.form.proceedToMain();
    }
}
