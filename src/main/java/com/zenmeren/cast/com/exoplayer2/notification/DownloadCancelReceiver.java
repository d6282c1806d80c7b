/*
 * Cancels one running playlist download from a broadcast. Each receiver keeps a downloader, a
 * notification id and an action string. When a received intent's action equals that string, it
 * removes the notification, calls finalizar on the downloader and shows a short toast.
 */
package com.zenmeren.cast.com.exoplayer2.notification;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zenmeren.cast.com.hls.crypto.PlaylistDownloader;

public class DownloadCancelReceiver extends BroadcastReceiver {




    public String getAction() {
        return action;
    }

    public String action;

    private PlaylistDownloader downloader;

    private int id=0;

    public DownloadCancelReceiver(PlaylistDownloader downloader, int id, String action) {
        this.downloader = downloader;
        this.id=id;
        this.action=action;
    }


    @Override
    public void onReceive(Context context, Intent intent) {
        System.out.println("Received Cancelled Event");
        // Each instance acts only on its own action string, so broadcasts meant for other
        // downloads' receivers are ignored.
        if(intent.getAction().equals(action)){
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The id must equal the one the download notification was posted with, or the
            // notification stays on screen.
            notificationManager.cancel(id);
            downloader.finalizar();
            Toast.makeText(context,"Descarga cacelada",Toast.LENGTH_SHORT).show();
        }

    }
}
