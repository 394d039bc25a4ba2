package com.dortanix.iphonelauncher.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Captures ArrayList of model.NotificationInfo so Gson builds typed elements.
 */
class MyShare$4 extends TypeToken<ArrayList<model.NotificationInfo>> {
    public MyShare$4() {
    }
}
