/*
 * Keeps the Data API copy of watch-face favorites on the local node in step with the favorites
 * repository by working through a journal of pending operations. After init registers this object
 * with the journal, onEntryAdded schedules a one-shot persisted job unless one with the same id is
 * already pending. startSync takes journal entries one at a time on the executor, rewrites the
 * favorites order and puts or deletes per-favorite payloads, then removes each entry.
 * ongoingSyncTask, guarded by the instance monitor, lets overlapping startSync calls share one
 * run, and stopSync raises a flag checked between entries; dumpState reads the stored items back
 * for diagnostics.
 */
package com.google.android.clockwork.wcs.watchfaces.favorites.companion;

import com.google.common.util.concurrent.MoreExecutors;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.google.android.clockwork.api.common.complications.ComplicationInfo;
import com.google.android.clockwork.api.common.complications.ComplicationInfo$Builder;
import com.google.android.clockwork.api.common.watchfaces.favorites.WatchFaceFavoriteInfoPayload;
import com.google.android.clockwork.api.common.watchfaces.favorites.WatchFaceFavoriteInfoPayload$Builder;
import com.google.android.clockwork.api.common.watchfaces.favorites.WatchFaceFavoritesOrderPayload;
import com.google.android.clockwork.api.common.watchfaces.style.WatchFaceStyle;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter$DeleteMatcher;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiReader;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiReader$DataItem;
import com.google.android.clockwork.common.gcore.wearable.ListenableDataApiWriter;
import com.google.android.clockwork.common.graphics.Bitmaps;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.LogUtil;
import com.google.android.clockwork.wcs.watchfaces.favorites.WatchFaceFavoritesRepository;
import com.google.android.clockwork.wcs.watchfaces.favorites.journal.FavoritesOperationsJournal;
import com.google.android.clockwork.wcs.watchfaces.favorites.persistence.FavoritesOperationsJournalEntity;
import com.google.android.clockwork.wcs.watchfaces.util.UserStyleDataUtils;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo;
import com.google.android.libraries.wear.wcs.contract.watchface.WatchFaceFavoriteInfo$ComplicationInfo;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.protobuf.ByteString;
import com.google.protobuf.Int32Value;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.StringValue;

import dagger.Lazy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicBoolean;

/** Implementation for the CompanionFavoritesSyncManager interface. */
public final class CompanionFavoritesSyncManagerImpl implements CompanionFavoritesSyncManager {

  private static final String TAG = "CompanionFavoritesSyncMgr";
  /**
   * A fixed id lets onEntryAdded find an already pending job with getPendingJob, so at most one
   * sync job is queued at a time.
   */
  private static final int FAVORITES_SYNC_JOB_ID = 27;

  private final JobScheduler jobScheduler;
  private final ComponentName jobServiceComponent;
  /**
   * Resolved through get() only when first used, in init or during a sync run.
   */
  public final Lazy<FavoritesOperationsJournal> journal;
  /**
   * Each sync run is submitted here, so the blocking Futures.getUnchecked calls in the loop run on
   * this executor rather than on the caller of startSync.
   */
  private final ListeningExecutorService singleThreadExecutor;
  private final ListenableDataApiReader listenableDataApiReader;
  public final ListenableDataApiWriter listenableDataApiWriter;
  public final WatchFaceFavoritesRepository favoritesRepo;
  public final Context appContext;

  // When true, indicates that an ongoing sync operation needs to stop as soon as possible.
  public final AtomicBoolean stopRequested = new AtomicBoolean(false);

  // Indicates the currently ongoing 'sync' operation, this will be removed as soon as this
  // operation completes (successfully or unsuccessfully).
  public volatile ListenableFuture ongoingSyncTask = null;

  public CompanionFavoritesSyncManagerImpl(
      JobScheduler jobScheduler,
      ComponentName jobServiceComponent,
      Lazy<FavoritesOperationsJournal> journal,
      ListeningExecutorService singleThreadExecutor,
      ListenableDataApiReader listenableDataApiReader,
      ListenableDataApiWriter listenableDataApiWriter,
      WatchFaceFavoritesRepository favoritesRepo,
      Context appContext) {
    this.jobScheduler = jobScheduler;
    this.jobServiceComponent = jobServiceComponent;
    this.journal = journal;
    this.singleThreadExecutor = singleThreadExecutor;
    this.listenableDataApiReader = listenableDataApiReader;
    this.listenableDataApiWriter = listenableDataApiWriter;
    this.favoritesRepo = favoritesRepo;
    this.appContext = appContext;
  }

