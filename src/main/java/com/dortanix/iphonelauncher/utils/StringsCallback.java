/*
 * Callback with a String-array result method and an argument-free finish method.
 */
package com.dortanix.iphonelauncher.utils;

public interface StringsCallback {
    void onFinished();

    void onResult(String[] values);
}
