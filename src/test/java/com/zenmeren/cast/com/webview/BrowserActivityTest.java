package com.zenmeren.cast.com.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.zenmeren.cast.com.R;
import com.zenmeren.cast.com.exoplayer2.VideoActivity;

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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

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
}
