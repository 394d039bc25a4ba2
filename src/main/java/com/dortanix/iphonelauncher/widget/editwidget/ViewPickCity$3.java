package com.dortanix.iphonelauncher.widget.editwidget;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Captures ArrayList<Object> so Gson can parse a JSON array into a list.
 */
class ViewPickCity$3 extends TypeToken<ArrayList<Object>> {
    public ViewPickCity$3() {}
}
