/*
 * Serves MediaDataSource reads from a seekable stream. It tracks the stream's offset in position,
 * so a read only seeks when the requested offset differs.
 */
package app.media;

import android.media.MediaDataSource;

import java.io.IOException;

public final class ReadAtMediaDataSource extends MediaDataSource {
    public final SeekableInputStream source;
    public long position;

    public ReadAtMediaDataSource(SeekableInputStream source) {
        this.source = source;
    }

    @Override
    public void close() {
    }

    @Override
    public long getSize() {
        // Returning -1 reports the size as unknown.
        return -1;
    }

    @Override
    public int readAt(long position, byte[] buffer, int offset, int size) {
        if (size == 0) {
            return 0;
        }
        if (position < 0) {
            return -1;
        }
        try {
            if (this.position != position) {
                // A seek happens when tracking was lost (-1) or the target lies before the current
                // offset plus available(). At offset 100 with 50 available, a request for 120
                // seeks, but a request for 200 returns -1.
                if (this.position < 0 || position < this.position + source.input.available()) {
                    source.seek(position);
                    this.position = position;
                } else {
                    return -1;
                }
            }
            if (size > source.input.available()) {
                size = source.input.available();
            }
            int size2 = source.read(buffer, offset, size);
            if (size2 >= 0) {
                this.position += size2;
                return size2;
            }
        } catch (IOException ignored) {
        }
        // A failed read marks the offset as unknown, which forces the next call to seek.
        this.position = -1;
        return -1;
    }
}
