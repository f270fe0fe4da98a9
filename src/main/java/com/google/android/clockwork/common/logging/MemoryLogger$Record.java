/*
 * Immutable entry stored by MemoryLogger, holding a source tag, a message and a wall-clock time in
 * milliseconds.
 */
package com.google.android.clockwork.common.logging;

public final class MemoryLogger$Record {
    public final String logMessage;
    public final String source;
    public final long timeStamp;

    MemoryLogger$Record(String source, String logMessage, long timeStamp) {
        this.timeStamp = timeStamp;
        this.source = source;
        this.logMessage = logMessage;
    }
}