  @Override
  public void init() {
    // Registers this object with the journal, which can then call back into onEntryAdded; this
    // also forces the Lazy journal to be created.
    journal.get().setJournalChangeListener(this);
  }

  @Override
  public void dumpState(IndentingPrintWriter writer, boolean verbose) {
    writer.printPairLn("isSyncOngoing", isSyncOperationOngoing());
    try {
      ListenableFuture<List<ListenableDataApiReader$DataItem>> future =
          listenableDataApiReader.getDataItemsFromLocalNodeWithPath(
              CompanionFavoritesUtil.getFavoritesOrderDataApiPath());
      // Blocks for at most 10 seconds; a timeout or failed read falls to the catch below, which
      // prints the message and continues to the favorites list.
      List<ListenableDataApiReader$DataItem> items = future.get(10, TimeUnit.SECONDS);

      // An empty result means no order item has been written yet; otherwise only the first item at
      // the order path is parsed.
      if (items.isEmpty()) {
        writer.println("Favorite Order not set.");
      } else {
        try {
          WatchFaceFavoritesOrderPayload data =
              WatchFaceFavoritesOrderPayload.parseFrom(items.get(0).payload);
          writer.println("Favorite Order from GMS: " + data.getFavoriteIdsList());
        } catch (InvalidProtocolBufferException e) {
          writer.println("Cannot parse payload of the favorite order.");
        }
      }
    } catch (ExecutionException | InterruptedException | TimeoutException e) {
      writer.println("Cannot retrieve the WF favorite order from GMS.");
      writer.println(e.getMessage());
    }

    // Print out all favorite wf info in GMS.
    writer.println("All Favorites in GMS:");
    writer.increaseIndent();
    // Starts empty so a failed read leaves the loop with nothing to print, while the
    // decreaseIndent at the end still matches the increaseIndent above.
    List<ListenableDataApiReader$DataItem> items = new ArrayList<>();
    try {
      items = (List<ListenableDataApiReader$DataItem>) listenableDataApiReader
          .getDataItemsFromLocalNodeWithPrefix(CompanionFavoritesUtil.getFavoritesDataApiPrefix())
          .get(10, TimeUnit.SECONDS);
      writer.println("Number of Favorites in Total: " + items.size());
    } catch (ExecutionException | InterruptedException | TimeoutException e) {
      writer.println("Cannot retrieve the WF favorite list from GMS.");
      writer.println(e.getMessage());
    }


    // Each item is parsed on its own, so one bad payload is reported by path and the remaining
    // favorites are still listed.
    for (ListenableDataApiReader$DataItem item : items) {

      try {
        WatchFaceFavoriteInfoPayload data =
            WatchFaceFavoriteInfoPayload.parseFrom(item.payload);
        writer.printPair("id", data.getId().getValue());
        writer.printPair("componentName", data.getComponentName().getValue());
        writer.printPair("previewAssetKey", data.getPreviewAssetKey().getValue());
        // The stored style map of ByteString values is converted back into user style data for
        // printing.
        writer.printPair("style", UserStyleDataUtils.byteStringMapToUserStyleData(
            data.getStyle().getOptionsSelectedMap()));

        writer.println("Complication Infos:");
        writer.increaseIndent();
        for (ComplicationInfo complicationInfo : data.getComplicationInfosList()) {
            writer.printPair("slotId", complicationInfo.getSlotId().getValue());
            writer.printPair(
                "providerComponentName",
                complicationInfo.getProviderComponentName().getValue());
            writer.printPair("dataType", complicationInfo.getDataType().getValue());
            writer.println();
        }
        writer.decreaseIndent();

        writer.println();
      } catch (InvalidProtocolBufferException e) {
        String path = item.uri.getPath();
        writer.println("Cannot parse payload of the favorite with path " + path);
      }
    }
    // Balances the increaseIndent made before the favorites list.
    writer.decreaseIndent();
  }

