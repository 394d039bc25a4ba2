/*
 * Gson type token for ArrayList<Object>, same shape as MyShare$1.
 */
package com.dortanix.iphonelauncher.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class OtherUtils$3 extends TypeToken<ArrayList<Object>> {
    public OtherUtils$3() {
    }
}
