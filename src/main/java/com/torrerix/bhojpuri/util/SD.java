/*
 * Static helpers: the base URLs of the web API and the wallpaper images, a connectivity check, and
 * a dp-to-pixel conversion.
 */
package com.torrerix.bhojpuri.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class SD {

    /** The app's web API: the stubs/ server on this machine. */
    public static String common = "http://localhost:8080/";
    /**
     * This is built from common once, when the class loads, so a later change to common leaves it
     * unchanged; Home.serve sets both.
     */
    public static String image_url_wallpaper_big = common + "images/wallpaper/big/";

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // There is no active network when info is null.
        return info != null && info.isConnected();
    }

    public static int dpToPx(Context context, int dp) {
        // For example, 3 dp at density 1.5 is 4.5, which rounds to 5 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
