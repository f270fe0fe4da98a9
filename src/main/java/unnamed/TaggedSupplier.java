/*
 * A Supplier whose get() runs one of several deferred actions on the two objects stored in target
 * and argument, chosen by the kind fixed at construction. Kinds 0 and 1 ask a DataItemReader for
 * data items by path or by path prefix. Kind 2 drops a package's bridging settings and returns a
 * future for a removal request, and kind 4 builds an icon provider seeded with the last cached
 * bitmap. Kind 5 prepares an empty trace file under the app's files directory, and the rest
 * delegate to other factories. get() casts the fields to the types its kind expects, so the
 * constructor and kind must match.
 */
package unnamed;

import com.google.common.base.Supplier;

import com.google.common.collect.ImmutableSet;

import com.google.common.util.concurrent.Futures;

import com.google.common.base.Optional;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;

import java.io.File;
import java.util.concurrent.ExecutorService;

public final class TaggedSupplier implements Supplier {
    private final int kind;
    public final Object argument;
    public final Object target;

    public TaggedSupplier(DataItemReader dataItemReader, String str, int i) {
        this.kind = i;
        this.target = dataItemReader;
        this.argument = str;
    }

    public TaggedSupplier(PackageInfoFetcher packageInfoFetcher, String str, int i) {
        this.kind = i;
        this.target = packageInfoFetcher;
        this.argument = str;
    }

    public TaggedSupplier(AppIconRegistryFactory appIconRegistryFactory, String str, int i) {
        this.kind = i;
        this.target = appIconRegistryFactory;
        this.argument = str;
    }

    /**
     * Kind 5 uses argument as its lock, so calls that share the same lock owner prepare trace
     * files one at a time.
     */
    public TaggedSupplier(hzp lockOwner, Context context, int i) {
        this.kind = i;
        this.argument = lockOwner;
        this.target = context;
    }

    public TaggedSupplier(Publisher publisher, Provider2 provider2, int i) {
        this.kind = i;
        this.target = publisher;
        this.argument = provider2;
    }

    public TaggedSupplier(Provider3 provider3, Context context, int i) {
        this.kind = i;
        this.argument = provider3;
        this.target = context;
    }

