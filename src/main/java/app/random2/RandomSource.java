/*
 * Abstract source of random int values, with a shared serializable instance and the Kotlin
 * platform default Random behind it.
 */
package app.random2;

import kotlin.internal.PlatformImplementationsKt;
import kotlin.random.Random;

public abstract class RandomSource {
    public static final SerializableRandomSource serializableSource = new SerializableRandomSource();
    public static final Random defaultSource = PlatformImplementationsKt.IMPLEMENTATIONS.defaultPlatformRandom();

    public abstract int nextBits();
}
