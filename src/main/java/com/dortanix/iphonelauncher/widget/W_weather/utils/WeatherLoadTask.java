package com.dortanix.iphonelauncher.widget.W_weather.utils;

import com.dortanix.iphonelauncher.p018rm.MyApp;

import android.os.Handler;

import java.util.Iterator;
import java.util.List;

import com.google.gson.Gson;

/**
 * Runs on a worker thread. Any parse failure, including null text, is swallowed.
 * A handler, when given, hears how the load ended: what 1 with the loaded list, what 2 on failure.
 */
public final class WeatherLoadTask implements Runnable {
    public final Handler handler;

    public WeatherLoadTask() {
        this(null);
    }

    public WeatherLoadTask(Handler handler) {
        this.handler = handler;
    }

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
            if (handler != null) {
                handler.obtainMessage(1, current).sendToTarget();
            }
        } catch (Exception ignored) {
            if (handler != null) {
                handler.sendEmptyMessage(2);
            }
        }
    }
}
