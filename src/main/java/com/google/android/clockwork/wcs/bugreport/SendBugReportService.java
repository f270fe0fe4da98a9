/*
 * Turns bug reports, screenshots, screen recordings and logcat from content URIs into data-layer
 * items or an upload request, one intent at a time. onHandleIntent switches on the action. A bug
 * report is copied into the cache directory. It is then either attached as assets to an urgent
 * data item, or zipped with the screenshot and first repro audio file and handed to an uploader
 * service by class name. Screenshots and recordings go through sendMediaAsset, and logcat is
 * gzipped and sent with the local node id. checkInDir guards each cache file built from a URI path
 * segment, and the finally block completes the wakeful intent on every path.
 */
package com.google.android.clockwork.wcs.bugreport;

import com.google.android.clockwork.host.WearableHost;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.os.ParcelFileDescriptor;

import com.google.android.gms.wearable.Asset;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;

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

import unnamed.LogUtil;
import unnamed.BluetoothModeManager;
import unnamed.BluetoothModeProvider;
import com.google.android.clockwork.home.tmp.stream.lib.MigrationStreamManager;
import dagger.Lazy;
import unnamed.BugReportPaths;
import unnamed.TaskComparators;
import unnamed.WearUtils2;
import androidx.legacy.content.WakefulBroadcastReceiver;
import com.google.android.gms.common.api.TransformedResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.NodeApi;

public class SendBugReportService extends Hilt_SendBugReportService {
  /**
   * Set from TakeFeedbackFromUserActivity only when feedback is enabled, so otherwise it keeps
   * whatever an earlier intent left; only its first element is read.
   */
  private List<File> reproAudioFiles;
  /**
   * Resolved only in the pre-R branch that dismisses shell notifications.
   */
  public Lazy migrationStreamManager;

  public SendBugReportService() {
    reproAudioFiles = new ArrayList<File>();
  }

  /**
   * Compares canonical paths, so ".." segments and symbolic links are resolved before the prefix
   * test. The directory gets a trailing separator so a sibling with a longer name does not pass:
   * for dir /data/c and file /data/c2/f the prefix is /data/c/, which /data/c2/f lacks, so it
   * throws.
   */
  private static void checkInDir(final File dir, final File file) throws IOException {
    final String dirPath = dir.getCanonicalPath();
    if (!file.getCanonicalPath().startsWith(dirPath.endsWith(File.separator) ? dirPath : dirPath + File.separator)) {
      throw new IOException("File outside of " + dir + ": " + file);
    }
  }