  @Override
  public void onEntryAdded() {
    // Skips scheduling when a job with the same id is still pending, since that job will drain
    // this entry along with the earlier ones.
    JobInfo existingJob = jobScheduler.getPendingJob(FAVORITES_SYNC_JOB_ID);
    if (existingJob != null) {
      LogUtil.logDOrNotUser(
          TAG, "favorites sync job is already scheduled: %s, not scheduling again", existingJob);
      return;
    }
    // A zero override deadline lets the job run as soon as possible; the job is persisted across
    // reboots and retries with linear backoff starting at 10 (milliseconds, as JobInfo takes it).
    JobInfo jobInfo =
        new JobInfo.Builder(FAVORITES_SYNC_JOB_ID, jobServiceComponent)
            .setOverrideDeadline(0)
            .setImportantWhileForeground(true)
            .setPersisted(true)
            .setBackoffCriteria(10, JobInfo.BACKOFF_POLICY_LINEAR)
            .build();
    LogUtil.logDOrNotUser(TAG, "Scheduling favorites sync job: %s", jobInfo);
    int result = jobScheduler.schedule(jobInfo);
    // A failure is only logged; the entry stays in the journal and is picked up when a later entry
    // schedules the job again or a sync is started.
    if (result == JobScheduler.RESULT_FAILURE) {
      LogUtil.logW(TAG, "Could not schedule favorites sync job: " + String.valueOf(jobInfo));
    }
  }

