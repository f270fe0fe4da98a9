/*
 * Protobuf-lite message pairing a primary and a secondary endpoint message with an int count.
 * Depending on the method code, bT returns the initialized flag, schema info, new messages and
 * builders, the default instance or a lazily built shared parser. Unmatched codes record whether
 * the argument was null. The default instance comes from the static block and is registered in the
 * base class map.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class EndpointPair
        extends GeneratedMessageLite
        implements MessageLiteOrBuilder {
    public static volatile Parser parser;

    public int count;

    public PrimaryEndpoint primary;

    public SecondaryEndpoint secondary;

    public byte initializedState = 2;

    public static final EndpointPair defaultInstance;

    public EndpointPair() {
    }

    @Override
    public final Object bT(int method, Object arg) {
        // Example: bT(7, null) falls to case 6 and yields the shared parser, while bT(2, x)
        // reaches the default branch.
        switch (method - 1) {
            case 0:
                return initializedState;
            case 2:
                {
                    Object[] objects = {"", "", ""};
                    EndpointPair instance = EndpointPair.defaultInstance;
                    return new RawMessageInfo(instance,
                            "", objects);
                }
            case 3:
                return new EndpointPair();
            case 4:
                return new EndpointPairBuilder();
            case 5:
                return defaultInstance;
            case 6:
                {
                    // The fast path reads without a lock; creation happens under the class lock
                    // after a second check.
                    Parser parser = EndpointPair.parser;
                    if (parser == null) {
                        synchronized (EndpointPair.class) {
                            parser = EndpointPair.parser;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser(EndpointPair.defaultInstance);
                                EndpointPair.parser = parser;
                            }
                        }
                    }
                    return parser;
                }
            default:
                initializedState = arg == null ? (byte) 0 : (byte) 1;
                return null;
        }
    }

    static {
        defaultInstance = new EndpointPair();
        // clear the high bit of I and register the default instance
        defaultInstance.memoizedSerializedSize = defaultInstance.memoizedSerializedSize & 0x7fffffff;
        GeneratedMessageLite.defaultInstanceMap.put(EndpointPair.class, defaultInstance);
    }
}
