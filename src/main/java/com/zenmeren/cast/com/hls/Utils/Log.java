/*
 * Sends debug text to Android's log under one fixed tag.
 */
package com.zenmeren.cast.com.hls.Utils;

public class Log {
    public static void log(String text) {
       // The concatenation turns null text into the string "null".
       android.util.Log.d("Nzm",""+text);
    }
}
