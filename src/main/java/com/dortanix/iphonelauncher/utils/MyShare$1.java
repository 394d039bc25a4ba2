/*
 * Gson type token for ArrayList<Object>; elements stay Gson's generic maps, lists or primitives.
 */
package com.dortanix.iphonelauncher.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class MyShare$1 extends TypeToken<ArrayList<Object>> {
    public MyShare$1() {
    }
}
