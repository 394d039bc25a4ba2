/*
 * Gson type token capturing ArrayList<Object>; WeatherLoadTask uses it to parse a JSON array.
 */
package com.dortanix.iphonelauncher.widget.W_weather.utils;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class GetWeather$2 extends TypeToken<ArrayList<Object>> {
    public GetWeather$2() {}
}
