package unnamed;

import android.content.Context;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

import java.util.concurrent.Executor;

/**
 * What a cross-device sync job runs with: the job service (its context and its jobFinished), the
 * feature manager whose targets it syncs, the background executor the sync runs on, the UI
 * executor its completion is reported on, and the run in progress (null when none).
 */
public final class SyncController {
    public final Context context;
    public final JobCompletionCallback callback;
    public final ButtonListModel buttonListModel;
    public final ListeningExecutorService executor;
    public final Executor callbackExecutor;
    public ListenableFuture future;

    public SyncController(Context context, JobCompletionCallback callback, ButtonListModel buttonListModel) {
        this.context = context;
        this.callback = callback;
        this.buttonListModel = buttonListModel;
        IExecutors executors = (IExecutors) Executors.INSTANCE.get(context);
        this.executor = executors.getBackgroundExecutor();
        this.callbackExecutor = executors.getUiExecutor();
    }
}
