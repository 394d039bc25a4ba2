package app.ads;

import app.consent.ConsentError;
import app.consent.ConsentFormListener;
import app.receiver.CallbackAdapter;

public final class ConsentFormCallback implements ConsentFormListener {
    public final CallbackAdapter form;

    public ConsentFormCallback(CallbackAdapter callbackAdapter) {
        this.form = callbackAdapter;
    }

    /**
     * Every result, including a non-null error, proceeds to main.
     */
    @Override
    public final void onFormResult(ConsentError consentError) {
        this.form.proceedToMain();
    }
}
