/*
 * Gson type token for plain Object, so parsed values stay generic.
 */
package com.dortanix.iphonelauncher.utils;

import com.google.gson.reflect.TypeToken;

class MyShare$5 extends TypeToken<Object> {
    public MyShare$5() {
    }
}
