/*
 * Keeps two maps of proxy streams that share one lock object, and prints the active streams for
 * diagnostics. getKey builds the string keys by joining a string and an integer with a hyphen.
 */
package com.google.android.clockwork.common.proxy;

import androidx.collection.SimpleArrayMap;

import com.google.android.clockwork.common.io.Dumpable;
import com.google.android.clockwork.common.io.IndentingPrintWriter;

/** Holds the active proxy streams, guarded by {@link #lock}. */
public final class ClockworkProxyStreamsMap implements Dumpable {
    public final SimpleArrayMap activeStreams = new SimpleArrayMap();
    public final Object lock = new Object();
    public final SimpleArrayMap idToStreams = new SimpleArrayMap();

    @Override
    public final void dumpState(IndentingPrintWriter ipw, boolean z) {
        ipw.increaseIndent();
        // The loop holds the same lock that guards the maps, so no other thread holding that lock
        // can change the size while indexes are read.
        synchronized (this.lock) {
            for (int i = 0; i < this.activeStreams.size(); i++) {
                ipw.println(this.activeStreams.valueAt(i));
            }
        }
        ipw.decreaseIndent();
    }

    /**
     * For example, getKey("node", 3) returns "node-3". The extra 12 characters of capacity cover
     * the hyphen plus the longest int, "-2147483648".
     */
    public static String getKey(String str, int i) {
        StringBuilder sb =
                new StringBuilder(String.valueOf(str).length() + 12);
        sb.append(str);
        sb.append("-");
        sb.append(i);
        return sb.toString();
    }
}
