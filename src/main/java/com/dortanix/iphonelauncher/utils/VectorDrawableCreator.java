/*
 * Builds a vector drawable at run time by writing an Android binary XML document into a
 * little-endian buffer and handing the bytes to the hidden XmlBlock class through reflection to
 * get a parser. The document holds a string pool, a resource map, one vector element and one path
 * element per PathIconData. createFromList and createFromVector only gather PathIconData into a
 * list before calling buildDrawable. The chunk writers refer to strings and attributes by index,
 * so the order of the static tables matters.
 */
package com.dortanix.iphonelauncher.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Xml;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;

public abstract class VectorDrawableCreator {
    /**
     * String-pool entries in index order: 0–5 are attribute names, 6 is "path", 7 is "vector" and
     * 8 is the android namespace URI. buildDrawable appends each path's bytes after these, so path
     * j lands at index j + 9.
     */
    public static final byte[][] attrNameBytes;
    /**
     * Resource IDs that buildDrawable writes, in this order, into the resource map chunk, where
     * entry i pairs with string-pool index i.
     */
    public static final int[] vectorAttrs;

    static {
        vectorAttrs = new int[]{
                android.R.attr.height,
                android.R.attr.width,
                android.R.attr.viewportWidth,
                android.R.attr.viewportHeight,
                android.R.attr.fillColor,
                android.R.attr.pathData
        };

        attrNameBytes = new byte[][]{
                "width".getBytes(),
                "height".getBytes(),
                "viewportWidth".getBytes(),
                "viewportHeight".getBytes(),
                "fillColor".getBytes(),
                "pathData".getBytes(), "path".getBytes(),
                "vector".getBytes(),
                "http://schemas.android.com/apk/res/android".getBytes()
        };
    }

    /**
     * Casts each element of the raw list into a typed list; an element that is not a PathIconData
     * throws ClassCastException before any bytes are written.
     */
    public static Drawable createFromList(final Context context, final ArrayList icons) {
        final ArrayList<PathIconData> list = new ArrayList<>();
        final Iterator iterator = icons.iterator();
        while (iterator.hasNext()) {
            list.add((PathIconData) iterator.next());
        }
        return buildDrawable(context, list);
    }

    /**
     * Single-path drawable whose PathIconData is built from the color alone.
     */
    public static Drawable createFromVector(int color, Context context) {
        final ArrayList<PathIconData> vector = new ArrayList<PathIconData>();

        vector.add(new PathIconData(color));
        return buildDrawable(context, vector);
    }

