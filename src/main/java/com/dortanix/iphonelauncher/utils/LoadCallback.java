/*
 * Receives loaded lists; ResultHandler always passes null as the second.
 */
package com.dortanix.iphonelauncher.utils;

import java.util.ArrayList;

public interface LoadCallback {
    void onLoaded(ArrayList list, ArrayList list2);
}
