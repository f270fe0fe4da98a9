/*
 * Protobuf lite message with two string fields and a presence bitmask; the library calls bT to get
 * its schema, new instances, builders and one shared parser that is created lazily.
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
 * One account in an account sync message: its name (presence bit 1) and type (presence bit 2).
 */
public final class SyncAccount extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final SyncAccount DEFAULT_INSTANCE = new SyncAccount();
    public int presenceBits;
    /**
     * Both strings start empty rather than null, so an unset name or type reads as an empty
     * string.
     */
    public String name = "";
    public String type = "";

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(SyncAccount.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // Subtracting one maps methodToInvoke 1 to case 0; any value without a case, such as 2,
        // returns null.
        switch (methodToInvoke - 1) {
            case 0:
                // Returning byte 1 makes callers skip the full initialization check, as the
                // demo-card parse does when it gets 1.
                return (byte) 1;
            case 2:
                // The field names are handed over in the order presenceBits, name, type, alongside
                // the schema string.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\2\0\1\1\2\2\0\0\0\1\10\0\2\10\1", new Object[]{"presenceBits", "name", "type"});
            case 3:
                return new SyncAccount();
            case 4:
                return new SyncAccountBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = SyncAccount.PARSER;
                if (parser == null) {
                    // The second read under the class lock stops two racing threads from both
                    // creating a parser, and the volatile field makes the stored parser visible.
                    synchronized (SyncAccount.class) {
                        parser = SyncAccount.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            SyncAccount.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
