/*
 * Wraps a single CounterRecord field and serves the protobuf lite runtime through one
 * index-dispatched method. Requests for a new instance, a builder, the default instance or the
 * parser all tie back to DEFAULT_INSTANCE. The static block creates that instance once when the
 * class loads, then registers it by class in the library's shared map.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class ContainerHolder extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public CounterRecord counter;

    public static final ContainerHolder DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private ContainerHolder() {
    }

    // Generated-message operations, chosen by index.
    @Override
    public final Object bT(int methodToInvoke, Object arg0) {
        // Case 1 has no branch, so an argument of 2 returns null, as does any value outside 1 and
        // 3 through 7.
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] fields = new Object[]{
                        "counter"
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\11", fields);
            }
            case 3: return new ContainerHolder();
            case 4: return new ContainerHolderBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                // Reading the volatile field into a local means the common path touches it once
                // and takes no lock.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ContainerHolder.class) {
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
        ContainerHolder defaultInstance = new ContainerHolder();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & Integer.MAX_VALUE;
        defaultInstanceMap.put(ContainerHolder.class, defaultInstance);
    }
}
