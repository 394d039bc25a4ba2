// The helper class `a` that the app's build put in Google Mobile Ads' package: steps the shrinker
// moved out of the app's code.
package com.google.android.gms.ads.identifier;

import java.util.List;

public final class a {

    private a() {
    }

    /** The n-th item from the end: f(1, list) is the last one. */
    public static Object f(int n, List list) {
        return list.get(list.size() - n);
    }

    public static String j(StringBuilder builder, int value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    public static String k(StringBuilder builder, String middle, String suffix) {
        builder.append(middle);
        builder.append(suffix);
        return builder.toString();
    }

    public static StringBuilder m(String prefix, String middle, long value) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(middle);
        return builder;
    }

    /** Takes the value the lost code worked on; each caller throws right after, where that code stood. */
    public static void s(Object value) {
    }
}
