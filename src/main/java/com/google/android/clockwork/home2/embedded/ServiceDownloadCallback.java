package com.google.android.clockwork.home2.embedded;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import unnamed.AssetSyncCallback;

/**
 * Hands the download manager's events on to {@link EmbeddedAppsService}: a failed download fails
 * its job; a finished download leaves the job waiting for the package's install, which must land
 * within {@link EmbeddedAppsService#TIMEOUT_MS} (else ERROR_INSTALL_TIMEOUT, 200).
 */
final class ServiceDownloadCallback implements EmbeddedDownloadManager.IDownloadCallback {
    private final EmbeddedAppsService service;

    ServiceDownloadCallback(EmbeddedAppsService service) {
        this.service = service;
    }

    @Override
    public void onDownloadRequested$5166KOBMC4NMOOBECSNL6T3ID5N6EEP9AO______0() {}

    @Override
    public void onDownloadStarted$5166KOBMC4NMOOBECSNL6T3ID5N6EEP9AO______0() {}

    @Override
    public void onDownloadComplete(final String packageName) {
        Log.i("EmbeddedAppsService", "Download complete for " + packageName);
        Runnable installTimeout = new Runnable() {
            @Override
            public void run() {
                service.onDownloadError(packageName, 200);
            }
        };
        service.cancelTimeout(packageName);
        service.timeoutMap.put(packageName, installTimeout);
        service.handler.postDelayed(installTimeout, EmbeddedAppsService.TIMEOUT_MS);
    }

    @Override
    public void onDownloadError(String packageName, int error) {
        service.onDownloadError(packageName, error);
    }
}
