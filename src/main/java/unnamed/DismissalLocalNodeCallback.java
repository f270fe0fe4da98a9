/*
 * Deletes a source's dismissal data item on the local node once the node id lookup completes. The
 * delete matcher combines that node id with the per-source path from DismissalWriter, and the
 * shared delete-item callback logs the outcome. If the lookup fails, only a warning is logged and
 * nothing is deleted.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher$DeleteRequestBuilder;

import java.util.concurrent.Future;

public final class DismissalLocalNodeCallback extends NamedFutureCallback {
    final DismissalWriter writer;
    final String source;

    public DismissalLocalNodeCallback(DismissalWriter writer, Future future, String source) {
        super("DismissalWriter#GetLocalNodeId", future);
        this.writer = writer;
        this.source = source;
    }

    @Override
    public final void onFailure(Throwable t) {
        String message = "Error getting local node: " + String.valueOf(t.getMessage());
        LogUtil.warn("DismissalWriter", message);
    }

    @Override
    public final void onSuccess(Object localNode) {
        String nodeId = (String) localNode;
        DismissalWriter writer = this.writer;
        String source = this.source;
        DataApiWriter$DeleteMatcher$DeleteRequestBuilder request = DataApiWriter$DeleteMatcher.withNode(nodeId);
        String dataPath = DismissalWriter.getDataPath(source);
        DataApiWriter$DeleteMatcher addedPath = request.withPath(dataPath);
        // DataOperationCallback.onChanged is kind 2, which logs single-item delete results under
        // the DismissalWriter tag.
        writer.dataClient.deleteDataItems(addedPath).subscribeTo(DataOperationCallback.onChanged);
    }
}
