/*
 * Receives app packages sent over a Wearable channel and reports progress through local
 * broadcasts. When a channel opens, the package names parsed from the channel path are broadcast
 * as a started download, the package's cached APK file is created if needed, and the channel is
 * streamed into it. When input closes, the same path is parsed again to find that file, its
 * presence and the close reason are checked, and a complete broadcast carries an error code on
 * failure. The shared state between the two callbacks is only the file location derived from the
 * package name.
 */
package com.google.android.clockwork.home.appsync;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.system.ErrnoException;
import android.system.Os;
import android.util.Log;

import com.google.android.clockwork.appsync.WearablePackageInfo;
import com.google.android.clockwork.home.common.LogUtils;
import com.google.android.clockwork.host.WearableHost;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi;

import java.io.File;
import java.io.IOException;

public final class AppSyncChannelListener implements ChannelApi.ChannelListener {
    /**
     * Used for the local broadcast manager and to locate the cached APK file.
     */
    private Context context;

    public AppSyncChannelListener(Context ctx) {
        this.context = ctx;
    }

    public final void onChannelOpened(Channel channel) {
        if (Log.isLoggable("AppSyncChannel", Log.DEBUG)) {
            Log.d("AppSyncChannel", "channel opened for writing file.");
        }
        // The channel path encodes the companion and wearable package names; a path that does not
        // parse ends the handling with only a warning.
        WearablePackageInfo wearablePackageInfo = WearablePackageInfo.fromInstallChannel(channel.getPath());
        if (wearablePackageInfo == null) {
            Log.w("AppSyncChannel", "onChannelOpened: Could not retrieve WearablePackageInfo");
            return;
        }
        if (Log.isLoggable("AppSyncChannel", Log.DEBUG)) {
            String packageName = String.valueOf(wearablePackageInfo.wearablePackage);
            Log.d("AppSyncChannel", new StringBuilder(packageName.length() + 31).append("Broadcasting download started for : ").append(packageName).toString());
        }
        // Local broadcasts stay inside this app's process, so only receivers registered here hear
        // the start event.
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(this.context);
        Intent intent = new Intent("com.google.android.clockwork.home.appsync.ACTION_DOWNLOAD_STARTED");
        intent.putExtra("companion_package_name", wearablePackageInfo.companionPackage);
        intent.putExtra("wearable_package_name", wearablePackageInfo.wearablePackage);
        instance.sendBroadcast(intent);
        // The same call in onInputClosed must give the same file for the check there to find what
        // this method wrote.
        File cachedApkForPackageWithName = LogUtils.getCachedApkForPackageWithName(this.context, wearablePackageInfo.wearablePackage);
        if (Log.isLoggable("AppSyncChannel", Log.DEBUG)) {
            String absolutePath = String.valueOf(cachedApkForPackageWithName.getAbsolutePath());
            Log.d("AppSyncChannel", absolutePath.length() != 0 ? "Downloading to ".concat(absolutePath) : new String("Downloading to "));
        }
        // An existing file is reused as is; receiveFile below is called with append false.
        if (!cachedApkForPackageWithName.exists()) {
            try {
                File parentFile = cachedApkForPackageWithName.getParentFile();
                // Creating the parent directories first lets createNewFile succeed; if they cannot
                // be made, the download is abandoned without any complete broadcast.
                if (parentFile.exists() || parentFile.mkdirs()) {
                    cachedApkForPackageWithName.createNewFile();
                } else {
                    String path = String.valueOf(cachedApkForPackageWithName.getPath());
                    Log.e("AppSyncChannel", new StringBuilder(path.length() + 58).append("Download  of ").append(path).append(" failed, could not create parent directories.").toString());
                    return;
                }
            } catch (IOException e) {
                String path = String.valueOf(cachedApkForPackageWithName.getPath());
                Log.e("AppSyncChannel", new StringBuilder(path.length() + 45).append("Download  of ").append(path).append(" failed, unable to create files.").toString(), e);
            }
        }
        // The transfer runs asynchronously; the callback only handles failure by logging the
        // status and deleting the partial file, while success is reported later through
        // onInputClosed.
        WearableHost.setCallback(channel.receiveFile(WearableHost.getSharedClient(), Uri.fromFile(cachedApkForPackageWithName), false), new ResultCallback() {
            public final void onResult(Result result) {
                Status status = (Status) result;
                if (!status.isSuccess()) {
                    String statusMessage = String.valueOf(status.getStatusMessage());
                    int statusCode = status.getStatusCode();
                    Log.w("AppSyncChannel", new StringBuilder(statusMessage.length() + 35).append("receiveFile() failed: ").append(statusMessage).append("[").append(statusCode).append("]").toString());
                    cachedApkForPackageWithName.delete();
                }
            }
        });
    }

