/*
 * Returns true when write-storage permission is already granted. Otherwise it requests the
 * permission with REQUEST_CODE and returns false, so callers must wait for the activity's
 * permission result before going on.
 */
package com.zenmeren.cast.com.auxiliar;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

public class Utils {
    private final static short REQUEST_CODE = 6545;

    /**
     * When the permission is missing, the context is cast to Activity for the request, so it must
     * be one.
     */
    public static boolean checkSelfPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {

            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
            return false;
        }
    }
}
