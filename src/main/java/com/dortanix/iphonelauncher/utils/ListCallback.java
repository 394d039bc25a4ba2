/*
 * Receives a finished list; ListDeliveryHandler calls it on any message.
 */
package com.dortanix.iphonelauncher.utils;

import java.util.ArrayList;

public interface ListCallback {
    void onListReady(ArrayList list);
}
