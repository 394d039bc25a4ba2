// Stand-in for the UMP consent SDK's ConsentDebugSettings (test settings of a consent request).
package com.google.android.ump;

import android.content.Context;

public final class ConsentDebugSettings {

    private ConsentDebugSettings(Builder builder) {
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings(this);
        }
    }
}
