package com.dortanix.iphonelauncher.p018rm.utils;

import com.google.gson.reflect.TypeToken;

/**
 * Extends the raw TypeToken, so no type argument is fixed here.
 */
class RmSave$3 extends TypeToken {
    public RmSave$3() {
    }
}
