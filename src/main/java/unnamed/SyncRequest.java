/*
 * Defines a protobuf lite message with an enum-style event type and a repeated list of SyncAccount
 * messages. forNumberType turns a wire number into an event type. The dispatch method serves a
 * fixed byte, the field layout, new messages and builders, the default instance, and a parser
 * created once behind a double-checked lock. The default is frozen and registered in a static
 * block as the class loads.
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
 * The event part of an account sync message: the event type (bit 1) and any accounts it carries.
 */
public final class SyncRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final SyncRequest DEFAULT_INSTANCE = new SyncRequest();
    public int presenceBits;
    public int eventType;
    /**
     * Starts as the shared empty protobuf list, not a list of its own.
     */
    public Internal.ProtobufList accounts = ProtobufArrayList.EMPTY_LIST;

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(SyncRequest.class, DEFAULT_INSTANCE);
    }

    /**
     * Event type of a wire number (1 to 6). A known wire number n gives n + 1; anything else gives 0.
     */
    public static int forNumberType(int number) {
        // Only 0 to 5 pass the range check. For example, 3 gives 4, while 6 or -1 gives 0.
        return number >= 0 && number <= 5 ? number + 1 : 0;
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // SyncAccount.class follows the repeated field's name so the library knows the
                // element type of accounts.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\1\1\2\2\0\1\0\1\u1004\0\2\33", new Object[]{"presenceBits", "eventType", "accounts", SyncAccount.class});
            case 3:
                return new SyncRequest();
            case 4:
                return new SyncRequestBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // The recheck inside the lock keeps a second thread from replacing a parser that
                // another thread has just stored.
                Parser parser = SyncRequest.PARSER;
                if (parser == null) {
                    synchronized (SyncRequest.class) {
                        parser = SyncRequest.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            SyncRequest.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
