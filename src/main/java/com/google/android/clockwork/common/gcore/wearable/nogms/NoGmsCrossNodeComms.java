/*
 * Keeps data items, capabilities and messages in sync with a single remote node over one
 * connection, with a receiver thread and a sender thread. Local changes are marked by key, turned
 * into numbered writes by queueUpWrites and queued on the sender. The receiver applies remote
 * updates, removes acknowledged writes and answers version handshakes. The thread references, item
 * maps, versions and the pending ack are guarded by lock, and each thread checks whether it is
 * still the current one before acting. killConnection closes the socket, stops both threads and
 * marks unacked writes so they are sent again on the next connection.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

import android.util.Log;

import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;
import com.google.android.clockwork.common.suppliers.InitializableSupplier;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSetMultimap;

import java.io.Closeable;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public final class NoGmsCrossNodeComms {
    public static final InitializableSupplier INSTANCE = new InitializableSupplier();
    public static final UUID SERVICE_ID = UUID.fromString("72b00499-58f7-44c5-84d7-fb0d9258651e");
    /**
     * Closed and set to null by killConnection; null means there is nothing to close.
     */
    public Closeable socket;
    public final BluetoothClientOrServer bluetoothClientOrServer;
    public final BluetoothClientOrServer$Listener bluetoothListener = new BluetoothClientOrServer$Listener(this);
    /**
     * Null when disconnected; each thread compares itself against its field to decide whether it
     * is still the active one.
     */
    public NoGmsCrossNodeComms$ReceiverThread receiveThread;
    public NoGmsCrossNodeComms$SenderThread sendThread;
    /**
     * Copy-on-write, so callbacks can iterate on the executor while listeners are added from other
     * threads.
     */
    public final List<NoGmsCrossNodeComms$Listener> listeners = new CopyOnWriteArrayList();
    public final List<NoGmsCrossNodeComms$MessageListener> messageListeners = new CopyOnWriteArrayList();
    public final String localNodeId;
    public final String remoteNodeId;
    public final TransferStats transferStats = new TransferStats();
    public final Executor executorForListenerCallbacks;
    /**
     * The local version the remote last reported in a handshake; the next handshake compares
     * against it to decide on a full resync.
     */
    public int lastLocalVersionRemoteAcked;
    /**
     * The last updateVersion received from the remote, -1 until the first remote item update.
     */
    public int lastRemoteVersionReceived = -1;
    public final NoGmsCrossNodeComms$LocalDataItems localDataItems = new NoGmsCrossNodeComms$LocalDataItems();
    /**
     * Guarded by lock and written by the receiver thread.
     */
    public final Map<NoGmsCrossNodeComms$DataItemKey, byte[]> remoteDataItems = new HashMap();
    public final Object lock = new Object();
    /**
     * The version of the newest remote update not yet acknowledged, or -1 when none is pending.
     */
    public int outstandingAckId = -1;

    public NoGmsCrossNodeComms(String localNodeId, String remoteNodeId, Executor executor, BluetoothClientOrServer bluetoothClientOrServer) {
        this.localNodeId = localNodeId;
        this.remoteNodeId = remoteNodeId;
        this.executorForListenerCallbacks = executor;
        this.bluetoothClientOrServer = bluetoothClientOrServer;
    }

    public final String dumpState() {
        StringBuilder sb = new StringBuilder();
        // The byte counters are read before the lock is taken; only the versions and thread
        // references below are read under it.
        sb.append("NATO/NoGms stats\n").append("  Sent:     ").append(this.transferStats.bytesSent.get()).append(" bytes\n").append("  Received: ").append(this.transferStats.bytesReceived.get()).append(" bytes\n");
        synchronized (this.lock) {
            // The connection state here depends on the receiver alone, whereas
            // isRemoteNodeConnected requires both threads.
            sb.append(" Acks: REMOTEv").append(this.lastRemoteVersionReceived).append(" LOCALv").append(this.lastLocalVersionRemoteAcked).append("\n").append("  Connection state: ").append(this.receiveThread == null ? "disconnected" : "connected").append("\n");
        }
        return sb.toString();
    }

    public final void addListener(NoGmsCrossNodeComms$Listener listener) {
        this.listeners.add(listener);
    }

    public final void deleteLocalDataItem(String path) {
        synchronized (this.lock) {
            NoGmsCrossNodeComms$LocalDataItems items = this.localDataItems;
            // Only DATA_ITEM entries are deleted here; a capability with the same path has a
            // different key.
            NoGmsCrossNodeComms$DataItemKey key = new NoGmsCrossNodeComms$DataItemKey(path, NoGmsCrossNodeComms$DataItemTag.DATA_ITEM);
            // Deleting an absent path marks nothing for sending, but queueUpWrites still runs.
            if (items.localDataItems.remove(key) != null) {
                items.localDataItemKeysToBeSynced.add(key);
            }
            queueUpWrites();
        }
    }

    public final ImmutableMap<String, byte[]> getLocalDataItems() {
        ImmutableMap<String, byte[]> filterByTag;
        synchronized (this.lock) {
            // A snapshot built under the lock; the payload arrays themselves are shared, not
            // copied.
            filterByTag = filterByTag(this.localDataItems.localDataItems, NoGmsCrossNodeComms$DataItemTag.DATA_ITEM);
        }
        return filterByTag;
    }

    public final ImmutableSetMultimap<String, String> getCapabilitiesByNode() {
        ImmutableSetMultimap<String, String> build;
        synchronized (this.lock) {
            ImmutableSetMultimap.Builder<String, String> builder = ImmutableSetMultimap.builder();
            // Only the key's path is used; the payload of a capability entry is ignored here.
            for (NoGmsCrossNodeComms$DataItemKey key : this.localDataItems.localDataItems.keySet()) {
                if (key.tag == NoGmsCrossNodeComms$DataItemTag.CAPABILITY) {
                    builder.put(this.localNodeId, key.path);
                }
            }
            for (NoGmsCrossNodeComms$DataItemKey remoteKey : this.remoteDataItems.keySet()) {
                if (remoteKey.tag == NoGmsCrossNodeComms$DataItemTag.CAPABILITY) {
                    builder.put(this.remoteNodeId, remoteKey.path);
                }
            }
            build = builder.build();
        }
        return build;
    }

    /**
     * Builds a path-to-payload map of the entries with the given tag; keys with one tag differ by
     * path, so the builder never receives a duplicate key.
     */
    private static ImmutableMap<String, byte[]> filterByTag(Map<NoGmsCrossNodeComms$DataItemKey, byte[]> items, NoGmsCrossNodeComms$DataItemTag tag) {
        int size = items.size();
        ImmutableMap.Builder<String, byte[]> builder = ImmutableMap.builderWithExpectedSize(size);
        for (Map.Entry<NoGmsCrossNodeComms$DataItemKey, byte[]> entry : items.entrySet()) {
            if (entry.getKey().tag == tag) {
                builder.put(entry.getKey().path, entry.getValue());
            }
        }
        return builder.build();
    }

    public final ImmutableMap<String, byte[]> getRemoteDataItems() {
        ImmutableMap<String, byte[]> filterByTag;
        synchronized (this.lock) {
            filterByTag = filterByTag(this.remoteDataItems, NoGmsCrossNodeComms$DataItemTag.DATA_ITEM);
        }
        return filterByTag;
    }

    public final boolean isRemoteNodeConnected() {
        boolean z = true;
        synchronized (this.lock) {
            // Connected only when both threads are set; killConnection clears both under the same
            // lock.
            if (this.receiveThread == null || this.sendThread == null) {
                z = false;
            }
        }
        return z;
    }

    // Moves pending local changes to the sender, keeping only a few messages queued at a time.
    final void queueUpWrites() {
        // Each caller in these files holds lock, which guards every field used here.
        NoGmsCrossNodeComms$LocalDataItems items = this.localDataItems;
        // Stops when disconnected, when nothing is pending, or once the queue holds six messages;
        // a key marked while disconnected waits here until a sender exists.
        while (this.sendThread != null && !items.localDataItemKeysToBeSynced.isEmpty() && this.sendThread.sendQueue.size() <= 5) {
            items.nextWriteId++;
            NoGmsCrossNodeComms$Write w = new NoGmsCrossNodeComms$Write();
            // Keys come out in HashSet order, so writes for different keys have no fixed order;
            // several changes to one key before sending collapse into one write with the current
            // payload.
            w.key = (NoGmsCrossNodeComms$DataItemKey) items.localDataItemKeysToBeSynced.iterator().next();
            w.id = items.nextWriteId;
            // Null when the item was deleted, and the receiving side treats that as a delete.
            w.payload = (byte[]) items.localDataItems.get(w.key);
            // Kept until the remote acks this id; killConnection marks any writes still here for
            // resending.
            items.queuedWrites.put(w.id, w);
            items.localDataItemKeysToBeSynced.remove(w.key);
            // The write id travels as updateVersion, and the remote returns it as ack.
            this.sendThread.sendQueue.add(new SimpleDataMap().putInt("updateVersion", w.id).putInt("messageType", 2).put("path", w.key.path).putInt("tag", w.key.tag.value).put("payload", w.payload));
        }
    }

    final void killConnection() {
        synchronized (this.lock) {
            if (this.socket != null) {
                try {
                    this.socket.close();
                } catch (IOException e) {
                    Log.w("NoGmsDataApi", "Exception closing socket", e);
                }
                this.socket = null;
            }
            if (this.sendThread != null) {
                // Interrupting wakes the sender from take; both threads also see their field
                // cleared and exit.
                this.sendThread.interrupt();
                this.sendThread = null;
            }
            if (this.receiveThread != null) {
                this.receiveThread.interrupt();
                this.receiveThread = null;
            }
            // Writes that were never acked have to be sent again after reconnecting.
            NoGmsCrossNodeComms$LocalDataItems items = this.localDataItems;
            // Keys go into a set, so a key with several unacked writes is sent once more, with its
            // current payload.
            for (NoGmsCrossNodeComms$Write w : items.queuedWrites.values()) {
                items.localDataItemKeysToBeSynced.add(w.key);
            }
        }
    }
}
