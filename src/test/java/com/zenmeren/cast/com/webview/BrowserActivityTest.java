package com.zenmeren.cast.com.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zenmeren.cast.com.R;
import com.zenmeren.cast.com.androidhttpweb.TinyWebServer;
import com.zenmeren.cast.com.exoplayer2.VideoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class BrowserActivityTest {

    private BrowserActivity start() {
        return Robolectric.buildActivity(BrowserActivity.class).setup().get();
    }

    private WebView webView(Activity activity) {
        return activity.findViewById(R.id.webView);
    }

    private WebChromeClient chrome(Activity activity) {
        return shadowOf(webView(activity)).getWebChromeClient();
    }

    private BrowserWebViewClient client(Activity activity) {
        return (BrowserWebViewClient) shadowOf(webView(activity)).getWebViewClient();
    }

    private boolean drawerOpened(Activity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll(); // the frame that ends the drawer's slide
        shadowOf(Looper.getMainLooper()).idle();
        return drawer.isDrawerOpen(GravityCompat.START);
    }

    @Test
    public void startShowsManualAndMenuOpensBookmarks() {
        BrowserActivity activity = start();
        assertEquals("file:///android_asset/manual.html", shadowOf(webView(activity)).getLastLoadedUrl());
        assertNull(ShadowToast.getLatestToast());

        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        assertEquals(8, menu.size());
        assertTrue(menu.getItem(2).getTitle().toString().startsWith("Movidy"));
        assertTrue(menu.getItem(6).isChecked());
        assertFalse(menu.getItem(7).isChecked());

        activity.onOptionsItemSelected(menu.getItem(2));
        assertEquals("https://movidy.co", shadowOf(webView(activity)).getLastLoadedUrl());
        assertEquals("movidy.co", activity.getHost());
    }

    @Test
    public void offlineStartSaysSo() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        BrowserActivity activity = start();
        assertEquals(activity.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageLoadShowsAndHidesProgressBar() {
        BrowserActivity activity = start();
        ProgressBar bar = activity.findViewById(R.id.progressBar);
        chrome(activity).onProgressChanged(webView(activity), 30);
        assertEquals(View.VISIBLE, bar.getVisibility());
        chrome(activity).onProgressChanged(webView(activity), 100);
        assertEquals(View.GONE, bar.getVisibility());
    }

    @Test
    public void alertAndConfirmAnswerThePage() {
        BrowserActivity activity = start();
        JsResult alert = new JsResult(result -> { });
        chrome(activity).onJsAlert(webView(activity), "https://movidy.co", "Hola", alert);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("ZenmeRen", shadowOf(dialog).getTitle());
        assertEquals("Hola", shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(alert.getResult());

        JsResult confirm = new JsResult(result -> { });
        chrome(activity).onJsConfirm(webView(activity), "https://movidy.co", "¿Seguro?", confirm);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.getResult());

        JsResult dismissed = new JsResult(result -> { });
        chrome(activity).onJsAlert(webView(activity), "https://movidy.co", "Adiós", dismissed);
        ShadowAlertDialog.getLatestAlertDialog().cancel(); // back or a tap outside
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(dismissed).wasCancelled());
    }

    @Test
    public void pageGetsLocationCameraOrMicrophoneOnlyWhenTheUserAllows() {
        BrowserActivity activity = start();
        List<Boolean> located = new ArrayList<>();
        chrome(activity).onGeolocationPermissionsShowPrompt("https://movidy.co", (origin, allow, retain) -> located.add(allow));
        assertTrue(located.isEmpty());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), located);

        List<String> granted = new ArrayList<>();
        PermissionRequest request = new PermissionRequest() {
            public Uri getOrigin() { return Uri.parse("https://movidy.co"); }
            public String[] getResources() { return new String[]{RESOURCE_VIDEO_CAPTURE, RESOURCE_AUDIO_CAPTURE}; }
            public void grant(String[] resources) { granted.addAll(List.of(resources)); }
            public void deny() { granted.add("denied"); }
        };
        chrome(activity).onPermissionRequest(request);
        assertTrue(granted.isEmpty());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(request.getResources()), granted);
    }

    @Test
    public void popupButtonsCloseItAndOpenItsPageOutside() {
        BrowserActivity activity = start();
        WebView popup = activity.findViewById(R.id.webViewPu);
        popup.loadUrl("https://ads.example/page");
        popup.setVisibility(View.VISIBLE);
        activity.getClose().setVisibility(View.VISIBLE);
        activity.getExtLink().setVisibility(View.VISIBLE);

        activity.getExtLink().performClick();
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("https://ads.example/page", outside.getDataString());

        activity.getClose().performClick();
        assertEquals(View.GONE, popup.getVisibility());
        assertEquals(View.GONE, activity.getClose().getVisibility());
        assertEquals(View.GONE, activity.getExtLink().getVisibility());
    }

    @Test
    public void fullScreenPlaysNewestCaptureAndRestoresPage() {
        BrowserActivity activity = start();
        for (String name : new String[]{"a.mp4", "b.mp4", "c.webm", "d.m3u8"})
            client(activity).process_URL("https://cdn.example/" + name);
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout frame = activity.findViewById(R.id.frame);
        View video = new View(activity);
        boolean[] hidden = {false};

        chrome(activity).onShowCustomView(video, () -> hidden[0] = true);
        assertEquals(View.VISIBLE, frame.getVisibility());
        assertEquals(View.GONE, webView(activity).getVisibility());
        assertEquals(video, frame.getChildAt(0));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(2, activity.getList().size());
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), played.getComponent().getClassName());
        assertEquals("https://cdn.example/d.m3u8", played.getDataString());

        chrome(activity).onHideCustomView();
        assertEquals(View.VISIBLE, webView(activity).getVisibility());
        assertEquals(View.GONE, frame.getVisibility());
        assertEquals(0, frame.getChildCount());
        assertTrue(hidden[0]);
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0);
    }

    @Test
    public void fullScreenOpensDrawerWhenMenuAutoIsChosen() {
        BrowserActivity activity = start();
        RoboMenu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.getItem(6));
        activity.onOptionsItemSelected(menu.getItem(7));
        client(activity).process_URL("https://cdn.example/a.mp4");
        shadowOf(Looper.getMainLooper()).idle();

        chrome(activity).onShowCustomView(new View(activity), () -> { });
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(drawerOpened(activity));
    }

    @Test
    public void chosenFileReachesThePageAndCancelGivesNull() {
        BrowserActivity activity = start();
        List<Uri[]> received = new ArrayList<>();
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            public int getMode() { return MODE_OPEN; }
            public String[] getAcceptTypes() { return new String[]{"image/*"}; }
            public boolean isCaptureEnabled() { return false; }
            public CharSequence getTitle() { return null; }
            public String getFilenameHint() { return null; }
            public Intent createIntent() { return null; }
        };

        chrome(activity).onShowFileChooser(webView(activity), received::add, params);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/1")));
        assertEquals(Uri.parse("content://files/1"), received.get(0)[0]);

        chrome(activity).onShowFileChooser(webView(activity), received::add, params);
        chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_CANCELED, null);
        assertEquals(2, received.size());
        assertNull(received.get(1));
    }

    @Test
    public void videoLinksAreCapturedOnce() {
        BrowserActivity activity = start();
        WebView webView = webView(activity);
        client(activity).shouldInterceptRequest(webView, "https://cdn.example/v/movie.mp4?token=1");
        client(activity).shouldInterceptRequest(webView, "https://cdn.example/v/movie.mp4?token=1");
        client(activity).shouldInterceptRequest(webView, "https://cdn.example/app.js");
        shadowOf(webView).getDownloadListener().onDownloadStart("https://cdn.example/live/index.M3U8", "", "", "", 0);
        shadowOf(Looper.getMainLooper()).idle();

        List<List<String>> list = activity.getList();
        assertEquals(2, list.size());
        assertEquals("https://cdn.example/v/movie.mp4?token=1", list.get(0).get(0));
        assertEquals("video/mp4", list.get(0).get(2));
        assertEquals("application/x-mpegURL", list.get(1).get(2));
        ListView drawer = activity.findViewById(R.id.drawer);
        assertEquals(2, drawer.getAdapter().getCount());
    }

    @Test
    public void drawerItemPlaysTheVideo() {
        BrowserActivity activity = start();
        client(activity).process_URL("https://cdn.example/a.mp4");
        shadowOf(Looper.getMainLooper()).idle();
        ListView drawer = activity.findViewById(R.id.drawer);
        drawer.performItemClick(null, 0, 0);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent play = shadowOf(activity).getNextStartedActivity();

        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, play).setup().get();
        VideoView video = (VideoView) ((ViewGroup) player.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://cdn.example/a.mp4", shadowOf(video).getVideoURIString());
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
    }

    @Test
    public void floatingButtonDragsKeepsItsPlaceAndTapOpensDrawer() {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        MovableFloatingActionButton fab = controller.get().findViewById(R.id.fab);
        float x = fab.getX(), y = fab.getY();
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x + 5, y + 5, 0));
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x - 95, y - 195, 0));
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x - 95, y - 195, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(x - 100, fab.getX(), 0.5);
        assertEquals(y - 200, fab.getY(), 0.5);
        assertEquals(128, fab.getForeground().getAlpha());
        controller.pause().stop().destroy();

        BrowserActivity again = start();
        shadowOf(Looper.getMainLooper()).idle();
        fab = again.findViewById(R.id.fab);
        assertEquals(x - 100, fab.getX(), 1);
        assertEquals(y - 200, fab.getY(), 1);

        fab.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 50, 0));
        fab.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 52, 51, 0));
        assertEquals(255, fab.getForeground().getAlpha());
        assertTrue(drawerOpened(again));
    }

    /** Captures the link, taps it in the drawer and picks an option of its dialog. */
    private void choose(BrowserActivity activity, String link, int option) {
        client(activity).process_URL(link);
        shadowOf(Looper.getMainLooper()).idle();
        ListView drawer = activity.findViewById(R.id.drawer);
        for (int i = 0; i < activity.getList().size(); i++)
            if (activity.getList().get(i).get(0).equals(link))
                drawer.performItemClick(null, i, i);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String get(String path, int code, String contentType) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:" + TinyWebServer.PORT + path).openConnection();
        assertEquals(code, connection.getResponseCode());
        if (code != 200)
            return null;
        assertEquals(contentType, connection.getContentType());
        return new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    @Test
    public void sendToTvServesThePlayerPageAndStatus() throws Exception {
        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        try {
            choose(controller.get(), "https://cdn.example/tv/show.webm", 1);
            assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()
                    .endsWith(":" + TinyWebServer.PORT + "/play"));
            assertTrue(get("/play?x=1", 200, "text/html").contains("<source src='https://cdn.example/tv/show.webm' type='video/webm'/>"));
            assertEquals("{\"state\":\"true\"}", get("/status", 200, "application/json"));
            get("/stop", 404, null);
        } finally {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void downloadAsksPermissionThenQueuesTheFile() throws Exception {
        BrowserActivity activity = start();
        choose(activity, "https://cdn.example/films/peli.mp4?k=2", 2);
        String[] asked = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[0]);
        activity.onRequestPermissionsResult(6545, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("Necesita permisos ", ShadowToast.getTextOfLatestToast());

        activity = start(); // a new request, as the system answered the first
        choose(activity, "https://cdn.example/films/peli.mp4?k=2", 2);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(6545, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        for (int i = 0; i < 100 && shadowOf(downloads).getRequestCount() == 0; i++)
            Thread.sleep(50);
        Cursor queued = downloads.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        assertEquals("https://cdn.example/films/peli.mp4?k=2", queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_URI)));
        File file = new File(Uri.parse(queued.getString(queued.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))).getPath());
        assertEquals("peli_ZenmeRen.mp4", file.getName());
        assertEquals(Environment.DIRECTORY_DOWNLOADS, file.getParentFile().getName());

        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Descarga finalizada", ShadowToast.getTextOfLatestToast());
    }

    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null)
            server.stop(0);
    }

    private void serve(String path, byte[] body, CountDownLatch after) {
        server.createContext(path, exchange -> {
            try {
                after.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    private static byte[] encrypt(byte[] key, byte[] iv, String text) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
    }

    private String startServer() throws Exception {
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private static File downloaded(String name) {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    @Test
    public void hlsDownloadJoinsDecryptedSegmentsOfTheFirstVariant() throws Exception {
        CountDownLatch now = new CountDownLatch(0);
        byte[] key = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        byte[] iv = new byte[16];
        for (int i = 0; i < 16; i++)
            iv[i] = (byte) i;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/master.m3u8", ("#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000\nlow/index.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=1600000\nhigh/index.m3u8\n").getBytes(StandardCharsets.UTF_8), now);
        serve("/low/index.m3u8", ("#EXTM3U\n#EXT-X-MEDIA-SEQUENCE:7\n#EXT-X-KEY:METHOD=AES-128,URI=\"/key.bin\"\n#EXTINF:4,\nseg0.ts\n"
                + "#EXT-X-KEY:METHOD=AES-128,URI=\"../key.bin\",IV=0x000102030405060708090A0B0C0D0E0F\n#EXTINF:4,\nseg1.ts\n#EXT-X-ENDLIST\n")
                .getBytes(StandardCharsets.UTF_8), now);
        serve("/key.bin", key, now);
        serve("/low/seg0.ts", encrypt(key, ByteBuffer.allocate(16).putLong(8, 7).array(), "primero|"), now);
        serve("/low/seg1.ts", encrypt(key, iv, "segundo"), now);
        String address = startServer();

        BrowserActivity activity = start();
        choose(activity, address + "/master.m3u8", 2);
        NotificationManager notifications = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("master_ZenmeRen.ts", notification.extras.getString(Notification.EXTRA_TITLE));
        for (int i = 0; i < 100 && !"Descarga completa".equals(String.valueOf(notification.extras.get(Notification.EXTRA_TEXT))); i++) {
            Thread.sleep(50);
            notification = shadowOf(notifications).getAllNotifications().get(0);
        }
        assertEquals("Descarga completa", String.valueOf(notification.extras.get(Notification.EXTRA_TEXT)));
        assertEquals("primero|segundo", new String(Files.readAllBytes(downloaded("master_ZenmeRen.ts").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void cancelStopsHlsDownloadBeforeItsNextSegment() throws Exception {
        CountDownLatch cancelled = new CountDownLatch(1);
        AtomicInteger secondAsked = new AtomicInteger();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve("/slow/index.m3u8", "#EXTM3U\n#EXTINF:4,\nseg0.ts\n#EXTINF:4,\nseg1.ts\n".getBytes(StandardCharsets.UTF_8), new CountDownLatch(0));
        serve("/slow/seg0.ts", "uno".getBytes(StandardCharsets.UTF_8), cancelled);
        server.createContext("/slow/seg1.ts", exchange -> {
            secondAsked.incrementAndGet();
            exchange.sendResponseHeaders(404, -1);
        });
        String address = startServer();

        ActivityController<BrowserActivity> controller = Robolectric.buildActivity(BrowserActivity.class).setup();
        choose(controller.get(), address + "/slow/index.m3u8", 2);
        NotificationManager notifications = (NotificationManager) controller.get().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        controller.recreate(); // the new activity registers the cancel receiver again
        assertEquals("Cancelar", notification.actions[0].title.toString());
        notification.actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());
        assertEquals("Descarga cacelada", ShadowToast.getTextOfLatestToast());

        cancelled.countDown();
        File file = downloaded("index_ZenmeRen.ts");
        for (int i = 0; i < 100 && file.length() < 3; i++)
            Thread.sleep(50);
        Thread.sleep(300);
        assertEquals("uno", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        assertEquals(0, secondAsked.get());
    }
}
