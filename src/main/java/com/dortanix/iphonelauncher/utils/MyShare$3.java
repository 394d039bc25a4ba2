package com.dortanix.iphonelauncher.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Same list type as MyShare$2; elements deserialize as lock.LockedApp.
 */
class MyShare$3 extends TypeToken<ArrayList<lock.LockedApp>> {
    public MyShare$3() {
    }
}
