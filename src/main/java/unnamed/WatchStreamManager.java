/*
 * Connects callers to one queue and one store. createBackend builds a store holding a single
 * sorted bucket, and the constructor records when the manager started. Work reaches the queue's
 * executor either as a dump task or as an operation tagged with a freshly promised revision
 * number.
 */
package unnamed;

import com.google.android.clockwork.common.time.DefaultClock;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Posts stream operations and dump tasks to the stream database queue.
 */
public final class WatchStreamManager {
    public final StreamDBQueue queue;
    public final StreamDbState store;
    public final long createdTime;
    public final long createdElapsed;
    public final ElapsedTimes clock;
    public final ScheduledExecutorService executor;

    public static StreamDbState createBackend(
            Context context,
            Provider2 filterProvider,
            FlagsDumper regulator,
            TileWrapper extensionManager) {
        BucketSet bucketSet = new BucketSet();

        StreamBucket defaultBucket = new SortedBucket();
        defaultBucket.marks.add(Singleton2.INSTANCE);
        // Register the bucket and keep the bucket order sorted.
        int bucketIndex = bucketSet.buckets.size();
        bucketSet.buckets.add(defaultBucket);
        bucketSet.bucketOrder.add(Integer.valueOf(bucketIndex));
        Collections.sort(bucketSet.bucketOrder, bucketSet.comparator);
        List<BucketUpdateListener> listeners = new ArrayList<>();
        // The listener list is empty, so the task is built and executed with no listeners.
        BucketUpdateTask task = new BucketUpdateTask(listeners.toArray(new BucketUpdateListener[0]));
        task.execute(new Void[0]);
        StreamBucketManager bucketManager = new StreamBucketManager(bucketSet);
        ElapsedTimes clock = (ElapsedTimes) DefaultClock.INSTANCE.get(context);

        return new StreamDbState(bucketManager, filterProvider, regulator, extensionManager, clock);
    }

    public WatchStreamManager(
            StreamDBQueue queue,
            StreamDbState store,
            ElapsedTimes clock,
            ScheduledExecutorService executor) {
        this.clock = clock;
        this.queue = queue;
        this.store = store;
        this.executor = executor;
        // Wall-clock creation time and elapsed baseline; StreamStateDumper subtracts the baseline
        // from the current elapsed time to print how long ago the manager started.
        this.createdTime = clock.getCreatedAt();
        this.createdElapsed = clock.getElapsedMillis();
        addObserver(new RevisionPublishLogger());
    }

    public final void addObserver(StreamModelAware listener) {
        queue.listeners.add(listener);
    }

    public final void postDump(Task2 task) {
        QueueState backgroundState = queue.state;
        backgroundState.executor.execute(new DatabaseQueryTask(backgroundState, task));
    }

    public final void postRequest(RevisionListener callback) {
        // The callback is wrapped with kind 0 and runs as a dump task on the same executor.
        postDump(new StreamCallbackRunnable(this, callback, 0));
    }

    /**
     * The revision number is taken and incremented under the queue lock, and the task is submitted
     * before the lock is released. Numbers are therefore unique, and no later number can be
     * submitted ahead of an earlier one. Example: with nextRevision at 7, the event and the return
     * value are 7 and the next call gets 8.
     */
    public final long enqueue(int operation, Callback2 transform) {
        StreamDBQueue localQueue = this.queue;
        synchronized (localQueue.lock) {
            RevisionEvent event = new RevisionEvent(localQueue.nextRevision++, operation);
            LogUtil.infoFormat("StreamDBQueue", "Promised revision #%d to queue a new op", event.revisionNumber);
            QueueState state = localQueue.state;
            state.executor.execute(new DatabaseOpTask(state, event, transform));
            return event.revisionNumber;
        }
    }
}
