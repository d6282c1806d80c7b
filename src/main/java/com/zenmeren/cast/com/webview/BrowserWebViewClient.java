package com.zenmeren.cast.com.webview;

import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zenmeren.cast.com.auxiliar.MimeType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class BrowserWebViewClient extends WebViewClient {

    private BrowserActivity activity;
    private MimeType mimeType = new MimeType();

    public BrowserWebViewClient(BrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        process_URL(url);
        return null;
    }

    /**
     * Adds a link to a video or stream file to the captured videos, once.
     */
    public void process_URL(final String url) {
        String file = Uri.parse(url).getLastPathSegment();
        if (file == null || file.lastIndexOf('.') < 0)
            return;
        String extension = file.substring(file.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        for (Map.Entry<String, String> entry : mimeType.getExtMapping().entrySet())
            if (entry.getValue().equals(extension)) {
                final List<String> video = new ArrayList<>(Arrays.asList(url, String.valueOf(System.currentTimeMillis()), entry.getKey()));
                activity.runOnUiThread(() -> {
                    for (List<String> captured : activity.getList())
                        if (captured.get(0).equals(url))
                            return;
                    activity.addVideo(video);
                });
                return;
            }
    }
}
