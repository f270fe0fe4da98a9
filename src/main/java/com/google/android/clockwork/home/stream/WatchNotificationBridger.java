/*
 * Runs the watch side of notification bridging. The constructor builds the items controller, the
 * records and a handler that gets a partial wake lock; after initialize it listens to the local
 * stream and to the "bridge_mode" and "bridger" data paths. Data events, stream changes and
 * notification actions are each turned into messages for the handler, so the actual work runs on
 * the looper passed to the constructor. The controller's sync requester, the handler listener and
 * the stream listener each receive this object, and its public fields hold shared state such as
 * the sync failure count and the RPC intent. Full syncs are re-requested with a growing, jittered
 * and capped delay.
 */
package com.google.android.clockwork.home.stream;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.PowerManager;
import android.support.v4.app.RemoteInput;
import android.util.Log;

import com.google.android.clockwork.common.gcore.wearable.DataApiReader;
import com.google.android.clockwork.common.gcore.wearable.DataApiWriter;
import com.google.android.clockwork.common.gcore.wearable.LocalNodeIdProvider;
import com.google.android.clockwork.common.gcore.wearable.component.RegisterableDataApi;
import com.google.android.clockwork.common.io.IndentingPrintWriter;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.packagemanager.MyPackageName;
import com.google.android.clockwork.common.stream.InstrumentedWakeLock;
import com.google.android.clockwork.common.stream.RemoteIntent;
import com.google.android.clockwork.common.stream.RemoteStreamItemId;
import com.google.android.clockwork.common.stream.StreamItem;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.StreamListener;
import com.google.android.clockwork.common.stream.internal.dismissal.DismissalManager;
import com.google.android.clockwork.common.stream.timeline.StreamTimeline;
import com.google.android.clockwork.common.stream.timeline.StreamTimelineEventType;
import com.google.android.clockwork.common.stream.watch.bridgemode.BridgeModeReader;
import com.google.android.clockwork.common.time.DefaultClock;
import com.google.android.clockwork.common.time.MonotoneClock;
import com.google.android.clockwork.home.wifi.WifiSettingsListenerV2$CapabilityApiSetter;
import com.google.android.clockwork.stream.bridger.Bridger;
import com.google.android.clockwork.stream.bridger.BridgerRemoteIntents;
import com.google.android.clockwork.stream.bridger.DataMapToStreamItemConverter;
import com.google.android.clockwork.stream.bridger.NotificationBridgerService$Listener;
import com.google.android.gms.wearable.DataMap;

import java.io.IOException;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import com.google.common.base.Preconditions;

/**
 * Watch half of notification bridger from phone to wear.
 */
@TargetApi(23)
public final class WatchNotificationBridger implements Bridger, NotificationBridgerService$Listener {
    /** Logging tag. */
    private static final String TAG = "NotificationBridger";

    /** Delay before (re-)initializing after exception. */
    private static final long STARTUP_FAILURE_LINEAR_FALLBACK_MS =
            TimeUnit.SECONDS.toMillis(1);

    /** Max delay before (re-)initializing after exception. */
    private static final long STARTUP_FAILURE_MAX_RETRY_DELAY_MS =
            TimeUnit.SECONDS.toMillis(10);

    /** Max millis to wait on dumpstate. */
    private static final int BRIDGER_DUMPSTATE_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(3);

    // Current state
    /** Remembered data about bridged notifications. */
    public final BridgerRecords records;
    /**
     * Holds only a reference to this bridger; it is added to the stream manager in initialize, not
     * at construction.
     */
    private final StreamListener myStreamListener = new MyStreamListener(this);
    public String localNode;
    private final LocalNodeIdProvider localNodeIdProvider;
    public boolean initialSyncDone;
    /**
     * Counts the full sync requests scheduled through requestFullSync; each one adds one and the
     * next delay scales linearly with it. Nothing in this class lowers it.
     */
    public int fullSyncFailureCount = 0;

    /** Null until the launcher's stream service connection sets it: RPCs then go directly. */
    public volatile Intent remoteIntentRpcIntent;
    public final BridgerRemoteIntents bridgerRemoteIntents;
    public final WatchBridgerStreamInteractions stream;
    /**
     * Built in the constructor; it holds the queue of stream change events filled by
     * MyStreamListener and the fullSyncPending flag.
     */
    public final WatchBridgedItemsController itemsController;
    /**
     * Receives the partial wake lock and the clock built in the constructor.
     */
    public final WatchBridgerHandler handler;
    public final DataApiReader dataApiReader;
    public final DismissalManager dismissalManager;
    public final BridgeModeReader bridgeModeReader;
    public final StreamTimeline timeline;
    private final RegisterableDataApi registerableDataApi;

