package unnamed;

import android.app.job.JobParameters;
import android.util.Log;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

/**
 * Runs when a cross-device sync run ends: clears the controller's run unless a newer one replaced
 * it, logs a failure (a cancellation from a stop or restart is expected) and finishes the job
 * without a reschedule.
 */
public final class SyncCompletionCallback implements Runnable {
    private final SyncController controller;
    private final ListenableFuture future;
    private final JobParameters jobParameters;

    public SyncCompletionCallback(SyncController controller, ListenableFuture future, JobParameters jobParameters) {
        this.controller = controller;
        this.future = future;
        this.jobParameters = jobParameters;
    }

    @Override
    public final void run() {
        if (controller.future == future) {
            controller.future = null;
        }
        try {
            future.get();
        } catch (CancellationException e) {
            // Stopped or restarted.
        } catch (ExecutionException | InterruptedException e) {
            Log.w("CrossDeviceSyncJob", "Job failed", e);
        }
        controller.callback.jobFinished(jobParameters, false);
    }
}
