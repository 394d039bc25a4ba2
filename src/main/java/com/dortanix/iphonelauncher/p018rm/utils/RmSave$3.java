/*
 * Extends Gson's TypeToken with Object as its single captured type.
 */
package com.dortanix.iphonelauncher.p018rm.utils;

import com.google.gson.reflect.TypeToken;

class RmSave$3 extends TypeToken<Object> {
    public RmSave$3() {
    }
}
