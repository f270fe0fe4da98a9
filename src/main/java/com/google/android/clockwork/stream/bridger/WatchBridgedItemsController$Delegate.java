/*
 * Holds the services the bridged-items controller works through and removes orphaned remote items
 * from the local stream. The constructor stores each collaborator as given. It leaves
 * itemsController unset, so that field must be assigned before removeOrphanedRemoteItemFromStream
 * runs, because that method calls flushStreamChanges on it. The controller reaches the stream
 * manager, Data API client, converter, bridge-mode reader, auditor and logger through these public
 * fields.
 */
package com.google.android.clockwork.stream.bridger;

import com.google.android.apps.wearable.mutedapps.NotificationTimeTracker;
import com.google.android.clockwork.common.logging.CwEventLogger;
import com.google.android.clockwork.common.stream.StreamItemIdAndRevision;
import com.google.android.clockwork.common.stream.watch.bridgemode.BridgeModeReader;
import com.google.android.clockwork.stream.StreamAuditor;
import com.google.android.clockwork.stream.StreamManager;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.Node;

public final class WatchBridgedItemsController$Delegate {

    public final WatchNotificationBridger bridger;
    public final StreamManager streamManager;
    public final GoogleApiClient client;
    public final DataApi dataApi;
    public final DataMapToStreamItemConverter converter;
    private NotificationTimeTracker notificationTimeTracker;
    public final BridgeModeReader bridgeModeReader;
    public final StreamAuditor streamAuditor;
    /**
     * Not final and not set by the constructor; it stays null until assigned from outside, and a
     * call to removeOrphanedRemoteItemFromStream before then fails on the flush.
     */
    public WatchBridgedItemsController itemsController;
    public final CwEventLogger cwEventLogger;

    /**
     * No argument is checked for null; each reference is kept as passed, and
     * notificationTimeTracker is the one constructor argument stored in a private field.
     */
    public WatchBridgedItemsController$Delegate(
            WatchNotificationBridger bridger,
            StreamManager streamManager,
            GoogleApiClient client,
            DataApi dataApi,
            DataMapToStreamItemConverter converter,
            NotificationTimeTracker notificationTimeTracker,
            BridgeModeReader bridgeModeReader,
            StreamAuditor streamAuditor,
            CwEventLogger cwEventLogger) {
        this.bridger = bridger;
        this.streamManager = streamManager;
        this.client = client;
        this.dataApi = dataApi;
        this.converter = converter;
        this.notificationTimeTracker = notificationTimeTracker;
        this.bridgeModeReader = bridgeModeReader;
        this.streamAuditor = streamAuditor;
        this.cwEventLogger = cwEventLogger;
    }

    /** Removes the item from our local stream impl. */
    public final void removeOrphanedRemoteItemFromStream(
            Node oppositeNode, StreamItemIdAndRevision localStreamItemIdAndRevision) {
        streamManager.removeItem(localStreamItemIdAndRevision, " orphaned from data item");
        // The flush drains the removal event this queues. The full sync calls this outside
        // flushStreamChanges; flushStreamChanges removes its orphans without it.
        itemsController.flushStreamChanges(oppositeNode);
    }
}
