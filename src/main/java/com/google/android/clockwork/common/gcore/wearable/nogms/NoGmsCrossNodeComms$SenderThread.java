/*
 * Drains a queue of SimpleDataMap messages onto the connection, writing each as a four-byte length
 * followed by its encoded bytes. Before a write, it attaches any pending ack from the receiver
 * unless the message is type 1. After each write, it asks the owner to queue more pending local
 * writes. It stops once it is no longer the owner's current sender, and after an interruption or a
 * stream error it kills the connection if it is still current.
 */
package com.google.android.clockwork.common.gcore.wearable.nogms;

import android.util.Log;

import com.google.android.clockwork.common.gcore.wearable.SimpleDataMap;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

final class NoGmsCrossNodeComms$SenderThread extends Thread {
    /**
     * Filled by queueUpWrites and by the receiver under the owner's lock; queueUpWrites stops
     * adding once the queue holds more than five entries.
     */
    public final BlockingQueue<SimpleDataMap> sendQueue = new LinkedBlockingDeque();
    private final NoGmsCrossNodeComms comms;
    private final OutputStream out;

    NoGmsCrossNodeComms$SenderThread(NoGmsCrossNodeComms noGmsCrossNodeComms, OutputStream outputStream) {
        super("NoGmsSenderThread");
        this.comms = noGmsCrossNodeComms;
        this.out = new TransferStats$CountingOutputStream(noGmsCrossNodeComms.transferStats, outputStream);
    }

    public final void run() {
        DataOutputStream dataOutputStream = new DataOutputStream(this.out);
        try {
            while (true) {
                synchronized (this.comms.lock) {
                    if (this.comms.sendThread != this) {
                        return;
                    }
                }
                // Flushes before blocking on an empty queue, so bytes held by the wrapped stream
                // go out before the thread waits.
                if (this.sendQueue.isEmpty()) {
                    dataOutputStream.flush();
                }
                // killConnection interrupts this thread, so a blocked take throws
                // InterruptedException and the loop ends.
                SimpleDataMap simpleDataMap = (SimpleDataMap) this.sendQueue.take();
                synchronized (this.comms.lock) {
                    // Type 1 messages never carry an ack; any other message takes the pending ack
                    // and clears it, so each ack is sent once.
                    if (this.comms.outstandingAckId != -1 && simpleDataMap.getInt("messageType", 0) != 1) {
                        simpleDataMap.putInt("ack", this.comms.outstandingAckId);
                        this.comms.outstandingAckId = -1;
                    } else {
                        // An ack-only message is dropped when its ack already went out with another message.
                        if (simpleDataMap.getInt("messageType", 0) == 3) {
                            continue;
                        }
                    }
                }
                byte[] byteArray = simpleDataMap.toByteArray();
                // The length prefix matches the framing that the receiver reads with readInt.
                dataOutputStream.writeInt(byteArray.length);
                dataOutputStream.write(byteArray);
                synchronized (this.comms.lock) {
                    // Refills the queue after each send; if the connection was replaced in the
                    // meantime, the thread exits instead.
                    if (this.comms.sendThread == this) {
                        this.comms.queueUpWrites();
                    } else {
                        return;
                    }
                }
            }
        } catch (InterruptedException | IOException e) {
            // Interrupted or the stream failed; the connection is torn down below.
        }
        Log.i("NoGmsDataApi", "Sender thread terminating");
        synchronized (this.comms.lock) {
            if (this.comms.sendThread == this) {
                this.comms.killConnection();
            }
        }
    }
}
