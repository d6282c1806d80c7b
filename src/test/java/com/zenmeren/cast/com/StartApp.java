package com.zenmeren.cast.com;

import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.webkit.WebView;

import com.zenmeren.cast.com.webview.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

/**
 * Starts the app in its host, Robolectric, and prints what it shows: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.webView);
        System.out.println("Barra: " + activity.getSupportActionBar().getTitle());
        System.out.println("Página: " + shadowOf(webView).getLastLoadedUrl());
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            System.out.println("Menú: " + item.getTitle().toString().replace('\t', ' ').trim()
                    + (item.isCheckable() ? (item.isChecked() ? " [x]" : " [ ]") : ""));
        }
    }
}