    /**
     * Sends the completion event with both package names; an errorCode of -1 means success and
     * leaves the error_code extra out.
     */
    private final void broadcastDownloadComplete(WearablePackageInfo info, int errorCode) {
        if (Log.isLoggable("AppSyncChannel", Log.DEBUG)) {
            String packageName = String.valueOf(info.wearablePackage);
            Log.d("AppSyncChannel", new StringBuilder(packageName.length() + 63).append("Broadcasting download complete for : ").append(packageName).append(", error code : ").append(errorCode).toString());
        }
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context);
        Intent intent = new Intent("com.google.android.clockwork.home.appsync.ACTION_DOWNLOAD_COMPLETE");
        intent.putExtra("companion_package_name", info.companionPackage);
        intent.putExtra("wearable_package_name", info.wearablePackage);
        if (errorCode != -1) {
            intent.putExtra("error_code", errorCode);
        }
        broadcastManager.sendBroadcast(intent);
    }

    /**
     * Runs when the sender finishes or the channel's input stream closes, and decides the outcome
     * from whether the file exists and from closeReason.
     */
    public final void onInputClosed(Channel channel, int closeReason, int errorCode) {
        WearablePackageInfo info = WearablePackageInfo.fromInstallChannel(channel.getPath());
        if (info == null) {
            Log.w("AppSyncChannel", "onInputClosed: Could not retrieve WearablePackageInfo");
            return;
        }
        File cachedApkForPackageWithName = LogUtils.getCachedApkForPackageWithName(context, info.wearablePackage);
        if (Log.isLoggable("AppSyncChannel", Log.DEBUG)) {
            String absolutePath = String.valueOf(cachedApkForPackageWithName.getAbsolutePath());
            Log.d("AppSyncChannel", absolutePath.length() != 0 ? "Checking file ".concat(absolutePath) : new String("Checking file "));
        }
        if (!cachedApkForPackageWithName.exists()) {
            String absolutePath = String.valueOf(cachedApkForPackageWithName.getAbsolutePath());
            Log.w("AppSyncChannel", absolutePath.length() != 0 ? "Download failed, file not found: ".concat(absolutePath) : new String("Download failed, file not found: "));
            // A missing file is reported with code 103 and nothing is deleted.
            broadcastDownloadComplete(info, 103);
        } else if (closeReason == 0 || closeReason == 2 || !cachedApkForPackageWithName.exists()) {
            try {
                // Mode 505 in decimal is 0771 in octal: read, write and execute for owner and
                // group, execute only for others.
                Os.chmod(cachedApkForPackageWithName.getAbsolutePath(), 505);
                broadcastDownloadComplete(info, -1);
            } catch (ErrnoException e) {
                String absolutePath = String.valueOf(cachedApkForPackageWithName.getAbsolutePath());
                Log.w("AppSyncChannel", absolutePath.length() != 0 ? "could not set permissions on file: ".concat(absolutePath) : new String("could not set permissions on file: "), e);
                // If permissions cannot be set, the file is removed and code 104 is sent instead
                // of success.
                deleteFile(cachedApkForPackageWithName);
                broadcastDownloadComplete(info, 104);
            }
        } else {
            // Any other close reason discards the file and reports code 107.
            deleteFile(cachedApkForPackageWithName);
            broadcastDownloadComplete(info, 107);
        }
    }

    /**
     * Closing the whole channel needs no handling here; the outcome is settled in onInputClosed.
     */
    public final void onChannelClosed(Channel channel, int closeReason, int appSpecificErrorCode) {
    }

    public final void onOutputClosed(Channel channel, int closeReason, int errorCode) {
    }

    /**
     * A failed delete is only logged, so callers still go on to send their broadcast.
     */
    private static void deleteFile(File file) {
        if (!file.delete()) {
            String absolutePath = String.valueOf(file.getAbsolutePath());
            Log.w("AppSyncChannel", absolutePath.length() != 0 ? "Error while deleting file : ".concat(absolutePath) : new String("Error while deleting file : "));
        }
    }
}
