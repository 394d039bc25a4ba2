// Stand-in for the UMP consent SDK's ConsentRequestParameters and its Builder.
package com.google.android.ump;

/**
 * Unlike the SDK, this stub takes no under-age-of-consent tag.
 */
public final class ConsentRequestParameters {
    private final ConsentDebugSettings debugSettings;

    private ConsentRequestParameters(Builder builder) {
        this.debugSettings = builder.debugSettings;
    }

    public static final class Builder {
        private ConsentDebugSettings debugSettings;

        public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
            this.debugSettings = debugSettings;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(this);
        }
    }
}
