/*
 * Reads Wearable data items through the DataApi, checks packages and components against
 * comma-separated flag lists, converts platform DataItems with their assets, and schedules
 * retrying callables. The two Object fields take different types depending on the constructor: a
 * GoogleApiClient with an IdSupplier, a scheduled executor with a plain executor, or a Context
 * with a Lazy FeatureManager. Each method casts them to the type it needs, so only methods
 * matching the constructor used may be called. The AssetLoader-returning lookups validate their
 * arguments, then defer the fetch to a TypedSupplier.
 */
package unnamed;

import com.google.common.util.concurrent.ListeningScheduledExecutorService;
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

@Deprecated
public final class DataItemReader {
    public final Object client;
    public final Object config;

    /**
     * Returns true only when the FeatureManager's iosMode is on and the flattened component
     * exactly matches an entry of the altAppComponentNameBlacklist flag.
     */
    public final boolean isAllowedComponent(ComponentName componentName) {
        if (!((FeatureManager)((Lazy) config).get()).iosMode) {
            return false;
        }
        return containsString(TextUtils.split((String) WearFlags.altAppComponentNameBlacklist.get(), ","), componentName.flattenToString());
    }

    /**
     * The telecom package returns true; the wearable phone package returns whether FeatureManager
     * reports standalone for the Context; any other package returns true only in iosMode when
     * listed in altAppPackageBlacklist.
     */
    public final boolean isAllowedPackage(String packageName) {
        if (TextUtils.equals(packageName, "com.android.server.telecom")) {
            return true;
        }
        if (TextUtils.equals(packageName, "com.google.android.apps.wearable.phone")) {
            FeatureManager instance = ((FeatureManager)((Lazy) config).get());
            Context context = (Context) client;
            return instance.isStandalone(context);
        }
        FeatureManager instance = ((FeatureManager)((Lazy) config).get());
        if (instance.iosMode) {
            return containsString(TextUtils.split((String) WearFlags.altAppPackageBlacklist.get(), ","), packageName);
        }
        return false;
    }

    /**
     * An item with no assets gets the shared empty map. Otherwise each asset is wrapped in
     * an AssetLoader under its original key.
     */
    public final DataItem buildPutRequest(com.google.android.gms.wearable.DataItem dataItem) {
        Uri uri = dataItem.getUri();
        byte[] data = dataItem.getData();
        ImmutableMap tempAssets;
        if (dataItem.getAssets().isEmpty()) {
            tempAssets = ImmutableMap.of();
        } else {
            ImmutableMap.Builder useless = ImmutableMap.builder();
            for (Map.Entry objectEntry : (Set<? extends Map.Entry>) dataItem.getAssets().entrySet()) {
                String key = (String) objectEntry.getKey();
                DataItemAsset object = (DataItemAsset) objectEntry.getValue();
                // Keys keep their original names; buildOrThrow fails on duplicate keys, which a
                // Map's entry set cannot hold.
                useless.put(key, new AssetLoader(this, object));
            }
            tempAssets = useless.buildOrThrow();
        }
        return new DataItem(uri, data, tempAssets);
    }

    public final PendingResult getDataItems(String str, String str2) {
        if (Log.isLoggable("DataApiReader", Log.DEBUG)) {
            Log.d("DataApiReader", TimerEvent.concatStrings(str2, str, "Fetching data items with node ", " and path "));
        }
        GoogleApiClient client2 = (GoogleApiClient)client;
        return Wearable.DataApi.getDataItems(client2, buildUri(str, str2), 0);
    }

    public final PendingResult getDataItemsWithPrefix(String str, String str2) {
        if (Log.isLoggable("DataApiReader", Log.DEBUG)) {
            Log.d("DataApiReader", TimerEvent.concatStrings(str2, str, "Fetching data items with node ", " and prefix "));
        }
        GoogleApiClient client2 = (GoogleApiClient)client;
        return Wearable.DataApi.getDataItems(client2, buildUri(str, str2), 1);
    }

