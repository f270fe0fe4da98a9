/*
 * Defines a protobuf lite message with two ints, two strings and a long, with presence recorded in
 * presenceBits. The dispatch method serves a fixed byte, the field layout, new messages and
 * builders, the default instance, and a parser created once under a class lock. The default is
 * frozen and registered when the class loads.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

/**
 * The error part of an account sync message: error code (bit 1), message (bit 2), timestamp (bit 4), description (bit 8) and the status code.
 */
public final class SyncStatus extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final SyncStatus DEFAULT_INSTANCE = new SyncStatus();
    public int presenceBits;
    public int errorCode;
    /**
     * Both strings start empty rather than null, so an unset message or description reads as "".
     */
    public String message = "";
    public long timestamp;
    public String description = "";
    public int statusCode;

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(SyncStatus.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // Request 1 returns the byte 1. Request 2 and any number past 7 return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\5\0\1\1\5\5\0\0\0\1\4\0\2\10\1\3\2\2\4\10\3\5\4\4", new Object[]{"presenceBits", "errorCode", "message", "timestamp", "description", "statusCode"});
            case 3:
                return new SyncStatus();
            case 4:
                return new SyncStatusBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Copying the volatile field into a local means the common path reads it only
                // once.
                Parser parser = SyncStatus.PARSER;
                if (parser == null) {
                    synchronized (SyncStatus.class) {
                        parser = SyncStatus.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            SyncStatus.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
