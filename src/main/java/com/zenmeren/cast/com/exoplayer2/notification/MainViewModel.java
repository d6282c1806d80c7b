/*
 * Keeps a ViewModel's lists of intent filters and download cancel receivers, plus the most
 * recently set receiver, so they outlive the component that uses the model. Both lists are created
 * empty on first get. Their getters therefore never return null, and a null passed to
 * setDownloadCancelReceivers becomes a new empty list on the next get.
 */
package com.zenmeren.cast.com.exoplayer2.notification;

import android.content.IntentFilter;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public  class MainViewModel extends ViewModel {

    private ArrayList <IntentFilter> intentFilters;

    public ArrayList<IntentFilter> getIntentFilters() {
        if(intentFilters==null)
            intentFilters=new ArrayList<>();
        return intentFilters;
    }

    public ArrayList<DownloadCancelReceiver> getDownloadCancelReceivers() {
        if(downloadCancelReceivers==null)
            downloadCancelReceivers=new ArrayList<>();
        return downloadCancelReceivers;
    }

    private ArrayList<DownloadCancelReceiver> downloadCancelReceivers;


    /**
     * Unlike the lists, this stays null until setUltimoDownloadCancelReceiver is called, because
     * its getter creates nothing.
     */
    private  DownloadCancelReceiver ultimoDownloadCancelReceiver;


    public DownloadCancelReceiver getUltimoDownloadCancelReceiver() {
        return ultimoDownloadCancelReceiver;
    }



    public void setDownloadCancelReceivers(ArrayList<DownloadCancelReceiver> downloadCancelReceivers) {
        this.downloadCancelReceivers = downloadCancelReceivers;
    }

    public void setUltimoDownloadCancelReceiver(DownloadCancelReceiver ultimoDownloadCancelReceiver) {
        this.ultimoDownloadCancelReceiver = ultimoDownloadCancelReceiver;
    }
}
