/*
 * Takes intents that carry a watch bug report, screenshot, screen recording or logcat and forwards
 * the content to the companion as Data Layer assets. One other route starts
 * BugReportUploaderService with a zip instead: non-user builds below Android R whose Bluetooth
 * mode is 2. onHandleIntent maps the action to a branch. The bug-report branch copies up to two
 * stream URIs into the cache, sends them, prunes the cache directory and, below Android R,
 * dismisses shell notifications. The media and logcat branches first check the MIME type, and
 * every path ends by completing the wakeful intent.
 */
package com.google.android.clockwork.home.bugreport;

import com.google.android.gms.wearable.Wearable;

import com.google.android.clockwork.host.WearableHost;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.support.v4.content.WakefulBroadcastReceiver;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.wearable.Asset;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.NodeApi;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.stream.StreamManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import unnamed.SendBugReportServiceBase;
import unnamed.BluetoothModeManager;
import unnamed.BluetoothModeProvider;
import unnamed.BugReportPaths;
import unnamed.LogUtil;
import unnamed.Provider2;
import unnamed.TaskComparators;
import unnamed.TimerEvent;
import com.google.android.gms.common.api.TransformedResult;
import unnamed.WearUtils2;
import unnamed.WearableHelper;

public class SendBugReportService extends SendBugReportServiceBase {
    /**
     * Supplies the StreamManager that is read only when a bug report is handled below Android R;
     * it must be assigned before such an intent arrives, because it is used without a null check.
     */
    public Provider2 streamManagerProvider;

