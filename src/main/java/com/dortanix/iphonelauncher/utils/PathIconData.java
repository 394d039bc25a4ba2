/*
 * Pairs an icon size with one fixed path string stored as its UTF-8 bytes; every instance carries
 * the same bytes and differs only in size.
 */
package com.dortanix.iphonelauncher.utils;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public final class PathIconData {
    public final byte[] pathBytes;
    public final int iconSize;

    public PathIconData(final int iconSize) {
        this.iconSize = iconSize;
        String path = "M59.517,35.0271a37.042,37.042 0,0 1,-27.525 21.117,37.1 37.1,0 0,1 -27.525,-21.117c-5.371,-15.32 1.96,-25.832 12.845,-26.912a13.269,13.269 0,0 1,14.2 6.581l0.125,0.2a0.385,0.385 0,0 0,0.347 0.229,0.4 0.4,0 0,0 0.371,-0.23l0.125,-0.195a13.274,13.274 0,0 1,14.2 -6.582C57.579,9.2001 64.915,19.708 59.517,35.0271Z";
        // The charset is given explicitly so the bytes do not depend on the device's default
        // charset.
        Charset charset = StandardCharsets.UTF_8;
        this.pathBytes = path.getBytes(charset);
    }
}