    /**
     * Constructs bridger object. The bridger is not functional until {@link #initialize} is called.
     *
     * @param context The application context.
     * @param looper The looper the bridger handler runs on.
     * @param localNodeIdProvider to get the local node ID.
     * @param dataApiReader for reading from the data layer.
     * @param dataApiWriter for writing to the data layer.
     * @param registerableDataApi to add listeners for data changes.
     * @param cwLogger for logging.
     * @param remoteIntentRpcIntent for making RPC calls to the phone.
     * @param stream for interacting with the stream.
     */
    public WatchNotificationBridger(Context context, Looper looper,
            LocalNodeIdProvider localNodeIdProvider,
            DataApiReader dataApiReader, DataApiWriter dataApiWriter,
            RegisterableDataApi registerableDataApi, CwEventLogger cwLogger,
            Intent remoteIntentRpcIntent,
            WatchBridgerStreamInteractions stream, DismissalManager dismissalManager,
            BridgeModeReader bridgeModeReader,
            BridgerRemoteIntents bridgerRemoteIntents,
            StreamTimeline timeline) {
        // Required collaborators are null-checked up front, so a missing one fails here with
        // NullPointerException; context, looper, dataApiWriter, cwLogger and remoteIntentRpcIntent
        // are not checked.
        this.dataApiReader = (DataApiReader) Preconditions.checkNotNull(dataApiReader);
        this.localNodeIdProvider =
                (LocalNodeIdProvider) Preconditions.checkNotNull(localNodeIdProvider);
        this.bridgerRemoteIntents =
                (BridgerRemoteIntents) Preconditions.checkNotNull(bridgerRemoteIntents);
        // Records are created with this app's package name, read from the context.
        this.records = new BridgerRecords(MyPackageName.fromContext(context));
        // May be null here; setRemoteIntentRpcActivity can fill it in later.
        this.remoteIntentRpcIntent = remoteIntentRpcIntent;
        this.stream = (WatchBridgerStreamInteractions) Preconditions.checkNotNull(stream);
        this.bridgeModeReader = (BridgeModeReader) Preconditions.checkNotNull(bridgeModeReader);
        this.dismissalManager = (DismissalManager) Preconditions.checkNotNull(dismissalManager);
        this.registerableDataApi =
                (RegisterableDataApi) Preconditions.checkNotNull(registerableDataApi);
        this.timeline = (StreamTimeline) Preconditions.checkNotNull(timeline);

        // The converter and items controller are built here rather than passed in, so the
        // controller shares this object's records, dismissal manager and timeline.
        DataMapToStreamItemConverter dataMapToStreamItemConverter =
                new DataMapToStreamItemConverter(context, cwLogger);
        // The SyncRequester wraps this bridger, which gives the controller a way back to it.
        itemsController = new WatchBridgedItemsController(stream, dataApiReader, dataApiWriter,
                dataMapToStreamItemConverter, this.bridgeModeReader, cwLogger,
                new WatchBridgedItemsController$SyncRequester(this),
                records, dismissalManager, timeline);

        // A partial wake lock keeps the CPU running even with the screen off; the tag names it in
        // power diagnostics.
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock rawWakeLock =
                pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "NotificationBridger");
        // The wake lock wrapper and the handler both take their monotone clock from DefaultClock
        // for this context.
        InstrumentedWakeLock wakeLock = new InstrumentedWakeLock(rawWakeLock,
                (MonotoneClock) DefaultClock.INSTANCE.get(context));
        // The listener wraps this bridger so handler messages can call back into it; the handler
        // is the last field set in the constructor.
        handler = new WatchBridgerHandler(
                new WatchBridgerHandler$Listener(this), looper,
                wakeLock, (MonotoneClock) DefaultClock.INSTANCE.get(context));
    }

    /** Sets the intent that runs the remote intent RPC activity. */
    public void setRemoteIntentRpcActivity(Intent value) {
        // The field is volatile, so a value set from another thread is seen by later reads on
        // other threads.
        remoteIntentRpcIntent = value;
    }

    @Override
    public void initialize() {
        timeline.add(StreamTimelineEventType.BRIDGER_INITIALIZED);

        // From here on each stream change is queued and a flush posted, as MyStreamListener does.
        stream.streamManager.addListener(myStreamListener);

        // The first sync is asked for with no delay and bypasses requestFullSync, so
        // fullSyncFailureCount stays unchanged.
        handler.requestFullSync(0);

        // register for bridge mode events
        registerableDataApi.registerForDataEvents(
            "bridge_mode",
            (dataEvent) -> {
                // Data events are frozen before posting so the handler gets a copy that stays
                // valid once this callback returns.
                handler.sendMessageWithWakeLock(
                    WatchBridgerHandler$BridgerMessage.ON_BRIDGE_MODE_DATA_CHANGED,
                    dataEvent.freeze());
            }
        );

        // register for bridger events
        registerableDataApi.registerForDataEvents(
                "bridger",
                (dataEvent) -> {
                    // Bridged item changes follow the same freeze-and-post route under a different
                    // message type.
                    handler.sendMessageWithWakeLock(
                            WatchBridgerHandler$BridgerMessage.ON_BRIDGED_ITEM_DATA_CHANGED,
                            dataEvent.freeze());
                }
        );
    }

    @Override
    public void onNotificationAction(Intent intent) {
        // The remote item id is read from a bundle extra and mapped to the local item through
        // records below.
        RemoteStreamItemId remoteItemId = RemoteStreamItemId
                .fromBundle(intent
                        .getBundleExtra("com.google.android.wearable.stream.REMOTE_STREAM_ITEM_ID"));
        timeline.add(StreamTimelineEventType.BRIDGER_NOTIFICATION_ACTION,
                remoteItemId.toString());
        // Missing extras default to action 0 of the main page's regular actions.
        int actionIndex = intent.getIntExtra("action_index", 0);
        boolean isWearableAction = intent.getBooleanExtra("is_wearable_action", false);
        String remoteIntentId = intent.getStringExtra("intent_id");

        // Get RemoteInput results from dynamic actions
        StreamItemIdAndRevision localItemId = records.getLocalStreamItemIdFromRemote(remoteItemId);
        // If records have no mapping or the item is no longer in the stream, item is null and the
        // action is still sent, only without remote input results.
        StreamItem item = stream.streamManager.getItemById$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD95I42RJ4A9INCQBJD5NMSEQQ55666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2USRKE9IM2R9FADQ74PB1DL4N8PBD7C______0(localItemId);
        DataMap remoteInputResults = null;
        if (item != null) {
            RemoteInput[] remoteInputs = null;
            // The index selects from either regular or wearable actions; an index past the end of
            // the chosen list leaves remoteInputs null. Example: actionIndex 2 with two regular
            // actions collects nothing.
            if (!isWearableAction) {
                if (actionIndex < item.data
                        .getMainPage()
                        .getActionCount()) {
                    remoteInputs = item.data
                            .getMainPage()
                            .getAction(actionIndex).getRemoteInputs();
                }
            } else {
                if (actionIndex < item.data
                        .getMainPage()
                        .getWearableActionsCount()) {
                    remoteInputs = item.data
                            .getMainPage()
                            .getWearableAction(actionIndex).getRemoteInputs();
                }
            }

            // Typed replies are looked for only when the chosen action declares remote inputs.
            if (remoteInputs != null && remoteInputs.length != 0) {
                Bundle remoteInputResultsBundle;
                // Results are read with the platform RemoteInput class, while the declared inputs
                // are support-library objects.
                remoteInputResultsBundle = android.app.RemoteInput
                        .getResultsFromIntent(intent);
                if (remoteInputResultsBundle != null) {
                    for (int i = 0, n = remoteInputs.length; i < n; ++i) {
                        RemoteInput remoteInput = remoteInputs[i];
                        // Only declared result keys present in the bundle are copied, and the
                        // outer map is created lazily, so it stays null when none match. Example:
                        // inputs with keys a and b and a bundle holding only b give a map with
                        // just b.
                        if (remoteInputResultsBundle.containsKey(remoteInput.getResultKey())) {
                            if (remoteInputResults == null) {
                                remoteInputResults = new DataMap();
                            }
                            DataMap result = new DataMap();
                            Object resultValue = remoteInputResultsBundle.get(remoteInput.getResultKey());
                            // Non-text values still get an entry, but as an empty DataMap; text is
                            // converted by charSequenceToHtml and stored under char_sequence_html.
                            if (resultValue instanceof CharSequence) {
                                result.putString("char_sequence_html",
                                        WifiSettingsListenerV2$CapabilityApiSetter
                                            .charSequenceToHtml(
                                                    (CharSequence) resultValue));
                            }
                            remoteInputResults.putDataMap(remoteInput.getResultKey(), result);
                        }
                    }
                }
            }
        }

        RemoteIntent remoteIntent = RemoteIntent.fromBundle(
                intent.getBundleExtra("remote_intent"));
        // Item id, intent id, action position, results and remote intent travel as one message, so
        // the send happens on the handler's looper.
        handler.handler.sendMessage(WatchBridgerHandler$BridgerMessage.SEND_BRIDGED_ACTION,
            new WatchBridgerHandler$SendBridgedActionData(
                remoteItemId,
                remoteIntentId, actionIndex, isWearableAction,
                remoteInputResults, remoteIntent));
    }

    /**
     * Requests a full sync of bridged items, after a delay that grows with the number of
     * failed attempts. Does nothing if a full sync has already been requested but not yet
     * started.
     */
    public void requestFullSync() {
        // The timeline records every request, including ones skipped below as duplicates.
        timeline.add(StreamTimelineEventType.BRIDGER_REQUEST_FULL_SYNC);
        // Avoid posting the runnable in duplicate
        if (!handler.handler.innerHandler.hasMessages(
                WatchBridgerHandler$BridgerMessage.FULL_SYNC.ordinal())) {
            // Marked pending before the message is posted, so the controller sees the flag by the
            // time the sync runs.
            itemsController.fullSyncPending = true;

            // The base delay grows by one second per earlier request: with a count of 3 it is 3000
            // ms, and the very first request gets 0 ms whatever the jitter.
            long delay = fullSyncFailureCount * STARTUP_FAILURE_LINEAR_FALLBACK_MS;
            fullSyncFailureCount++;
            // Add jitter and set max
            delay = (long) (delay * (0.5f + new Random().nextFloat()));

            // Capped at ten seconds: a count of 12 gives 6000 to 18000 ms before the cap, then at
            // most 10000 ms.
            delay = Math.min(delay, STARTUP_FAILURE_MAX_RETRY_DELAY_MS);

            Log.i(TAG, "Retry startup in " + delay + " ms");

            handler.requestFullSync(delay);
        }
    }

    @Override
    public void dumpState(IndentingPrintWriter writer, boolean verbose) {
        // blockHandling gets a dump task and a three-second limit; when it returns false, the
        // handler's own dump is written to the same writer instead.
        WatchBridgerHandler bridgerHandler = this.handler;
        long timeoutMs = BRIDGER_DUMPSTATE_TIMEOUT_MS;
        try {
            // Fall back to dumping the handler itself if the dump could not run in time
            if (!bridgerHandler.handler.blockHandling(
                    new WatchBridgerHandlerDump(bridgerHandler, writer, verbose), timeoutMs,
                    TimeUnit.MILLISECONDS)) {
                bridgerHandler.handler.dump$51666RRD5TJMURR7DHIIUOBECHP6UQB45THMORR3DDRMUSJB5THMURBDDTN2UQBF5T4MSP35DPQ6IRJ7A1P6IRJKATP6IT35E8TKKJ3AC5R62BRLEHKMOBR3DTN66TBIE9IMST1FAHKMQPALDPKN8EP9AO______0(writer,
                        TimeUnit.MILLISECONDS);
            }
        } catch (InterruptedException e) {
            // An interruption ends the dump with a note in both the log and the output rather than
            // a thrown exception.
            Log.e("WatchBridgerHandler", "Interrupted while awaiting bridger dump", e);
            writer.println("Interrupted while awaiting bridger dump");
        }
    }

    /**
     * Look up the local node.
     * If getLocalNodeIdSync throws an IOException, it is logged to the timeline and null is
     * returned.
     */
    String lookUpLocalNode() {
        try {
            return localNodeIdProvider.getLocalNodeIdSync();
        } catch (IOException e) {
            timeline.add(StreamTimelineEventType.BRIDGER_GET_LOCAL_NODEID_ERROR, e);
            // Callers must cope with null, which here means the local node id could not be read.
            return null;
        }
    }
}
