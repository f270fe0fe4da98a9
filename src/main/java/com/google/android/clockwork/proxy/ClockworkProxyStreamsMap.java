/*
 * Indexes proxy TCP conduits two ways, by their socket channel and by a string key built from
 * source node id and stream id, so that both socket I/O and messages from a node can find the same
 * conduit. Every read and removal takes the shared lock. removeStream drops a conduit from both
 * maps together, so the two indexes stay in step. getInvalidStreams picks out conduits whose node
 * is no longer in a given set, and dumpState prints each conduit for diagnostics.
 */
package com.google.android.clockwork.proxy;

import android.support.v4.util.SimpleArrayMap;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;

import java.nio.channels.SocketChannel;
import java.util.HashSet;
import java.util.Set;

/**
 * An abstraction to hold the different proxy channels. It internally maintains a mapping from
 * channel to stream, and also from source node and stream id to stream.
 */
public final class ClockworkProxyStreamsMap implements Dumpable {
    // Mapping from channel to its corresponding stream
    public final SimpleArrayMap activeStreams = new SimpleArrayMap();

    // Mapping from id to its corresponding stream
    public final SimpleArrayMap idToStreams = new SimpleArrayMap();

    /**
     * Guards both maps. The maps are public, so code that reaches them directly has to hold this
     * lock to stay consistent with these methods.
     */
    public final Object lock = new Object();

    public ClockworkProxyStreamsMap() {}

    public final ClockworkProxyTcpConduit removeStream(SocketChannel channel) {
        // Both maps are updated under the lock.
        synchronized (lock) {
            ClockworkProxyTcpConduit stream =
                    (ClockworkProxyTcpConduit) activeStreams.get(channel);
            if (stream != null) {
                activeStreams.remove(stream.channel);
                // The id key is rebuilt from the conduit's own fields with getKey. It matches only
                // if the entry was stored under getKey with the same node id and stream id.
                idToStreams.remove(getKey(stream.sourceNodeId, stream.streamId));
            }
            return stream;
        }
    }

    public final ClockworkProxyTcpConduit getStream(SocketChannel channel) {
        synchronized (lock) {
            return (ClockworkProxyTcpConduit) activeStreams.get(channel);
        }
    }

    public final ClockworkProxyTcpConduit getStream(String sourceNodeId, int streamId) {
        synchronized (lock) {
            return (ClockworkProxyTcpConduit) idToStreams.get(getKey(sourceNodeId, streamId));
        }
    }

    public final int size() {
        synchronized (lock) {
            return activeStreams.size();
        }
    }

    /**
     * Scans under the lock and returns a new set, so the caller can close the returned conduits
     * after the lock is released. An empty validSourceNodeIds marks every conduit invalid.
     */
    public final Set getInvalidStreams(Set validSourceNodeIds) {
        Set invalidStreams = new HashSet();
        synchronized (lock) {
            for (int i = 0; i < activeStreams.size(); i++) {
                ClockworkProxyTcpConduit stream =
                        (ClockworkProxyTcpConduit) activeStreams.valueAt(i);
                if (!validSourceNodeIds.contains(stream.sourceNodeId)) {
                    invalidStreams.add(stream);
                }
            }
            return invalidStreams;
        }
    }

    @Override
    public final void dumpState(IndentingPrintWriter writer, boolean isDebugMode) {
        writer.increaseIndent();
        synchronized(lock) {
            for (int i = 0; i < activeStreams.size(); i++) {
                writer.println(activeStreams.valueAt(i));
            }
        }
        writer.decreaseIndent();
    }

    /**
     * Joins the node id and stream id with a dash: node "abc" and stream 7 give "abc-7", and a
     * null node id gives "null-7". The extra capacity of 12 fits the dash plus the longest int
     * text, "-2147483648".
     */
    public static String getKey(String sourceNodeId, int streamId) {
        return new StringBuilder(String.valueOf(sourceNodeId).length() + 12)
                .append(sourceNodeId)
                .append("-")
                .append(streamId)
                .toString();
    }

}
