package com.dortanix.iphonelauncher.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Captures ArrayList of lock.LockedApp so Gson builds typed list elements.
 */
class MyShare$2 extends TypeToken<ArrayList<lock.LockedApp>> {
    public MyShare$2() {
    }
}
