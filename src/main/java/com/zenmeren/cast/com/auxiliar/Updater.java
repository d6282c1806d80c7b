/*
 * Downloads an APK through the system DownloadManager and, when the download completes, opens the
 * package installer on it through a FileProvider content URI. getUpdater keeps one shared instance
 * and registers it again as a completion receiver whenever the calling activity changes.
 * checkSelfPermissionAndDownload starts download only once write-storage permission is granted.
 * download stores the enqueued id in downloadId, and onReceive looks up that stored id.
 */
package com.zenmeren.cast.com.auxiliar;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;

import androidx.core.content.FileProvider;
import androidx.core.content.ContextCompat;
import androidx.core.app.ActivityCompat;

import java.io.File;

public class Updater extends BroadcastReceiver {

    private Context context;
    private IntentFilter intentFilter;
    private long downloadId;
    private DownloadManager downloadManager;
    private final short REQUEST_CODE = 6545;
    /**
     * The single shared instance; register and unregister also pass it to the context as the
     * receiver.
     */
    private static Updater updater;
    private Activity activity;

    private Updater(Activity context) {
        this.context = context;
        this.activity = context;
        intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

    }

    public static Updater getUpdater(Activity activity) {
        // When the activity changes, the same instance is pointed at the new activity and
        // registered on its context. This method does not unregister the receiver from the earlier
        // activity.
        if (updater == null || updater.activity != activity) {
            if (updater == null)
                updater = new Updater(activity);
            updater.context = activity;
            updater.activity = activity;
            updater.register();
        }
        return updater;
    }

    /**
     * This only asks for the permission when it is missing. When the permission is granted it does
     * nothing, and it never reports the result.
     */
    public void checkSelfPermission(Context context) {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {

        } else {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        }
    }

    public void checkSelfPermissionAndDownload(Context context, String source) {
        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            download(source);
        } else {
            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);
        }
    }

    public void download(String source) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(source));
        // This holds the extension read from the URL, which guessFileName uses to choose the file
        // name; for example, a URL ending in app.apk gives app.apk.
        String mimetype = MimeTypeMap.getFileExtensionFromUrl(source);
        String filename = URLUtil.guessFileName(source, null, mimetype);

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        // Each new download replaces downloadId, so a completion broadcast always checks the most
        // recent download.
        downloadId = downloadManager.enqueue(request);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(intent.getAction())) {
            intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor c = downloadManager.query(query);
            // An empty cursor means the download no longer exists, for example after it was
            // cancelled.
            if (!c.moveToFirst()) {
                c.close();
                return;//The download has been canceled
            }
            if (DownloadManager.STATUS_SUCCESSFUL == c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                try {
                    Thread.sleep(1000);
                    String localUri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                    // Strip the "file:/" prefix of the local URI
                    File file = new File(localUri.substring(6));
                    System.out.println(file.getAbsolutePath());
                    // The authority must match the FileProvider declared for the app, or
                    // getUriForFile throws IllegalArgumentException.
                    Uri contentUri = FileProvider.getUriForFile(context, "com.zenmeren.cast.com.providers.FileProvider", file);
                    Intent install = new Intent(Intent.ACTION_VIEW);
                    // The NEW_TASK flag lets the installer start in its own task, and the
                    // read-grant flag lets it open the content URI.
                    install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    install.setDataAndType(contentUri, "application/vnd.android.package-archive");
                    activity.startActivity(install);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // The cursor is closed whether or not the status was successful.
            c.close();

        }

    }

    /**
     * This uses the static instance, so the shared receiver is registered on whatever context the
     * instance currently holds.
     */
    public void register() {
        context.registerReceiver(updater, intentFilter);
    }

    public void unregister() {
        context.unregisterReceiver(updater);
    }

}
