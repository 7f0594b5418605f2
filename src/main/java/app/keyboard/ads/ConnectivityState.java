/*
 * Holds one shared instance with a static context, a connectivity manager and a connected flag
 * that starts false.
 */
package app.keyboard.ads;

import android.content.Context;
import android.net.ConnectivityManager;

public class ConnectivityState {
    public static ConnectivityState instance = new ConnectivityState(); // singleton instance
    public static Context context;

    public ConnectivityManager connectivityManager;
    public boolean connected = false;


}
