/*
 * Builds one QueryEntry per named executor. Each entry holds the executor name, up to a flag-set
 * number of active tasks sorted by TaskTracker.comparator in extras, and the same number of recent
 * tasks, newest first, in items. The entries are gathered into an ItemList, set as the extraConfig
 * of a CwSettings event, and sent through SyncManager. Each tracker's lock is held only while its
 * tasks are copied. Nothing is sent when no entry was built, as on user builds or with logging
 * disabled.
 */
package unnamed;

import com.google.android.clockwork.common.concurrent.TaskInfo$MutableTaskInfo;

import com.google.android.clockwork.common.concurrent.TaskInfo;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.support.v4.util.CircularArray;
import android.os.Build;
import android.os.SystemClock;

import com.google.common.collect.ImmutableList;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Job that snapshots the active and recent tasks of every registered executor into one event, then
 * finishes without asking for a reschedule. Run by the launcher's and the core services' executor
 * logging jobs.
 */
public final class ExecutorLoggingTask extends NamedRunnable {
    final JobService service;
    final ExecutorProvider executorRegistry;
    final JobParameters params;

    public ExecutorLoggingTask(JobService executorLoggingJobService, ExecutorProvider executorProvider, JobParameters jobParameters) {
        super("ExecutorLoggingJobService");
        this.service = executorLoggingJobService;
        this.executorRegistry = executorProvider;
        this.params = jobParameters;
    }

