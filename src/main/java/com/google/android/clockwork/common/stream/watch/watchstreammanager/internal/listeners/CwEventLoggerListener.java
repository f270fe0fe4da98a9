/*
 * Turns batches of stream database changes into usage counters and streamlet lifecycle events, all
 * sent through a CwEventLogger. Each database event is handed to a background executor. There,
 * created and updated items go through logItemSet, dismissed items raise dismiss counters, and
 * removed item ids are logged as removals. Watch and companion devices are told apart once, at
 * construction, and that choice picks between WEAR and COMPANION counters. Streamlet lifecycle
 * events are sent on either device whenever the logging policy allows them. The set of dismissed
 * ids gathered in one pass is reused in the last step to find items that were removed without a
 * dismissal.
 */
package com.google.android.clockwork.common.stream.watch.watchstreammanager.internal.listeners;

import android.content.Context;
import android.util.Log;

import com.google.android.clockwork.common.concurrent.Executors;
import com.google.android.clockwork.common.concurrent.IExecutors;
import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.logging.defs.Counter;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemData;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamletLogFactory;
import com.google.android.clockwork.common.stream.logging.StreamLoggingPolicy;
import com.google.android.clockwork.common.stream.streammanager.StreamDatabaseListener;
import com.google.android.clockwork.common.stream.streammanager.StreamEvent;
import com.google.android.clockwork.common.stream.watch.watchstreammanager.WatchStreamDatabaseEvent;
import com.google.common.base.Preconditions;
import com.google.common.collect.UnmodifiableIterator;
import com.google.common.logging.Cw$CwCounterDimensions;
import com.google.common.logging.Cw$CwCounterDimensions$Builder;
import com.google.common.logging.Cw$CwCounterDimensions$NotificationDimensions;
import com.google.common.logging.Cw$CwEvent;
import com.google.common.logging.Cw$CwEvent$Builder;
import com.google.common.logging.Cw$CwStreamItemId;
import com.google.common.logging.Cw$CwStreamItemId$Builder;
import com.google.common.logging.Cw$CwStreamletLog;
import com.google.common.logging.Cw$CwStreamletLog$Builder;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.GeneratedMessageLite;

import java.util.HashSet;
import java.util.concurrent.Executor;

/**
 * All fields are final and set in the constructor. The work for each event runs later on the
 * background executor, not on the caller's thread.
 */
public final class CwEventLoggerListener implements StreamDatabaseListener {
    /**
     * Sink for every counter increment and streamlet event produced here.
     */
    public final CwEventLogger cwLogger;
    /**
     * True on watch hardware. It chooses WEAR over COMPANION counters and gates every per-item
     * feature counter in logItemSet.
     */
    public final boolean isWatch;
    /**
     * Checked for each item to decide whether streamlet lifecycle events are sent; counters do not
     * depend on it.
     */
    public final StreamLoggingPolicy streamLoggingPolicy;
    /**
     * Background executor taken from the per-context Executors singleton; onStreamDatabaseEvent
     * queues all its work here.
     */
    private final Executor executor;

    public CwEventLoggerListener(Context context, CwEventLogger cwEventLogger, StreamLoggingPolicy streamLoggingPolicy) {
        this.cwLogger = cwEventLogger;
        // Uses the standard Android watch hardware feature, so the device type is read once and
        // not re-checked for each event.
        this.isWatch = context.getPackageManager().hasSystemFeature("android.hardware.type.watch");
        // A null policy fails here with a NullPointerException rather than later, inside a
        // background task.
        this.streamLoggingPolicy = (StreamLoggingPolicy) Preconditions.checkNotNull(streamLoggingPolicy);
        this.executor = ((IExecutors) Executors.INSTANCE.get(context)).getBackgroundExecutor();
    }

