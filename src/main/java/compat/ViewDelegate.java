package compat;

import java.nio.ByteBuffer;

/**
 * A table inside a flatbuffer: the buffer, where the table starts, and where its vtable starts
 * and how long it is. Subclasses read their fields through these.
 */
public class ViewDelegate {
    public ByteBuffer buffer;
    public int position;
    public int vtableStart;
    public int vtableSize;
}