    @Override
    public final void run() {
        SyncManager syncManager = SyncManager.getInstance(this.service);
        String buildType = Build.TYPE;
        // Read once per run. The limit applies separately to active and recent tasks: with a limit
        // of 5, 8 active and 3 recent tasks, the entry gets 5 extras and 3 items.
        int maxTasksToLog = (Integer) WearFlags.executorLoggingMaxLoggedTasks.get();
        List taskCollectionBuilders = new ArrayList<>();
        for (NamedExecutor namedExecutor : (List<NamedExecutor>) this.executorRegistry.getAllExecutors()) {
            // The build and flag checks sit inside the loop, so each skipped executor logs its own
            // warning. With no executors nothing is logged and no event is sent.
            if (buildType.equals("user")) {
                LogUtil.warn("ExecutorLogger", "Attempting to log executors in user builds, ignoring.");
                continue;
            }
            if (!(Boolean) WearFlags.enableExecutorLogging.get()) {
                LogUtil.warn("ExecutorLogger", "Executor logging is disabled, skipping.");
                continue;
            }
            QueryEntry defaultEntry = QueryEntry.DEFAULT_INSTANCE;
            GeneratedMessageLite.Builder entryBuilder = new QueryEntryBuilder();
            String executorName = namedExecutor.name;
            // In the protobuf-lite runtime, a clear high bit means the instance is not mutable.
            // copyOnWrite then gives the builder its own instance before any field is written, and
            // the same guard precedes every write below.
            if ((entryBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                entryBuilder.copyOnWrite();
            }
            QueryEntry queryEntry = (QueryEntry) entryBuilder.instance;
            // Sets the presence bit for query together with its value.
            queryEntry.bitField0 |= 1;
            queryEntry.query = executorName;
            TaskTracker taskTracker = namedExecutor.tracker;
            ImmutableList.Builder recentBuilder = ImmutableList.builder();
            // Copies the circular buffer under the tracker's lock so it cannot change mid-read.
            // build turns each mutable record into a TaskInfo snapshot.
            synchronized (taskTracker.lock) {
                int i = 0;
                while (true) {
                    CircularArray recent = taskTracker.recentTasks;
                    if (i >= recent.size()) {
                        break;
                    }
                    recentBuilder.add(((TaskInfo$MutableTaskInfo) recent.get(i)).build());
                    i++;
                }
            }
            List recentTasks = recentBuilder.build();
            // Same tracker, locked again to copy the active set, which is iterated in
            // LinkedHashSet insertion order.
            TaskTracker activeTracker = namedExecutor.tracker;
            ArrayList activeTasks = new ArrayList<>();
            synchronized (activeTracker.lock) {
                for (TaskInfo$MutableTaskInfo taskRecord : (LinkedHashSet<TaskInfo$MutableTaskInfo>) activeTracker.activeTasks) {
                    activeTasks.add(taskRecord.build());
                }
            }
            // Sorts the copied snapshots outside the lock.
            Collections.sort(activeTasks, TaskTracker.comparator);
            // One uptime reading per executor, so all its entries are timed against the same
            // instant.
            long uptimeMillis = SystemClock.uptimeMillis();
            int i = 0;
            while (i < maxTasksToLog && i < activeTasks.size()) {
                TimingWindow taskEntry = WearUtils2.toTaskEntry((TaskInfo) activeTasks.get(i), uptimeMillis);
                if ((entryBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    entryBuilder.copyOnWrite();
                }
                QueryEntry entry = (QueryEntry) entryBuilder.instance;
                Internal.ProtobufList extras = entry.extras;
                // An unmodifiable list is replaced by a mutable copy with room to grow: 10 slots
                // when empty, otherwise double the size, so 4 becomes 8.
                if (!extras.isModifiable()) {
                    int size = extras.size();
                    entry.extras = extras.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
                }
                entry.extras.add(taskEntry);
                i++;
            }
            // Recent tasks are logged newest first.
            for (int j = 0; j < maxTasksToLog; j++) {
                int count = recentTasks.size();
                if (j >= count) {
                    break;
                }
                // Walks from the end of the buffer: with 4 recent tasks and a limit of 2, indices
                // 3 then 2 are logged.
                TimingWindow taskEntry = WearUtils2.toTaskEntry((TaskInfo) recentTasks.get(count - 1 - j), uptimeMillis);
                if ((entryBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    entryBuilder.copyOnWrite();
                }
                QueryEntry entry = (QueryEntry) entryBuilder.instance;
                Internal.ProtobufList items = entry.items;
                if (!items.isModifiable()) {
                    int size = items.size();
                    entry.items = items.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
                }
                entry.items.add(taskEntry);
            }
            // Keeps the builder; it is built only when it is added to the list below.
            taskCollectionBuilders.add(entryBuilder);
        }
        // Empty when every executor was skipped, so no event is sent then.
        if (!taskCollectionBuilders.isEmpty()) {
            ItemList defaultItemList = ItemList.defaultInstance;
            GeneratedMessageLite.Builder itemListBuilder = new ItemListBuilder();
            Iterator itemLists = taskCollectionBuilders.iterator();
            while (itemLists.hasNext()) {
                GeneratedMessageLite.Builder entryBuilder = (GeneratedMessageLite.Builder) itemLists.next();
                if ((itemListBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                    itemListBuilder.copyOnWrite();
                }
                ItemList itemList = (ItemList) itemListBuilder.instance;
                // Builds each entry and appends it, keeping executor order.
                QueryEntry queryEntry = (QueryEntry) entryBuilder.build();
                Internal.ProtobufList items = itemList.items;
                if (!items.isModifiable()) {
                    int size = items.size();
                    itemList.items = items.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
                }
                itemList.items.add(queryEntry);
            }
            CwSettings defaultSettings = CwSettings.DEFAULT_INSTANCE;
            CwSettingsBuilder cwSettingsBuilder = new CwSettingsBuilder();
            if ((cwSettingsBuilder.instance.memoizedSerializedSize & 0x80000000) == 0) {
                cwSettingsBuilder.copyOnWrite();
            }
            CwSettings cwSettings = (CwSettings) cwSettingsBuilder.instance;
            ItemList itemList = (ItemList) itemListBuilder.build();
            cwSettings.extraConfig = itemList;
            // Sets the presence bit for extraConfig together with its value.
            cwSettings.bitField0 |= 524288;
            syncManager.sendEvent(cwSettingsBuilder, 6);
            taskCollectionBuilders.clear();
        }
        // Reached on the normal path even when nothing was sent.
        this.service.jobFinished(this.params, false);
    }
}
