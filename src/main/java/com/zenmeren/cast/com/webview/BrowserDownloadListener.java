package com.zenmeren.cast.com.webview;

import android.webkit.DownloadListener;

public class BrowserDownloadListener implements DownloadListener {

    private BrowserWebViewClient client;

    public BrowserDownloadListener(BrowserWebViewClient client) {
        this.client = client;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

        // Use Webview Client
        client.process_URL(url);

    }
}