    /**
     * Logs one created or updated stream item. streamRanking is its index among the event's
     * top-level items, or -1 when the event carries no ordering. On a watch it first raises a post
     * counter, then feature counters tagged with the item's source package. On either device it
     * then sends a "set" streamlet event when the policy allows.
     */
    final void logItemSet(StreamItem streamItem, int streamRanking) {
        // Local items count as a post and remote items as a create-or-update; the companion logs
        // neither here.
        if (this.isWatch) {
            CwEventLogger cwEventLogger = this.cwLogger;
            boolean isLocal = streamItem.data.isLocal();
            if (isLocal) {
                cwEventLogger.incrementCounter(Counter.WEAR_STREAM_BACKEND_LOCAL_NOTIF_POST);
            } else {
                cwEventLogger.incrementCounter(Counter.WEAR_STREAM_BACKEND_REMOTE_NOTIF_CREATE_OR_UPDATE);
            }
        }
        // Each check below can add one increment, so a remote item with sub-pages, a background
        // and the ambient big-picture hint raises three counters.
        if (this.isWatch) {
            StreamItemData streamItemData = streamItem.data;
            boolean isLocal2 = streamItemData.isLocal();
            StreamletLogFactory mainPage = streamItemData.getMainPage();
            // These dimensions are built once and shared by every feature counter for this item.
            GeneratedMessageLite.Builder notificationDimensions = (GeneratedMessageLite.Builder) Cw$CwCounterDimensions$NotificationDimensions.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
            // copyOnWrite gives the builder its own instance before the field is written directly,
            // so the shared default instance stays untouched.
            notificationDimensions.copyOnWrite();
            Cw$CwCounterDimensions$NotificationDimensions notification = (Cw$CwCounterDimensions$NotificationDimensions) notificationDimensions.instance;
            notification.sourcePackageName_ = streamItemData.getOriginalPackageName();
            // Sets the presence bit for sourcePackageName_ so the field counts as set when the
            // message is built.
            notification.bitField0_ |= 1;
            Cw$CwCounterDimensions dimensions = (Cw$CwCounterDimensions) ((Cw$CwCounterDimensions$Builder) Cw$CwCounterDimensions.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                    GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null)).setNotification(notificationDimensions).build();
            // A null or empty sub-page array counts as having no pages.
            if (streamItemData.getSubPages() != null &&
                    streamItemData.getSubPages().length > 0) {
                CwEventLogger cwEventLogger2 = this.cwLogger;
                if (isLocal2) {
                    cwEventLogger2.incrementCounter(Counter.WEAR_STREAM_BACKEND_LOCAL_NOTIF_HAS_PAGES, dimensions);
                } else {
                    cwEventLogger2.incrementCounter(Counter.WEAR_STREAM_BACKEND_REMOTE_NOTIF_HAS_PAGES, dimensions);
                }
            }
            // Display intents are counted only for local items; there is no remote counterpart.
            if (isLocal2) {
                if (mainPage.displayIntent != null) {
                    this.cwLogger.incrementCounter(Counter.WEAR_STREAM_BACKEND_LOCAL_NOTIF_HAS_DISPLAY_INTENT, dimensions);
                }
            }
            if (mainPage.streamItemImageLoader.hasBackground()) {
                CwEventLogger cwEventLogger3 = this.cwLogger;
                if (isLocal2) {
                    cwEventLogger3.incrementCounter(Counter.WEAR_STREAM_BACKEND_LOCAL_NOTIF_HAS_BACKGROUND, dimensions);
                } else {
                    cwEventLogger3.incrementCounter(Counter.WEAR_STREAM_BACKEND_REMOTE_NOTIF_HAS_BACKGROUND, dimensions);
                }
            }
            if (mainPage.bigPicAmbient) {
                CwEventLogger cwEventLogger4 = this.cwLogger;
                if (isLocal2) {
                    cwEventLogger4.incrementCounter(Counter.WEAR_STREAM_BACKEND_LOCAL_NOTIF_HAS_HINT_AMBIENT_BIG_PICTURE, dimensions);
                } else {
                    cwEventLogger4.incrementCounter(Counter.WEAR_STREAM_BACKEND_REMOTE_NOTIF_HAS_HINT_AMBIENT_BIG_PICTURE, dimensions);
                }
            }
        }
        if (this.streamLoggingPolicy.isStreamletLifeCycleLoggingEnabled()) {
            // Starts from the streamlet log the factory builds for the item, then replaces its
            // item id with one that also carries the ranking.
            Cw$CwStreamletLog$Builder createStreamletLog = (Cw$CwStreamletLog$Builder) StreamletLogFactory.createStreamletLog(streamItem);
            Cw$CwStreamItemId streamItemId = ((Cw$CwStreamletLog) createStreamletLog.instance).streamItemId_;
            // A log without an id falls back to the default instance, so the copy below still has
            // a base.
            if (streamItemId == null) {
                streamItemId = Cw$CwStreamItemId.DEFAULT_INSTANCE;
            }
            GeneratedMessageLite.Builder builder = (GeneratedMessageLite.Builder) streamItemId.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
            // Copies all existing id fields into the new builder, so only the ranking is added on
            // top.
            builder.mergeFrom(streamItemId);
            builder.copyOnWrite();
            // Set the stream ranking and mark it as present (bit 0x20).
            Cw$CwStreamItemId streamItemIdInstance = (Cw$CwStreamItemId) builder.instance;
            streamItemIdInstance.bitField0_ |= 0x20;
            streamItemIdInstance.streamRanking_ = streamRanking;
            createStreamletLog.setStreamItemId(builder);
            // Marks this as a "set" lifecycle event; created and updated items both use it.
            GeneratedMessageLite.Builder withLifecycleEvent = createStreamletLog.setStreamletLifecycleEvent("set");
            // Wraps the single streamlet log in a new CwEvent and sends it.
            this.cwLogger.logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TIILG_0(((Cw$CwEvent$Builder) Cw$CwEvent.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                    GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null)).addStreamletLog(withLifecycleEvent));
        }
    }

    /**
     * Runs on the caller's thread only long enough to cast the event and queue a task. Counters
     * and events are emitted later, in the order created, updated, dismissed, removed. An event
     * that is not a WatchStreamDatabaseEvent fails the cast with a ClassCastException before
     * anything is queued.
     */
    @Override
    public final void onStreamDatabaseEvent(StreamEvent streamEvent) {
            final WatchStreamDatabaseEvent event = (WatchStreamDatabaseEvent) streamEvent;
            // The wrapper names the task for the executor. event is final so the anonymous
            // runnable can read it after this method returns.
            this.executor.execute(new WrappedCwRunnable("CwEventLoggerListerRunnable", new Runnable() {

            public final void run() {

                UnmodifiableIterator<StreamItem> createdItemsIterator
                        = event.createdItems(false).iterator();
                while (createdItemsIterator.hasNext()) {
                    StreamItem createdItem = createdItemsIterator.next();
                    // Ranking example: with ordered top-level ids [A, B, C], a created item with
                    // id B is logged with ranking 1.
                    CwEventLoggerListener.this.logItemSet(createdItem,
                            event.orderedTopLevelItemIds() == null ? -1
                                    : event.orderedTopLevelItemIds().indexOf(
                                            createdItem.id));
                }
                // Updated items are logged exactly like created ones, with the same "set" event.
                UnmodifiableIterator<StreamItem> updatedItemsIterator
                        = event.updatedItems(false).iterator();
                while (updatedItemsIterator.hasNext()) {
                    StreamItem updatedItem = updatedItemsIterator.next();
                    CwEventLoggerListener.this.logItemSet(updatedItem,
                            event.orderedTopLevelItemIds() == null ? -1
                                    : event.orderedTopLevelItemIds().indexOf(updatedItem.id));
                }
                // Collects the ids of dismissed items so the final step can tell dismissals apart
                // from plain removals.
                HashSet hashSet = new HashSet();
                UnmodifiableIterator<StreamItem> dismissedItemsIterator = event.dismissedItems().iterator();
                while (dismissedItemsIterator.hasNext()) {
                    StreamItem streamItem = dismissedItemsIterator.next();
                    StreamItemIdAndRevision streamItemIdAndRevision = streamItem.id;
                    StreamItemData streamItemData = streamItem.data;
                    hashSet.add(streamItemIdAndRevision);
                    if (streamItemData.isLocal()) {
                        CwEventLogger cwEventLogger = CwEventLoggerListener.this.cwLogger;
                        // Local dismissals are counted on both device types, with the counter
                        // picked by isWatch.
                        Counter counter = (!CwEventLoggerListener.this.isWatch) ? Counter.COMPANION_STREAM_BACKEND_LOCAL_NOTIF_DISMISS : Counter.WEAR_STREAM_BACKEND_LOCAL_NOTIF_DISMISS;
                        cwEventLogger.incrementCounter(counter);
                    } else if (!CwEventLoggerListener.this.isWatch) {
                        // Remote dismissals are counted only on a watch; on the companion an error
                        // is logged and no counter changes.
                        Log.e("CwEventStreamDBListener", "Companion shouldn't have any remote items, but saw one dismissed anyways");
                    } else {
                        CwEventLogger cwEventLogger2 = CwEventLoggerListener.this.cwLogger;
                        cwEventLogger2.incrementCounter(Counter.WEAR_STREAM_BACKEND_REMOTE_NOTIF_DISMISS);
                    }
                    // The dismiss event reuses the factory-built streamlet log of the full item,
                    // so it carries the same fields as a "set" event, minus the ranking.
                    if (CwEventLoggerListener.this.streamLoggingPolicy.isStreamletLifeCycleLoggingEnabled()) {
                        Cw$CwStreamletLog$Builder createStreamletLog = (Cw$CwStreamletLog$Builder) StreamletLogFactory.createStreamletLog(streamItem);
                        createStreamletLog.setStreamletLifecycleEvent("dimissed");
                        CwEventLogger cwEventLogger3 = CwEventLoggerListener.this.cwLogger;
                        cwEventLogger3.logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TIILG_0(((Cw$CwEvent$Builder) Cw$CwEvent.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                                GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null)).addStreamletLog(createStreamletLog));
                    }
                }
                // Removed entries are bare ids and revisions, so the streamlet log here is built
                // by hand from the id, the package name and an optional tag.
                UnmodifiableIterator<StreamItemIdAndRevision> removedItemsIterator
                        = event.removedItems(true).iterator();
                while (removedItemsIterator.hasNext()) {
                    StreamItemIdAndRevision next = removedItemsIterator.next();
                    if (CwEventLoggerListener.this.streamLoggingPolicy.isStreamletLifeCycleLoggingEnabled()) {
                        Cw$CwStreamItemId$Builder builder2 = ((Cw$CwStreamItemId$Builder) Cw$CwStreamItemId.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null))
                                .setId(next.id)
                                .setOriginalPackageName(next.packageName);
                        // The tag is set only when present; a null tag leaves the field unset.
                        String str = next.tag;
                        if (str != null) {
                            builder2.setTag(str);
                        }
                        // A fresh streamlet log that holds just the item id and the "removed"
                        // lifecycle event.
                        Cw$CwStreamletLog$Builder builder3 = (Cw$CwStreamletLog$Builder) Cw$CwStreamletLog.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null);
                        builder3.setStreamItemId(builder2)
                                .setStreamletLifecycleEvent("removed");
                        CwEventLogger cwEventLogger4 = CwEventLoggerListener.this.cwLogger;
                        cwEventLogger4.logEvent$51666RRD5TJMURR7DHIIUORFDLMMURHFDHNMEPR9DPJIUGRN4H1NEHBMCLN78922ELKMOP35E8TIILG_0(((Cw$CwEvent$Builder) Cw$CwEvent.DEFAULT_INSTANCE.dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(
                                GeneratedMessageLite.MethodToInvoke.NEW_BUILDER_, null)).addStreamletLog(builder3));
                    }
                }

                // Items removed without having been dismissed.
                HashSet removedOnly = new HashSet(event.removedItems(true));
                // The set difference depends on the equals and hashCode of
                // StreamItemIdAndRevision, since both sets hold those ids.
                removedOnly.removeAll(hashSet);
                // Each removed-only item adds one increment; the element itself is not read.
                for (Object obj : removedOnly) {
                    // Only the companion counts these removals; on a watch this loop changes
                    // nothing.
                    if (!CwEventLoggerListener.this.isWatch) {
                        CwEventLoggerListener.this.cwLogger.incrementCounter(
                                Counter.COMPANION_STREAM_BACKEND_LOCAL_NOTIF_REMOVE);
                    }
                }

            }
        }));
    }
}
