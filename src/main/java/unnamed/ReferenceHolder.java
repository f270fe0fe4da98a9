/*
 * Wraps one Envelope field named source and serves the protobuf lite runtime through a single
 * index-dispatched method. The static block creates DEFAULT_INSTANCE and registers it by class in
 * the library's shared map. That instance is returned, or used as the starting point, whenever the
 * runtime asks for a builder, the default or the parser.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ReferenceHolder extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public Envelope source;

    public static final ReferenceHolder DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private ReferenceHolder() {
    }

    // Generated-message operations, chosen by index.
    @Override
    public final Object bT(int methodToInvoke, Object arg0) {
        // Subtracting one means argument 6 reaches case 5, the shared default, and 7 reaches the
        // parser.
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] fields = new Object[]{
                        "source"
                };
                // The array's one name matches the declared field and is read with the encoded
                // string.
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\11", fields);
            }
            case 3: return new ReferenceHolder();
            case 4: return new ReferenceHolderBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ReferenceHolder.class) {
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
        ReferenceHolder defaultInstance = new ReferenceHolder();
        DEFAULT_INSTANCE = defaultInstance;
        // & Integer.MAX_VALUE clears the sign bit of memoizedState; -1 would become 2147483647.
        defaultInstance.memoizedState = defaultInstance.memoizedState & Integer.MAX_VALUE;
        defaultInstanceMap.put(ReferenceHolder.class, defaultInstance);
    }
}