    public final DataItemBuffer getResult(PendingResult pendingResult) throws WearableIoException {
        // Blocks for the IdSupplier's value in milliseconds; a failed status releases the buffer
        // before throwing, and on success the caller owns the buffer and must release it.
        DataItemBuffer dataItemBuffer = (DataItemBuffer) pendingResult.await(((IdSupplier)config).getValue(), TimeUnit.MILLISECONDS);
        if (!dataItemBuffer.getStatus().isSuccess()) {
            dataItemBuffer.release();
            throw AnimatorResources.createFetchException(dataItemBuffer.getStatus());
        }
        return dataItemBuffer;
    }

    public final void scheduleWithRetry(NamedCallable dependencyProcessorTask, SyncJobConfig jobConfig, ResultPredicate predicate, ValueCallback2 callback) {
        // Zero or negative attempts report a SchedulingException through the callback right away
        // instead of scheduling anything.
        if (jobConfig.maxAttempts <= 0) {
            int maxAttempts = jobConfig.maxAttempts;
            callback.accept(Result2.failure(new SchedulingException(String.format("Callable %s was not scheduled because maxAttemps is %d which is less than 1", dependencyProcessorTask.getName(), maxAttempts))));
        } else {
            // The first run starts after delayMillis on the scheduled executor; its completion is
            // handed to a RetryingTask on the second executor, which receives the predicate and
            // callback.
            ListenableFuture future = ((ListeningScheduledExecutorService)config).schedule(dependencyProcessorTask, jobConfig.delayMillis, TimeUnit.MILLISECONDS);
            RetryingTask callback2 = new RetryingTask((ListeningScheduledExecutorService)config, (Executor)this.client, dependencyProcessorTask, jobConfig, predicate, callback);
            future.addListener(new FutureListener(future, callback2), (Executor)this.client);
        }
    }

    public final AssetLoader getDataItem(String str, String str2) {
        // The node must be a concrete non-empty id and the path non-null.
        checkNode(str);
        Preconditions.checkNotNull(str2);
        return new AssetLoader(this, new TypedSupplier(this, str, str2, 1));
    }

    public final AssetLoader getNodeDataItems(String str) {
        Preconditions.checkNotNull(str);
        // The '*' node builds a wildcard authority, which checkNode would reject for getDataItem.
        return new AssetLoader(this, new TypedSupplier(this, "*", str, 1));
    }

    public final AssetLoader getPrefixDataItems(String str) {
        // The prefix must end with '/', e.g. /config/ rather than /config.
        checkPrefix(str);
        return new AssetLoader(this, new TypedSupplier(this, "*", str, 0));
    }

    public DataItemReader(GoogleApiClient client2, IdSupplier config2) {
        Preconditions.checkNotNull(client2);
        client = client2;
        config = config2;
    }

    public static final void checkNode(String node) {
        Preconditions.checkNotNull(node);
        Preconditions.checkArgument(!TextUtils.isEmpty(node), "Node cannot be empty");
        // Rejects null, empty and the '*' wildcard.
        Preconditions.checkArgument(!TextUtils.equals(node, "*"), "Wildcard match on node not allowed");
    }

    public DataItemReader(ScheduledExecutorService scheduledExecutorService2, Executor futureTaskExecutor) {
        config = MoreExecutors.listeningDecorator(scheduledExecutorService2);
        client = futureTaskExecutor;
    }

    public static final void checkPrefix(String prefix) {
        Preconditions.checkArgument(prefix.endsWith("/"), "Prefix must end with a /");
    }

    private static boolean containsString(String[] haystack, String needle) {
        // Exact, case-sensitive match against each entry of the split list.
        for (String current : haystack) {
            if (TextUtils.equals(current, needle)) {
                return true;
            }
        }
        return false;
    }

    private static Uri buildUri(String str, String str2) {
        return new Uri.Builder().authority(str).scheme("wear").path(str2).build();
    }

    public DataItemReader(Context context, Lazy config2) {
        client = context;
        config = config2;
    }
}
