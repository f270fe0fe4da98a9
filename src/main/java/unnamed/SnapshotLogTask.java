/*
 * Collects a status snapshot and hands it to a sync manager inside a CwSettings builder. run
 * assembles an ordered list of MessageConsumers: account and wifi annotators, a lazily obtained
 * logger, a package sink and a consent annotator, plus three more when the service's enabled flag
 * is false. Each consumer then receives the same ConfigSourceBuilder in list order. The built
 * EntryRecord becomes the component config of a new CwSettings, and that settings builder is
 * passed to removeEntry on the SyncManager from the service's secondary provider.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;

import android.accounts.AccountManager;
import android.app.WallpaperManager;
import android.content.Context;
import android.net.wifi.WifiManager;


import com.google.android.clockwork.home.logging.snapshot.SnapshotLoggingJobService;
import com.google.android.clockwork.wcs.service.tiles.TilesApiImpl;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;

final class SnapshotLogTask extends NamedRunnable {

    public SnapshotLogTask(SnapshotJobController callback, Context context) {
        super("SnapshotLogRunnable");
        this.controller = callback;
        this.context = context;
    }

    final SnapshotJobController controller;
    final Context context;

    @Override
    public final void run() {
        LogUtil.debug("SnapshotLoggingHelper", "Job is running.");
        // Read first; its delegate must be a SyncManager, which is used at the end.
        Shim cryptauthV2SyncManager = (Shim)((SnapshotLoggingJobService)this.controller.a).secondaryProvider.get();
        SnapshotJobController callback = this.controller;
        Context context = this.context;
        ImmutableList.Builder messageSinks = ImmutableList.builder();
        AccountManager am = AccountManager.get(context);
        messageSinks.add(new StatusSnapshotAnnotator(am, 0));
        WifiManager wm = (WifiManager)context.getSystemService("wifi");
        messageSinks.add(new StatusSnapshotAnnotator(wm, 3));
        SnapshotMessageConsumer builder = (SnapshotMessageConsumer)((SnapshotLoggingJobService)callback.a).lazyLogger.get();
        messageSinks.add(builder);
        // This sink ignores the builder; it only checks that its arguments are non-null.
        messageSinks.add(new PackageManagerMessageSink(context.getPackageManager(), (FlagSource) FlagSource.NONE.getOrThrow(context)));
        SyncFeatureSupplier phenotypyCommitLock = new SyncFeatureSupplier(context, 4);
        int defaultValue = ConsentSnapshotAnnotator.DEFAULT_VALUE;
        messageSinks.add(new ConsentSnapshotAnnotator(new ConsentDataItemFetcher(context, ((HomeComponents)HomeComponents.LOG.getInstance(context)).dispatcher, ConsentFlagPredicate.FALLBACK_CHECK, ConsentFetcher.getInstance(context), phenotypyCommitLock), (ConsentLoggingPolicy)ConsentLoggingPolicy.EMPTY_SENTINEL.getOrThrow(context)));
        // Note the negation: the three extra annotators are added only when enabled is false.
        if (!((SnapshotLoggingJobService)callback.a).enabled) {
            messageSinks.add(new StatusSnapshotAnnotator(((SnapshotLoggingJobService)callback.a).snapshotLogger, 2));
            messageSinks.add(new TileSnapshotAnnotator((TilesApiImpl)((SnapshotLoggingJobService)callback.a).tertiaryProvider.get()));
            messageSinks.add(new WatchFaceSnapshotAnnotator(new TileWrapper(WallpaperManager.getInstance(context)), (Shim)((SnapshotLoggingJobService)callback.a).primaryProvider.get()));
        }
        ImmutableList messageSinkList = messageSinks.build();
        EntryRecord defaultEntry = EntryRecord.DEFAULT_INSTANCE;
        GeneratedMessageLite.Builder componentBatchBuilder = new ConfigSourceBuilder();
        // Consumers run in the order added and all write into one builder, so a later one sees,
        // and may overwrite, what an earlier one set.
        Iterator iterator = messageSinkList.listIterator();
        while (iterator.hasNext()) {
            ((MessageConsumer)iterator.next()).accept(componentBatchBuilder);
        }
        CwSettings defaultSettings = CwSettings.DEFAULT_INSTANCE;
        CwSettingsBuilder builder2 = new CwSettingsBuilder();
        // Calls copyOnWrite when the high bit of memoizedState is clear, before the fields are
        // written directly below.
        if ((builder2.instance.memoizedState & 0x80000000) == 0) {
            builder2.copyOnWrite();
        }
        CwSettings settings = (CwSettings)builder2.instance;
        EntryRecord entryRecord = (EntryRecord)componentBatchBuilder.build();
        // getClass() throws NullPointerException if build() returned null, before anything is stored
        // in settings.
        entryRecord.getClass();
        settings.componentConfig = entryRecord;
        // Sets bit 0x10 of bitField0 together with the field, marking it present; the builder
        // itself, not a built message, then goes to removeEntry.
        settings.bitField0 |= 16;
        ((SyncManager)cryptauthV2SyncManager.delegate).removeEntry(builder2);
    }
}
