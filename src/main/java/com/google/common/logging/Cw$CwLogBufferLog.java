// Usage-log message of the app (field numbers assigned in order: the originals are not in the tree).
package com.google.common.logging;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

/**
 * Presence bits as the common/logging buffer statistics write them (capacity 4, buffered 1, dropped 2,
 * time until flush 8, flush duration 16).
 */
public final class Cw$CwLogBufferLog extends GeneratedMessageLite implements MessageLiteOrBuilder {
    /**
     * Shared default with every field zero; builders start from it and the parser in case 6 is
     * made from it.
     */
    public static final Cw$CwLogBufferLog DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    public int bitField0_;
    /**
     * The three counts are ints and the two durations are longs; the RawMessageInfo array lists
     * them in this same order after bitField0_.
     */
    public int bufferCapacity_;
    public int logEventsBuffered_;
    public int logEventsDropped_;
    public long timeUntilFlushMs_;
    public long flushDurationMs_;

    static {
        // The static block runs once when the class loads, so the final DEFAULT_INSTANCE is set
        // before any builder or parser reads it.
        Cw$CwLogBufferLog instance = new Cw$CwLogBufferLog();
        DEFAULT_INSTANCE = instance;
        GeneratedMessageLite.defaultInstanceMap.put(Cw$CwLogBufferLog.class, instance);
    }

    /**
     * Private, so only the static block and dispatch code 4 create instances.
     */
    private Cw$CwLogBufferLog() {
    }

    @Override
    public final Object dynamicMethod_1$514KOQJ1EPGIUR31DPJIUJR2D9IM6T1R9HL62TJ15TM62RJ75T7M4QJ5CDQ3MAACD9GNCO9FDHGMSPPF9TH6KPB3EGTG____0(int methodToInvoke, Object arg0) {
        if (methodToInvoke == 0) {
            // Code 0 ends in a NullPointerException from throw null.
            throw null;
        }
        switch (methodToInvoke - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
                return null;
            case 2:
                // The runtime binds each string to the Java field of that name, so the strings and
                // the field declarations must change together.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\5\0\1\1\5\5\0\0\0\1\4\2\2\4\0\3\4\1\4\2\3\5\2\4", new Object[]{"bitField0_", "bufferCapacity_", "logEventsBuffered_", "logEventsDropped_", "timeUntilFlushMs_", "flushDurationMs_"});
            case 3:
                return new Cw$CwLogBufferLog();
            case 4:
                return new Cw$CwLogBufferLog$Builder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The local copy means the volatile field is read only once on the fast path; the
                // second check under the lock stops a second parser from being made.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Cw$CwLogBufferLog.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new AbstractParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