  @Override
  public synchronized ListenableFuture startSync() {
    // Checked under the instance monitor, which the completion listener also holds when clearing
    // the field, so overlapping callers get the same future instead of a second run.
    if (ongoingSyncTask != null) {
      // Already running; return the ongoing task.
      return ongoingSyncTask;
    }

    // Clears any stop request left from an earlier stopSync so it does not end this new run before
    // it starts.
    stopRequested.set(false);

    ListenableFuture task =
        singleThreadExecutor.submit(
            new WrappedCwRunnable(
                "CompanionFavoritesSyncMgr.startSync",
                () -> {
                  Optional<FavoritesOperationsJournalEntity> nextEntry =
                      journal.get().getNextEntry();
                  // The stop flag is read only between entries; an entry already being processed
                  // is finished and removed first.
                  while (!stopRequested.get() && nextEntry.isPresent()) {
                    FavoritesOperationsJournalEntity entity = nextEntry.get();
                    // The order payload is built from the repository's current ordering, not from
                    // the entry, so the latest order is always what gets written.
                    if (entity.orderUpdated()) {
                      // getUnchecked blocks until the write finishes and throws if it fails, which
                      // ends the run before removeEntry, so the entry stays in the journal for a
                      // later sync.
                      Futures.getUnchecked(
                          listenableDataApiWriter.putDataItemOnLocalNode(
                              CompanionFavoritesUtil.getFavoritesOrderDataApiPath(),
                              WatchFaceFavoritesOrderPayload.newBuilder()
                                  .addAllFavoriteIds(favoritesRepo.getCurrentOrdering())
                                  .build()
                                  .toByteArray(),
                              ListenableDataApiWriter.NO_ASSETS));
                    }
                    int id = entity.favoriteId();
                    // -1 means the entry has no favorite to sync.
                    if (id != -1) {
                      com.google.common.base.Optional<WatchFaceFavoriteInfo> wfOpt =
                          (com.google.common.base.Optional<WatchFaceFavoriteInfo>) Futures.getUnchecked(favoritesRepo.getFavoriteAsync(id));
                      // A favorite no longer in the repository is treated as deleted, and its data
                      // item at the per-id URI is removed.
                      if (!wfOpt.isPresent()) {
                        Futures.getUnchecked(
                            listenableDataApiWriter.removeDataItems(
                                DataApiWriter$DeleteMatcher.fromLocalNode().withPath(
                                    CompanionFavoritesUtil.getUriForFavoriteId(id))));
                      } else {
                        WatchFaceFavoriteInfo favoriteInfo = wfOpt.get();
                        // For example, an entry stamped 100 whose favorite now reports
                        // lastUpdatedAt 150 is skipped without writing, yet it is still removed
                        // from the journal below.
                        if (favoriteInfo.lastUpdatedAt() != entity.timestamp()) {
                          // Current journal entry is already stale, drop it.
                          LogUtil.logDOrNotUser(
                              TAG,
                              "Entry with id: %s is stale now, not syncing",
                              entity.id());
                        } else {
                            // Copies each style value from byte[] into a ByteString so the map can
                            // go into the WatchFaceStyle proto.
                            Map<String, byte[]> styleData = favoriteInfo.style();
                            Map<String, ByteString> newStyleData = new HashMap<>();

                            Iterator it = styleData.entrySet().iterator();
                            while (it.hasNext()) {
                                Map.Entry pair = (Map.Entry) it.next();
                                newStyleData.put((String) pair.getKey(), ByteString.copyFrom((byte[]) pair.getValue()));
                            }

                            List<ComplicationInfo> complicationInfos = new ArrayList<>();
                            for (WatchFaceFavoriteInfo$ComplicationInfo info :
                                favoriteInfo.complicationInfos()) {
                                ComplicationInfo$Builder complicationInfoBuilder =
                                    ComplicationInfo.newBuilder()
                                        .setSlotId(Int32Value.newBuilder()
                                            .setValue(info.slotId()).build())
                                        .setDataType(Int32Value.newBuilder()
                                            .setValue(info.type()).build());
                                // A complication with no provider leaves the provider field unset
                                // rather than setting it.
                                if (info.providerComponent() != null) {
                                    complicationInfoBuilder.setProviderComponentName(StringValue.newBuilder()
                                        .setValue(info.providerComponent().flattenToString()
                                        ).build());
                                }
                                complicationInfos.add((ComplicationInfo) complicationInfoBuilder.build());
                            }

                            // The builder is kept open so the preview asset key can be added only
                            // when a preview image is produced.
                            WatchFaceFavoriteInfoPayload$Builder wfip = WatchFaceFavoriteInfoPayload
                                .newBuilder()
                                .setId(Int32Value.newBuilder().setValue(favoriteInfo.id()).build())
                                .setComponentName(StringValue.newBuilder().setValue(
                                            favoriteInfo.watchFaceComponent().flattenToString()
                                        ).build()
                                ).setStyle((WatchFaceStyle) WatchFaceStyle.newBuilder().putAllOptionsSelected(newStyleData).build())
                                .addAllComplicationInfos(complicationInfos);

                            // Stays NO_ASSETS when the preview cannot be turned into WEBP bytes,
                            // in which case no preview key is set either.
                            Map<String, byte[]> assets = ListenableDataApiWriter.NO_ASSETS;
                            Drawable preview = favoriteInfo.preview().loadDrawable(appContext);
                            byte[] previewAsset = Bitmaps.toByteArray(preview, Bitmap.CompressFormat.WEBP);

                            if (previewAsset != null) {
                                assets = new HashMap<>();
                                // For favorite id 7 the key is "7-preview"; it is stored both as
                                // the asset name and in the payload so a reader can locate the
                                // image.
                                final String previewAssetKey = favoriteInfo.id() + "-preview";
                                assets.put(previewAssetKey, previewAsset);
                                wfip.setPreviewAssetKey(StringValue.newBuilder().setValue(previewAssetKey).build());
                            }

                            // Writes the payload and any preview asset at the URI for this
                            // favorite id, replacing what was stored there for the same id.
                            Futures.getUnchecked(
                                listenableDataApiWriter.putDataItemOnLocalNode(
                                    CompanionFavoritesUtil.getUriForFavoriteId(favoriteInfo.id()),
                                    wfip.build()
                                        .toByteArray(),
                                    assets
                                ));
                        }
                      }
                    }
                    LogUtil.logDOrNotUser(
                        TAG,
                        "Successfully synced entry:%s, removing it from journal",
                        entity.id());
                    // Reached after a successful write, a stale skip or an entry with id -1, so
                    // each handled entry is removed exactly once before the next is fetched.
                    journal.get().removeEntry(entity.id());
                    nextEntry = journal.get().getNextEntry();
                  }

                  // Resets a stop request that ended this run so it does not linger once the run
                  // is over.
                  stopRequested.compareAndSet(true, false);
                }),
            null);
    // Assigned before the listener is added: if the task has already finished, directExecutor runs
    // the listener right away on this thread, which holds the monitor, so the field is still
    // cleared.
    ongoingSyncTask = task;

    // directExecutor runs the cleanup on the thread that completes the task; if that happens while
    // startSync still holds the monitor, the cleanup waits until startSync returns.
    task.addListener(
        new WrappedCwRunnable(
            "CompanionFavoritesSyncMgr.ongoingTaskListener",
            () -> {
              synchronized (CompanionFavoritesSyncManagerImpl.this) {
                ongoingSyncTask = null;
              }
            }),
        MoreExecutors.directExecutor());
    return task;
  }

  /**
   * Synchronized to read ongoingSyncTask under the same monitor that startSync and the completion
   * listener use.
   */
  synchronized boolean isSyncOperationOngoing() {
    return ongoingSyncTask != null;
  }

  @Override
  public void stopSync() {
    // The ongoing sync checks this flag before each journal entry.
    stopRequested.compareAndSet(false, true);
  }

}