    @Override // unnamed.ixo
    public final Object get() {
        Bitmap loadCachedBitmap;
        switch (this.kind) {
            case 0:
                final DataItemReader dataItemReader = (DataItemReader) this.target;
                String str = (String) this.argument;
                // Passes "*" as the first argument with the stored string as the path. Kind 1 does
                // the same with the string as a path prefix.
                return dataItemReader.getDataItems("*", str);
            case 1:
                DataItemReader dataItemReader2 = (DataItemReader) this.target;
                String str2 = (String) this.argument;
                return dataItemReader2.getDataItemsWithPrefix("*", str2);
            case 2:
                PackageInfoFetcher fetcher = (PackageInfoFetcher) this.target;
                Object packageName = this.argument;
                InMemoryBridgeModeConfig bridgeModeConfig = (InMemoryBridgeModeConfig) fetcher.executorProvider.get();
                // Both maps lose the package under one lock, so no reader holding that lock sees
                // only one of them updated.
                synchronized (bridgeModeConfig.lock) {
                    bridgeModeConfig.bridgingByPackage.remove(packageName);
                    bridgeModeConfig.optionsByPackage.remove(packageName);
                }
                BridgeModeDataItemWriter removalRpc = (BridgeModeDataItemWriter) fetcher.dataProvider.get();
                ReceiverHolder nodeFuture = ReceiverHolder.wrap(((LocalNodeIdProvider) ((Provider2) removalRpc.localNodeIdProvider).get()).getNodeFuture());
                // The local node id future feeds a BridgeModeFunction of kind 4 for the package,
                // and its result is then mapped by REMOVAL_RESULT. Both steps run on the writer's
                // background executor, so nothing blocks here.
                return Futures.transform(Futures.transformAsync(nodeFuture, new BridgeModeFunction(removalRpc, (String) packageName, 4), removalRpc.backgroundExecutor()), RpcFunctions.REMOVAL_RESULT, removalRpc.backgroundExecutor());
            case 4:
                AppIconRegistryFactory appIconRegistryFactory = (AppIconRegistryFactory) this.target;
                String str4 = (String) this.argument;
                AppIconRegistry appIconRegistry = appIconRegistryFactory.registry;
                ExecutorService executorService = appIconRegistryFactory.executor;
                Bitmap bitmap = appIconRegistryFactory.placeholderIcon;
                LogUtil.debugFormat("AppIconRegistry", "Getting last cached icon for %s", str4);
                String cacheKey = AppIconRegistryUtils.toCacheKey(str4);
                // A package name with no cache key gets no cached bitmap. The failure is logged
                // and recorded as an event.
                if (cacheKey == null) {
                    LogUtil.error("AppIconRegistry", "No valid cache ID, not providing cached bitmap.");
                    appIconRegistry.eventLogger.logEvent(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_CACHE_NAME_GENERATOR_EXCEPTION);
                    loadCachedBitmap = null;
                } else {
                    WearableHelper wearableHelper = new WearableHelper(appIconRegistry.context.getCacheDir(), cacheKey);
                    File iconFile = wearableHelper.getIconFile();
                    if (iconFile.exists()) {
                        loadCachedBitmap = AppIconRegistryUtils.loadCachedBitmap(iconFile);
                        // An icon file that exists but fails to decode leaves loadCachedBitmap
                        // null. The two outcomes are logged as different events.
                        boolean z = loadCachedBitmap == null;
                        LogUtil.debug("AppIconRegistry", z ? "Cache bitmap was found, but cannot be used for ".concat(str4) : "Cache bitmap was found for ".concat(str4));
                        appIconRegistry.eventLogger.logEvent(true != z ? WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_LOADER_USED_LAST_CACHED_BITMAP : WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_LOADER_LAST_CACHED_BITMAP_CANNOT_BE_USED);
                    } else {
                        LogUtil.debugFormat("AppIconRegistry", "No cached icon for %s", str4);
                        appIconRegistry.eventLogger.logEvent(WearHomeIosAppIconEvent.WEAR_HOME_IOS_APP_ICON_LOADER_LAST_CACHED_BITMAP_NOT_FOUND);
                        loadCachedBitmap = null;
                    }
                }
                // A provider is returned on every path. The cached bitmap may be null, and the
                // placeholder icon is passed alongside it.
                return new IosSmallIconProvider(str4, appIconRegistry, executorService, loadCachedBitmap, bitmap);
            case 5:
                synchronized (this.argument) {
                    String traceName = hyg.a();
                    String str6 = traceName + ".trace";
                    File filesDir = ((Context) this.target).getFilesDir();
                    File file = new File(filesDir, TimerEvent.concatTwo(traceName, "primes_profiling_"));
                    // If the directory is missing and mkdir fails, the result is an absent
                    // Optional and no file is prepared.
                    if (!file.exists() && !file.mkdir()) {
                        ((jhi) ((jhi) hzp.a.b()).h("com/google/android/libraries/performance/primes/metrics/cpuprofiling/CpuProfilingService", "lambda$new$0", 117, "CpuProfilingService.java")).n("Could not create directory");
                        return Optional.absent();
                    }
                    File file2 = new File(file, str6);
                    // Any earlier file with this name is deleted so the trace starts empty, and
                    // deleteOnExit removes the file again when the virtual machine exits. A
                    // RuntimeException from the delete is only logged.
                    file2.deleteOnExit();
                    try {
                        if (file2.exists()) {
                            file2.delete();
                        }
                    } catch (RuntimeException e2) {
                        ((jhi) ((jhi) ((jhi) hzp.a.b()).g(e2)).h("com/google/android/libraries/performance/primes/metrics/cpuprofiling/CpuProfilingService", "clearFileAndSwallowResultingExceptions", 368, "CpuProfilingService.java")).n("Exception when clearing trace file.");
                    }
                    return ActionArgsB.h(file2);
                }
            case 6:
                return iau.c((Provider3) this.argument, (Context) this.target);
            // Reached by kind 3 and by any other kind not matched above. The sampler is created
            // from the b field of whatever the provider returns.
            default:
                jhj logger = ide.a;
                return ((Publisher) this.target).createSampler(((ida) ((Provider2) this.argument).get()).b);
        }
    }
}
