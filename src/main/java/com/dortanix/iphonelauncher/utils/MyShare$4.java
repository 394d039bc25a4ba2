package com.dortanix.iphonelauncher.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Captures ArrayList of badge.NotificationInfo so Gson builds typed elements.
 */
class MyShare$4 extends TypeToken<ArrayList<badge.NotificationInfo>> {
    public MyShare$4() {
    }
}
