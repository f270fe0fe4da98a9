/*
 * Holds per-package in-memory state keyed by package name and dumps it next to the stored data
 * items. dumpState fetches every item under the tracker folder and prints the
 * notification_frequency stored in each one. RefreshCacheCallback removes entries from states when
 * a package's tracked time expires, and checks the map before writing.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;

import com.google.android.gms.wearable.DataMap;
import com.google.common.collect.ImmutableList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public final class NotificationFrequencyTracker implements StateDumpable {
    private static final String TRACKER_PATH = AnimatorResources.buildFeaturePath("NotificationTimeTracker", "/");
    /**
     * Keyed by the package name, which is the data item's last path segment. checkNotInMemory
     * casts the values to CompanionUtil.
     */
    public final Map states = new HashMap();
    private volatile boolean ready = false;
    private final Provider2 dataProvider;

    public NotificationFrequencyTracker(Provider2 dataClient) {
        this.dataProvider = dataClient;
    }

    @Override
    public final void dumpState(IndentingPrinter indenter, boolean full) {
        indenter.write("NotificationFrequencyTracker\n");
        indenter.increaseIndent();
        try {
            // Blocks until the fetch completes. A failure arrives as ExecutionException, so only
            // the header and the log line result.
            ImmutableList dataItems = (ImmutableList) Futures.getChecked(((Shim) this.dataProvider.get()).fetchAllWithPrefix(TRACKER_PATH), ExecutionException.class);
            if (dataItems != null) {
                Iterator iterator = dataItems.listIterator();
                while (iterator.hasNext()) {
                    DataItemSnapshot putDataRequest = (DataItemSnapshot) iterator.next();
                    byte[] data = putDataRequest.data;
                    // Each item's bytes are decoded as a DataMap. A missing notification_frequency
                    // key prints as 0.
                    MessageWrapper2 messageWrapper = new MessageWrapper2(DataMap.fromByteArray(data));
                    String path = putDataRequest.uri.getLastPathSegment();
                    indenter.printf("Data frequency count for %s: %d", path, Integer.valueOf(messageWrapper.message.getInt("notification_frequency", 0)));
                    indenter.newline();
                    Object[] args = new Object[2];
                    args[0] = path;
                    if (this.states.get(path) == null) {
                        checkNotInMemory(path);
                    }
                    args[1] = 0;
                    indenter.printf("In memory state frequency count for %s: %d", args);
                    indenter.newline();
                }
            }
        } catch (ExecutionException e) {
            LogUtil.debugLoggable("NotifFrequencyTracker", "Exception occurred while reading the data item.");
        }
        // Runs after both the normal and the caught path, balancing increaseIndent.
        indenter.decreaseIndent();
    }

    // Fails when an in-memory frequency state exists for the package.
    final void checkNotInMemory(String packageName) {
        if (((CompanionUtil) this.states.get(packageName)) != null) {
            throw null;
        }
    }

    final void recordFrequency(int i) {
    }
}
