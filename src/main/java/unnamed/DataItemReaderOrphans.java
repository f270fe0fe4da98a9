/*
 * Holds two untyped fields and a method that passes a task and its job config on to
 * scheduleWithRetry. The method fixes the result predicate and the result callback for that call.
 */
package unnamed;

import com.google.common.util.concurrent.MoreExecutors;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.wearable.DataItemAsset;
import com.google.android.gms.wearable.DataItemBuffer;
import com.google.android.gms.wearable.Wearable;
import dagger.Lazy;
import android.content.ComponentName;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Members of DataItemReader that nothing calls and whose types are declared nowhere (split from
 * it): schedule2. Out of the build.
 */
public final class DataItemReaderOrphans {
    public final Object client;
    public final Object config;

    /**
     * Callers supply only the task and its config. ResultPredicate.NOT_TRUE and
     * ResultCallbacks.ignoreResult are always passed with them, whatever the task returns.
     */
    public final void schedule2(NamedCallable dependencyProcessorTask, SyncJobConfig jobConfig) {
        scheduleWithRetry(dependencyProcessorTask, jobConfig, ResultPredicate.NOT_TRUE, ResultCallbacks.ignoreResult);
    }
}
