package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtobufArrayList;
import com.google.protobuf.RawMessageInfo;

/**
 * One account sync message on the channel: its type says which single part (command, event, payload or error) it carries.
 */
public final class SyncMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static volatile Parser PARSER;
    public static final SyncMessage DEFAULT_INSTANCE = new SyncMessage();
    public int presenceBits;
    public int payloadCase;
    public SyncResult command;
    public SyncRequest event;
    public SyncOperation smartDevicePayload;
    public SyncStatus error;

    // Mark the default instance immutable and register it.
    static {
        DEFAULT_INSTANCE.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(SyncMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Message type of a wire number: 1 command, 2 event, 3 smart-device payload, 4 error. A known wire number n gives n + 1; anything else gives 0.
     */
    public static int forNumberType(int number) {
        return number >= 0 && number <= 3 ? number + 1 : 0;
    }

    @Override
    public final Object bT(int methodToInvoke, Object arg1) {
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "\1\5\0\1\1\5\5\0\0\0\1\4\0\2\11\1\3\11\2\4\11\3\5\11\4", new Object[]{"presenceBits", "payloadCase", "command", "event", "smartDevicePayload", "error"});
            case 3:
                return new SyncMessage();
            case 4:
                return new SyncMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = SyncMessage.PARSER;
                if (parser == null) {
                    synchronized (SyncMessage.class) {
                        parser = SyncMessage.PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            SyncMessage.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }
}
