package com.zenmeren.cast.com.webview;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

public class BrowserUtils {
    public static void hideKeyboard(Activity context) {
        hideKeyboard(context, context.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    public static void hideKeyboard(Context context, View view) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void resizeDrawerWidthByPercentOfScreen(Context context, View drawer, float widthAsPercent) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int widthPixels = (int) (widthAsPercent / 100 * displayMetrics.widthPixels);

        ViewGroup.LayoutParams drawerLayoutParams = drawer.getLayoutParams();
        drawerLayoutParams.width = widthPixels;
        drawer.setLayoutParams(drawerLayoutParams);
    }
}
