package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

/**
 * The command part of an account sync message: the command type (bit 1) and the accounts it names.
 */
public final class SyncResult extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final SyncResult DEFAULT_INSTANCE = new SyncResult();
    public int presenceBits;
    public int commandType;
    public Internal.ProtobufList accounts = ProtobufArrayList.EMPTY_LIST;

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(SyncResult.class, DEFAULT_INSTANCE);
    }

    /**
     * Command type of a wire number: 1 add, 2 start transfer, 3 stop, 4 remove, 5 list. A known wire number n gives n + 1; anything else gives 0.
     */
    public static int forNumberType(int number) {
        return number >= 0 && number <= 4 ? number + 1 : 0;
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\2\0\1\1\2\2\0\1\0\1\u1004\0\2\33", new Object[]{"presenceBits", "commandType", "accounts", SyncAccount.class});
            case 3:
                return new SyncResult();
            case 4:
                return new SyncFieldBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = SyncResult.PARSER;
                if (parser == null) {
                    synchronized (SyncResult.class) {
                        parser = SyncResult.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            SyncResult.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
