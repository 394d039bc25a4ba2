package app.random2;

import app.platform.Platform;

public abstract class RandomSource {
    /**
     * This is set before defaultSource, so a nextBits call during class setup would find
     * defaultSource still null.
     */
    public static final SerializableRandomSource serializableSource = new SerializableRandomSource();
    public static final RandomSource defaultSource = Platform.current.createDefaultRandom();

    public abstract int nextBits();
}
