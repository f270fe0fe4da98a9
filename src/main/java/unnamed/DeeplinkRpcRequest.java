/*
 * Protobuf-lite message holding two ints, kind and action, and named as the request type of the
 * deeplink RPC in DeeplinkCapabilities. One dispatcher method answers the runtime's per-class
 * requests: layout info, new instances, builders, the default instance and a parser made on first
 * use. The static block builds and registers the default instance that the builder and parser both
 * start from.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class DeeplinkRpcRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final DeeplinkRpcRequest defaultInstance;
    public static volatile Parser parser;
    public int kind;
    public int action = 0;

    // Generated-message operations, selected by method id.
    @Override
    public final Object bT(int i, Object obj) {
        // The id is shifted down by one before matching, so id 3 selects case 2 and id 7 selects
        // the parser; id 2 and any id outside 1 to 7 fall to default and return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // The object array names the Java fields the layout refers to, so renaming kind or
                // action means changing these entries too.
                return new RawMessageInfo(defaultInstance, "\0\2\0\0\1\2\2\0\0\0\1\4\2\4", new Object[]{"kind", "action"});
            case 3:
                return new DeeplinkRpcRequest();
            case 4:
                return new DeeplinkRpcBuilder();
            case 5:
                return defaultInstance;
            case 6:
                Parser kdqVar = parser;
                // The first check skips the lock once the volatile field holds a parser; the
                // recheck inside the lock stops two threads that both saw null from each building
                // one.
                if (kdqVar == null) {
                    synchronized (DeeplinkRpcRequest.class) {
                        kdqVar = parser;
                        if (kdqVar == null) {
                            kdqVar = new GeneratedMessageLite.DefaultInstanceBasedParser(defaultInstance);
                            parser = kdqVar;
                        }
                    }
                }
                return kdqVar;
            default:
                return null;
        }
    }

    static {
        DeeplinkRpcRequest deeplinkRpcRequest = new DeeplinkRpcRequest();
        defaultInstance = deeplinkRpcRequest;
        // Clears only bit 31 and keeps the low 31 bits; for example 0x80000000 becomes 0.
        deeplinkRpcRequest.memoizedSerializedSize &= Integer.MAX_VALUE;
        // Registering under the class lets the runtime find this default instance from the class
        // alone.
        GeneratedMessageLite.defaultInstanceMap.put(DeeplinkRpcRequest.class, deeplinkRpcRequest);
    }
}
