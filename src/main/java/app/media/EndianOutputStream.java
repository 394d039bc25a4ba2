/*
 * Writes bytes, shorts and ints to a wrapped stream in a byte order that can be changed between
 * writes through the public order field.
 */
package app.media;

import androidx.annotation.NonNull;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteOrder;

public final class EndianOutputStream extends FilterOutputStream {
    public final OutputStream out;
    public ByteOrder order;

    public EndianOutputStream(OutputStream out, ByteOrder order) {
        super(out);
        this.out = out;
        this.order = order;
    }

    public final void writeByte(int v) throws IOException {
        out.write(v);
    }

    public final void writeInt(int v) throws IOException {
        // 0x12345678 goes out as 78 56 34 12 little-endian and 12 34 56 78 big-endian; if order is
        // neither, nothing is written.
        if (order == ByteOrder.LITTLE_ENDIAN) {
            out.write(v & 0xFF);
            out.write((v >>> 8) & 0xFF);
            out.write((v >>> 16) & 0xFF);
            out.write((v >>> 24) & 0xFF);
        } else if (order == ByteOrder.BIG_ENDIAN) {
            out.write((v >>> 24) & 0xFF);
            out.write((v >>> 16) & 0xFF);
            out.write((v >>> 8) & 0xFF);
            out.write(v & 0xFF);
        }
    }

    public final void writeShort(short v) throws IOException {
        if (order == ByteOrder.LITTLE_ENDIAN) {
            // The short widens with sign extension before shifting, but each byte is masked, so
            // (short)-2 still yields FE FF.
            out.write(v & 0xFF);
            out.write((v >>> 8) & 0xFF);
        } else if (order == ByteOrder.BIG_ENDIAN) {
            out.write((v >>> 8) & 0xFF);
            out.write(v & 0xFF);
        }
    }

    @Override
    public void write(@NonNull byte[] buffer) throws IOException {
        // The array goes straight to the wrapped stream rather than through FilterOutputStream's
        // byte-by-byte default.
        out.write(buffer);
    }

    @Override
    public void write(@NonNull byte[] buffer, int offset, int length) throws IOException {
        out.write(buffer, offset, length);
    }
}
