package com.zenmeren.cast.com.auxiliar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;

import com.zenmeren.cast.com.webview.BrowserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdaterTest {

    @Test
    public void finishedUpdateOpensTheInstallerThroughTheFileProvider() {
        // as on a device, the public Download folder is the one in the external storage
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        BrowserActivity activity = Robolectric.buildActivity(BrowserActivity.class).setup().get();
        Updater.getUpdater(activity);
        // another download of the app ends before the update is asked for
        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Updater.getUpdater(activity).checkSelfPermissionAndDownload(activity, "https://downloads.example/ZenmeRen_5.1.1_Beta.apk");
        DownloadManager downloads = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor queued = downloads.query(new DownloadManager.Query());
        assertTrue(queued.moveToFirst());
        long id = queued.getLong(queued.getColumnIndex(DownloadManager.COLUMN_ID));
        shadowOf(shadowOf(downloads).getRequest(id)).setStatus(DownloadManager.STATUS_SUCCESSFUL);

        activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        shadowOf(Looper.getMainLooper()).idle();
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("com.zenmeren.cast.com.providers.FileProvider", install.getData().getAuthority());
        assertTrue(install.getData().getPath().endsWith("/ZenmeRen_5.1.1_Beta.apk"));
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void installStatusIsToldOrConfirmationStarted() {
        ActivityController<Updater2> controller = Robolectric.buildActivity(Updater2.class).setup();
        String action = "com.zenmeren.cast.com.SESSION_API_PACKAGE_INSTALLED";
        controller.newIntent(new Intent(action).putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS));
        assertEquals("Instalación completa", ShadowToast.getTextOfLatestToast());

        Intent confirm = new Intent("android.content.pm.action.CONFIRM_INSTALL");
        controller.newIntent(new Intent(action).putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_PENDING_USER_ACTION)
                .putExtra(Intent.EXTRA_INTENT, confirm));
        assertEquals(confirm.getAction(), shadowOf(controller.get()).getNextStartedActivity().getAction());
    }
}
