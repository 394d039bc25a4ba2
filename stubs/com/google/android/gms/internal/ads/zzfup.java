// Stand-in for a Google Mobile Ads internal (zzfup): a description of an object: its class name and
// the values added (zza), as "Name{value, value}".
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

public final class zzfup {
    private final String className;
    private final List<Object> values = new ArrayList<>();

    zzfup(String className) {
        this.className = className;
    }

    public zzfup zza(Object value) {
        this.values.add(value);
        return this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(this.className).append('{');
        for (int i = 0; i < this.values.size(); i++) {
            if (i > 0) {
                builder.append(", ");
            }
            builder.append(this.values.get(i));
        }
        return builder.append('}').toString();
    }
}
