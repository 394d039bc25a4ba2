/*
 * Runs on a worker thread. It downloads a text document, parses it with Gson as a JSON list,
 * appends the entries to a shared results list, then sends message 1 to the given handler. The
 * message is sent whether the fetch and parse succeeded or not, so the receiver learns of
 * completion from the message and of success only from whether results grew.
 */
package com.dortanix.iphonelauncher.utils;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

public final class WeatherLinkLoader implements Runnable{
    public final ArrayList results;
    public final Handler handler;
    public final Context context;

    public WeatherLinkLoader(Context context, ArrayList results, Handler handler) {
        this.context=context;
        this.results=results;
        this.handler=handler;
    }

    @Override
    public final void run() {
        ArrayList results = this.results;

        try {
            StringBuilder builder = new StringBuilder();
            // The list's address is a setting; without one the list comes from the code's own address.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader((new URL(AppUtils.getPreferences(context).getString("weather_animations_url", "https://downloads.example/weather_animations.txt"))).openStream()))) {
                while(true) {
                    String line = reader.readLine();
                    if (line == null) {
                        reader.close();
                        if (builder.length() > 0) {
                            line = builder.toString();
                            ArrayList links = (ArrayList)(new Gson()).fromJson(line, new OtherUtils$3().getType());
                            // A null or empty parse leaves results untouched.
                            if (links != null && links.size() > 0) {
                                results.addAll(links);
                            }
                        }
                        break;
                    }

                    // Lines are joined without separators, which JSON parsing tolerates.
                    builder.append(line);
                }
            }
        } catch (Exception e) {
            // Network, I/O and JSON errors are only printed; execution still reaches the message
            // below.
            e.printStackTrace();
        }

        Handler handler = this.handler;
        handler.sendEmptyMessage(1);
    }
}
