/*
 * Gson type token for a plain Object, captured by subclassing TypeToken.
 */
package com.dortanix.iphonelauncher.widget.W_weather.utils;

import com.google.gson.reflect.TypeToken;

class GetWeather$1 extends TypeToken<Object> {
    public GetWeather$1() {}
}
