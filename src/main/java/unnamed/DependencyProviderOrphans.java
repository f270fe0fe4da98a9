/*
 * Supplies one value per type, read from a target set at construction: preference and container
 * reads, tile model loads, futures that update tiles and then dispatch, disk size in KiB, a cached
 * frame time, and Context-built transmitters and metric services. The two tile update types follow
 * one pattern: pick an update mode, wait through the manager's afterUpdate, then run a
 * DispatchFunction on the manager's executor. get() keeps no state of its own except the frame
 * time, which it stores in a static field of CollectionUtils shared by the whole process.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.android.gsf.GservicesValue;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.TypedValue;
import com.google.android.libraries.performance.primes.transmitter.clearcut.ClearcutMetricSnapshotTransmitter;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import javax.inject.Provider;

/**
 * The DependencyProvider kinds that no existing class constructs (1 to 5, 16 to 19 and the
 * default metric service) and whose types are declared nowhere, with their constructors (split from
 * it). Out of the build.
 */
public final class DependencyProviderOrphans implements Provider {
    /**
     * Selects the case in get(). An unknown type falls to the default branch, which treats the
     * target as a Context.
     */
    private final int type;
    public final Object target;

    public final Object get() {
        int typ = this.type;
        int i = 0;
        switch (typ) {
            case 3:
                return ((TilesManager2) target).loadModel();
            case 1:
                return ((ValueContainer) this.target).value;
            case 2:
                // A missing key reads as true.
                return ((SharedPreferences) ((HomeUpdateNotifController) this.target).preferences).getBoolean("pref_show_jovi_account_in_use", true);
            case 4:
                TilesManager2 tilesManager = (TilesManager2) this.target;
                ListenableFuture initFuture;
                // The first call runs an INITIALIZE update. Once the manager is initialized, an
                // already-completed shared future takes its place, so the dispatch still runs
                // after afterUpdate.
                if (!((AtomicBoolean) tilesManager.initialized).get()) {
                    initFuture = ((TileUpdater) tilesManager.updater).update(UpdateMode.INITIALIZE);
                } else {
                    initFuture = SharedFutures.IMMEDIATE_FUTURE;
                }
                return Futures.transformAsync(tilesManager.afterUpdate(initFuture), new DispatchFunction(tilesManager, 2), (Executor) tilesManager.executor);
            case 5:
                TilesManager2 manager = (TilesManager2) this.target;
                ListenableFuture updateFuture;
                // The policy chooses between updating every tile and updating only stale ones. The
                // dispatch step here is DispatchFunction kind 0, where the initialize path uses
                // kind 2.
                if (((TileUpdatePolicy) manager.updatePolicy).shouldUpdateAll()) {
                    updateFuture = ((TileUpdater) manager.updater).update(UpdateMode.UPDATE_ALL);
                } else {
                    updateFuture = ((TileUpdater) manager.updater).update(UpdateMode.UPDATE_STALE);
                }
                return Futures.transformAsync(manager.afterUpdate(updateFuture), new DispatchFunction(manager, 0), (Executor) manager.executor);
            case 16:
                // Converts bytes to KiB, rounded down: 4,000,000,000 bytes gives 3,906,250.
                // File.getTotalSpace returns 0 when the path names no partition.
                return Long.valueOf(((DiskUsageSource) target).directoryProvider.getDirectory().getTotalSpace() / 1024);
            case 17:
                return (MetricsConfiguration) ((Provider3) target).get();
            case 18:
                Context displayContext = (Context) this.target;
                long frameTimeNanos = CollectionUtils.timestampNanos;
                // Zero means the value is not yet computed. The check is repeated under the class
                // lock so only one thread computes and stores the value.
                if (frameTimeNanos == 0) {
                    synchronized (CollectionUtils.class) {
                        frameTimeNanos = CollectionUtils.timestampNanos;
                        if (frameTimeNanos == 0) {
                            float floatValue = ((Float) CollectionUtils.getDisplayRefreshRate(displayContext).orElse(Float.valueOf(60.0f))).floatValue();
                            // Rates below 1 Hz, including 0, fall back to 60 Hz. Example: 60 Hz
                            // gives ceil(1e9 / 60) = 16,666,667 ns, and 90 Hz gives 11,111,112 ns.
                            if (floatValue < 1) {
                                floatValue = 60.0f;
                            }
                            frameTimeNanos = (long) Math.ceil(1.0E9d / floatValue);
                            CollectionUtils.timestampNanos = frameTimeNanos;
                        }
                    }
                }
                return Long.valueOf(frameTimeNanos);
            case 19:
                Context cxt = (Context) this.target;
                Provider provider = ClearcutMetricSnapshotTransmitter.a;
                return TransmitterFactories.SUPPLIER.get().create(cxt);
            default:
                Context appContext = (Context) this.target;
                return MetricServiceFactories.SUPPLIER.get().create(appContext);
        }
    }

    public DependencyProviderOrphans(ValueContainer obj, int typ) {
        this.type = typ;
        this.target = obj;
    }

    public DependencyProviderOrphans(DiskUsageSource obj, int typ) {
        this.type = typ;
        this.target = obj;
    }

    public DependencyProviderOrphans(Provider3 obj, int typ) {
        this.type = typ;
        this.target = obj;
    }

    public DependencyProviderOrphans(TilesManager2 obj, int typ) {
        this.type = typ;
        this.target = obj;
    }
}
