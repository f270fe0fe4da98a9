/*
 * Carries three Object fields, a message-typed metadata field and three int fields that start at
 * zero, and serves the protobuf lite runtime through one index-dispatched method. The static block
 * creates the shared DEFAULT_INSTANCE at class load, and it backs the builder, the message info
 * and the parser. BigRecord, MediumRecord and ReferenceHolder each hold an Envelope as a field.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class Envelope extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public Object name;
    public Object title;
    public Object body;
    public Payload metadata;
    public int count = 0;
    public int size = 0;
    public int offset = 0;

    public static final Envelope DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private Envelope() {
    }

    // Generated-message operations, chosen by index.
    @Override
    public final Object bT(int methodToInvoke, Object arg0) {
        // An argument of 4 lands on case 3 and returns a fresh Envelope made by the private
        // constructor.
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] schema = new Object[]{
                        "name",
                        "title",
                        "body",
                        "metadata",
                        "count",
                        "size",
                        "offset"
                };
                // The seven names follow the declaration order of the fields above and are read
                // together with the encoded string.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\7\0\0\1\7\7\0\0\0\1\10\2\10\3\10\4\11\5\4\6\4\7\4", schema);
            }
            case 3: return new Envelope();
            case 4: return new EnvelopeBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (Envelope.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default: return null;
        }
    }

    static {
        Envelope defaultInstance = new Envelope();
        DEFAULT_INSTANCE = defaultInstance;
        // -1 masked with Integer.MAX_VALUE gives 2147483647; only the sign bit changes.
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(Envelope.class, defaultInstance);
    }
}