  /**
   * Puts the content URI from the intent's data as an asset under assetKey in an urgent data item
   * at path, blocking on the put. Try-with-resources closes the descriptor only after await
   * returns. Open or close failures are logged and swallowed, so callers get no result either way.
   */
  private final void sendMediaAsset(final Intent intent, final String path, final String assetKey) {
    final Uri uri = intent.getData();
    final PutDataMapRequest dataItemAssetRequest = PutDataMapRequest.create(path);
    dataItemAssetRequest.setUrgent();
    try (ParcelFileDescriptor parcelFileDescriptor = this.getContentResolver().openFileDescriptor(uri, "r")) {
      dataItemAssetRequest.getDataMap().putAsset(assetKey, Asset.createFromFd(parcelFileDescriptor));
      final DataApi.DataItemResult response = (DataApi.DataItemResult) WearableHost.await(Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), dataItemAssetRequest.asPutDataRequest()));
      if (response.getStatus().isSuccess()) {
        // The constant in each StringBuilder size is the length of the literal text (25 for "Sent
        // media to Companion: "), so it only presizes the buffer and never changes the message.
        LogUtil.info("cwbugreport", new StringBuilder(25 + String.valueOf(response.getStatus()).length()).append("Sent media to Companion: ").append(response.getStatus()).toString());
      } else {
        LogUtil.warn("cwbugreport", new StringBuilder(40 + String.valueOf(response.getStatus()).length() + assetKey.length()).append("Failed to send media with asset key {").append(assetKey).append("}: ").append(response.getStatus()).toString());
      }
    }
    catch (IOException ex) {
      LogUtil.errorWithThrowable("cwbugreport", ex, new StringBuilder(37 + assetKey.length()).append("Media file for asset key {").append(assetKey).append("} not found").toString());
    }
  }

  @Override
  protected final void onHandleIntent(Intent intent) {
    try {
      switch (intent.getAction()) {
        case "android.intent.action.SEND_MULTIPLE":
        case "com.google.android.clockwork.SEND_BUGREPORT": {
          if (TakeFeedbackFromUserActivity.isFeedbackEnabled(this)) {
            this.reproAudioFiles = TakeFeedbackFromUserActivity.getAudioFiles(this);
          }
          // Index 0 of the STREAM list is the bug report and index 1 the screenshot; an empty list
          // leaves both null, so nothing is sent.
          final ArrayList<Parcelable> parcelableArrayListExtra = intent.getParcelableArrayListExtra("android.intent.extra.STREAM");
          Uri parcelableExtra;
          if (!parcelableArrayListExtra.isEmpty()) {
            parcelableExtra = (Uri) parcelableArrayListExtra.get(0);
          } else {
            parcelableExtra = null;
          }
          Uri uri;
          if (parcelableArrayListExtra.size() > 1) {
            uri = (Uri) parcelableArrayListExtra.get(1);
          } else {
            uri = null;
          }
          File file;
          if (parcelableExtra != null) {
            // The cache copy is named after the URI's last path segment. Any IOException,
            // including checkInDir's rejection of a name that resolves outside the cache, lands in
            // the same catch and nulls file, which aborts the send below.
            file = new File(this.getCacheDir(), parcelableExtra.getLastPathSegment());
            try {
              checkInDir(this.getCacheDir(), file);
              InputStream inputStream = this.getContentResolver().openInputStream(parcelableExtra);
              BufferedOutputStream outputStream = null;
              try {
                // The finally closes both streams even when the copy fails part way, so a partial
                // file can remain in the cache.
                outputStream = new BufferedOutputStream(new FileOutputStream(file), 8192);
                TransformedResult.copyStreams(inputStream, outputStream);
              } finally {
                TransformedResult.close(inputStream);
                TransformedResult.close(outputStream);
              }
            } catch (IOException ex) {
              LogUtil.errorWithThrowable("cwbugreport", ex, "saveUriIntoFile: " + parcelableExtra + " to " + file);
              file = null;
            }
          } else {
            file = null;
          }
          File file2;
          if (uri != null) {
            // The screenshot is stored gzipped under its segment plus ".gz", e.g. "shot.png"
            // becomes "shot.png.gz". A failed save only nulls file2, so the report still goes
            // without it.
            file2 = new File(this.getCacheDir(), String.valueOf(uri.getLastPathSegment()).concat(".gz"));
            try {
              checkInDir(this.getCacheDir(), file2);
              TransformedResult.saveUriIntoGzipFile(this.getContentResolver(), uri, file2);
            } catch (IOException ex) {
              LogUtil.errorWithThrowable("cwbugreport", ex, "saveUriIntoGzipFile: IOException ");
              file2 = null;
            }
          } else {
            file2 = null;
          }
          File file5;
          if (this.reproAudioFiles != null && this.reproAudioFiles.size() > 0) {
            file5 = (File) this.reproAudioFiles.get(0);
          } else {
            LogUtil.info("cwbugreport", "No repro audio files present for bug report!");
            file5 = null;
          }
          // Without the report copy, nothing is sent or pruned and the audio file is kept, but the
          // shell notification dismissal below still runs.
          if (file == null) {
            LogUtil.warn("cwbugreport", "Bugreport file is null, aborting the process for sending the bugreport");
          } else {
            // Non-user builds in mode 2 bundle everything into one zip and upload it directly;
            // all others send the files to the companion as data item assets.
            if (Build.TYPE.equals("user") || ((BluetoothModeProvider) BluetoothModeManager.LOG.get(this)).getBluetoothMode() != 2) {
              final PutDataMapRequest dataItemAssetRequest = PutDataMapRequest.create(BugReportPaths.BUGREPORT_PATH);
              dataItemAssetRequest.setUrgent();
              // parcelableExtra is non-null here because file is only non-null when it was; the
              // name sent is the URI segment, which matches the cache file name.
              dataItemAssetRequest.getDataMap().putString("bugreport_name", parcelableExtra.getLastPathSegment());
              if (uri != null) {
                dataItemAssetRequest.getDataMap().putString("screenshot_name", uri.getLastPathSegment());
              }
              ParcelFileDescriptor parcelFileDescriptor = null;
              ParcelFileDescriptor parcelFileDescriptor2 = null;
              try {
                // The descriptors come from the cache copies and are closed in the finally only
                // after the put has returned.
                parcelFileDescriptor = ParcelFileDescriptor.open(file, 268435456);
                dataItemAssetRequest.getDataMap().putAsset("watch_bugreport_asset", Asset.createFromFd(parcelFileDescriptor));
                if (file2 != null) {
                  parcelFileDescriptor2 = ParcelFileDescriptor.open(file2, 268435456);
                  dataItemAssetRequest.getDataMap().putAsset("watch_screenshot_asset", Asset.createFromFd(parcelFileDescriptor2));
                }
                final Result result = WearableHost.await(Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), dataItemAssetRequest.asPutDataRequest()));
                if (!result.getStatus().isSuccess()) {
                  LogUtil.warn("cwbugreport", new StringBuilder(43 + String.valueOf(result).length()).append("Failed to upload bug report via Bluetooth: ").append(result).toString());
                }
              } catch (FileNotFoundException ex) {
                LogUtil.warn("cwbugreport", "File not found: " + ex);
              } finally {
                TransformedResult.close(parcelFileDescriptor);
                TransformedResult.close(parcelFileDescriptor2);
              }
            } else {
              // The bundle sits beside the report, e.g. "report.zip" becomes "bundled-report.zip".
              final File bundledFile = new File(this.getCacheDir(), "bundled-".concat(file.getName()));
              File zippedFile = bundledFile;
              // Each "break bundle" skips the remaining zipping and falls through to the upload
              // with zippedFile set to the raw report.
              bundle:
              {
                ZipOutputStream zipOutputStream;
                try {
                  zipOutputStream = new ZipOutputStream(new FileOutputStream(bundledFile));
                }
                catch (IOException ex4) {
                  LogUtil.errorWithThrowable("cwbugreport", ex4, "Failed to open bundled zip file for writing, sending bugReportFile unbundled!");
                  zippedFile = file;
                  break bundle;
                }
                try {
                  // If the report entry cannot be written, the partial zip is deleted and the raw
                  // report is uploaded instead, so a bundle never goes out without the report.
                  zipOutputStream.putNextEntry(new ZipEntry(file.getName()));
                  final byte[] byteArray = TransformedResult.readFileIntoByteArray(file);
                  zipOutputStream.write(byteArray, 0, byteArray.length);
                  zipOutputStream.closeEntry();
                }
                catch (IOException ex5) {
                  LogUtil.errorWithThrowable("cwbugreport", ex5, new StringBuilder(19 + String.valueOf(file.getName()).length() + String.valueOf(bundledFile.getName()).length()).append("Failed writing ").append(file.getName()).append(" to ").append(bundledFile.getName()).toString());
                  WearUtils2.closeQuietly(zipOutputStream);
                  bundledFile.delete();
                  zippedFile = file;
                  break bundle;
                }
                // Screenshot and audio failures are only logged; the bundle is still uploaded
                // without that entry.
                if (file2 != null) {
                  try {
                    zipOutputStream.putNextEntry(new ZipEntry(file2.getName()));
                    final byte[] byteArray2 = TransformedResult.readFileIntoByteArray(file2);
                    zipOutputStream.write(byteArray2, 0, byteArray2.length);
                    zipOutputStream.closeEntry();
                  }
                  catch (IOException ex6) {
                    LogUtil.errorWithThrowable("cwbugreport", ex6, new StringBuilder(19 + String.valueOf(file2.getName()).length() + String.valueOf(bundledFile.getName()).length()).append("Failed writing ").append(file2.getName()).append(" to ").append(bundledFile.getName()).toString());
                  }
                }
                if (file5 != null) {
                  try {
                    zipOutputStream.putNextEntry(new ZipEntry(file5.getName()));
                    final byte[] byteArray3 = TransformedResult.readFileIntoByteArray(file5);
                    zipOutputStream.write(byteArray3, 0, byteArray3.length);
                    zipOutputStream.closeEntry();
                  }
                  catch (IOException ex7) {
                    LogUtil.errorWithThrowable("cwbugreport", ex7, new StringBuilder(19 + String.valueOf(file5.getName()).length() + String.valueOf(bundledFile.getName()).length()).append("Failed writing  ").append(file5.getName()).append(" to").append(bundledFile.getName()).toString());
                  }
                }
                // If closing fails, the raw report is uploaded instead and bundledFile stays on
                // disk.
                try {
                  zipOutputStream.close();
                }
                catch (IOException ex8) {
                  LogUtil.errorWithThrowable("cwbugreport", ex8, "Failed closing ".concat(bundledFile.getName()));
                  zippedFile = file;
                }
              }
              final Intent uploadIntent = new Intent().setClassName(this, "com.google.android.clockwork.home.bugreport.BugReportUploaderService");
              // File is Serializable, so the chosen file travels as a serializable extra to the
              // uploader service.
              uploadIntent.putExtra("bugreport_file", zippedFile);
              this.startService(uploadIntent);
            }
            // Keep the first eight files after sorting; delete the rest once older than a week.
            final File[] listFiles = file.getParentFile().listFiles();
            if (listFiles != null) {
              Arrays.sort(listFiles, TaskComparators.BY_LAST_MODIFIED);
              final long currentTimeMillis = System.currentTimeMillis();
              for (int i = 8; i < listFiles.length; ++i) {
                final File file4 = listFiles[i];
                if (currentTimeMillis - file4.lastModified() > 604800000L) {
                  file4.delete();
                }
              }
            }
            // The audio file is deleted after either path, though only the bundle path attached
            // it.
            if (file5 != null) {
              file5.delete();
            }
          }
          // Runs whether or not the report was sent, dismissing each stream item posted by
          // com.android.shell.
          if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            LogUtil.debug("cwbugreport", "Dismissing shell notification.");
            final MigrationStreamManager provider = (MigrationStreamManager) this.migrationStreamManager.get();
            for (final StreamItem streamNotification : provider.getItems()) {
              if ("com.android.shell".equals(streamNotification.getId().packageName)) {
                LogUtil.debugFormat("cwbugreport", "Dismissing shell notification %s: %s", streamNotification.getId(), streamNotification);
                provider.dismiss(streamNotification.getId());
              }
            }
          }
          break;
        }
        case "com.google.android.clockwork.SEND_SCREENSHOT":
          // Other MIME types are ignored without logging; the same holds for the recording and
          // logcat checks below.
          if ("image/png".equals(intent.getType())) {
            this.sendMediaAsset(intent, BugReportPaths.SCREENSHOT_PATH, "watch_screenshot_asset");
          }
          break;
        case "com.google.android.clockwork.SEND_SCREEN_RECORDING":
          if ("video/mp4".equals(intent.getType())) {
            this.sendMediaAsset(intent, BugReportPaths.SCREEN_RECORDING_PATH, "watch_screen_recording_asset");
          }
          break;
        case "com.google.android.clockwork.SEND_LOGCAT": {
          if (!"text/plain".equals(intent.getType())) {
            break;
          }
          final Context applicationContext = this.getApplicationContext();
          File gzipFromUri;
          // The ".gz" name follows the bug report screenshot rule, and any exception, not just
          // IOException, nulls the file.
          if (intent != null && intent.getData() != null) {
            final Uri data = intent.getData();
            try {
              gzipFromUri = new File(applicationContext.getCacheDir(), String.valueOf(data.getLastPathSegment()).concat(".gz"));
              checkInDir(applicationContext.getCacheDir(), gzipFromUri);
              TransformedResult.saveUriIntoGzipFile(applicationContext.getContentResolver(), data, gzipFromUri);
            } catch (Exception ex) {
              LogUtil.errorWithThrowable("FileProviderHelper", ex, "saveUriIntoGzipFile: Exception ");
              gzipFromUri = null;
            }
          } else {
            gzipFromUri = null;
          }
          String nodeIdFromNetwork;
          try {
            final DataApi dataApi = Wearable.DataApi;
            // The local node id is sent along so the receiver can tell which watch the logcat came
            // from; any failure leaves it null.
            final NodeApi.GetLocalNodeResult nodeResult = (NodeApi.GetLocalNodeResult) WearableHost.await(Wearable.NodeApi.getLocalNode(WearableHost.getSharedClient()));
            if (nodeResult.getStatus().isSuccess()) {
              nodeIdFromNetwork = nodeResult.getNode().getId();
            } else {
              LogUtil.warn("GoogleApiClientHelper", "Unable to fetch local node id");
              nodeIdFromNetwork = null;
            }
          } catch (Exception ex) {
            LogUtil.errorWithThrowable("GoogleApiClientHelper", ex, "Unable to fetch local node id");
            nodeIdFromNetwork = null;
          }
          // Both the gzip and the node id are required; otherwise nothing is sent and any gzip
          // made is left in the cache directory.
          if (gzipFromUri != null && nodeIdFromNetwork != null) {
            final PutDataMapRequest dataItemAssetRequest = PutDataMapRequest.create(BugReportPaths.LOGCAT_PATH);
            dataItemAssetRequest.setUrgent();
            try (ParcelFileDescriptor parcelFileDescriptor = ParcelFileDescriptor.open(gzipFromUri, 268435456)) {
              dataItemAssetRequest.getDataMap().putAsset("watch_logcat_asset", Asset.createFromFd(parcelFileDescriptor));
              dataItemAssetRequest.getDataMap().putString("watch_node_id_key", nodeIdFromNetwork);
              final DataApi.DataItemResult response = (DataApi.DataItemResult) WearableHost.await(Wearable.DataApi.putDataItem(WearableHost.getSharedClient(), dataItemAssetRequest.asPutDataRequest()));
              if (!response.getStatus().isSuccess()) {
                LogUtil.warn("LogDataSender", new StringBuilder(28 + String.valueOf(response.getStatus()).length()).append("Failed to send logcat back: ").append(response.getStatus()).toString());
              }
              // The gzip is deleted once the put returns, successful or not; an exception before
              // this line leaves it in place.
              gzipFromUri.delete();
            } catch (Exception ex) {
              LogUtil.errorWithThrowable("LogDataSender", ex, "Error while sending logcat");
            }
          }
          break;
        }
        default:
          break;
      }
    }
    finally {
      // Runs on every action, including unknown ones and thrown exceptions, so the wake lock taken
      // for the intent is always released.
      WakefulBroadcastReceiver.completeWakefulIntent(intent);
    }
  }
}
