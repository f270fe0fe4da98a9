/*
 * Defines a protobuf lite message that holds one optional bytes value, with presence recorded in
 * presenceBits. Its one dispatch method answers the library's numbered requests: a fixed byte, the
 * field layout, new messages and builders, the shared default and a parser made on first use. The
 * default instance is built, frozen and registered when the class loads, so it exists before any
 * request is served.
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
 * The smart-device payload of an account sync message: raw bootstrap bytes (bit 1).
 */
public final class SyncOperation extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final SyncOperation DEFAULT_INSTANCE = new SyncOperation();
    public int presenceBits;
    public ByteString data = ByteString.EMPTY;

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        // Keyed by class, so the library can look up this default without a SyncOperation
        // reference.
        GeneratedMessageLite.defaultInstanceMap.put(SyncOperation.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        // Subtracting one maps request 1 to case 0. Request 2 (case 1) and any number past 7 fall
        // to the default and get null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The name array lists the fields in the order the layout string refers to them.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\1\1\1\1\0\0\0\1\u100a\0", new Object[]{"presenceBits", "data"});
            case 3:
                return new SyncOperation();
            case 4:
                return new SyncOperationBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked: the unlocked read skips the lock once a parser exists. The
                // recheck under the lock stops two threads from each storing their own parser.
                Parser parser = SyncOperation.PARSER;
                if (parser == null) {
                    synchronized (SyncOperation.class) {
                        parser = SyncOperation.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            SyncOperation.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
