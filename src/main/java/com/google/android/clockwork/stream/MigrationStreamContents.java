package com.google.android.clockwork.stream;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamListener;
import com.google.android.clockwork.common.stream.TopLevelStreamItem;
import com.google.android.clockwork.common.stream.internal.StreamPrefs;
import com.google.android.clockwork.common.stream.ranker.DefaultStreamItemRankerFactory;
import com.google.android.clockwork.common.stream.readstate.ItemStatePoller;
import com.google.android.clockwork.common.stream.streammanager.internal.StreamDatabaseCommandQueue;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.ExtrinsicAlertingFilter;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamDatabaseEvent;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamManager;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.WatchStreamDatabase;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.WatchStreamManagerImpl$1;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the watch stream manager behind the older stream manager: its database, the adapter that
 * lets callers block until a revision is delivered, and the listener that gets each database
 * event converted to a StreamChangeEvent.
 */
public final class MigrationStreamContents {
    public final Context context;
    public final WatchStreamManager watchStreamManager;
    public final SynchronousNewStreamAdapter asyncAdapter;
    /** Set by the owning stream manager; events arriving while it is null are not passed on. */
    public StreamListener adaptedEventListener;
    /** The unread count of the last database event, read by the unread notifications complication. */
    public volatile int lastSeenUnreadItemCount = 0;

    public MigrationStreamContents(Context context, ExtrinsicAlertingFilter extrinsicAlertingFilter) {
        this.context = context;
        MonotoneClock clock = (MonotoneClock) DefaultClock.INSTANCE.get(context);
        IExecutors executors = Executors.INSTANCE.get();
        // The ranker reads the read and pinned state through the poller, which is pointed at the
        // database once the database exists.
        ItemStatePoller itemStatePoller = new ItemStatePoller();
        WatchStreamDatabase database =
                new WatchStreamDatabase(
                        DefaultStreamItemRankerFactory.buildRanker(context, itemStatePoller, clock),
                        extrinsicAlertingFilter,
                        clock);
        itemStatePoller.database = database;
        StreamDatabaseCommandQueue commandQueue =
                new WatchStreamManagerImpl$1(
                        executors.newSingleThreadBackgroundExecutor("StreamDBCommandQueue"),
                        (SharedPreferences) StreamPrefs.INSTANCE.get(context),
                        database);
        watchStreamManager =
                new WatchStreamManager(commandQueue, database, extrinsicAlertingFilter, clock);
        asyncAdapter = new SynchronousNewStreamAdapter(watchStreamManager);
        watchStreamManager.addListener(
                event -> {
                    lastSeenUnreadItemCount = ((WatchStreamDatabaseEvent) event).numUnreadItems();
                    StreamListener listener = adaptedEventListener;
                    if (listener != null) {
                        listener.onStreamChange(
                                asyncAdapter.mergeIntoOldStyleEvent((WatchStreamDatabaseEvent) event));
                    }
                });
    }

    /** Blocks until the watch stream manager answers; a failed query gives an empty list. */
    public final List<StreamItem> getTopLevelItems() {
        SynchronousNewStreamAdapter$FutureTopLevelItemsCallback callback =
                new SynchronousNewStreamAdapter$FutureTopLevelItemsCallback();
        watchStreamManager.getTopLevelItems(callback);
        List<TopLevelStreamItem> topLevelItems =
                (List<TopLevelStreamItem>) SynchronousNewStreamAdapter.blockForFuture(callback);
        List<StreamItem> items = new ArrayList<>();
        if (topLevelItems != null) {
            for (TopLevelStreamItem topLevelItem : topLevelItems) {
                items.add(topLevelItem.item);
            }
        }
        return items;
    }
}
