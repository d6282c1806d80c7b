/*
 * Reports whether the device has an active network that is connected, by asking
 * ConnectivityManager for the active network's info.
 */
package com.zenmeren.cast.com.auxiliar;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CheckNetwork {

    private static final String TAG = CheckNetwork.class.getSimpleName();

    public static boolean isInternetAvailable(Context context) {
        NetworkInfo info = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();

        // When there is no active network the info is null, and that counts as offline instead of
        // causing an exception.
        if (info == null) {
            return false;
        } else {
            return info.isConnected();
        }
    }

}
