package app.main;

import android.os.AsyncTask;

import com.dortanix.iphonelauncher.p019ui.main.meme.WallpaperActivity;
import com.dortanix.iphonelauncher.utils.AppUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the remote wallpaper list in the background and appends the entries to activity.images
 * on the main thread, where the adapter reads that list. Nothing clears the list first, so a
 * second run adds the entries again.
 */
public final class WallpaperListLoader extends AsyncTask<Void, Void, Void> {

    public final WallpaperActivity activity;
    /** Entries read by doInBackground, handed to activity.images in onPostExecute. */
    public final ArrayList loaded = new ArrayList();

    public WallpaperListLoader(WallpaperActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Void doInBackground(Void[] voidArr) {
        HttpURLConnection httpConnection = null;
        BufferedReader r = null;
        try {
            // The list's address is a setting; without one the list comes from the code's own address.
            URL url = new URL(AppUtils.getPreferences(activity).getString("wallpaper_url", "https://raw.githubusercontent.com/example-user/example-repo/main/data.txt"));
            httpConnection = (HttpURLConnection) url.openConnection();
            httpConnection.setRequestMethod("GET");
            InputStreamReader in = new InputStreamReader(httpConnection.getInputStream());
            r = new BufferedReader(in);
            // Lines are joined with no separator, which is harmless for JSON.
            StringBuilder total = new StringBuilder();
            while (true) {
                String line = r.readLine();
                if (line == null) {
                    break;
                }
                total.append(line);
            }
            String contentString = total.toString();
            // The body must be a top-level JSON array. If it is not, or the fetch fails, the outer
            // catch leaves the list unchanged without notice.
            JSONArray array = new JSONArray(contentString);
            for (int obj = 0; obj < array.length(); obj = obj + 1) {
                // An entry missing "url" or "thumb" is skipped alone, and the rest still load.
                try {
                    JSONObject itemObject = array.getJSONObject(obj);
                    String string = itemObject.getString("url");
                    String string2 = itemObject.getString("thumb");
                    WallpaperItem newItem = new WallpaperItem();
                    newItem.url = string;
                    newItem.thumbUrl = string2;
                    loaded.add(newItem);
                } catch (JSONException ignored) {}
            }
        } catch (Exception ignored) {
        } finally {
            if (r != null) {
                try {
                    r.close();
                } catch (IOException ignored) {
                }
            }
            if (httpConnection != null) {
                httpConnection.disconnect();
            }
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.images.addAll(loaded);
        // The adapter is refreshed only when at least one item exists.
        if (activity.images.isEmpty()) {
            return;
        }
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
