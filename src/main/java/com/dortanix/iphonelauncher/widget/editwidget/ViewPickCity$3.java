package com.dortanix.iphonelauncher.widget.editwidget;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * Captures ArrayList<CityZone> so Gson parses the JSON array of country.json into cities.
 */
class ViewPickCity$3 extends TypeToken<ArrayList<timezone.CityZone>> {
    public ViewPickCity$3() {}
}
