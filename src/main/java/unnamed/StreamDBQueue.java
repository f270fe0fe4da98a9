/*
 * Holds the stream's listeners, shared preferences and revision counters. The constructor reads
 * last_claimed_revision (0 if absent) and starts numbering one past it; for example, a stored 2000
 * gives startRevision and nextRevision 2001. DatabaseOpTask later extends the claimed block.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.CopyOnWriteArraySet;
import com.google.common.util.concurrent.ListeningExecutorService;

public class StreamDBQueue {
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet();
    public StreamModelAware fallbackListener = null;
    public final long startRevision;
    public long nextRevision;
    public final QueueState state;
    public final Object lock = new Object();
    public final SharedPreferences prefs;
    public long lastClaimedRevision;

    protected StreamDBQueue(Context context, ListeningExecutorService executor) {
        this.state = new QueueState(this, executor);
        this.prefs = (SharedPreferences) LoggerHolder.LOGGER.get(context);
        this.startRevision = this.nextRevision = (this.lastClaimedRevision = this.prefs.getLong("last_claimed_revision", 0L)) + 1L;
    }

    protected void dispatch(StreamModel item) {
        throw new NullPointerException();
    }
}
