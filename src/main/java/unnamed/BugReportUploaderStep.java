package unnamed;

import com.google.android.clockwork.home.bugreport.BugReportUploaderService;

/**
 * A step of the bug report uploader (split from BugReportTask, kinds 0 and 1, which only this
 * service built). Kind 0, posted on the main thread when an upload failed, ends the upload as a
 * failure (the retry notification). Kind 1, "handleBugReport" on the background executor, marks a
 * report as in progress, so the Wi-Fi callback uploads it once a network is available.
 */
public final class BugReportUploaderStep implements Runnable {
    private final BugReportUploaderService service;
    private final int kind;

    public BugReportUploaderStep(BugReportUploaderService service, int kind) {
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.service.finishUpload(false);
                return;
            case 1:
                synchronized (this.service.stateLock) {
                    this.service.uploadInProgress = true;
                }
                return;
            default:
                throw new IllegalStateException("Unknown BugReportUploaderStep kind " + this.kind);
        }
    }
}
