/*
 * Stores a source's dismissal list as a single data item at a path derived from the source name,
 * and builds the entries that go into it. Each entry holds an id and a timestamp.
 * DismissalAppender uses the timestamp to trim entries older than retentionMillis, and
 * recordDismissals reads the ids back.
 */
package unnamed;

import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;

import com.google.common.base.Preconditions;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class DismissalWriter {
    public static final int version = 0;
    public final DataItemWriter dataClient;
    public final LocalNodeIdProvider nodeApi;
    public final DataItemReader dataItemClient;
    public final ElapsedTimes timeSource;
    public final ExecutorProvider executor;
    /**
     * Seven days in milliseconds; on the next append, entries at or before now minus this are
     * dropped.
     */
    static final long retentionMillis = TimeUnit.DAYS.toMillis(7L);

    public DismissalWriter(LocalNodeIdProvider nodeApi, DataItemReader dataItemClient,
                           DataItemWriter dataClient, ElapsedTimes timeSource,
                           ExecutorProvider executor) {
        this.timeSource = timeSource;
        this.nodeApi = nodeApi;
        Preconditions.checkNotNull(dataItemClient);
        this.dataItemClient = dataItemClient;
        this.dataClient = dataClient;
        Preconditions.checkNotNull(executor);
        this.executor = executor;
    }

    public final void writeDismissals(String source, List dismissals) {
        SimpleDataMap dataBundle = new SimpleDataMap();
        // The list is copied so that a sublist view or an ImmutableList is stored as a plain
        // ArrayList.
        ArrayList listCopy = new ArrayList(dismissals);
        dataBundle.put("dismissals", listCopy);
        // The write is asynchronous: DataOperationCallback kind 0 logs its result, and this method
        // returns before the write finishes.
        this.dataClient.putDataItemAsync(getDataPath(source), WearUtils.serializeBundle(dataBundle),
                DataItemWriter.EMPTY_ASSETS).subscribeTo(DataOperationCallback.dailyTriggers);
    }

    public static final String getDataPath(String source) {
        return TimerEvent.concatThree(source, DismissalPaths.DISMISSAL_PREFIX, "/");
    }

    public static final SimpleDataMap createDismissal(String packageName, long timestamp) {
        SimpleDataMap parameters = new SimpleDataMap();
        // The package name is stored as the id, the same key that recordDismissals collects for
        // matching.
        parameters.put("id", packageName);
        parameters.putLong("timestamp", timestamp);
        return parameters;
    }
}
