/*
 * Kotlin platform Random that takes its java.util.Random from a ThreadLocalStorage field on every
 * call.
 */
package app.random2;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import app.util.ThreadLocalStorage;

public final class ThreadLocalRandomSource extends kotlin.random.AbstractPlatformRandom {
    public final ThreadLocalStorage implStorage;

    @Override
    public final Random getImpl() {
        Object value = this.implStorage.get();
        // A null value fails here with a clear message, and the cast below requires the stored
        // object to be a java.util.Random.
        Intrinsics.checkNotNullExpressionValue(value, "implStorage.get()");
        return (Random)value;
    }

    public ThreadLocalRandomSource() {
        this.implStorage = new ThreadLocalStorage(12);
    }
}
