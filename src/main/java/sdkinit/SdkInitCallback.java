package sdkinit;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * AppLovin's answer to its start-up. Kind 27 (the splash) waits for nothing from it: the
 * AppLovin ad is only requested later, as a fallback, so the answer is only kept.
 */
public final class SdkInitCallback implements AppLovinSdk.SdkInitializationListener {
    public final int kind;
    public AppLovinSdkConfiguration configuration;

    public SdkInitCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        this.configuration = configuration;
    }
}
