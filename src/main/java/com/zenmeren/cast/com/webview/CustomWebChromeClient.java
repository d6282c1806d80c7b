package com.zenmeren.cast.com.webview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.zenmeren.cast.com.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomWebChromeClient extends WebChromeClient {
    Map<String, String> extraHeaders = new HashMap<>();
    static boolean publicidad;
    private WebChromeClient.CustomViewCallback callback;
    private Context context;
    private BrowserActivity activity;
    private ProgressBar progressBar;
    private WebView webView;
    private WebView webViewPu;
    private FrameLayout frame;
    private View viewLoading;
    private View view;
    private SharedPreferences sp;

    public CustomWebChromeClient(Context ctx, WebView webView, WebView webViewPu, FrameLayout frame, ProgressBar progressBar, BrowserActivity activity) {
        context = ctx;
        this.webView = webView;
        this.webViewPu = webViewPu;
        this.frame = frame;
        this.progressBar = progressBar;
        this.activity = activity;
        extraHeaders.put("X-Requested-With", "");
        sp = ctx.getSharedPreferences("zenmeren", Context.MODE_PRIVATE);

    }

    @Override
    public View getVideoLoadingProgressView() {
        if (viewLoading == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            viewLoading = inflater.inflate(R.layout.video_progress, null);
        }
        return viewLoading;
    }

    public View getView() {
        return view;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        onConsoleMessage(consoleMessage.message(), consoleMessage.lineNumber(), consoleMessage.sourceId());

        return true;

    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        if (webView.getUrl().contains("movidy.co") || webView.getUrl().contains("dixmax.cc") || webView.getUrl().contains("vidcorn.tv/enlace/"))
            view.getSettings().setSupportMultipleWindows(false);
        Message href = view.getHandler().obtainMessage();
        view.requestFocusNodeHref(href);
        final String url = href.getData().getString("url");
        System.out.println("SDASDSD" + href.getData().toString());
        if (url != null) {
            if (webView.getUrl().contains("https://tracker.example/zenmeren/") || url.contains(activity.getHost())) {
                if (activity.getWeb().contains("tracker.example/zenmeren")) {
                    Map<String, String> extraHeaders = new HashMap<>();
                    extraHeaders.put("X-Requested-With", "com.zenmeren.cast.com");
                    webView.loadUrl(url, extraHeaders);
                } else
                    view.loadUrl(url, extraHeaders);
            } else {
                if ((url.contains("twitter.com") || url.contains("facebook.com")))
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                else if (webView.getUrl().contains("movidy.co") || webView.getUrl().contains("dixmax.cc")) {
                    if (url.contains("wmovies.co/u/")) {
                        webView.loadUrl(url);
                    } else {
                        webViewPu.loadUrl(url, extraHeaders);
                        webViewPu.setVisibility(View.VISIBLE);
                        activity.getClose().setVisibility(View.VISIBLE);
                        activity.getExtLink().setVisibility(View.VISIBLE);
                    }

                }

            }
        }
        if (url != null && url.contains("about:blank"))
            return true;
        System.out.println("http://" + webView.getSettings().supportMultipleWindows() + "windows");
        return true;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        ask(origin + " quiere conocer su ubicación",
                (dialog, which) -> callback.invoke(origin, true, false),
                (dialog, which) -> callback.invoke(origin, false, false));
    }

    /**
     * Asks the user, in a dialog that only its buttons close, whether to allow what a page wants.
     */
    private void ask(String message, DialogInterface.OnClickListener allow, DialogInterface.OnClickListener deny) {
        new AlertDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.app_name))
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton("Permitir", allow)
                .setNegativeButton("Denegar", deny)
                .create()
                .show();
    }

    @Override
    public void onHideCustomView() {
        super.onHideCustomView();
        if (view != null) {
            // Hide Views
            webView.setVisibility(View.VISIBLE);
            frame.setVisibility(View.GONE);
            view.setVisibility(View.GONE);

            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

            // Hide custom View
            frame.removeView(view);
            callback.onCustomViewHidden();
            view = null;
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult jsResult) {

        new AlertDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.app_name))
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        jsResult.confirm();
                    }
                })
                .setCancelable(true)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        jsResult.cancel();
                    }
                })
                .create()
                .show();

        return true;

    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult jsResult) {

        new AlertDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.app_name))
                .setCancelable(false)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        jsResult.confirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        jsResult.cancel();
                    }
                })
                .create()
                .show();

        return true;

    }

    @Override
    public void onPermissionRequest(final PermissionRequest request) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            final String[] resources = request.getResources();

            ask(request.getOrigin() + " pide acceso a " + TextUtils.join(", ", resources),
                    (dialog, which) -> request.grant(resources),
                    (dialog, which) -> request.deny());
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress < 100 && progressBar.getVisibility() == ProgressBar.GONE)
            progressBar.setVisibility(ProgressBar.VISIBLE);

        progressBar.setProgress(newProgress);
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
            progressBar.setProgress(0);

        }

    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);

        if (TextUtils.isEmpty(title)) {

        }
    }

    @Override
    public void onShowCustomView(View view, int requestedOrientation, CustomViewCallback callback) {
        onShowCustomView(view, callback);
    }

    @Override
    public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {


        // if a view already exists then immediately terminate the new one
        if (this.view != null) {
            callback.onCustomViewHidden();
            return;
        }
        this.view = view;
        // Hide the content view.
        webView.setVisibility(View.GONE);
        // Finally show the custom view container.
        frame.setVisibility(View.VISIBLE);

        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        frame.addView(view);
        this.callback = callback;
        List<List<String>> list = activity.getList();
        if (list.size() >= 4) {
            activity.clear_video(0);
            activity.clear_video(0);
        }
        for (List<String> video : list) {
            System.out.print(video.get(1));
            try {
                video.set(1, Long.parseLong(video.get(1)) - 15000 + "");
            } catch (Exception ignore) {
            }
        }
        if (sp.getBoolean("play_auto", true))
            activity.openVideoAutomatic();
        else if (sp.getBoolean("menu_auto", false)) {
            activity.openDrawerVideos();
            Toast.makeText(context,"Seleccione un enlace capturado y verá las opciones avanzadas",Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Intent intent = new Intent();
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            if (fileChooserParams.getAcceptTypes() != null)
                intent.putExtra(Intent.EXTRA_MIME_TYPES, fileChooserParams.getAcceptTypes());
        activity.setFilePathCallback(filePathCallback);
        Intent destIntent = Intent.createChooser(intent, "Selecciona archivo");
        activity.startActivityForResult(destIntent, BrowserActivity.getRequestFile());
        return true;
    }
}