    // Writes a compiled binary XML <vector> document into memory and inflates it through XmlBlock.
    public static Drawable buildDrawable(final Context context, final ArrayList<PathIconData> list) {
        // Pool strings are the nine fixed entries followed by one per path, so the string count
        // written below is 9 + list.size().
        ArrayList<byte[]> arrayList = new ArrayList<byte[]>(Arrays.asList(VectorDrawableCreator.attrNameBytes));
        for (PathIconData svg2DrawablePath : list) {
            arrayList.add(svg2DrawablePath.pathBytes);
        }
        // The whole document must fit in 8192 bytes. A put past the limit throws
        // BufferOverflowException, which is outside the try and reaches the caller.
        final ByteBuffer allocate = ByteBuffer.allocate(8192);
        allocate.order(ByteOrder.LITTLE_ENDIAN);
        // XML file header: type 3, header size 8, then a total-size slot saved at position and
        // filled in at the end.
        allocate.putShort((short) 3);
        allocate.putShort((short) 8);
        final int position = allocate.position();
        allocate.position(allocate.position() + 4);
        // The string pool chunk starts here with type 1 and header size 28; its size slot at
        // position3 is patched once the strings and padding are written.
        final int position2 = allocate.position();
        allocate.putShort((short) 1);
        allocate.putShort((short) 28);
        final int position3 = allocate.position();
        allocate.position(allocate.position() + 4);
        // Pool header fields: string count, style count 0, flags 256 (UTF-8 strings), a
        // strings-start slot patched through position4, and styles start 0.
        allocate.putInt(arrayList.size());
        allocate.putInt(0);
        allocate.putInt(256);
        final int position4 = allocate.position();
        allocate.position(allocate.position() + 4);
        allocate.putInt(0);
        // Each offset is where a string begins inside the string data. An entry takes two length
        // fields, the bytes and a trailing zero: len + 3 when len ≤ 127, or len + 5 with two-byte
        // lengths. For example, "width" takes 8, so "height" starts at 8.
        int n = 0;
        for (final byte[] b : arrayList) {
            allocate.putInt(n);
            n += b.length + ((b.length > 127) ? 5 : 3);
        }
        final int position5 = allocate.position();
        // Strings start right after the 28-byte header and the 4-byte offsets, measured from the
        // chunk start.
        allocate.putInt(position4, allocate.position() - position2);
        allocate.position(position5);
        for (final byte[] array : arrayList) {
            // Lengths over 127 use the two-byte form with the high bit set, so 200 becomes 0x80
            // 0xC8. The same byte count is written for both length fields, which equals the
            // character count only when every character is one byte.
            if (array.length > 127) {
                final byte b4 = (byte) ((array.length | 0x8000) >>> 8);
                final byte b5 = (byte) (array.length & 0xFF);
                allocate.put(b4);
                allocate.put(b5);
                allocate.put(b4);
                allocate.put(b5);
            } else {
                final byte b7 = (byte) array.length;
                allocate.put(b7);
                allocate.put(b7);
            }
            allocate.put(array);
            allocate.put((byte) 0);
        }
        // Pads the pool to a 4-byte boundary; the padding is counted in the pool size patched
        // next.
        if (allocate.position() % 4 != 0) {
            allocate.put(new byte[4 - allocate.position() % 4]);
        }
        final int position6 = allocate.position();
        allocate.putInt(position3, allocate.position() - position2);
        allocate.position(position6);
        // Resource map chunk: type 384, header size 8 and total size 32, which is 8 plus six
        // 4-byte IDs.
        allocate.putShort((short) 384);
        allocate.putShort((short) 8);
        final int[] vectorAttrs = VectorDrawableCreator.vectorAttrs;
        allocate.putInt(32);
        for (int i = 0; i < 6; ++i) {
            allocate.putInt(vectorAttrs[i]);
        }
        // Marks the start of the vector element chunk so its size can be patched after its
        // attributes.
        final int position7 = allocate.position();
        // Vector start tag with name index 7 and exactly the four attributes written next.
        final int startElement = writeStartElement(allocate, 7, 4);
        writeAttribute(allocate, 0, -1, (short) 1280, 25601);
        writeAttribute(allocate, 1, -1, (short) 1280, 25601);
        // The viewport is 64 by 64, stored as raw float bits.
        writeAttribute(allocate, 2, -1, (short) 1024, Float.floatToRawIntBits(64f));
        writeAttribute(allocate, 3, -1, (short) 1024, Float.floatToRawIntBits(64f));
        final int position8 = allocate.position();
        allocate.putInt(startElement, allocate.position() - position7);
        allocate.position(position8);
        // Each path gets its own element with name index 6 and two attributes. fillColor takes
        // iconSize as raw data, and pathData points at pool string j + 9 both as raw value and as
        // typed data.
        for (int j = 0; j < list.size(); ++j) {
            final int position9 = allocate.position();
            final int startElement2 = writeStartElement(allocate, 6, 2);
            writeAttribute(allocate, 4, -1, (short) 7424, list.get(j).iconSize);
            writeAttribute(allocate, 5, j + 9, (short) 768, j + 9);
            final int position10 = allocate.position();
            allocate.putInt(startElement2, allocate.position() - position9);
            allocate.position(position10);
            // The end tag follows at once, so paths sit as siblings inside the vector.
            writeEndElement(6, allocate);
        }
        writeEndElement(7, allocate);
        final int position11 = allocate.position();
        // Patches the document's total size into the file header.
        allocate.putInt(position, allocate.position());
        allocate.position(position11);
        // clear resets the position to 0 without erasing, so get copies the bytes from the start
        // up to the former position.
        final byte[] dst = new byte[allocate.position()];
        allocate.clear();
        allocate.get(dst);
        try {
            // XmlBlock is loaded by reflection, using its byte[] constructor and newParser. Any
            // failure here, such as a missing class, changed signatures or bytes the parser
            // rejects, is logged and yields null, so callers must handle null.
            final Class<?> clazz = Class.forName("android.content.res.XmlBlock");
            final Constructor<?> constructor = clazz.getConstructor(byte[].class);
            final Method declaredMethod = clazz.getDeclaredMethod("newParser");
            constructor.setAccessible(true);
            declaredMethod.setAccessible(true);
            final Object invoke = constructor.newInstance(dst);
            final Object invoke2 = declaredMethod.invoke(invoke);
            // From API 24 Drawable.createFromXml inflates the vector; older versions go through
            // VectorDrawableCompat.
            if (Build.VERSION.SDK_INT >= 24) {
                return Drawable.createFromXml(context.getResources(), (XmlPullParser) invoke2);
            }
            int type;
            // Advances to the first start tag, the vector element, where createFromXmlInner
            // expects the parser to stand.
            while ((type = ((XmlPullParser) invoke2).next()) != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
            }
            final AttributeSet set = Xml.asAttributeSet((XmlPullParser) invoke2);
            final Resources resources = context.getResources();
            androidx.vectordrawable.graphics.drawable.VectorDrawableCompat drawable = androidx.vectordrawable.graphics.drawable.VectorDrawableCompat.createFromXmlInner(resources, (XmlPullParser) invoke2, set, null);
            return drawable;
        } catch (Exception ex) {
            Log.e("VectorDrawableCreator", "Vector creation failed", ex);
            return null;
        }
    }

