/*
 * Downloads one file into the public Downloads folder through the system DownloadManager, after
 * making sure write-storage permission is granted. download checks the platform level, then
 * checkSelfPermission either starts executeDownload at once or asks for the permission.
 * onRequestPermissionsResult resumes the download when the answer carries REQUEST_CODE.
 * executeDownload registers a completion receiver on the given activity, builds the request,
 * enqueues it on a background thread and shows toasts for progress and failure.
 */
package com.zenmeren.cast.com.auxiliar;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zenmeren.cast.com.exoplayer2.VideoActivity;

public class DownloadManager extends VideoActivity {
    private String URL_TO_DOWNLOAD;
    private String NAME_FILE;
    private final short REQUEST_CODE = 6545;
    private Activity contexto;
    private android.app.DownloadManager.Request request;
    private String NAME_APP = "ZenmeRen";

    /**
     * The saved name joins name, an underscore, NAME_APP, a dot and the extension; for example
     * "clip" and "mp4" give "clip_" + NAME_APP + ".mp4".
     */
    public DownloadManager(String file, String name, String extension, Activity contexto) {
        this.URL_TO_DOWNLOAD = file;
        this.NAME_FILE = name + "_" + this.NAME_APP + "." + extension;
        this.contexto = contexto;
    }

    /**
     * When the permission is missing, the context is cast to Activity, so it must be one.
     */
    private void checkSelfPermission(Context context) {


        if (ContextCompat.checkSelfPermission(context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {

            ActivityCompat.requestPermissions((Activity) context,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CODE);

        } else {
            executeDownload();
        }
    }


    private void executeDownload() {


        // Every call registers a new receiver on the activity, so repeated downloads add more
        // receivers.
        contexto.registerReceiver(new DonwloadCompleteReceiver(), new IntentFilter(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        request = new android.app.DownloadManager.Request(Uri.parse(URL_TO_DOWNLOAD));

        request.setDescription("Descargando fichero " + NAME_FILE);
        request.setTitle(NAME_FILE);

        // From HONEYCOMB on, the finished file is offered to the media scanner and its
        // notification stays visible after completion.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, NAME_FILE);
        // enqueue runs off the UI thread. A failure is reported through runOnUiThread because
        // toasts must be shown on the UI thread.
        new Thread() {
            @Override
            public void run() {
                try {
                    android.app.DownloadManager manager = (android.app.DownloadManager) contexto.getSystemService(Context.DOWNLOAD_SERVICE);
                    manager.enqueue(request);
                } catch (Exception e) {
                    e.printStackTrace();
                    contexto.runOnUiThread(() -> Toast.makeText(contexto, "Descarga fallida", Toast.LENGTH_LONG).show());
                }

            }
        }.start();

        // This toast appears as soon as the thread starts, before the enqueue result is known.
        Toast.makeText(contexto, "Descargando...", Toast.LENGTH_LONG).show();

    }

    /**
     * GINGERBREAD is the level from which the system download service is taken to be present.
     */
    private static boolean isDownloadManagerAvailable() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD;
    }

    public void download() {
        if (isDownloadManagerAvailable()) {
            checkSelfPermission(contexto);
        } else {
            Toast.makeText(this.contexto, "Descargas no disponibles", Toast.LENGTH_LONG).show();
        }

    }

    /// request for permissions
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only results carrying REQUEST_CODE are handled. An empty grantResults array means the
        // request was cancelled, and it counts as a denial.
        switch (requestCode) {
            case REQUEST_CODE: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    executeDownload();
                } else {
                    Toast.makeText(contexto, "Necesita permisos ", Toast.LENGTH_LONG).show();
                }
                return;
            }

        }
    }
}
