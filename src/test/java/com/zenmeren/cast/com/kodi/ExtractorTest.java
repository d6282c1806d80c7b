package com.zenmeren.cast.com.kodi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ExtractorTest.RecordingWebView.class)
public class ExtractorTest {

    /** Remembers the WebView that the extractor makes for itself. */
    @Implements(WebView.class)
    public static class RecordingWebView extends ShadowWebView {
        static WebView last;
        @RealObject
        WebView real;

        @Implementation
        @Override
        protected void loadUrl(String url) {
            last = real;
            super.loadUrl(url);
        }
    }

    @Test
    public void scriptRunsWithTheIdOnceThePageHasLoaded() {
        String page = "https://films.example/pelicula/7";
        Extractor.extractor(RuntimeEnvironment.getApplication(), "42", page);
        WebView webView = RecordingWebView.last;
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        shadowOf(webView).getWebViewClient().onPageFinished(webView, page);
        String script = shadowOf(webView).getLastLoadedUrl();
        assertTrue(script.startsWith("javascript:"));
        assertTrue(script.contains("formdata.append(\"id\", \"42\");"));
        assertTrue(script.contains("JSON.parse(atob(ad).substring(15))"));
    }
}
