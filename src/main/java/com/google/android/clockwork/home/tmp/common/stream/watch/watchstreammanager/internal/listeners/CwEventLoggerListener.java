/*
 * Turns each stream database event into logger counters and, when the logging policy allows,
 * streamlet lifecycle events. Work is handed to a background executor, so the event is read after
 * onStreamDatabaseEvent has returned. The runnable walks created, updated, dismissed and removed
 * items in that order. Created and updated items go through logItemSet with their top level
 * ranking. The dismissed ids collected in the third pass decide which companion removals are
 * counted in the fourth. Counters are split by local versus remote item and by watch versus
 * companion device.
 */
package com.google.android.clockwork.home.tmp.common.stream.watch.watchstreammanager.internal.listeners;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.wearable.wcs.notification.logging.StreamletLogFactory;
import com.google.android.clockwork.home.tmp.common.stream.logging.StreamLoggingPolicy;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseEvent;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.home.tmp.common.stream.streammanager.internal.StreamDatabaseEventImpl;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItem;
import com.google.android.libraries.wear.wcs.contract.notification.StreamItemIdAndRevision;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwStreamItemId;
import com.google.common.logging.Cw$CwStreamItemId$Builder;
import com.google.common.logging.Cw$CwStreamletLog;
import com.google.common.logging.Cw$CwStreamletLog$Builder;
import com.google.protobuf.GeneratedMessageLite;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;

/** Translates {@link StreamDatabaseEvent}s into {@link CwEventLogger} counters and events. */
public final class CwEventLoggerListener implements StreamDatabaseListener {
  public final CwEventLogger cwLogger;

  /**
   * Set once from the watch system feature; it picks watch or companion counters, and on a
   * companion any remote dismissal is logged as an error instead of counted.
   */
  public final boolean isWatch;
  private final Executor executor;
  public final StreamLoggingPolicy streamLoggingPolicy;

