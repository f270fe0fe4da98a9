/*
 * Protobuf lite message with no fields, used as the request type of the change-request RPC in
 * LockScreenRegistry. bT gives the runtime schema info, new instances, a builder, the shared
 * default instance and a parser made once.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class LockScreenChangeRequest extends GeneratedMessageLite implements MessageLiteOrBuilder {
    public static final LockScreenChangeRequest DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        DEFAULT_INSTANCE = new LockScreenChangeRequest();
        // Clears the top bit of memoizedState before registration, so 0x80000002 becomes 2.
        DEFAULT_INSTANCE.memoizedState = DEFAULT_INSTANCE.memoizedState & Integer.MAX_VALUE;
        GeneratedMessageLite.defaultInstanceMap.put(LockScreenChangeRequest.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object bT(int i, Object obj) {
        // bT(5, null) reaches case 4 and returns an EmptyMessageFiveBuilder; codes with no case,
        // such as 2 or 8, return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", null);
            case 3:
                return new LockScreenChangeRequest();
            case 4:
                return new EmptyMessageFiveBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (LockScreenChangeRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                return null;
        }
    }

    /**
     * The constructor is private, so within this class instances come only from the static block
     * and from bT case 3.
     */
    private LockScreenChangeRequest() {
    }
}
