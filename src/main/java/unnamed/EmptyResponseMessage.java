/*
 * Protobuf-lite message type with no declared instance fields; the static block creates its one
 * default instance and registers it with the runtime. The dispatcher returns layout info, new
 * instances, EmptyResponseMessageBuilder objects, the default instance, or a parser built lazily
 * from that default. The default must exist before any builder or parser is made, which class
 * initialization guarantees.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EmptyResponseMessage extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final EmptyResponseMessage defaultInstance;
    private static volatile Parser parser;

    // Generated-message operations, selected by method id.
    @Override
    public final Object bT(int i, Object obj) {
        // The switch uses the id minus one, so id 5 reaches case 4 and returns a new builder; id
        // 2, sharing the default arm, yields null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(defaultInstance, "", null);
            case 3:
                return new EmptyResponseMessage();
            case 4:
                return new EmptyResponseMessageBuilder();
            case 5:
                return defaultInstance;
            case 6:
                Parser kdqVar = parser;
                // Double-checked creation: an unlocked read of the volatile field, then a locked
                // recheck, so concurrent first callers still end up with one parser.
                if (kdqVar == null) {
                    synchronized (EmptyResponseMessage.class) {
                        kdqVar = parser;
                        if (kdqVar == null) {
                            kdqVar = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            parser = kdqVar;
                        }
                    }
                }
                return kdqVar;
        }
    }

    static {
        EmptyResponseMessage emptyResponseMessage = new EmptyResponseMessage();
        defaultInstance = emptyResponseMessage;
        // Keeps bits 0 to 30 and clears bit 31; a memoized value of 0x80000000 would become 0.
        emptyResponseMessage.memoizedSerializedSize &= Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(EmptyResponseMessage.class, emptyResponseMessage);
    }

    private EmptyResponseMessage() {
    }
}
