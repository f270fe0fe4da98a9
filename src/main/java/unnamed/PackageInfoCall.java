/*
 * Reads a package's notification bridge mode from its manifest meta-data and writes it through the
 * bridge mode writer, returning a future for the write. A missing application info, absent
 * meta-data, an invalid value or an unknown package each end in a future of null, with nothing
 * written. A valid value is first stored in the in-memory bridge config, then written to the data
 * layer.
 */
package unnamed;

import com.google.common.collect.ImmutableSet;
import com.google.common.util.concurrent.FluentFuture;
import com.google.common.util.concurrent.Futures;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import javax.inject.Provider;

/**
 * The package calls that PackageInfoFetcher retries (split from TaggedSupplier, whose kind 3
 * it was): kind 3 reads a package's bridge mode from its meta-data and writes it.
 */
public final class PackageInfoCall implements Provider {
    /**
     * Only kind 3 is handled; any other kind throws on get().
     */
    private final int kind;
    public final Object argument;
    public final Object target;

    public PackageInfoCall(PackageInfoFetcher packageInfoFetcher, String str, int i) {
        this.kind = i;
        this.target = packageInfoFetcher;
        this.argument = str;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 3:
                PackageInfoFetcher packageInfoFetcher = (PackageInfoFetcher) this.target;
                String str3 = (String) this.argument;
                try {
                    // The flag value 128 is PackageManager.GET_META_DATA, needed for metaData to
                    // be filled in.
                    ApplicationInfo applicationInfo = packageInfoFetcher.packageManager.getApplicationInfo(str3, 128);
                    if (applicationInfo == null) {
                        LogUtil.error("BridgeModeWriter", TimerEvent.concatTwo(str3, "Failed to read applicationInfo for package: "));
                        return Futures.immediateFuture(null);
                    }
                    Bundle bundle = applicationInfo.metaData;
                    if (bundle == null) {
                        return Futures.immediateFuture(null);
                    }
                    // A package that declares no mode is treated as "BRIDGING".
                    String string = bundle.getString("com.google.android.wearable.notificationBridgeMode", "BRIDGING");
                    if (!string.equals("BRIDGING") && !string.equals("NO_BRIDGING")) {
                        LogUtil.warn("BridgeModeWriter", TimerEvent.concatTwo(str3, "Invalid value of meta-data field: com.google.android.wearable.notificationBridgeMode for package: "));
                        return Futures.immediateFuture(null);
                    }
                    // Only the two exact strings pass the check above, so false here means
                    // "NO_BRIDGING".
                    boolean equals = string.equals("BRIDGING");
                    ((InMemoryBridgeModeConfig) packageInfoFetcher.executorProvider.get()).setPackageBridging(str3, equals, ImmutableSet.of());
                    BridgeModeDataItemWriter cardsRpc = (BridgeModeDataItemWriter) packageInfoFetcher.dataProvider.get();
                    Integer num = (Integer) PackageInfoFetcher.BRIDGING_MODES.get(string);
                    int intValue = num.intValue();
                    // When the mapped value is 0, the write is a chain on the background executor:
                    // get the local node, apply bridge mode function 2, transform the data item,
                    // then apply bridge mode function 3. Any other value goes straight to
                    // writeBridgeMode.
                    return intValue == 0 ? Futures.transformAsync(Futures.transform(Futures.transformAsync(FluentFuture.from(((LocalNodeIdProvider) ((Provider2) cardsRpc.localNodeIdProvider).get()).getNodeFuture()), new BridgeModeFunction(cardsRpc, str3, 2), cardsRpc.backgroundExecutor()), new DataItemTransform(cardsRpc, 14), cardsRpc.backgroundExecutor()), new BridgeModeFunction(cardsRpc, str3, 3), cardsRpc.backgroundExecutor()) : cardsRpc.writeBridgeMode(intValue, str3);
                } catch (PackageManager.NameNotFoundException e) {
                    LogUtil.errorWithThrowable("BridgeModeWriter", e, "Failed to load meta-data");
                    return Futures.immediateFuture(null);
                }
            default:
                throw new IllegalStateException("Unknown PackageInfoCall kind " + this.kind);
        }
    }
}
