/*
 * Wraps one ValueMessage field and serves the protobuf lite runtime through a single
 * index-dispatched method. Its info string and array match MessageWrapperAlt's exactly, so the two
 * describe the same single field under different classes. The static block builds DEFAULT_INSTANCE
 * at class load, and the builder and the parser start from it.
 */
package unnamed;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;

public final class MessageWrapper extends GeneratedMessageLite implements MessageLiteOrBuilder {

    public ValueMessage payload;

    public static final MessageWrapper DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    private MessageWrapper() {
    }

    // Generated-message operations, chosen by index.
    @Override
    public final Object bT(int methodToInvoke, Object arg0) {
        // An argument of 5 lands on case 4 and returns a new MessageWrapperBuilder.
        switch (methodToInvoke - 1) {
            case 0: return (byte) 1;
            case 2: {
                Object[] fields = new Object[]{
                        "payload"
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "\0\1\0\0\1\1\1\0\0\0\1\11", fields);
            }
            case 3: return new MessageWrapper();
            case 4: return new MessageWrapperBuilder();
            case 5: return DEFAULT_INSTANCE;
            case 6: {
                // Only a null PARSER leads into the class lock, where a second check keeps
                // creation to once.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (MessageWrapper.class) {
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
        MessageWrapper defaultInstance = new MessageWrapper();
        DEFAULT_INSTANCE = defaultInstance;
        defaultInstance.memoizedState = defaultInstance.memoizedState & Integer.MAX_VALUE;
        defaultInstanceMap.put(MessageWrapper.class, defaultInstance);
    }
}
