package com.dortanix.iphonelauncher.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Captures ArrayList of hidden.HiddenApp so Gson builds typed list elements.
 */
class MyShare$2 extends TypeToken<ArrayList<hidden.HiddenApp>> {
    public MyShare$2() {
    }
}