    /**
     * Compares canonical paths, so ".." parts and symlinks are resolved before the prefix test.
     * The appended separator stops a sibling such as "/cache2/x" from matching "/cache", and makes
     * the directory itself count as outside. Example: dir "/data/cache" and file
     * "/data/cache/../x" give "/data/x", which fails the test.
     */
    private static boolean isWithinDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath() + File.separator;
        return file.getCanonicalPath().startsWith(base);
    }

    private final void sendMediaAsset(Intent intent, String pathPrefix, String assetKey) {
        Uri mediaUri = intent.getData();

        // Use WearableHelper to store Asset and send it via Data layer
        final WearableHelper dataMapRequest = WearableHelper.createWithAutoPath(pathPrefix);
        dataMapRequest.setUrgent();

        // try-with-resources keeps the descriptor open until the blocking put below has returned,
        // and closes it afterwards.
        try (ParcelFileDescriptor pfd = getContentResolver().openFileDescriptor(mediaUri, "r")) {
            Asset asset = Asset.createFromFd(pfd);
            ((DataMap) dataMapRequest.primary).putAsset(assetKey, asset);

            Result putDataResult = WearableHost.await(Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), dataMapRequest.asPutDataRequest()));
            if (putDataResult.getStatus().isSuccess()) {
                LogUtil.info("cwbugreport", TimerEvent.appendObjectString(putDataResult.getStatus(), "Sent media to Companion: "));
            } else {
                LogUtil.warn("cwbugreport", TimerEvent.joinStringAndObject(assetKey, putDataResult.getStatus(), "Failed to send media with asset key {", "}: "));
            }
        } catch (IOException e) {
            // openFileDescriptor signals an unopenable URI with FileNotFoundException, a subclass
            // of IOException, but this message says "not found" for any IOException.
            LogUtil.errorWithThrowable("cwbugreport", e, TimerEvent.wrapString(assetKey, "Media file for asset key {", "} not found"));
        }
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        try {
            String str = intent.getAction();
            int i;
            // The hash only narrows the choice; each case still calls equals, because different
            // strings can share a hash. Any action that is not one of the five strings ends with
            // -1 and falls to the default branch, which does nothing.
            switch (str.hashCode()) {
                case -1249641657:
                    if (str.equals("com.google.android.clockwork.SEND_SCREENSHOT")) {
                        i = 2;
                        break;
                    }
                    i = -1;
                    break;
                case -424639777:
                    if (str.equals("com.google.android.clockwork.SEND_SCREEN_RECORDING")) {
                        i = 3;
                        break;
                    }
                    i = -1;
                    break;
                case -58484670:
                    if (str.equals("android.intent.action.SEND_MULTIPLE")) {
                        i = 0;
                        break;
                    }
                    i = -1;
                    break;
                case 1382120563:
                    if (str.equals("com.google.android.clockwork.SEND_LOGCAT")) {
                        i = 4;
                        break;
                    }
                    i = -1;
                    break;
                case 2096919175:
                    if (str.equals("com.google.android.clockwork.SEND_BUGREPORT")) {
                        i = 1;
                        break;
                    }
                    i = -1;
                    break;
                default:
                    i = -1;
                    break;
            }
            switch (i) {
                // SEND_MULTIPLE and SEND_BUGREPORT share one branch.
                case 0:
                case 1:
                    // The first URI is taken as the bug report and the optional second as a
                    // screenshot. Any further entries are ignored.
                    ArrayList uris = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
                    Uri uri = !uris.isEmpty() ? (Uri) uris.get(0) : null;
                    Uri uri2 = uris.size() > 1 ? (Uri) uris.get(1) : null;
                    File bugReportFile = null;
                    if (uri != null) {
                        // getLastPathSegment returns the decoded segment, so an encoded slash can
                        // turn into a path. For example "..%2F..%2Fx" becomes "../../x", and the
                        // check below rejects it before anything is written.
                        File file = new File(getCacheDir(), uri.getLastPathSegment());
                        try {
                            if (!isWithinDirectory(getCacheDir(), file)) {
                                throw new IOException("File is outside the cache directory: " + file);
                            }
                            InputStream inputStream = getContentResolver().openInputStream(uri);
                            BufferedOutputStream outputStream = null;
                            try {
                                // Both streams are closed in the finally block even if the copy
                                // throws. bugReportFile is set only after a full copy.
                                outputStream = new BufferedOutputStream(new FileOutputStream(file), 8192);
                                WearUtils2.copyStream(inputStream, outputStream);
                            } finally {
                                WearUtils2.closeQuietly(inputStream);
                                WearUtils2.closeQuietly(outputStream);
                            }
                            bugReportFile = file;
                        } catch (IOException e3) {
                            // On any failure here bugReportFile stays null, which later skips
                            // sending and pruning.
                            LogUtil.errorWithThrowable("cwbugreport", e3, TimerEvent.joinObjects(file, uri, "saveUriIntoFile: ", " to "));
                        }
                    }

                    File bugReportScreenshot = null;
                    if (uri2 != null) {
                        // The screenshot is stored gzip-compressed under its segment plus ".gz".
                        // String.valueOf turns a null segment into the text "null".
                        File screenshotFile = new File(getCacheDir(), String.valueOf(uri2.getLastPathSegment()).concat(".gz"));
                        try {
                            if (!isWithinDirectory(getCacheDir(), screenshotFile)) {
                                throw new IOException("File is outside the cache directory: " + screenshotFile);
                            }
                            TransformedResult.saveUriIntoGzipFile(getContentResolver(), uri2, screenshotFile);
                            bugReportScreenshot = screenshotFile;
                        } catch (IOException e4) {
                            // A failed screenshot only drops the screenshot; the bug report is
                            // still sent.
                            LogUtil.errorWithThrowable("cwbugreport", e4, "saveUriIntoGzipFile: IOException ");
                        }
                    }

                    if (bugReportFile == null) {
                        LogUtil.warn("cwbugreport", "Bugreport file is null, aborting the process for sending the bugreport");
                    } else {
                        // The Data Layer route is taken on user builds, on any Bluetooth mode
                        // other than 2, or on Android R and later. The zip route needs all three
                        // to fail.
                        if (Build.TYPE.equals("user") || ((BluetoothModeProvider) BluetoothModeManager.LOG.get(this)).getBluetoothMode() != 2 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            // send the bugreport and screenshot as assets over the data layer
                            WearableHelper dataMapRequest = WearableHelper.createWithAutoPath(BugReportPaths.BUGREPORT_PATH);
                            dataMapRequest.setUrgent();
                            ((DataMap) dataMapRequest.primary).putString("bugreport_name", uri.getLastPathSegment());
                            if (uri2 != null) {
                                ((DataMap) dataMapRequest.primary).putString("screenshot_name", uri2.getLastPathSegment());
                            }

                            ParcelFileDescriptor bugReportPfd = null;
                            ParcelFileDescriptor screenshotPfd = null;
                            try {
                                // Both descriptors stay open across the blocking put and are
                                // closed in finally only after it returns, so the assets remain
                                // readable while they are sent.
                                bugReportPfd = ParcelFileDescriptor.open(bugReportFile, 268435456);
                                Asset asset = Asset.createFromFd(bugReportPfd);
                                ((DataMap) dataMapRequest.primary).putAsset("watch_bugreport_asset", asset);

                                if (bugReportScreenshot != null) {
                                    screenshotPfd = ParcelFileDescriptor.open(bugReportScreenshot, 268435456);
                                    Asset asset2 = Asset.createFromFd(screenshotPfd);
                                    ((DataMap) dataMapRequest.primary).putAsset("watch_screenshot_asset", asset2);
                                }
                                Result putDataResult = WearableHost.await(Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), dataMapRequest.asPutDataRequest()));
                                if (!putDataResult.getStatus().isSuccess()) {
                                    LogUtil.warn("cwbugreport", TimerEvent.appendObjectString(putDataResult, "Failed to upload bug report via Bluetooth: "));
                                }
                            } catch (FileNotFoundException e) {
                                LogUtil.warn("cwbugreport", TimerEvent.appendObjectString(e, "File not found: "));
                            } finally {
                                WearUtils2.closeQuietly(bugReportPfd);
                                WearUtils2.closeQuietly(screenshotPfd);
                            }
                        } else {
                            // bundle the bugreport in a zip file
                            File bundledBugReportFile = new File(getCacheDir(), "bundled-".concat(String.valueOf(bugReportFile.getName())));
                            // The upload falls back to the raw report unless the zip is closed
                            // successfully.
                            File uploadFile = bugReportFile;
                            try {
                                ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(bundledBugReportFile));
                                try {
                                    zip.putNextEntry(new ZipEntry(bugReportFile.getName()));
                                    // Each file is read fully into memory before it is written as
                                    // a zip entry.
                                    byte[] data = WearUtils2.readFileBytes(bugReportFile);
                                    zip.write(data, 0, data.length);
                                    zip.closeEntry();
                                    if (bugReportScreenshot != null) {
                                        try {
                                            zip.putNextEntry(new ZipEntry(bugReportScreenshot.getName()));
                                            byte[] data2 = WearUtils2.readFileBytes(bugReportScreenshot);
                                            zip.write(data2, 0, data2.length);
                                            zip.closeEntry();
                                        } catch (IOException e5) {
                                            // A screenshot failure leaves the zip with just the
                                            // report entry, and the zip is still used.
                                            LogUtil.errorWithThrowable("cwbugreport", e5, "Failed writing " + bugReportScreenshot.getName() + " to " + bundledBugReportFile.getName());
                                        }
                                    }
                                    try {
                                        zip.close();
                                        uploadFile = bundledBugReportFile;
                                    } catch (IOException e6) {
                                        LogUtil.errorWithThrowable("cwbugreport", e6, "Failed closing ".concat(String.valueOf(bundledBugReportFile.getName())));
                                    }
                                } catch (IOException e7) {
                                    LogUtil.errorWithThrowable("cwbugreport", e7, "Failed writing " + bugReportFile.getName() + " to " + bundledBugReportFile.getName());
                                    // A partly written zip is closed and deleted, so uploadFile
                                    // stays the raw report.
                                    WearUtils2.closeQuietly(zip);
                                    bundledBugReportFile.delete();
                                }
                            } catch (IOException e8) {
                                LogUtil.errorWithThrowable("cwbugreport", e8, "Failed to open bundled zip file for writing, sending bugReportFile unbundled!");
                            }
                            // The uploader starts after every outcome above, with either the zip
                            // or the raw report.
                            startService(new Intent(this, BugReportUploaderService.class).putExtra("bugreport_file", uploadFile));
                        }

                        // keep the newest files; delete older ones past the first 8 once they are over 7 days old
                        File[] listFiles = bugReportFile.getParentFile().listFiles();
                        if (listFiles != null) {
                            Arrays.sort(listFiles, TaskComparators.BY_LAST_MODIFIED);
                            long currentTimeMillis = System.currentTimeMillis();
                            // Only entries from index 8 onward in the comparator's order are
                            // candidates. For example, a 10-day-old file at index 9 is deleted,
                            // while a file at index 3 is kept however old it is.
                            for (int i3 = 8; i3 < listFiles.length; i3++) {
                                File file = listFiles[i3];
                                if (currentTimeMillis - file.lastModified() > 604800000L) {
                                    file.delete();
                                }
                            }
                        }
                    }
                    // This runs even when the bug report was aborted because its file was null.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                        LogUtil.debug("cwbugreport", "Dismissing shell notification.");
                        StreamManager streamItemProvider = (StreamManager) this.streamManagerProvider.get();
                        List pendingItems = streamItemProvider.getItems$51D2IJ3AC5R62BRLEHKMOBQCD5PN8EO_0();
                        int size = pendingItems.size();
                        for (int i4 = 0; i4 < size; i4++) {
                            StreamItem item = (StreamItem) pendingItems.get(i4);
                            // Only items posted by the com.android.shell package are dismissed;
                            // all other stream items are left alone.
                            if ("com.android.shell".equals(item.getId().packageName)) {
                                LogUtil.debugFormat("cwbugreport", "Dismissing shell notification %s: %s", item.getId(), item);
                                streamItemProvider.dismiss(item.getId(), "Bug report sent");
                            }
                        }
                    }
                    break;
                case 2:
                    // Intents with any other MIME type are ignored without logging.
                    if ("image/png".equals(intent.getType())) {
                        sendMediaAsset(intent, BugReportPaths.SCREENSHOT_PATH, "watch_screenshot_asset");
                    }
                    break;
                case 3:
                    if ("video/mp4".equals(intent.getType())) {
                        sendMediaAsset(intent, BugReportPaths.SCREEN_RECORDING_PATH, "watch_screen_recording_asset");
                    }
                    break;
                case 4:
                    if ("text/plain".equals(intent.getType())) {
                        Context appContext = getApplicationContext();
                        Uri logcatUri =
                                (intent == null || intent.getData() == null) ? null : intent.getData();
                        File logcatFile = null;
                        if (logcatUri != null) {
                            try {
                                // The logcat is saved gzip-compressed in the application context's
                                // cache under the segment plus ".gz", after the same containment
                                // check as above.
                                File gzipFile = new File(appContext.getCacheDir(), logcatUri.getLastPathSegment() + ".gz");
                                if (!isWithinDirectory(appContext.getCacheDir(), gzipFile)) {
                                    throw new IOException("File is outside the cache directory: " + gzipFile);
                                }
                                TransformedResult.saveUriIntoGzipFile(appContext.getContentResolver(), logcatUri, gzipFile);
                                logcatFile = gzipFile;
                            } catch (Exception exception) {
                                LogUtil.errorWithThrowable("FileProviderHelper", exception, "saveUriIntoGzipFile: Exception ");
                            }
                        }
                        String localNodeId = null;
                        try {
                            NodeApi.GetLocalNodeResult nodeResult = (NodeApi.GetLocalNodeResult) WearableHost.await(Wearable.NodeApi.getLocalNode(WearableHost.getSharedClient()));
                            if (nodeResult.getStatus().isSuccess()) {
                                localNodeId = nodeResult.getNode().getId();
                            } else {
                                LogUtil.warn("GoogleApiClientHelper", "Unable to fetch local node id");
                            }
                        } catch (Exception exception2) {
                            // the logcat is not sent without a local node id
                            LogUtil.errorWithThrowable("GoogleApiClientHelper", exception2, "Unable to fetch local node id");
                        }
                        // The logcat is sent only when both the gzip file and the local node id
                        // are available; the node id travels with the asset.
                        if (logcatFile != null && localNodeId != null) {
                            WearableHelper helper = WearableHelper.createWithAutoPath(BugReportPaths.LOGCAT_PATH);
                            helper.setUrgent();
                            try (ParcelFileDescriptor pfd = ParcelFileDescriptor.open(logcatFile, 268435456)) {
                                Asset asset3 = Asset.createFromFd(pfd);
                                ((DataMap) helper.primary).putAsset("watch_logcat_asset", asset3);
                                ((DataMap) helper.primary).putString("watch_node_id_key", localNodeId);
                                Result putDataResult = WearableHost.await(Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), helper.asPutDataRequest()));
                                if (!putDataResult.getStatus().isSuccess()) {
                                    LogUtil.warn("LogDataSender", TimerEvent.appendObjectString(putDataResult.getStatus(), "Failed to send logcat back: "));
                                }
                                // The file is deleted after the put whether or not it succeeded.
                                // If an exception is thrown first, the gzip stays in the cache.
                                logcatFile.delete();
                            } catch (Exception exception3) {
                                LogUtil.errorWithThrowable("LogDataSender", exception3, "Error while sending logcat");
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        } finally {
            // Being in finally, this releases the wake lock that the starting receiver holds on
            // every path, including thrown exceptions.
            WakefulBroadcastReceiver.completeWakefulIntent(intent);
        }
    }
}
