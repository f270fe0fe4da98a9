package unnamed;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataMap;
import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;

/**
 * The steps of the bridge mode writes, chained on the local node id: kind 2 looks up the package's
 * bridge mode item on this node (a failed lookup counts as no item), kind 3 writes BRIDGING (0)
 * only over an existing item (its DataMap), kind 4 deletes the package's item on this node.
 */
public final class BridgeModeFunction implements AsyncFunction {
    private final BridgeModeDataItemWriter writer;
    private final String packageName;
    private final int kind;

    public BridgeModeFunction(BridgeModeDataItemWriter writer, String packageName, int kind) {
        this.writer = writer;
        this.packageName = packageName;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        switch (this.kind) {
            case 2:
                return toFuture(dataClient().getDataItem(itemUri((String) input)), true);
            case 3:
                // With no item, readers already treat the package as bridged, so none is created.
                if (input == null) {
                    LogUtil.debugFormat("DataItemBridgeModeConfig", "Not writing bridge mode data item for package: %s", this.packageName);
                    return Futures.immediateFuture(null);
                }
                return this.writer.writeBridgeMode(0, this.packageName);
            case 4:
                return toFuture(dataClient().deleteDataItems(itemUri((String) input)), false);
            default:
                throw new IllegalStateException("Unknown BridgeModeFunction kind " + this.kind);
        }
    }

    private DataClient dataClient() {
        return (DataClient) this.writer.dataClientProvider.get();
    }

    /** The package's item on the node: wear://node/bridge mode path/package. */
    private Uri itemUri(String nodeId) {
        return new Uri.Builder()
                .authority(nodeId)
                .scheme("wear")
                .path(BridgeModeDataItemWriter.pathFor(this.packageName))
                .build();
    }

    private static ListenableFuture toFuture(Task task, boolean failureAsNull) {
        SettableFuture result = SettableFuture.create();
        task.addOnCompleteListener(MoreExecutors.directExecutor(), done -> {
            if (done.isSuccessful()) {
                result.set(done.getResult());
            } else if (failureAsNull) {
                result.set(null);
            } else {
                result.setException(done.getException());
            }
        });
        return result;
    }
}