    /**
     * Writes a 20-byte attribute record: namespace index 8, name index n, raw string index n2 (-1
     * for none), then a Res_value of size 8. In little-endian order, n3's low byte is the reserved
     * byte and its high byte the data type, followed by the data n4.
     */
    public static void writeAttribute(final ByteBuffer byteBuffer, final int n, final int n2, final short n3, final int n4) {
        byteBuffer.putInt(8);
        byteBuffer.putInt(n);
        byteBuffer.putInt(n2);
        byteBuffer.putShort((short) 8);
        byteBuffer.putShort(n3);
        byteBuffer.putInt(n4);
    }

    public static void writeEndElement(final int n, final ByteBuffer byteBuffer) {
        byteBuffer.putShort((short) 259);
        byteBuffer.putShort((short) 16);
        byteBuffer.putInt(24);
        byteBuffer.putInt(0);
        byteBuffer.putInt(-1);
        byteBuffer.putInt(-1);
        byteBuffer.putInt(n);
    }

    /**
     * Writes a start element chunk (type 258, header size 16) for name index n with attributes at
     * offset 20, 20 bytes each, and count n2. It returns the position of the size slot for the
     * caller to patch, and exactly n2 writeAttribute calls must follow.
     */
    public static int writeStartElement(final ByteBuffer byteBuffer, final int n, final int n2) {
        byteBuffer.putShort((short) 258);
        byteBuffer.putShort((short) 16);
        final int position = byteBuffer.position();
        byteBuffer.putInt(0);
        byteBuffer.putInt(0);
        byteBuffer.putInt(-1);
        byteBuffer.putInt(-1);
        byteBuffer.putInt(n);
        byteBuffer.putShort((short) 20);
        byteBuffer.putShort((short) 20);
        byteBuffer.putShort((short) n2);
        byteBuffer.putShort((short) 0);
        byteBuffer.putShort((short) 0);
        byteBuffer.putShort((short) 0);
        return position;
    }
}
