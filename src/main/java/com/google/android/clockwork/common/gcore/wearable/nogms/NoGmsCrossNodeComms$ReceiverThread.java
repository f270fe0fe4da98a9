/*
 * Reads length-prefixed packets from the connection, decodes each as a SimpleDataMap and applies
 * it to the owner's shared state under its lock. Any packet may carry an ack that retires a queued
 * local write. Type 1 is a version handshake that may trigger a full resync, type 2 updates a
 * remote item, type 3 carries only an ack, and type 4 is a message for the message listeners.
 * Listener callbacks are handed to the owner's executor instead of being called on this thread. An
 * IOException ends the loop and, if this is still the current receiver, tears the connection down.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

import android.util.Log;

import com.google.android.clockwork.common.concurrent.WrappedCwRunnable;
import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

final class NoGmsCrossNodeComms$ReceiverThread extends Thread {
    private final NoGmsCrossNodeComms comms;
    private final InputStream in;

    NoGmsCrossNodeComms$ReceiverThread(NoGmsCrossNodeComms noGmsCrossNodeComms, InputStream inputStream) {
        super("NoGmsReceiveThread");
        this.comms = noGmsCrossNodeComms;
        // Wraps the raw stream together with the owner's transfer stats, whose byte counts
        // dumpState prints.
        this.in = new TransferStats$CountingInputStream(noGmsCrossNodeComms.transferStats, inputStream);
    }

    public final void run() {
        DataInputStream dataInputStream = new DataInputStream(this.in);
        // Reused across packets and replaced only when a larger packet arrives, so only the first
        // readInt bytes belong to the current packet.
        byte[] buffer = new byte[100];
        try {
            while (true) {
                // Each packet begins with a four-byte big-endian length, matching the sender's
                // writeInt.
                int readInt = dataInputStream.readInt();
                Log.d("NoGmsDataApi", new StringBuilder(38).append("Receiving a packet of size ").append(readInt).toString());
                // A negative length ends the thread through the IOException handler below.
                if (readInt < 0) {
                    throw new IOException("Invalid packet size " + readInt);
                }
                // Grow the buffer by doubling until the packet fits.
                int length = buffer.length;
                while (readInt > length) {
                    // Past Integer.MAX_VALUE/2, doubling would overflow, so the length jumps
                    // straight to readInt; for a 100-byte buffer and a 350-byte packet, the length
                    // goes 200 and then 400.
                    length = length > Integer.MAX_VALUE / 2 ? readInt : length + length;
                }
                if (length > buffer.length) {
                    buffer = new byte[length];
                }
                // Blocks until the whole packet has arrived; if the stream ends part way,
                // EOFException ends the thread.
                dataInputStream.readFully(buffer, 0, readInt);
                synchronized (this.comms.lock) {
                    // Checked after the blocking read: if the connection was killed or replaced
                    // while this thread waited, the packet is dropped and the thread exits without
                    // touching shared state.
                    if (isInterrupted() || this.comms.receiveThread != this) {
                        return;
                    }
                }
                NoGmsCrossNodeComms noGmsCrossNodeComms = this.comms;
                Log.d("NoGmsDataApi", new StringBuilder(35).append("Received packet of size ").append(readInt).toString());
                // Copied to the exact packet size because the buffer may still hold bytes from a
                // larger earlier packet.
                SimpleDataMap map = SimpleDataMap.fromByteArray(Arrays.copyOf(buffer, readInt));
                // A missing type reads as 0, which reaches the unknown-type warning.
                int messageType = map.getInt("messageType", 0);
                synchronized (noGmsCrossNodeComms.lock) {
                    // The ack is a write id from queueUpWrites; removing it means killConnection
                    // will not mark that write for resending, and an unknown id changes nothing.
                    if (map.containsKey("ack")) {
                        NoGmsCrossNodeComms$LocalDataItems localDataItems = noGmsCrossNodeComms.localDataItems;
                        localDataItems.queuedWrites.remove(Integer.valueOf(map.getInt("ack", 0)));
                    }
                    if (messageType != 1) {
                        if (messageType != 2) {
                            if (messageType == 4) {
                                String path = map.getString("path");
                                byte[] payload = map.getByteArray("payload");
                                // Path and payload are captured now, and the owner's executor runs
                                // the listeners with the remote node id as sender.
                                noGmsCrossNodeComms.executorForListenerCallbacks.execute(new WrappedCwRunnable("NoGmsMessageReceived", () -> {
                                    for (NoGmsCrossNodeComms$MessageListener listener : noGmsCrossNodeComms.messageListeners) {
                                        listener.onMessageReceived(noGmsCrossNodeComms.remoteNodeId, path, payload);
                                    }
                                }));
                            } else if (messageType != 3) {
                                StringBuilder sb = new StringBuilder(32);
                                sb.append("Unknown message type ");
                                sb.append(messageType);
                                Log.w("NoGmsDataApi", sb.toString());
                            }
                        } else {
                            // A remote data item was written or deleted.
                            String path = map.getString("path");
                            // A missing or unknown tag makes from throw IllegalArgumentException,
                            // which the IOException handler does not catch, so it ends run.
                            NoGmsCrossNodeComms$DataItemKey dataItemKey = new NoGmsCrossNodeComms$DataItemKey(path, NoGmsCrossNodeComms$DataItemTag.from(map.getInt("tag", 0)));
                            byte[] payload = map.getByteArray("payload");
                            // A null payload means the remote deleted the item.
                            if (payload != null) {
                                noGmsCrossNodeComms.remoteDataItems.put(dataItemKey, payload);
                            } else {
                                noGmsCrossNodeComms.remoteDataItems.remove(dataItemKey);
                            }
                            // The newest remote version becomes the pending ack; the sender
                            // attaches it to the next outgoing message, so only the latest version
                            // is acked.
                            noGmsCrossNodeComms.outstandingAckId = map.getInt("updateVersion", 0);
                            // Shown by dumpState as REMOTEv.
                            noGmsCrossNodeComms.lastRemoteVersionReceived = map.getInt("updateVersion", 0);
                            if (noGmsCrossNodeComms.sendThread != null) {
                                // Queues an ack-only type 3 message so the ack goes out even when
                                // nothing else is pending; with no sender, the ack stays in
                                // outstandingAckId.
                                noGmsCrossNodeComms.sendThread.sendQueue.add(new SimpleDataMap().putInt("messageType", 3));
                            }
                            String pathText = String.valueOf(path);
                            String status = payload != null ? "<changed>" : "<deleted>";
                            int pathLength = pathText.length();
                            int statusLength = String.valueOf(status).length();
                            StringBuilder sb = new StringBuilder(pathLength + 24 + statusLength);
                            sb.append("Notifying listeners of ");
                            sb.append(pathText);
                            sb.append(" ");
                            sb.append(status);
                            Log.d("NoGmsDataApi", sb.toString());
                            // Capability entries update remoteDataItems but are not reported to
                            // listeners; getCapabilitiesByNode reads them instead.
                            if (dataItemKey.tag == NoGmsCrossNodeComms$DataItemTag.DATA_ITEM) {
                                noGmsCrossNodeComms.executorForListenerCallbacks.execute(new WrappedCwRunnable("NoGmsRemoteDataItemChanged", () -> {
                                    for (NoGmsCrossNodeComms$Listener listener : noGmsCrossNodeComms.listeners) {
                                        listener.onRemoteDataItemChanged(path, payload);
                                    }
                                }));
                            }
                        }
                    } else {
                        // The remote reports the last local version it has; resync everything if it is unknown or behind.
                        int remoteVersion = map.getInt("remoteVersion", -1);
                        // For example, if the last acknowledged version was 7 and the remote now
                        // reports 3, every local key is marked to be sent again.
                        if (remoteVersion == -1 || remoteVersion < noGmsCrossNodeComms.lastLocalVersionRemoteAcked) {
                            NoGmsCrossNodeComms$LocalDataItems localDataItems = noGmsCrossNodeComms.localDataItems;
                            localDataItems.localDataItemKeysToBeSynced.addAll(localDataItems.localDataItems.keySet());
                        }
                        // The reported version becomes the baseline for the next handshake and is
                        // shown by dumpState as LOCALv.
                        noGmsCrossNodeComms.lastLocalVersionRemoteAcked = remoteVersion;
                        // Starts sending the marked keys up to the sender's queue limit; the
                        // sender calls queueUpWrites again after each write to send the rest.
                        noGmsCrossNodeComms.queueUpWrites();
                    }
                }
            }
        } catch (IOException e) {
            Log.i("NoGmsDataApi", "Receiver thread terminating", e);
            synchronized (this.comms.lock) {
                // An old receiver from a replaced connection must not kill the connection that
                // replaced it.
                if (this.comms.receiveThread == this) {
                    this.comms.killConnection();
                }
            }
        }
    }
}
