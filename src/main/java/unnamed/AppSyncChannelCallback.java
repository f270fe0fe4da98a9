/*
 * Receives app packages streamed over a wearable channel and reports progress through local
 * broadcasts. When a channel opens, the package info that WearablePackageInfo.fromInstallChannel
 * builds for it announces a download start, the destination file is prepared, and the channel
 * content is written there with a FileTransferCallback attached. When the input side closes, the
 * same file is found again and checked, rejected or given its mode, and a completion broadcast
 * carries the outcome. Both callbacks derive the file from the wearable package name through
 * AppSyncFiles.getDownloadFile, so no state is kept between them.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.system.ErrnoException;
import android.system.Os;

import com.google.android.clockwork.appsync.WearablePackageInfo;
import com.google.android.gms.wearable.Channel;
import com.google.android.gms.wearable.ChannelApi;

import java.io.File;
import java.io.IOException;

public final class AppSyncChannelCallback implements ChannelApi.ChannelListener {
    private final Context context;

    /**
     * Sends ACTION_DOWNLOAD_COMPLETE naming both the companion and the wearable package. Any value
     * other than -1 is attached as error_code: onInputClosed uses 103, 104 or 107, so receivers
     * can tell those failures apart.
     */
    private void broadcastDownloadComplete(WearablePackageInfo info, int errorCode) {
        LogUtil.debugFormat("AppSyncChannel",
                "Broadcasting download complete for : %s , error code : %d",
                info.wearablePackage, errorCode);

        Context context = this.context;
        LocalBroadcaster broadcaster = LocalBroadcaster.getInstance(context);
        Intent intent = new Intent("com.google.android.clockwork.home.appsync.ACTION_DOWNLOAD_COMPLETE")
                .putExtra("companion_package_name", info.companionPackage)
                .putExtra("wearable_package_name", info.wearablePackage);
        // -1 means success, so no error code is attached.
        if (errorCode != -1) {
            intent.putExtra("error_code", errorCode);
        }
        broadcaster.sendBroadcast(intent);
    }

    /**
     * A failed delete is only logged; callers still broadcast their error code afterwards.
     */
    private static void deleteFile(File app) {
        if (!app.delete()) {
            LogUtil.warn("AppSyncChannel", "Error while deleting file : " +
                    app.getAbsolutePath());
        }
    }

    @Override
    public final void onChannelOpened(Channel channel) {
        LogUtil.debug("AppSyncChannel", "channel opened for writing file.");

        // A channel without a recognisable package info is ignored, with no started or completed
        // broadcast.
        WearablePackageInfo info = WearablePackageInfo.fromInstallChannel(channel.d());
        if (info == null) {
            LogUtil.warn("AppSyncChannel", "onChannelOpened: Could not retrieve WearablePackageInfo");
            return;
        }
        LogUtil.debugFormat("AppSyncChannel", "Broadcasting download started for : %s", info.wearablePackage);

        LocalBroadcaster.getInstance(context).sendBroadcast(
            new Intent("com.google.android.clockwork.home.appsync.ACTION_DOWNLOAD_STARTED")
                .putExtra("companion_package_name", info.companionPackage)
                .putExtra("wearable_package_name", info.wearablePackage));

        File destination = AppSyncFiles.getDownloadFile(context, info.wearablePackage);
        LogUtil.debugFormat("AppSyncChannel", "Downloading to %s", destination.getAbsolutePath());

        // An existing file is reused as is. Otherwise the parent directories are created first,
        // and if that fails the method returns before any transfer is started.
        if (!destination.exists()) {
            try {
                File parent = destination.getParentFile();
                if (!parent.exists()) {
                    if (parent.mkdirs()) {
                    } else {
                        LogUtil.error("AppSyncChannel", "Download  of " +
                                destination.getPath() + " failed, could not create parent directories.");
                        return;
                    }
                }
                destination.createNewFile();
            } catch (IOException e) {
                LogUtil.error("AppSyncChannel", "Download  of " + destination.getPath() +
                        " failed, e,  unable to create files.");
            }
        }

        // The content is written to the file URI of the destination through the shared API client.
        // The FileTransferCallback attached to the resulting task is given that same file.
        TaskCallbacks.addCallback(channel.g(WearableListenerRegistry.getApiClient(), Uri.fromFile(destination)),
                new FileTransferCallback(destination, 3));
    }

    /**
     * Does nothing; completion is handled in onInputClosed.
     */
    @Override
    public final void onChannelClosed(Channel channel, int i2, int i3) {
    }

    @Override
    public final void onInputClosed(Channel channel, int closeReason, int i2) {
        WearablePackageInfo info;
        File app;

        info = WearablePackageInfo.fromInstallChannel(channel.d());
        if (info == null) {
            LogUtil.warn("AppSyncChannel", "onInputClosed: Could not retrieve WearablePackageInfo");
            return;
        }
        // Recomputes the same destination as onChannelOpened from the wearable package name.
        app = AppSyncFiles.getDownloadFile(context, info.wearablePackage);
        LogUtil.debugFormat("AppSyncChannel", "Checking file %s", app.getAbsolutePath());

        /* Check to make sure the file exists. If it doesn't, report an error */
        if (!app.exists()) {
            LogUtil.warn("AppSyncChannel", "Download failed, file not found: " +
                    app.getAbsolutePath());
            // A missing file is reported as error 103 without any delete attempt.
            broadcastDownloadComplete(info, 103);
            return;
        }

        /*
         * Any close reason other than 0 or 2 is treated as a failed transfer.
         */
        if (closeReason != 0 &&
                closeReason != 2 &&
                app.exists()) {
            // Close reasons 0 and 2 go on to the permission step. Any other value discards the
            // partial file and reports 107.
            deleteFile(app);
            broadcastDownloadComplete(info, 107);
            return;
        }

        /*
         * Set the permissions on the file to 0771.
         */
        try {
            // 505 is the decimal form of octal 0771. A chmod failure deletes the file and reports
            // 104, so -1 is only broadcast for a file whose mode was set.
            Os.chmod(app.getAbsolutePath(), 505);
        } catch (ErrnoException e) {
            Throwable exception = e;
            LogUtil.warnWithThrowable("AppSyncChannel", exception, "could not set permissions on file: " +
                    app.getAbsolutePath());

            deleteFile(app);
            broadcastDownloadComplete(info, 104);
            return;
        }

        broadcastDownloadComplete(info, -1);
    }

    /**
     * Does nothing.
     */
    @Override
    public final void onOutputClosed(Channel channel, int i2, int i3) {
    }

    public AppSyncChannelCallback(Context context) {
        this.context = context;
    }
}
