package com.dortanix.iphonelauncher.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Same list type as MyShare$2; elements deserialize as hidden.HiddenApp.
 */
class MyShare$3 extends TypeToken<ArrayList<hidden.HiddenApp>> {
    public MyShare$3() {
    }
}
