/*
 * Reports whether the active network is metered by delegating to the given ConnectivityManager.
 */
package network;

import android.net.ConnectivityManager;

public abstract class NetworkUtils {
    public static boolean isMetered(ConnectivityManager connectivityManager) {
        return connectivityManager.isActiveNetworkMetered();
    }
}
