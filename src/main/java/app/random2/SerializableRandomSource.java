/*
 * Serializable RandomSource that takes each full int from the shared platform Random.
 */
package app.random2;

import java.io.Serializable;

public final class SerializableRandomSource extends RandomSource implements Serializable {
    @Override
    public final int nextBits() {
        return RandomSource.defaultSource.nextInt();
    }
}
