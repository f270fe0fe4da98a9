package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import com.google.android.clockwork.home.bugreport.BugReportUploaderService;

/**
 * The uploader's Wi-Fi request: once a Wi-Fi network is available, the pending report is uploaded
 * over it on the background executor, once per report (the in-progress mark is taken here).
 */
public final class WifiNetworkCallback extends ConnectivityManager.NetworkCallback {
    private final BugReportUploaderService service;

    public WifiNetworkCallback(BugReportUploaderService service) {
        this.service = service;
    }

    @Override
    public final void onAvailable(Network network) {
        synchronized (this.service.stateLock) {
            if (!this.service.uploadInProgress) {
                return;
            }
            this.service.uploadInProgress = false;
        }
        LogUtil.debug("BugReportUploader", "Wi-Fi available, uploading the bug report");
        // The timeouts no longer apply once Wi-Fi is up; the upload ends the service either way.
        this.service.cancelTimeouts();
        ((ExecutorProvider) ExecutorManager.flags.get(this.service.getApplicationContext())).getBackgroundExecutor()
                .execute(new NamedRunnable("BugReportUploader.upload", new BugReportUploadTask(this.service, network)));
    }
}