  public CwEventLoggerListener(
      Context context, CwEventLogger cwLogger, StreamLoggingPolicy streamLoggingPolicy) {
    this.cwLogger = cwLogger;
    this.isWatch = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_WATCH);
    this.streamLoggingPolicy = streamLoggingPolicy;
    // The background executor from the shared Executors instance runs every event's logging,
    // keeping logger calls off the caller's thread.
    this.executor =
        ((IExecutors) Executors.INSTANCE.get(context)).getBackgroundExecutor();
  }

  /**
   * The counter is bumped only on a watch, while the streamlet event is sent on any device when
   * the policy allows; a ranking of -1 means no ranking was found.
   */
  public final void logItemSet(StreamItem item, int streamRanking_) {
    // Log if set
    if (isWatch) {
      // Separately log for local vs remote items
      cwLogger.incrementCounter(
          item.getData().isLocal()
              ? Counter.WEAR_STREAM_BACKEND_LOCAL_NOTIF_POST
              : Counter.WEAR_STREAM_BACKEND_REMOTE_NOTIF_CREATE_OR_UPDATE);
    }
    if (streamLoggingPolicy.isStreamletLifeCycleLoggingEnabled()) {
      Cw$CwStreamletLog$Builder streamletLog = StreamletLogFactory.createStreamletLog(item);
      // Reads the id message that the factory placed in the log, or the default instance when it
      // has none, and merges it into a fresh builder so the ranking can be added without touching
      // the original.
      Cw$CwStreamItemId currentItemId = ((Cw$CwStreamletLog) streamletLog.instance).streamItemId_;
      GeneratedMessageLite.Builder streamItemIdBuilder = new Cw$CwStreamItemId$Builder();
      streamItemIdBuilder.mergeFrom(
          currentItemId == null ? Cw$CwStreamItemId.DEFAULT_INSTANCE : currentItemId);
      // Protobuf-lite copy-on-write: a builder that has already built must copy its instance
      // before mutation so the earlier built message stays unchanged.
      if (streamItemIdBuilder.isBuilt) {
        streamItemIdBuilder.copyOnWriteInternal();
        streamItemIdBuilder.isBuilt = false;
      }
      Cw$CwStreamItemId streamItemId = (Cw$CwStreamItemId) streamItemIdBuilder.instance;
      // Each field write here is paired with an OR into bitField0_, the way generated
      // protobuf-lite setters record that a field is present.
      streamItemId.bitField0_ |= 0x20;
      streamItemId.streamRanking_ = streamRanking_;

      if (streamletLog.isBuilt) {
        streamletLog.copyOnWriteInternal();
        streamletLog.isBuilt = false;
      }
      Cw$CwStreamletLog log = (Cw$CwStreamletLog) streamletLog.instance;
      // The rebuilt id with its ranking replaces the factory's id in the log before the lifecycle
      // event is named "set".
      log.streamItemId_ = (Cw$CwStreamItemId) streamItemIdBuilder.build();
      log.bitField0_ |= 1;
      log.bitField0_ |= 0x40;
      log.streamletLifecycleEvent_ = "set";

      Cw$CwEvent$Builder eventBuilder = new Cw$CwEvent$Builder();
      eventBuilder.addStreamletLog(streamletLog);
      cwLogger.logEvent(eventBuilder);
    }
  }

  @Override
  public void onStreamDatabaseEvent(StreamDatabaseEvent event) {
    // The runnable is wrapped with a name so the background work can be identified; any exception
    // in it ends the rest of this event's logging.
    executor.execute(
        new WrappedCwRunnable(
            "CwEventLoggerListerRunnable",
            new Runnable() {
              @Override
              public void run() {
                // Log if set; the ranking is -1 when no top level order is known
                for (StreamItem item : event.createdItems(false)) {
                  // indexOf gives the zero-based position, so for ordered ids [A, B, C] item B
                  // gets ranking 1, and an item absent from the list gets -1 just like a missing
                  // list.
                  ImmutableList orderedTopLevelItemIds =
                      ((StreamDatabaseEventImpl) event).orderedTopLevelItemIds;
                  logItemSet(
                      item,
                      orderedTopLevelItemIds == null
                          ? -1
                          : orderedTopLevelItemIds.indexOf(item.getId()));
                }
                // Log if updated
                for (StreamItem item : event.updatedItems(false)) {
                  // As for created items, the ranking is -1 when no top level order is known.
                  ImmutableList orderedTopLevelItemIds =
                      ((StreamDatabaseEventImpl) event).orderedTopLevelItemIds;
                  logItemSet(
                      item,
                      orderedTopLevelItemIds == null
                          ? -1
                          : orderedTopLevelItemIds.indexOf(item.getId()));
                }

                // Ids of dismissed items, so that their removal isn't also counted as a
                // removal on the companion.
                Set<StreamItemIdAndRevision> dismissedItemIds = new HashSet<>();
                StreamDatabaseEventImpl eventImpl = (StreamDatabaseEventImpl) event;
                // A frozen event's set is iterated as it is; otherwise it is copied to an
                // ImmutableSet first so this loop walks a snapshot.
                ImmutableSet dismissedItems =
                    eventImpl.frozen
                        ? (ImmutableSet) eventImpl.dismissedItems
                        : ImmutableSet.copyOf(eventImpl.dismissedItems);
                // Log if dismissed
                for (StreamItem item : (Set<StreamItem>) dismissedItems) {
                  // Collected before any counter runs so the removal loop below can skip companion
                  // removal counts for these ids.
                  dismissedItemIds.add(item.getId());
                  if (item.getData().isLocal()) {
                    cwLogger.incrementCounter(
                        isWatch
                            ? Counter.WEAR_STREAM_BACKEND_LOCAL_NOTIF_DISMISS
                            : Counter.COMPANION_STREAM_BACKEND_LOCAL_NOTIF_DISMISS);
                  } else {
                    if (!isWatch) {
                      // Companions should never see remote items
                      Log.e(
                          "CwEventStreamDBListener",
                          "Companion shouldn't have any remote items, but saw one dismissed"
                              + " anyways");
                    } else {
                      cwLogger.incrementCounter(
                          Counter.WEAR_STREAM_BACKEND_REMOTE_NOTIF_DISMISS);
                    }
                  }
                  // Unlike logItemSet, the factory's stream item id is kept as it is, with no
                  // ranking added.
                  if (streamLoggingPolicy.isStreamletLifeCycleLoggingEnabled()) {
                    Cw$CwStreamletLog$Builder streamletLog =
                        StreamletLogFactory.createStreamletLog(item);
                    if (streamletLog.isBuilt) {
                      streamletLog.copyOnWriteInternal();
                      streamletLog.isBuilt = false;
                    }
                    Cw$CwStreamletLog log = (Cw$CwStreamletLog) streamletLog.instance;
                    log.bitField0_ |= 0x40;
                    log.streamletLifecycleEvent_ = "dimissed";
                    Cw$CwEvent$Builder eventBuilder = new Cw$CwEvent$Builder();
                    eventBuilder.addStreamletLog(streamletLog);
                    cwLogger.logEvent(eventBuilder);
                  }
                }

                // Log if removed
                for (StreamItemIdAndRevision id : event.removedItems(true)) {
                  // Removed items are known only by id and revision, so the id message is built
                  // from its fields rather than from a StreamItem.
                  if (streamLoggingPolicy.isStreamletLifeCycleLoggingEnabled()) {
                    GeneratedMessageLite.Builder streamItemIdBuilder =
                        new Cw$CwStreamItemId$Builder();
                    if (streamItemIdBuilder.isBuilt) {
                      streamItemIdBuilder.copyOnWriteInternal();
                      streamItemIdBuilder.isBuilt = false;
                    }
                    Cw$CwStreamItemId streamItemId =
                        (Cw$CwStreamItemId) streamItemIdBuilder.instance;
                    streamItemId.bitField0_ |= 4;
                    streamItemId.id_ = id.id;
                    // packageName.getClass() throws NullPointerException on a null package name
                    // before the field is set, which stops this and all later removed items in the
                    // event from being logged.
                    String packageName = id.packageName;
                    // The package name is required
                    packageName.getClass();
                    streamItemId.bitField0_ |= 1;
                    streamItemId.originalPackageName_ = packageName;
                    String tag = id.tag;
                    // The tag is optional, so its field and presence bit are set only when a tag
                    // exists.
                    if (tag != null) {
                      streamItemId.bitField0_ |= 2;
                      streamItemId.tag_ = tag;
                    }

                    // The log gets only the id and the "removed" lifecycle event, since no item
                    // data is available for removed entries.
                    Cw$CwStreamletLog$Builder streamletLog = new Cw$CwStreamletLog$Builder();
                    if (streamletLog.isBuilt) {
                      streamletLog.copyOnWriteInternal();
                      streamletLog.isBuilt = false;
                    }
                    Cw$CwStreamletLog log = (Cw$CwStreamletLog) streamletLog.instance;
                    log.streamItemId_ = (Cw$CwStreamItemId) streamItemIdBuilder.build();
                    log.bitField0_ |= 1;
                    log.bitField0_ |= 0x40;
                    log.streamletLifecycleEvent_ = "removed";
                    Cw$CwEvent$Builder eventBuilder = new Cw$CwEvent$Builder();
                    eventBuilder.addStreamletLog(streamletLog);
                    cwLogger.logEvent(eventBuilder);
                  }
                  // Only companions count removals, and an id already seen as dismissed is
                  // skipped; for example, an item both dismissed and removed in one event adds one
                  // dismiss count and no remove count.
                  if (!isWatch && !dismissedItemIds.contains(id)) {
                    // Count a 'removal' if not a dismissal
                    cwLogger.incrementCounter(Counter.COMPANION_STREAM_BACKEND_LOCAL_NOTIF_REMOVE);
                  }
                }
              }
            }));
  }
}
