package com.dortanix.iphonelauncher.widget.W_weather.utils;

import com.dortanix.iphonelauncher.p018rm.MyApp;

import java.util.Iterator;
import java.util.List;

import com.google.gson.Gson;

/**
 * Runs on a worker thread. Any parse failure, including null text, is swallowed.
 */
public final class WeatherLoadTask implements Runnable {
    @Override
    public final void run() {
        try {
            Gson gson = new Gson();
            final List current = (List) gson.fromJson(MyApp.signatureText, new GetWeather$2().getType());
            final Iterator<Object> iterator = current.iterator();
            while (iterator.hasNext()) {
                com.google.android.gms.ads.identifier.a.s(iterator.next());
                throw null;
            }
        } catch (Exception ignored) {

        }
    }
}
