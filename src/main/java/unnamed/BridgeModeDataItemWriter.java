package unnamed;

import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;

/**
 * Writes the bridge mode data item of a package: "bridge_mode" holds the mode from the package's
 * manifest, "bridge_mode_dynamic" and "bridge_mode_excluded_tags" the configuration set at run
 * time. Items live under the bridge mode path followed by the package name.
 */
public final class BridgeModeDataItemWriter {
    public final Provider2 dataClientProvider;
    public final Provider2 localNodeIdProvider;
    public final Provider2 utilsProvider;
    public final Provider2 executorProvider;
    public final Provider2 packageInfoProvider;

    public BridgeModeDataItemWriter(Provider2 dataClientProvider, Provider2 localNodeIdProvider, Provider2 utilsProvider, Provider2 executorProvider, Provider2 packageInfoProvider) {
        this.dataClientProvider = dataClientProvider;
        this.localNodeIdProvider = localNodeIdProvider;
        this.utilsProvider = utilsProvider;
        this.executorProvider = executorProvider;
        this.packageInfoProvider = packageInfoProvider;
    }

    /** "com.example.app" gives the bridge mode path followed by "/com.example.app". */
    public static String pathFor(String packageName) {
        return BridgeModePaths.BRIDGE_MODE_PATH + "/" + packageName;
    }

    public final Executor backgroundExecutor() {
        return ((ExecutorProvider) this.executorProvider.get()).getBackgroundExecutor();
    }

    /** Writes the manifest bridge mode of the package. */
    public final ListenableFuture writeBridgeMode(int bridgeMode, String packageName) {
        LogUtil.debugFormat("DataItemBridgeModeConfig", "Writing static bridge mode (%d) for package: %s", bridgeMode, packageName);
        DataMap config = new DataMap();
        config.putInt("bridge_mode", bridgeMode);
        return write(config, pathFor(packageName));
    }

    /** Puts the configuration as an urgent data item at the path. */
    public final ListenableFuture write(DataMap config, String path) {
        PutDataMapRequest request = PutDataMapRequest.create(path);
        request.getDataMap().putAll(config);
        request.setUrgent();
        DataClient dataClient = (DataClient) this.dataClientProvider.get();
        SettableFuture result = SettableFuture.create();
        dataClient.putDataItem(request.asPutDataRequest()).addOnCompleteListener(MoreExecutors.directExecutor(), task -> {
            if (task.isSuccessful()) {
                result.set(task.getResult());
            } else {
                result.setException(task.getException());
            }
        });
        return result;
    }
}
