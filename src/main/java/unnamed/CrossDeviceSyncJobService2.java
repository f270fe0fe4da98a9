/*
 * Runs a cross-device sync as a JobService. Subclasses supply a SyncController, which onCreate
 * creates once per service. onStartJob cancels any earlier future and submits a CrossDevSyncTask,
 * wrapped in a NamedRunnable, to the controller's executor. It then attaches a
 * SyncCompletionCallback that runs on the controller's callback executor with the job parameters.
 * onStopJob cancels the pending future and clears it.
 */
package unnamed;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

import com.google.common.util.concurrent.ListenableFuture;
import java.util.Objects;

public abstract class CrossDeviceSyncJobService2 extends JobService implements JobCompletionCallback {
    private SyncController controller;

    protected abstract SyncController createSyncController();

    @Override
    public void onCreate() {
        super.onCreate();
        this.controller = createSyncController();
    }

    @Override
    public final boolean onStartJob(JobParameters jobParameters) {
        SyncController syncController = this.controller;
        Context context = syncController.context;
        ButtonListModel buttonListModel = syncController.buttonListModel;
        Objects.requireNonNull(buttonListModel);
        CrossDevSyncTask checkOffBodyTimeoutTask = new CrossDevSyncTask(buttonListModel, 5);
        NamedRunnable namedRunnable2 = new NamedRunnable("CrossDeviceSyncJob.job", checkOffBodyTimeoutTask);
        // At most one sync is in flight per controller: a pending earlier run is cancelled, with
        // interruption, before the new future replaces it.
        ListenableFuture listenableFuture = syncController.future;
        if (listenableFuture != null) {
            listenableFuture.cancel(true);
        }
        syncController.future = syncController.executor.submit(namedRunnable2);
        ListenableFuture listenableFuture2 = syncController.future;
        // The listener is added to the stored future, so the completion callback belongs to this
        // run, not to a cancelled one.
        listenableFuture2.addListener(new SyncCompletionCallback(syncController, listenableFuture2, jobParameters), syncController.callbackExecutor);
        // Returning true tells JobScheduler that the work continues on another thread, so the job
        // stays running until jobFinished is called.
        return true;
    }

    @Override
    public final boolean onStopJob(JobParameters jobParameters) {
        SyncController syncController = this.controller;
        ListenableFuture listenableFuture = syncController.future;
        if (listenableFuture != null) {
            listenableFuture.cancel(true);
            syncController.future = null;
            // Returning false asks JobScheduler not to reschedule the stopped job, whether or not
            // a future was pending.
            return false;
        }
        return false;
    }
}
