package unnamed;

import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.android.clockwork.common.time.DefaultClock;

import android.content.Context;
import android.os.Trace;

/**
 * Static provider methods for the home visits logger and the sync manager it reports through,
 * split out of AppModule (lines moved verbatim) so that the launcher graph's visits logger binding
 * does not carry AppModule's other providers.
 */
public final class VisitsLoggerModule {
    public static HomeVisitsLogger provideVisitsLogger(Context context, ApplicationSyncManager applicationSyncManager) {
        // beginSection and endSection must pair on the same thread.
        Trace.beginSection("provideVisitsLogger");
        ExecutorProvider executorProvider = (ExecutorProvider) ExecutorManager.flags.get(context);
        ListeningExecutorService executor = executorProvider.getBackgroundExecutor();
        Context appContext = context.getApplicationContext();
        ElapsedTimes elapsedTimes = (ElapsedTimes) DefaultClock.INSTANCE.get(context);
        HomeVisitsLogger logger = new HomeVisitsLogger(appContext, applicationSyncManager, elapsedTimes, executor);

        // The new logger is handed to the shared DEFAULT_INSTANCE before it is returned.
        HomeVisitsLogger.DEFAULT_INSTANCE.register(logger);
        Trace.endSection();

        return logger;
    }

    public static ApplicationSyncManager provideApplicationSyncManager(Context context) {
        return new ApplicationSyncManager(context);
    }
}
