package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.clockwork.home2.embedded.EmbeddedAppsService;
import com.google.android.clockwork.home2.embedded.EmbeddedDownloadManager;

/**
 * The main-thread handler of {@link EmbeddedAppsService}: message 0 (sent by its binder's
 * downloadAndInstall, the package in the data's "packageName", the caller's AssetSyncCallback as
 * obj) starts a job: the callback is kept under the package and the package joins the download
 * queue. It also runs the jobs' install timeouts.
 */
public final class TimeoutHandler extends Handler {
    private final EmbeddedAppsService service;

    public TimeoutHandler(EmbeddedAppsService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what != 0) {
            return;
        }
        String packageName = message.getData().getString("packageName");
        service.runningJobsCount++;
        LogUtil.debugFormat("EmbeddedAppsService", "Adding job : %s", service.runningJobsCount);
        if (message.obj != null) {
            service.downloadJobs.register((AssetSyncCallback) message.obj, packageName);
        }
        EmbeddedDownloadManager downloadManager = service.downloadManager;
        downloadManager.mPackageQueue.add(packageName);
        // An idle manager (state 0) has no download in flight: this package starts now; otherwise
        // it waits its turn in the queue.
        if (downloadManager.mCurrentState == 0) {
            downloadManager.startNextDownload();
        }
    }
}
